/*
 * Draws one dashed line through the centre of the view: horizontal when the direction value is
 * non-zero, vertical when it is zero. Thickness, dash length, gap and colour come from XML
 * attributes, with dip-based defaults. They are written into the stroke Paint once in init. The
 * setters change colour, direction or gap and then schedule a redraw.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.reybao.core.R

class DashLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var dashWid: Int = SizeUtil.dip2px(context, 0.5f)
    private var dashLen = SizeUtil.dip2px(context, 2.0f)
    private var dashSpace = SizeUtil.dip2px(context, 1.0f)
    private var dashColor: Int = Color.parseColor("#b2b2b2")
    private val paint: Paint = Paint()
    /**
     * A value of 0 means vertical and any other value means horizontal, as tested in onDraw.
     */
    private var dashDirection = 0

    fun setDashColor(color: Int) {
        dashColor = color
        paint.color = dashColor
        postInvalidate()
    }

    fun setDashDirection(direction: Int) {
        dashDirection = direction
        postInvalidate()
    }

    fun setDashSpace(space: Int) {
        dashSpace = space
        postInvalidate()
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DashLine, defStyleAttr, 0)
        dashWid = array.getDimensionPixelSize(R.styleable.DashLine_dashWid, dashWid)
        dashLen = array.getDimensionPixelSize(R.styleable.DashLine_dashLen, dashLen)
        dashSpace = array.getDimensionPixelSize(R.styleable.DashLine_dashSpace, dashSpace)
        dashColor = array.getColor(R.styleable.DashLine_dashColor, dashColor)
        val cap = array.getBoolean(R.styleable.DashLine_roundCap, false)
        dashDirection = array.getInt(R.styleable.DashLine_dashDirection, 0)
        array.recycle()
        paint.run {
            isAntiAlias = true
            isDither = true
            color = dashColor
            style = Paint.Style.STROKE
            strokeWidth = dashWid.toFloat()
        }
        // Round caps extend each dash by half the stroke width at both of its ends.
        if (cap) paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Starts with one dash centred on the midpoint, then adds dashes in mirrored pairs
        // outwards. For example, width 100, dashLen 4 and dashSpace 2 give a centre dash from 48
        // to 52. The next pair runs 46→42 and 54→58, then 40→36 and 60→64, and so on until the
        // backward start reaches 0.
        if (dashDirection != 0) {
            // dashLen / 2 is integer division, so an odd length such as 3 places the centre dash
            // half a pixel off centre.
            var x = w / 2 - dashLen / 2
            val y = h / 2
            canvas.drawLine(x, y, x + dashLen, y, paint)
            var backX = x - dashSpace
            var forwardX = x + dashLen + dashSpace
            // Only the backward position is checked. The forward dash mirrors it, so both sides
            // stop after the same number of pairs.
            while (backX > 0) {
                canvas.drawLine(backX, y, backX - dashLen, y, paint)
                canvas.drawLine(forwardX, y, forwardX + dashLen, y, paint)
                backX -= dashLen + dashSpace
                forwardX += dashLen + dashSpace
            }
        } else {
            var y = h / 2 - dashLen / 2
            val x = w / 2
            canvas.drawLine(x, y, x, y + dashLen, paint)
            var backY = y - dashSpace
            var forwardY = y + dashLen + dashSpace
            while (backY > 0) {
                canvas.drawLine(x, backY, x, backY - dashLen, paint)
                canvas.drawLine(x, forwardY, x, forwardY + dashLen, paint)
                backY -= dashLen + dashSpace
                forwardY += dashLen + dashSpace
            }
        }
    }
}
