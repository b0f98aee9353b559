/*
 * An ImageView that strokes a rounded-rectangle border over its drawn image. Corner radius, border
 * width and color come from styled attributes in init. They can be changed later through the
 * setters, which update borderPaint and request a redraw from any thread. The image itself is not
 * clipped, because clipPath is only stroked on top of it.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.talravan.transport.driverl.reybao.core.R

import kotlin.math.min

/**
 * description 带圆角边框的ImageView
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {


    private var corner = 0
    private var borderWidth = 0
    private var borderColor = Color.WHITE

    private val clipPath = Path()
    private val borderPaint = Paint()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView, 0, 0)
        val total = ta.indexCount
        // indexCount and getIndex visit only the attributes actually set in XML or a style, so
        // unset ones keep the field defaults.
        for (i in 0 until total) {
            val index = ta.getIndex(i)
            when (index) {
                R.styleable.RoundCornerImageView_corner -> {
                    corner = ta.getDimensionPixelSize(index, 0)
                }
                R.styleable.RoundCornerImageView_borderWidth -> {
                    borderWidth = ta.getDimensionPixelSize(index, 0)
                }
                R.styleable.RoundCornerImageView_borderColor -> {
                    borderColor = ta.getColor(index, Color.WHITE)
                }
            }
        }
        ta.recycle()

        borderPaint.isDither = true
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        borderPaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative width skips the border entirely, leaving only the image.
        if (borderWidth <= 0) return
        //圆角和矩形中心点距离两侧的最大距离值（即宽度的一半和高度的一半）
        val maxCornerRadius = min(
            corner.toFloat().coerceAtMost(width / 2f),
            corner.toFloat().coerceAtMost(height / 2f)
        )
        clipPath.reset()
        // The stroke is centered on the path, so the rectangle is inset by half the border width
        // to keep the whole stroke inside the view. The Int division rounds down; for example, a
        // borderWidth of 5 gives an inset of 2 px.
        val halfWid = borderWidth / 2
        val left = halfWid + 0f
        val top = halfWid + 0f
        val right = width.toFloat() - borderWidth / 2
        val bottom = height.toFloat() - borderWidth / 2
        // The radius is corner capped at half the smaller side. For example, corner 40 on a 60×100
        // view gives min(30, 40) = 30, a full half-circle at each short end.
        clipPath.addRoundRect(left, top, right, bottom, maxCornerRadius, maxCornerRadius, Path.Direction.CW)
        canvas.drawPath(clipPath, borderPaint)
    }

    /**
     * Only the field changes here, because the radius is recomputed from it at every draw.
     */
    fun setCorner(corner: Int) {
        this.corner = corner
        postInvalidate()
    }

    fun setBorderWidth(w: Int) {
        this.borderWidth = w
        borderPaint.strokeWidth = w.toFloat()
        postInvalidate()
    }

    fun setBorderColor(w: Int) {
        this.borderColor = w
        borderPaint.color = w
        postInvalidate()
    }

}
