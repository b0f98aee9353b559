/*
 * Builds a guide overlay on an activity: a GuideView made from the anchor view's on-screen
 * rectangle, plus an inflated hint layout placed above or below that rectangle. Settings come from
 * the builder block run in init, which stores lambdas that are only evaluated later, inside
 * makeDialog. show() builds the overlay and adds it to the window's decor view, first waiting one
 * 16 ms delay if the anchor has no size yet. cancel() and dismiss() both remove the view found by
 * R.id.guide_view and send a copy of the dismiss message if one was set.
 */
package com.talravan.transport.driverl.core.app

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.screenHeight
import com.talravan.transport.driverl.core.widget.GuideView
import com.talravan.transport.driverl.reybao.core.R

/**
 * view is the anchor whose screen position and size define the highlighted rectangle. layoutId is
 * lateinit, so the call block must set it, or makeDialog throws when it reads it.
 */
class GuideDialog(var activity: Activity, var view: View?, call: GuideDialog.() -> Unit) : DialogInterface {
    private var guideView: ViewGroup? = null
    private var mDismissMessage: Message? = null
    private var onPathRegionClick: (() -> Unit)? = null
    /**
     * Each field is added to the matching edge of the anchor bounds, so negative left/top and
     * positive right/bottom enlarge the area.
     */
    var rectOffset: Rect? = null// 矩形偏移(left,top,right,bottom)

    lateinit var layoutId: () -> Int // view布局id
    var viewInit: ((View, GuideDialog) -> Unit)? = null // 视图初始化
    var radiusOffset: (() -> Int)? = null // 波纹
    var yOffset: (() -> Float)? = null // view Y方向偏移
    var xOffset: (() -> Float)? = null // view X方向偏移
    var aboveAnchor: (() -> Boolean)? = null// 是否显示在目标view顶部, 在目标view顶部为true
    var floating: (() -> Boolean)? = null // 半透明背景
    var layoutParams: (() -> FrameLayout.LayoutParams)? = null // view的布局参数
    var anchorAlignView: (() -> Boolean)? = null

    // view镂空区域，默认circle（arc(path, rectf, isCircle)只能绘制两者其中一种，否则抖动）
    // RectF 为镂空区域，默认为view大小 通过 rectOffset 设置偏移
    var path: (() -> Path)? = null // 自定镂空区域
    var isCircle: (() -> Boolean)? = null // 未设置时为circle
    var gravity: (() -> Int)? = null // view的布局方位
    var cornerRadius: (() -> Float)? = null // 半径
    var reverse: ((View) -> Unit)? = null // 显示需要翻转时调用

    init {
        // init comes after all property declarations, so values set by the builder are not
        // overwritten by the defaults above.
        call.invoke(this)
    }

    fun onPathRegionClick(onPathRegionClick: () -> Unit) {
        this.onPathRegionClick = onPathRegionClick
    }

    fun layoutId(layoutId: () -> Int) {
        this.layoutId = layoutId
    }

    fun radiusOffset(radiusOffset: () -> Int) {
        this.radiusOffset = radiusOffset
    }

    fun yOffset(yOffset: () -> Float) {
        this.yOffset = yOffset
    }

    fun xOffset(xOffset: () -> Float) {
        this.xOffset = xOffset
    }

    /**
     * A fresh Rect is built on each call, so a later call replaces all four offsets.
     */
    fun rectOffset(rectOffset: Rect.() -> Unit) {
        Rect().apply(rectOffset).also { this.rectOffset = it }
    }

    fun aboveAnchor(aboveAnchor: () -> Boolean) {
        this.aboveAnchor = aboveAnchor
    }

    fun floating(floating: () -> Boolean) {
        this.floating = floating
    }

    fun layoutParams(layoutParams: () -> FrameLayout.LayoutParams) {
        this.layoutParams = layoutParams
    }

    fun anchorAlignView(anchorAlignView: () -> Boolean) {
        this.anchorAlignView = anchorAlignView
    }

    fun path(path: () -> Path) {
        this.path = path
    }

    fun isCircle(isCircle: () -> Boolean) {
        this.isCircle = isCircle
    }

    fun gravity(gravity: () -> Int) {
        this.gravity = gravity
    }

    fun cornerRadius(cornerRadius: () -> Float) {
        this.cornerRadius = cornerRadius
    }

    fun viewInit(viewInit: (View.(GuideDialog) -> Unit)? = null) {
        this.viewInit = viewInit
    }

    fun reverse(reverse: (View.() -> Unit)? = null) {
        this.reverse = reverse
    }

    fun show() {
        // A zero width or height means the anchor has not been laid out, so its location and size
        // would be useless.
        if ((view?.width ?: 0) > 0 && (view?.height ?: 0) > 0) {
            makeDialog()
            guideView?.let {
                val contentView = activity.window.decorView as ViewGroup
                contentView.addView(guideView)
            }
        } else {
            // The retry happens only once. If the anchor is still unmeasured, the overlay is built
            // anyway with an empty rectangle.
            activity.window.decorView.postDelayed({
                makeDialog()
                guideView?.let {
                    val contentView = activity.window.decorView as ViewGroup
                    contentView.addView(guideView)
                }
            }, 16L)
        }
    }

    private fun makeDialog() {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val offset = radiusOffset?.invoke() ?: 0
        val circle = isCircle?.invoke() ?: true
        anchorAlignView?.invoke()
        // Example: an anchor at (100, 400) sized 200x80 with offsets (-10, -10, 10, 10) gives
        // Rect(90, 390, 310, 490).
        val rect = Rect(
            location[0] + (rectOffset?.left ?: 0),
            location[1] + (rectOffset?.top ?: 0),
            location[0] + (view?.width ?: 0) + (rectOffset?.right ?: 0),
            location[1] + (view?.height ?: 0) + (rectOffset?.bottom ?: 0)
        )
        val radius = cornerRadius?.invoke() ?: 20f
        val p = path?.invoke()
        guideView = GuideView(activity, p, RectF(rect), radius, circle, offset).apply {
            setOnPathRegionClick(this@GuideDialog.onPathRegionClick)
            setFloating(this@GuideDialog.floating?.invoke() ?: false)
        }
        // cancel and dismiss find the overlay through this id. After two show() calls,
        // findViewById returns only one of the overlays, so a single cancel or dismiss removes
        // just that one.
        guideView!!.id = R.id.guide_view
        guideView?.isClickable = true
        // guideView is passed only so the layout's root params are resolved. The view is attached
        // on the next line.
        val view = LayoutInflater.from(activity).inflate(layoutId.invoke(), guideView, false)
        val g = gravity?.invoke() ?: 0
        // A supplied layoutParams replaces the default entirely, so gravity is ignored in that
        // case.
        guideView?.addView(view, layoutParams?.invoke() ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, g))
        viewInit?.invoke(view, this)
        val above = aboveAnchor?.invoke()
        val yf = yOffset?.invoke() ?: 0f
        val xf = xOffset?.invoke() ?: 0f
        when (above) {
            // 未指定上下, 只按偏移量平移
            null -> {
                view.translationX = xf
                view.translationY = yf
            }

            true -> {
                // view在上, 位于path上方
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Example: rect.top 390, hint height 150 and yf 0 give 240, so the hint's
                        // bottom edge meets the top of the highlighted area.
                        view.translationY = rect.top - view.height + yf
                        view.translationX = xf
                    }
                })
            }


            else -> {
                // view在下, 位于path的下方
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Example: rect.bottom 490 with a circle offset of 10 and yf 0 gives 500 +
                        // 12dp. The ripple offset is added only in circle mode.
                        view.translationY = rect.bottom + 12.dp + yf + if (circle) offset else 0
                        view.translationX = xf
                        // The hint plus a 16dp margin would pass the screen bottom, so it is moved
                        // above the rectangle. reverse lets the caller adjust the hint's content
                        // for the flipped side.
                        if (view.translationY + view.height + 16.dp > screenHeight) {
                            // view溢出屏幕,  以path为底部, 显示在path上方
                            view.translationY = rect.top - view.height - yf
                            reverse?.let {
                                it(view)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun cancel() {
        val contentView = activity.window.decorView as ViewGroup
        contentView.removeView(contentView.findViewById(R.id.guide_view))
        // Message.obtain(it) sends a copy, so the stored message can be sent again on a later
        // cancel or dismiss.
        mDismissMessage?.let { Message.obtain(it).sendToTarget() }
    }

    /**
     * Same steps as cancel, so either call closes the guide and sends the dismiss message.
     */
    override fun dismiss() {
        val contentView = activity.window.decorView as ViewGroup
        contentView.removeView(contentView.findViewById(R.id.guide_view))
        mDismissMessage?.let { Message.obtain(it).sendToTarget() }
    }

    fun setDismissMessage(msg: Message?) {
        mDismissMessage = msg
    }
}
