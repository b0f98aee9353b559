// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout v1): holds one
// content view; pulling it down from its top past the header height refreshes, and reaching the end
// of the list (by scrolling or pulling up) loads more while load-more is enabled.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ScrollingView
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Keeps a text header above its content and moves both by translationY. A downward drag starts
 * past the touch slop only when the scrolling target is at its top, and half the travel beyond the
 * slop becomes the offset. Letting go at header height or more calls the refresh listener and
 * holds the header open until finishRefresh. Reaching the bottom, by scrolling or pulling up,
 * calls load-more once until finishLoadMore, never while refreshing.
 */
open class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val header = TextView(context).apply { gravity = Gravity.CENTER; text = "下拉可以刷新" }
    private val headerHeight = (60 * resources.displayMetrics.density).toInt()
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var enableRefresh = true
    private var enableLoadMore = false
    private var manualLoadMore = false
    private var refreshing = false
    private var loading = false
    private var downY = 0f
    private var dragging = false
    private val onScroll = ViewTreeObserver.OnScrollChangedListener {
        val target = target()
        if (target.canScrollVertically(-1) && !target.canScrollVertically(1)) loadMore()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(header, 0, LayoutParams(LayoutParams.MATCH_PARENT, headerHeight))
        header.translationY = -headerHeight.toFloat()
    }

    fun setOnRefreshListener(listener: OnRefreshListener) = apply { refreshListener = listener }

    /** As in the library, giving a listener turns load-more on unless it was set by hand. */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) = apply {
        loadMoreListener = listener
        enableLoadMore = enableLoadMore || !manualLoadMore
    }

    fun setEnableRefresh(enabled: Boolean) = apply { enableRefresh = enabled }
    fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled; manualLoadMore = true }

    /** The header's background, then its text colour. */
    fun setPrimaryColors(vararg colors: Int) = apply {
        colors.getOrNull(0)?.let { header.setBackgroundColor(it) }
        colors.getOrNull(1)?.let { header.setTextColor(it) }
    }

    fun finishRefresh() = apply {
        refreshing = false
        header.text = "下拉可以刷新"
        offset(0f, true)
    }

    /**
     * No footer exists here, so ending a load changes nothing on screen, unlike the library's
     * footer.
     */
    fun finishLoadMore() = apply { loading = false }

    private fun content(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== header }

    /** The view that scrolls: the content or the first scrolling view inside it. */
    private fun target(): View {
        fun find(v: View): View? = if (v is ScrollingView || v is AbsListView || v is ScrollView) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val content = content() ?: return this
        return find(content) ?: content
    }

    private fun loadMore() {
        if (!enableLoadMore || loading || refreshing) return
        loading = true
        loadMoreListener?.onLoadMore(this)
    }

    private fun offset(y: Float, animate: Boolean) {
        listOfNotNull(content(), header).forEach {
            val to = if (it === header) y - headerHeight else y
            if (animate) it.animate().translationY(to).setDuration(250).start() else it.translationY = to
        }
    }

    private fun checkDrag(dy: Float) {
        if (enableRefresh && !refreshing && dy > slop && !target().canScrollVertically(-1)) dragging = true
        else if (dy < -slop && !target().canScrollVertically(1)) loadMore()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = event.y; dragging = false }
            MotionEvent.ACTION_MOVE -> checkDrag(event.y - downY)
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = event.y; dragging = false }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) checkDrag(event.y - downY)
                if (dragging) {
                    val pulled = maxOf(0f, event.y - downY - slop) / 2
                    header.text = if (pulled >= headerHeight) "释放立即刷新" else "下拉可以刷新"
                    offset(pulled, false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                if (content()?.translationY ?: 0f >= headerHeight) {
                    refreshing = true
                    header.text = "正在刷新..."
                    offset(headerHeight.toFloat(), true)
                    refreshListener?.onRefresh(this)
                } else offset(0f, true)
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(onScroll)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(onScroll)
        super.onDetachedFromWindow()
    }
}
