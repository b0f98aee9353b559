/*
 * Shows an image with an overlay drawn on top of it inside one FrameLayout. The content view is
 * added first and the overlay second, and both fill the frame, so the overlay paints above the
 * content. A non-zero decoration bound makes the overlay larger than the frame by that many pixels
 * on each side. It also turns off clipping in the parent so the overflow stays visible. The load
 * overloads fetch the content through Glide with a circle crop, while withDecoration loads the
 * overlay with no crop.
 */
package com.talravan.transport.driverl.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.reybao.core.R

class DecorationImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val contentImageView = RoundCornerImageView(context)
    private val decorationImageView = ImageView(context)
    /**
     * Held only until the end of init, where it is set on the overlay after all attributes have
     * been read.
     */
    private var decorationDrawable: Drawable? = null
    /**
     * Pixels the overlay reaches past each edge of this view; 0 keeps the overlay the same size as
     * the frame.
     */
    private var decorationOutBounds = 0
    fun getContentImageView() = contentImageView
    fun getDecorationImageView() = decorationImageView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clipping is turned off on the parent because the overlay's overflow lies outside this
        // view's own bounds. The check skips this step when there is no ViewGroup parent.
        if (decorationOutBounds != 0 && parent != null && parent is ViewGroup) {
            (parent as ViewGroup).clipChildren = false
            (parent as ViewGroup).clipToPadding = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (decorationOutBounds != 0 && parent != null && parent is ViewGroup) {
            (parent as ViewGroup).clipChildren = false
            (parent as ViewGroup).clipToPadding = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass resizes the overlay from this frame's measured size. For example, an
        // 80×80 frame with a bound of 6 gives a 92×92 overlay, centred by its gravity so that 6
        // pixels show past every edge.
        if (decorationOutBounds > 0) {
            decorationImageView.layoutParams = decorationImageView.layoutParams.apply {
                width = measuredWidth + decorationOutBounds * 2
                height = measuredHeight + decorationOutBounds * 2
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the new width for both sides, so the overlay becomes a square of w plus twice the
        // bound, e.g. 80 + 12 = 92.
        if (decorationOutBounds > 0) {
            decorationImageView.layoutParams = decorationImageView.layoutParams.apply {
                width = w + decorationOutBounds * 2
                height = w + decorationOutBounds * 2
            }
        }
    }

    init {
        addView(
            contentImageView, LayoutParams(-1, -1)
        )
        addView(
            decorationImageView, LayoutParams(-1, -1, Gravity.CENTER)
        )
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DecorationImageView, 0, 0)
        // Iterating up to indexCount visits only the attributes actually set in XML, so unset ones
        // leave the content view as it is instead of applying the fallback values.
        for (index in 0 until typedArray.indexCount) {
            val idx = typedArray.getIndex(index)
            when (idx) {
                R.styleable.DecorationImageView_srcCorner -> contentImageView.setCorner(
                    typedArray.getDimensionPixelSize(idx, 0)
                )
                R.styleable.DecorationImageView_srcBorderWidth -> contentImageView.setBorderWidth(
                    typedArray.getDimensionPixelSize(
                        idx, 0
                    )
                )
                R.styleable.DecorationImageView_srcBorderColor -> contentImageView.setBorderColor(
                    typedArray.getColor(
                        idx, Color.WHITE
                    )
                )
                R.styleable.DecorationImageView_decorationSrc -> decorationDrawable =
                    typedArray.getDrawable(idx)
                R.styleable.DecorationImageView_decorationBound -> decorationOutBounds =
                    typedArray.getDimensionPixelSize(idx, 0)
                R.styleable.DecorationImageView_src -> contentImageView.setImageDrawable(
                    typedArray.getDrawable(
                        idx
                    )
                )
            }
        }
        typedArray.recycle()
        decorationImageView.setImageDrawable(decorationDrawable)
    }

    fun load(host: Fragment, url: String?, holder: Drawable? = null): DecorationImageView {
        // Glide.with(host) binds the request to the Fragment's lifecycle, so it is paused or
        // cleared along with the host.
        Glide.with(host).load(url).placeholder(holder).transform(CircleCrop()).into(contentImageView)
        return this
    }

    fun load(
        host: FragmentActivity, url: String?, holder: Drawable? = null
    ): DecorationImageView {
        Glide.with(host).load(url).placeholder(holder).transform(CircleCrop())
            .into(contentImageView)
        return this
    }

    fun load(host: Fragment, url: String?, holder: Int): DecorationImageView {
        Glide.with(host).load(url).placeholder(holder).transform(CircleCrop()).into(contentImageView)
        return this
    }

    fun load(host: FragmentActivity, url: String?, holder: Int): DecorationImageView {
        Glide.with(host).load(url).placeholder(holder).transform(CircleCrop())
            .into(contentImageView)
        return this
    }

    /**
     * Resource loads use the application context, so they are not bound to any screen's lifecycle.
     */
    fun load(res: Int, holder: Drawable? = null): DecorationImageView {
        Glide.with(application).load(res).placeholder(holder).transform(CircleCrop())
            .into(contentImageView)
        return this
    }

    fun load(res: Int, holder: Int): DecorationImageView {
        Glide.with(application).load(res).placeholder(holder).transform(CircleCrop())
            .into(contentImageView)
        return this
    }

    fun withDecoration(url: String?) {
        // No circle crop is applied here, so the overlay keeps its own shape and transparency.
        Glide.with(context).load(url).into(decorationImageView)
    }

    fun withDecoration(res: Int) {
        Glide.with(context).load(res).into(decorationImageView)
    }
}
