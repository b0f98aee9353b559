/*
 * Draws a caption under one RecyclerView item, with a short horizontal rule on each side that
 * fades outward. getItemOffsets reserves a 44dp band, plus bottomOffset, below the item at adapter
 * position position. onDraw paints the text and the rules into that band. The text width, its x
 * position and both gradients depend on one another, so a text change must go through setText to
 * keep them in step.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talravan.transport.driverl.core.ext.screenWidth
import com.talravan.transport.driverl.core.util.SizeUtil

class NoMoreDivider(val mContext: Context,
                    var position: Int,
                    text: String = "已经到底了") :RecyclerView.ItemDecoration() {
    private val paint = Paint()
    private var text = text
    private var textX = 0f
    var textWid = 0f
    var bottomOffset = 0
    var draw = false
    lateinit var l: LinearGradient
    lateinit var r: LinearGradient

    init {
        paint.apply {
            textSize = SizeUtil.sp2px(mContext,14f)
            color = Color.parseColor("#999999")
            isAntiAlias = true
            isDither = true
        }
        // The width is measured only after textSize is set, because measureText depends on it.
        textWid = paint.measureText(this.text)
        draw = true
        createShader()
    }

    fun setText(s: String) {
        text = s
        textWid = paint.measureText(text)
        createShader()
    }

    private fun createShader() {
        // The text is centred on the screen width, not the parent's width. Each gradient spans
        // 10dp to 30dp beyond a text edge, matching the rectangles drawn in onDraw.
        textX = (screenWidth - textWid) / 2f
        l = LinearGradient((textX - SizeUtil.dip2px(mContext, 10f)), 0f,
                (textX - SizeUtil.dip2px(mContext, 30f)),
                0f,Color.parseColor("#9C9C9C"),
                Color.parseColor("#009C9C9C"), Shader.TileMode.CLAMP)
        r = LinearGradient((textX + textWid + SizeUtil.dip2px(mContext, 10f)),
                0f, (textX + textWid + SizeUtil.dip2px(mContext, 30f)),
                0f,Color.parseColor("#9C9C9C"),
                Color.parseColor("#009C9C9C"), Shader.TileMode.CLAMP)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == position) {
            outRect.bottom = SizeUtil.dip2px(view.context, 44f) + bottomOffset
        } else {
            outRect.top = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the adapter item at position is not attached, the loop finds no match and nothing is
        // drawn.
        if (!draw) {
            return
        }
        super.onDraw(c, parent, state)
        c.save()
        val childcount = parent.childCount
        for (i in 0 until childcount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == position) {
                // The baseline centres the glyphs in the band. For a 132px band with ascent -39
                // and descent 10, the baseline is 80.5px below the child, and centre is 80.5 -
                // 14.5 = 66px, the band's midpoint.
                val mTextY = child.bottom + child.translationY + (SizeUtil.dip2px(parent.context, 44f) - paint.ascent() - paint.descent()) / 2
                c.drawText(text, textX, mTextY, paint) // 其实是从底部开始往上画
                paint.shader = l
                val centre = mTextY + (paint.ascent() + paint.descent()) / 2
                c.drawRect((textX - SizeUtil.dip2px(parent.context, 30f)),
                        centre, (textX - SizeUtil.dip2px(parent.context, 10f)),
                        centre + SizeUtil.dip2px(parent.context, 1f), paint)
                paint.shader = r
                c.drawRect((textX + textWid + SizeUtil.dip2px(parent.context, 10f)),
                        centre, (textX + textWid + SizeUtil.dip2px(parent.context, 30f)),
                        centre + SizeUtil.dip2px(parent.context, 1f), paint);
                // Clearing the shader keeps later drawText calls in plain gray.
                paint.shader = null
            }
        }
        c.restore()
    }
}
