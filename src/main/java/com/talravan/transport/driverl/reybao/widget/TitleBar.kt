/*
 * Builds a title bar as a FrameLayout whose children are all created once in the constructor from
 * the TitleBar styled attributes: a back image at the start, a centered title, and an end-aligned
 * image and text that exist only when their attributes are set. Click behaviour lives in nullable
 * function fields that the view listeners read at tap time, so the onXxxClick setters can be
 * called at any point after construction. While no left handler is set, tapping the back image
 * calls onBackPressed when the context is an Activity. Only the title text and the back image's
 * visibility can be changed afterwards.
 */
package com.talravan.transport.driverl.reybao.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.isFastClick
import com.talravan.transport.driverl.core.util.ScreenUtils
import com.talravan.transport.driverl.core.widget.MediumBoldTextView
import com.talravan.transport.driverl.reybao.R

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val ivBack: ImageView
    private val tvTitle: com.talravan.transport.driverl.core.widget.MediumBoldTextView
    private lateinit var tvRight: com.talravan.transport.driverl.core.widget.MediumBoldTextView
    /**
     * These three handlers stay null until the matching onXxxClick setter runs; a null handler
     * means a right-side tap does nothing, while a null left handler falls back to onBackPressed.
     */
    private var leftImageClick: ((View) -> Unit)? = null
    private var rightImageClick: ((View) -> Unit)? = null
    private var rightTextClick: ((View) -> Unit)? = null

    init {
        // The top padding equals the status bar height, so the 44dp children sit below it.
        // Activity contexts use getStatusBarHeight and any other context uses the reflection
        // variant.
        when (context) {
            is Activity -> {
                setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
            }
            else -> setPadding(0, ScreenUtils.getStatusBarHeightByReflection(context), 0, 0)
        }
        // No default style attribute or resource is passed, so only values from the XML attrs or
        // the theme apply. Every value is copied into locals before recycle() on the next block's
        // last line, because the TypedArray must not be read after it is recycled.
        val style = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0)
        val title = style.getString(R.styleable.TitleBar_t_title)

        val rightText = style.getString(R.styleable.TitleBar_t_rightText)
        val backImage = style.getDrawable(R.styleable.TitleBar_t_backImage)
        val rightImage = style.getDrawable(R.styleable.TitleBar_t_rightImage)
        // hasValue separates an unset tint from a color whose value is 0 (fully transparent). Null
        // therefore means "keep the default", whereas a plain getColor(..., 0) would return 0 for
        // an unset tint. The same pattern is used for the other three colors.
        val backColor = if (style.hasValue(R.styleable.TitleBar_t_backTint)) style.getColor(R.styleable.TitleBar_t_backTint, 0) else null

        val rightTextColor = if (style.hasValue(R.styleable.TitleBar_t_rightTextColor)) style.getColor(R.styleable.TitleBar_t_rightTextColor, 0) else null

        val rightImageColor = if (style.hasValue(R.styleable.TitleBar_t_rightImageTint)) style.getColor(R.styleable.TitleBar_t_rightImageTint, 0) else null
        val titleColor = if (style.hasValue(R.styleable.TitleBar_t_titleColor)) style.getColor(R.styleable.TitleBar_t_titleColor, 0) else null
        style.recycle()
        ivBack = ImageView(context).apply {
            // When t_backImage is absent, the bundled icon_back_black drawable is used.
            if (backImage == null)
                setImageResource(R.mipmap.icon_back_black)
            else
                setImageDrawable(backImage)
            if (backColor != null) {
                setColorFilter(backColor)
            }
            // The icon sits in a 44dp square. CENTER_INSIDE shrinks a larger drawable to fit but
            // never enlarges a smaller one. No gravity is given, so FrameLayout places the view
            // top-start.
            layoutParams = LayoutParams(44.dp.toInt(), 44.dp.toInt())
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener {
                // The field is copied to a local so the null check and the call see the same
                // handler. Unlike the right-side views, this listener has no isFastClick guard.
                val leftClick = leftImageClick
                if (leftClick != null) {
                    leftClick(it)
                } else {
                    if (context is Activity) {
                        context.onBackPressed()
                    }
                }
            }
            addView(this)
        }
        tvTitle = com.talravan.transport.driverl.core.widget.MediumBoldTextView(context).apply {
            // A missing t_titleColor falls back to #212121, which is also the right text's
            // default.
            setTextColor(titleColor ?: Color.parseColor("#212121"))
            textSize = 18f
            text = title
            // Layout gravity CENTER centres the title on the whole bar width, independent of the
            // back and right views, which keeps it centred even after hideBack().
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 44.dp.toInt(), Gravity.CENTER)
            gravity = Gravity.CENTER
            addView(this)
        }
        // The right image is created only when t_rightImage is set, and no reference to it is
        // kept, so it cannot be changed after construction.
        if (rightImage != null) {
            ImageView(context).apply {
                setImageDrawable(rightImage)
                if (rightImageColor != null) {
                    setColorFilter(rightImageColor)
                }
                layoutParams = LayoutParams(44.dp.toInt(), 44.dp.toInt(), Gravity.END)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener {
                    // When isFastClick reports a rapid repeat tap on this view, the click is
                    // dropped before the handler runs.
                    if (it.isFastClick()) {
                        return@setOnClickListener
                    }
                    val rightClick = rightImageClick
                    if (rightClick != null) {
                        rightClick(it)
                    }
                }
                addView(this)
            }
        }
        // Both a null and an empty t_rightText skip this view entirely.
        if (!rightText.isNullOrEmpty()) {
            tvRight = com.talravan.transport.driverl.core.widget.MediumBoldTextView(context).apply {
                setTextColor(rightTextColor ?: Color.parseColor("#212121"))
                textSize = 14f
                text = rightText
                setPadding(15.dp.toInt(), 0, 15.dp.toInt(), 0)
                layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 44.dp.toInt(), Gravity.END).apply {
                    // When both right views exist, they share the END edge. The text gets a 44dp
                    // right margin, equal to the image's width, so it sits just left of the image
                    // instead of under it.
                    if (rightImage != null) {
                        rightMargin = 44.dp.toInt()
                    }
                }
                gravity = Gravity.CENTER
                setOnClickListener {
                    if (it.isFastClick()) {
                        return@setOnClickListener
                    }
                    val rightClick = rightTextClick
                    if (rightClick != null) {
                        rightClick(it)
                    }
                }
                addView(this)
            }
        }
    }

    /**
     * Replaces any earlier handler. This has no visible effect unless t_rightText was set, because
     * otherwise no right text view exists to be tapped.
     */
    fun onRightTextClick(rightClick: (View) -> Unit) {
        rightTextClick = rightClick
    }

    /**
     * Replaces any earlier handler. It takes effect only if t_rightImage was set at inflation.
     */
    fun onRightImageClick(rightClick: (View) -> Unit) {
        rightImageClick = rightClick
    }

    /**
     * Once this is set, tapping the back image runs this handler instead of onBackPressed. There
     * is no way to reset it to null.
     */
    fun onLeftImageClick(leftClick: (View) -> Unit) {
        leftImageClick = leftClick
    }

    fun setTitle(page: Activity, title: CharSequence) {
        tvTitle.text = title
    }

    /**
     * 让返回键消失
     */

    fun hideBack() {
        // GONE removes the back image from layout as well as from view. The title does not move
        // because its gravity centres it on the whole bar.
        ivBack.visibility = View.GONE
    }

    /**
     * The string resource id is resolved through the given Activity's resources.
     */
    fun setTitle(page: Activity, title: Int) {
        tvTitle.text = page.getString(title)
    }

     fun setTitle(title: CharSequence) {
        tvTitle.text = title
    }


}
