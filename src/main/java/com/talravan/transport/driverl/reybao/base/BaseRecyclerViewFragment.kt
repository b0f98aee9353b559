/*
 * Shows a paged list from a list view model in a RecyclerView inside a SmartRefreshLayout. init
 * finds the views, wraps the subclass's adapter in a ConcatAdapter, sends pull-to-refresh to
 * loadData and load-more to loadMoreData, and observes the model's failure and data streams. Each
 * data delivery stops both indicators, replaces or appends items according to isRefresh, decides
 * whether another page may load, and attaches or drops the end-of-list divider. Headers and
 * footers that scroll with the list become extra adapters in the ConcatAdapter, while fixed ones
 * sit in frame layouts outside it. init must run before any add method, because they use its
 * lateinit views and concatAdapter.
 */
package com.talravan.transport.driverl.reybao.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.core.base.BaseFragment
import com.talravan.transport.driverl.core.base.BaseListViewModel
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.widget.NoMoreDivider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseRecyclerViewFragment<T, DS : BaseListViewModel<T>> : BaseFragment() {

    private lateinit var flFixHeader: FrameLayout
    private lateinit var flFixFooter: FrameLayout
    private lateinit var flFixOverListFooter: FrameLayout

    /**
     * Height of the over-list footer, read after its first layout and handed to the divider as
     * bottomOffset; it stays 0 until that layout happens.
     */
    internal var fixOverListFooterViewHeight = 0

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    protected lateinit var mAdapter: BaseQuickAdapter<T, QuickViewHolder>
    /**
     * Created on the first delivery that ends paging, then reused and only attached or removed.
     */
    protected var noMoreDivider: NoMoreDivider ?= null

    final override fun getLayoutID(): Int {
        return R.layout.fragment_base_recycler_view
    }

    abstract val listViewModel: DS

    protected abstract fun customAdapter(): BaseQuickAdapter<T, QuickViewHolder>

    override fun init() {
        flFixHeader = thisView.findViewById(R.id.flFixHeader)
        flFixFooter = thisView.findViewById(R.id.flFixFooter)
        flFixOverListFooter = thisView.findViewById(R.id.flFixOverListFooter)
        recyclerView = thisView.findViewById(R.id.recyclerView)
        refreshLayout = thisView.findViewById(R.id.refreshLayout)
        recyclerView.layoutManager = customLayoutManager()
        mAdapter = customAdapter()
        // With view type isolation off, the list adapter and every header or footer adapter share
        // one view type space, so each added adapter takes a distinct type from typeInt.
        concatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), mAdapter)
        recyclerView.adapter = concatAdapter
        refreshLayout.run {
            setOnRefreshListener {
                listViewModel.loadData()
            }
            setOnLoadMoreListener {
                listViewModel.loadMoreData()
            }
        }
        // The empty view is set here, but isEmptyViewEnable is turned on only in onDataListGet,
        // after data has arrived.
        mAdapter.emptyView = getEmptyView()
        // The fragment is the lifecycle owner, so these callbacks follow its lifecycle.
        listViewModel.reqFailOb.observe(this) {
            onLoadFail()
        }
        listViewModel.dataListOb.observe(this) {
            onDataListGet(it)
        }
    }

    protected fun addFixHeader(view: View) {
        // A view may have only one parent, and addView throws IllegalStateException if it already
        // has one, so it is detached first.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        flFixHeader.addView(view)
    }

    protected fun addFixHeader(@LayoutRes layoutId: Int): View {
        // Inflating with the parent and attachToRoot false applies the frame's layout params
        // without attaching; the next line adds it.
        val inflate = LayoutInflater.from(mActivity).inflate(layoutId, flFixHeader, false)
        flFixHeader.addView(inflate)
        return inflate
    }

    protected fun addFixFooter(view: View) {
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        flFixFooter.addView(view)
    }

    protected fun addFixFooter(@LayoutRes layoutId: Int): View {
        val inflate = LayoutInflater.from(mActivity).inflate(layoutId, flFixFooter, false)
        flFixFooter.addView(inflate)
        return inflate
    }

    protected fun addFixOverListFooter(view: View) {
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        // The listener removes itself on the first layout pass, so the height is read once and
        // later size changes do not update the offset.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fixOverListFooterViewHeight = view.height
                noMoreDivider?.bottomOffset = fixOverListFooterViewHeight
            }
        })
        flFixOverListFooter.addView(view)
    }

    protected fun addFixOverListFooter(@LayoutRes layoutId: Int): View {
        val inflate =
            LayoutInflater.from(mActivity).inflate(layoutId, flFixOverListFooter, false)
        flFixOverListFooter.addView(inflate)
        // Registered after addView here, the reverse of the View overload; both read the height on
        // the next layout pass.
        inflate.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                inflate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fixOverListFooterViewHeight = inflate.height
                noMoreDivider?.bottomOffset = fixOverListFooterViewHeight
            }
        })
        return inflate
    }

    lateinit var concatAdapter: ConcatAdapter


    /**
     * Every header or footer gets its own view type from this counter, starting at Int.MIN_VALUE.
     * Isolation is off in the ConcatAdapter, so these types share one space with the list
     * adapter's types.
     */
    private val typeInt = AtomicInteger(Int.MIN_VALUE) // 线程安全的自增Int

    /**
     * Bundles the arguments into a FixItemAdapter; a caller passes either a ready view or a
     * layoutId, plus the view type it took from typeInt.
     */
    private fun generateFixItemAdapter(
        isHeader: Boolean = true,
        view: View? = null,
        layoutId: Int = 0,
        onCreate: ((View) -> Unit)? = null,
        bindView: ((View) -> Unit)? = null,
        itemViewType: Int,
    ): FixItemAdapter {
        return FixItemAdapter(isHeader, view, layoutId, onCreate, bindView, itemViewType)
    }

    protected fun addHeader(view: View): HeaderOrFooter {
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        val adapter = generateFixItemAdapter(
            isHeader = true,
            view = view,
            itemViewType = typeInt.getAndIncrement()
        )
        // Inserting at the list adapter's index keeps headers ahead of it; each new header lands
        // just before it, so headers appear in the order they were added.
        concatAdapter.addAdapter(concatAdapter.adapters.indexOf(mAdapter), adapter)
        return HeaderOrFooter(adapter)
    }

    protected fun addHeader(
        @LayoutRes layoutId: Int,
        onCreate: ((View) -> Unit)? = null,
        bindView: ((View) -> Unit)? = null
    ): HeaderOrFooter {
        val adapter = generateFixItemAdapter(
            isHeader = true,
            layoutId = layoutId,
            onCreate = onCreate,
            bindView = bindView,
            itemViewType = typeInt.getAndIncrement()
        )
        // Same placement as the View overload: just ahead of mAdapter, so headers keep the order
        // they were added in.
        concatAdapter.addAdapter(concatAdapter.adapters.indexOf(mAdapter), adapter)
        return HeaderOrFooter(adapter)
    }

    protected fun addFooter(view: View): HeaderOrFooter {
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        val adapter = generateFixItemAdapter(
            isHeader = false,
            view = view,
            itemViewType = typeInt.getAndIncrement()
        )
        // Appended at the end, after mAdapter and every earlier footer.
        concatAdapter.addAdapter(adapter)
        return HeaderOrFooter(adapter)
    }

    protected fun addFooter(
        @LayoutRes layoutId: Int,
        onCreate: ((View) -> Unit)? = null,
        bindView: ((View) -> Unit)? = null
    ): HeaderOrFooter {
        val adapter = generateFixItemAdapter(
            isHeader = false,
            layoutId = layoutId,
            onCreate = onCreate,
            bindView = bindView,
            itemViewType = typeInt.getAndIncrement()
        )
        concatAdapter.addAdapter(adapter)
        return HeaderOrFooter(adapter)
    }

    /**
     * Text placed in tvEmpty by getEmptyView; override to change it.
     */
    open fun getEmptyHint(): String {
        return "暂无数据"
    }

    open fun getEmptyView(): View {
        val emptyView =
            LayoutInflater.from(mActivity).inflate(R.layout.item_empty, recyclerView, false)
        val tvEmpty: TextView = emptyView.findViewById(R.id.tvEmpty)
        tvEmpty.text = getEmptyHint()
        return emptyView
    }

    /**
     * When true, load-more stays off however many items a page returns.
     */
    open fun singlePage(): Boolean {
        return false
    }

    protected open fun customLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mActivity)
    }

    /**
     * bottomOffset starts at the current footer height; if the footer has not been laid out yet
     * this is 0, and its layout listener updates it later.
     */
    protected open fun customNoMoreDivider(): NoMoreDivider {
        return NoMoreDivider(mActivity, 0, "已经到底了").apply {
            bottomOffset = fixOverListFooterViewHeight
        }
    }

    protected fun onLoadFail() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Example with pageSize 20: a page of 20 enables load-more; a page of 7 disables it and, when
     * the adapter holds items, attaches the divider.
     */
    open fun onDataListGet(dataList: List<T>?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // A null list counts as zero items, which turns load-more off.
        val size = dataList?.size ?: 0
        val enableLoadMore = size >= listViewModel.pageSize && !singlePage()
        refreshLayout.setEnableLoadMore(enableLoadMore)
        if (listViewModel.isRefresh()) {
            mAdapter.submitList(dataList)
        } else {
            // A null list on a load-more page adds nothing.
            dataList?.let { mAdapter.addAll(it) }
        }
        mAdapter.isEmptyViewEnable = true

        if (!enableLoadMore && needNoMoreDivider() && !mAdapter.items.isNullOrEmpty()) {
            if (noMoreDivider == null) {
                noMoreDivider = customNoMoreDivider()
            }
            // The index counts every adapter in the ConcatAdapter: two headers, ten items and one
            // footer give 12.
            noMoreDivider?.position = concatAdapter.itemCount - 1
            // Removing first keeps the same decoration from being registered twice.
            recyclerView.removeItemDecoration(noMoreDivider!!)
            if (mAdapter.items.isNullOrEmpty().not()) {
                recyclerView.addItemDecoration(noMoreDivider!!)
            }
        } else if (noMoreDivider != null) {
            recyclerView.removeItemDecoration(noMoreDivider!!)
        }
    }

    /**
     * Recomputes the divider position after the list's total count changes, but only when the
     * divider is currently attached.
     */
    protected fun judgeNoMoreDivider() {
        if (noMoreDivider == null) return
        var position = -1
        // Search the attached decorations by equality; position stays -1 if the divider is not
        // among them.
        for (i in 0 until recyclerView.itemDecorationCount) {
            val itemDecoration = recyclerView.getItemDecorationAt(i)
            if (itemDecoration == noMoreDivider) {
                position = i
                break
            }
        }
        if (position != -1) {
            noMoreDivider?.run {
                this.position = concatAdapter.itemCount - 1
                // Removing and re-adding makes RecyclerView lay out its decorations again with the
                // new position.
                recyclerView.removeItemDecoration(noMoreDivider!!)
                recyclerView.addItemDecoration(noMoreDivider!!)
            }
        }
    }

    protected open fun needNoMoreDivider(): Boolean {
        return true
    }

    /**
     * Requests the first page; later refreshes and extra pages come from the refresh layout's
     * listeners set in init.
     */
    override fun lazyLoad() {
        listViewModel.loadData()
    }
}
