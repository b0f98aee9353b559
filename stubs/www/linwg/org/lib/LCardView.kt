// Stand-in for www.linwg.org.lib.LCardView (the LCardView library): a FrameLayout drawn as a card,
// a rounded rectangle in the card colour with a shadow of the given size, alpha, colour and top
// offset around it; the children sit inside the shadow.
package www.linwg.org.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils

open class LCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val basePadding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    private val density = resources.displayMetrics.density
    private var cardColor = Color.WHITE
    private var cornerRadius = 4 * density
    private var shadowSize = (4 * density).toInt()
    private var shadowAlpha = 77
    private var shadowColor = Color.BLACK
    private var topOffset = 0f

    init {
        setWillNotDraw(false)
        // the shadow layer is drawn in software
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        update()
    }

    fun setCardBackgroundColor(color: Int) { cardColor = color; update() }
    fun setCornerRadius(radius: Float) { cornerRadius = radius; update() }
    fun setShadowSize(size: Int) { shadowSize = size; update() }
    fun setShadowAlpha(alpha: Int) { shadowAlpha = alpha; update() }
    fun setShadowColor(color: Int) { shadowColor = color; update() }
    fun setTopOffset(offset: Float) { topOffset = offset; update() }

    private fun update() {
        setPadding(basePadding[0] + shadowSize, basePadding[1] + shadowSize, basePadding[2] + shadowSize, basePadding[3] + shadowSize)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = cardColor
        if (shadowSize > 0) paint.setShadowLayer(shadowSize.toFloat(), 0f, topOffset, ColorUtils.setAlphaComponent(shadowColor, shadowAlpha))
        else paint.clearShadowLayer()
        val inset = shadowSize.toFloat()
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, cornerRadius, cornerRadius, paint)
    }
}
