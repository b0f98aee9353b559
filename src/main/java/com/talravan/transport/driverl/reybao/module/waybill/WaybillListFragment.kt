/*
 * Shows one filtered list of waybills. The filter comes from the "billType" argument, and the base
 * recycler-view fragment loads the list through WaybillListViewModel. Tapping a row opens
 * WaybillInfoActivity with that waybill's id. Taps on either option button pass the button's text
 * to WaybillViewModel, which acts on the row's item. A WaybillRefreshEvent reloads the list, but
 * only after the base class's lazy load has already run.
 */
package com.talravan.transport.driverl.reybao.module.waybill

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.WaybillRefreshEvent
import com.talravan.transport.driverl.bean.WaybillRenderDto
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseRecyclerViewFragment
import com.talravan.transport.driverl.reybao.module.waybill.adapters.DriverWaybillAdapter
import com.talravan.transport.driverl.reybao.module.waybill.vm.WaybillListViewModel
import com.talravan.transport.driverl.reybao.module.waybill.vm.WaybillViewModel
import com.talravan.transport.driverl.reybao.widget.DividerItemDecoration
import com.talravan.transport.driverl.reybao.widget.NoMoreDivider

import org.greenrobot.eventbus.Subscribe

class WaybillListFragment : BaseRecyclerViewFragment<WaybillRenderDto, WaybillListViewModel>() {
    /**
     * The base class reads the list view model through this property, so it returns the same
     * listVm instance that onViewCreated sets billType on.
     */
    override val listViewModel: WaybillListViewModel get() {
        return listVm
    }

    private val listVm: WaybillListViewModel by viewModels()
    private val billViewModel: WaybillViewModel by viewModels()
    private var emptyView: View? = null

    /**
     * WaybillMainFragment passes "20" for the in-transit tab and "0" for the all tab.
     */
    private var billType: String = "0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied into the view model so its loads use this filter; a missing argument falls back
        // to "0".
        billType = arguments?.getString("billType") ?: "0"
        listVm.billType = billType

        recyclerView.addItemDecoration(
            DividerItemDecoration(SizeUtil.dip2px(mActivity, 10f), 0, true)
        )
        // Both option buttons share one path in which the button's displayed text, not its id,
        // picks the action, so changing that text in the adapter changes what a tap does.
        mAdapter.addOnItemChildClickListener(R.id.tvOptionOne) { adapter, view, position ->
            val label = (view as TextView).text.toString()
            val item = mAdapter.getItem(position)!!
            onLabelClick(label, item, position)
        }
        mAdapter.addOnItemChildClickListener(R.id.tvOptionTwo) { adapter, view, position ->
            val label = (view as TextView).text.toString()
            val item = mAdapter.getItem(position)!!
            onLabelClick(label, item, position)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // The tap is ignored while the fragment has no activity.
            activity?.let {
                val intent = Intent(it, WaybillInfoActivity::class.java)
                intent.putExtra("waybillId", item!!.item.waybillId)
                startActivity(intent)
            }
        }

        //修改背景变色
        view.setBackgroundColor(Color.TRANSPARENT)
        refreshLayout.setPrimaryColors(Color.TRANSPARENT)
    }

    /**
     * Only the two listed labels trigger an action, and any other text does nothing; the label is
     * passed on so the view model receives which action was chosen.
     */
    private fun onLabelClick(label: String, item: WaybillRenderDto, position: Int) {
        if (label == "确认装货") {
            billViewModel.onTransportClick(mActivity, item.item, label)
        } else if (label == "确认卸货") {
            billViewModel.onTransportClick(mActivity, item.item, label)
        }
    }

    /**
     * The inflated empty view is kept in emptyView, and its text is replaced before returning it.
     */
    override fun getEmptyView(): View {
        val view = super.getEmptyView()
        emptyView = view
        view.findViewById<TextView>(R.id.tvEmpty).text = "暂无运单记录"
        return view
    }

    override fun customAdapter(): BaseQuickAdapter<WaybillRenderDto, QuickViewHolder> {
        return DriverWaybillAdapter(mFragment)
    }

    /**
     * Keeps the base divider and changes only its bottom offset, set to 146 dp converted to
     * pixels.
     */
    override fun customNoMoreDivider(): NoMoreDivider {
        return super.customNoMoreDivider().also {
            it.bottomOffset = 146.dp.toInt()
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread; the hasLazyLoad check
     * stops a refresh from triggering the first load.
     */
    @Subscribe
    fun onEvent(event: WaybillRefreshEvent) {
        if (hasLazyLoad) {
            listVm.loadData()
        }
    }
}
