/*
 * Draws text in a fake bold by stroking the glyph outlines. The text paint switches to
 * FILL_AND_STROKE with width strokeWid, or back to plain FILL with zero width. Styled attributes
 * are read once in init, and effectOnSelect is read before strokeWid so the setter already knows
 * whether to apply the stroke. With effectOnSelect off, the stroke is applied at once and on every
 * later strokeWid change; with it on, only setSelected toggles it. setFakeBold toggles it
 * regardless of effectOnSelect.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.talravan.transport.driverl.reybao.core.R

open class MediumBoldTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * 选中状态下才加载粗体
     */
    var effectOnSelect = false

    /**
     * The initializer stores 0.4 without running the setter, so only later assignments reach the
     * paint.
     */
    var strokeWid = 0.4f
        set(value) {
            field = value
            if (!effectOnSelect) {
                paint.strokeWidth = value
                paint.style = Paint.Style.FILL_AND_STROKE
                postInvalidate()
            }
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyle, 0)
        effectOnSelect = ta.getBoolean(R.styleable.MediumBoldTextView_effectOnSelect, false)
        strokeWid = ta.getFloat(R.styleable.MediumBoldTextView_strokeWid, 0.4f)
        val mediumFont = ta.getBoolean(R.styleable.MediumBoldTextView_mediumFonts, false)
        if (mediumFont) {
            // The typeface is replaced only when mediumFonts is true; otherwise the XML or theme
            // typeface stays.
            typeface = Typeface.createFromAsset(resources.assets, "fonts/DINPro-Medium.otf")
        }
        ta.recycle()
        if (!effectOnSelect) {
            paint.strokeWidth = strokeWid
            paint.style = Paint.Style.FILL_AND_STROKE
        }
    }

    fun setFakeBold(b: Boolean) {
        if (b) {
            paint.strokeWidth = strokeWid
            paint.style = Paint.Style.FILL_AND_STROKE
        } else {
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
        }
        // Unlike the postInvalidate in the setter, invalidate has to run on the UI thread.
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        if (effectOnSelect) {
            if (selected) {
                paint.strokeWidth = strokeWid
                paint.style = Paint.Style.FILL_AND_STROKE
            } else {
                paint.strokeWidth = 0f
                paint.style = Paint.Style.FILL
            }
        }
        super.setSelected(selected)
    }

}
