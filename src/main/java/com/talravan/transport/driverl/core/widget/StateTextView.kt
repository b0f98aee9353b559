/*
 * A MediumBoldTextView drawn over a filled background shape, which is built once per size change
 * and painted before the text. The shape's body is inset corner px from the left and bottom edges.
 * init widens those paddings by the same amount so the text stays on the body.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import com.talravan.transport.driverl.core.util.SizeUtil

/**
 * description 两侧带圆角
 */
class StateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MediumBoldTextView(context, attrs, 0) {

    private val corner = SizeUtil.dip2px(context, 10f)
    private val path = Path()
    /**
     * Inside this class the field hides TextView's paint, so the background fill never touches the
     * text paint that MediumBoldTextView strokes.
     */
    private val paint = Paint()

    init {
        setPadding(paddingLeft + corner, paddingTop, paddingRight, paddingBottom + corner)
        paint.color = Color.parseColor("#FFE7CB")
        paint.isAntiAlias = true
        paint.isDither = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Traced with corner 30: the top-left flares out to (30, 30), and the left edge runs down
        // at x = 30 to a rounded bottom-left corner. The bottom edge runs at y = h − 30 until it
        // flares out to (w, h), and the top-right corner is rounded. Until the first size change
        // the path is empty.
        path.reset()
        path.moveTo(0f, 0f)
        path.arcTo(-corner.toFloat(), 0f, corner.toFloat(), 2f * corner, 270f, 90f, false)
        path.lineTo(corner.toFloat(), h.toFloat() - 2 * corner)
        path.arcTo(corner.toFloat(), h.toFloat() - 3 * corner, 3f * corner, h.toFloat() - corner, 180f, -90f, false)
        path.lineTo(w.toFloat() - corner, h.toFloat() - corner)
        path.arcTo(w.toFloat() - 2 * corner, h.toFloat() - corner, w.toFloat(), h.toFloat() + corner, 270f, 90f, false)
        path.lineTo(w.toFloat(), corner.toFloat())
        path.arcTo(w.toFloat() - 2 * corner, 0f, w.toFloat(), 2f * corner, 0f, -90f, false)
        path.lineTo(0f, 0f)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

}
