package com.talravan.transport.driverl.reybao.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span centred on the text line, with space left and right of it (in px). The drawable
 * keeps the bounds it was given.
 */
class MiddleImageSpan(drawable: Drawable, private val marginLeft: Int, private val marginRight: Int) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // fm is null when only the width is asked; when given, the line takes the text's metrics,
        // so a tall image does not make the line taller.
        fm?.let {
            val pfm = paint.fontMetricsInt
            it.ascent = pfm.ascent
            it.descent = pfm.descent
            it.top = pfm.top
            it.bottom = pfm.bottom
        }
        // bounds.right is the image width only when the bounds start at left 0.
        return marginLeft + drawable.bounds.right + marginRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // The middle of the text is (ascent + descent) / 2 from the baseline y.
        val transY = y + (fm.ascent + fm.descent) / 2f - d.bounds.height() / 2f
        // save and restore keep this translation off the canvas for later drawing.
        canvas.save()
        canvas.translate(x + marginLeft, transY)
        d.draw(canvas)
        canvas.restore()
    }
}
