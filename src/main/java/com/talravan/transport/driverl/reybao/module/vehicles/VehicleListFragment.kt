/*
 * Shows the driver's vehicles in a list whose rows come from VehicleListViewModel and are drawn by
 * VehicleAdapter. Setup in onViewCreated adds a fixed header and an add-vehicle button laid over
 * the list. It also routes each row's child clicks to delete, edit or the certificate screen, and
 * a plain row click to the info screen. Deleting asks for confirmation in a dialog before calling
 * the view model. Certificate-update and vehicle-save events from EventBus reload the whole list
 * from the view model.
 */
package com.talravan.transport.driverl.reybao.module.vehicles

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.bean.SaveVehicleEvent
import com.talravan.transport.driverl.bean.UpdateCertificateEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.ext.dp
import com.talravan.transport.driverl.core.ext.viewModels
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.core.widget.MediumBoldTextView
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseRecyclerViewFragment
import com.talravan.transport.driverl.reybao.module.vehicles.adapters.VehicleAdapter
import com.talravan.transport.driverl.reybao.module.vehicles.vm.VehicleListViewModel
import com.talravan.transport.driverl.reybao.widget.NoMoreDivider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleListFragment : BaseRecyclerViewFragment<BeanVehicleNew, VehicleListViewModel>() {

    override val listViewModel: VehicleListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addFixHeader(R.layout.layout_vehicle_header)
        // 底部按钮栏
        val bottomBar = MediumBoldTextView(mActivity)
        bottomBar.setBackgroundResource(R.drawable.bg_gradual_blue_btn)
        bottomBar.text = "+ 添加车辆"
        bottomBar.setTextColor(Color.WHITE)
        // dp yields a Float, so each size is truncated with toInt: 48dp left and right, 12dp top
        // and bottom.
        bottomBar.setPadding(48.dp.toInt(), 12.dp.toInt(), 48.dp.toInt(), 12.dp.toInt())
        bottomBar.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL
        ).also {
            // The button sits centred 40dp above the bottom, and the divider offset below keeps
            // the last rows from ending up under it.
            it.bottomMargin = 40.dp.toInt()
        }
        bottomBar.setOnClickListener {
            AddCtrlVehicleFragment.show(mActivity)
        }
        addFixOverListFooter(bottomBar)
        // 列表点击事件
        mAdapter.addOnItemChildClickListener(R.id.tv_del_click) { _, _, position ->
            val item = mAdapter.getItem(position)!!
            showDeleteDialog(item)
        }
        mAdapter.addOnItemChildClickListener(R.id.iv_edit_car) { _, _, position ->
            val item = mAdapter.getItem(position)!!
            editVehicle(item)
        }
        mAdapter.addOnItemChildClickListener(R.id.tv_card_click) { _, _, position ->
            val item = mAdapter.getItem(position)!!
            itemCarTypeClick(item)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)!!
            vehicleItemClick(item)
        }
    }

    override fun customNoMoreDivider(): NoMoreDivider {
        // An 80dp bottom offset, converted to pixels for the current screen, leaves space for the
        // button laid over the list.
        return super.customNoMoreDivider().also { it.bottomOffset = SizeUtil.dip2px(mActivity, 80F) }
    }

    override fun customAdapter(): BaseQuickAdapter<BeanVehicleNew, QuickViewHolder> = VehicleAdapter()

    private fun itemCarTypeClick(item: BeanVehicleNew) {
        // The let block is skipped when the fragment has no activity, so no screen opens then.
        activity?.let {
            // FragmentAgencyActivity receives the fragment class to host under "contentClz", and
            // the certificate screen gets the whole vehicle under "vehicle".
            val intent = Intent(it, FragmentAgencyActivity::class.java)
                .putExtra("contentClz", VehicleCertificateFragment::class.java)
            intent.putExtra("vehicle", item)
            startActivity(intent)
        }
    }

    private fun vehicleItemClick(item: BeanVehicleNew) {
        activity?.let{
            val intent = Intent(it, FragmentAgencyActivity::class.java)
                .putExtra("contentClz", VehicleInfoFragment::class.java)
            // The info screen gets only the vehicle id under "vid", not the full bean.
            intent.putExtra("vid", item.vid)
            startActivity(intent)
        }
    }

    private fun editVehicle(item: BeanVehicleNew) {
        // Editing reuses the add screen, passing the selected vehicle and two false flags.
        AddCtrlVehicleFragment.show(mActivity, item, false, false)
    }

    private fun showDeleteDialog(data: BeanVehicleNew) {
        val builder = MyCommonDialog.Builder(mActivity)
        val dialog = builder.setTitle("提示").setContentText("确定要删除车辆吗？").create()
        // Only the right button's label is changed, and a tap on it both confirms and closes the
        // dialog.
        dialog.btRight.text = "确定"
        dialog.setLeftClicklistener {
            dialog.dismiss()
        }
        dialog.setRightClicklistener {
            dialog.dismiss()
            // The dialog closes before the delete request starts, so it is not left open during
            // the call.
            deleteSelectVehicle(data)
        }
        dialog.show()
    }

    private fun deleteSelectVehicle(data: BeanVehicleNew?) {
        // A null item or an empty vid is skipped silently, with nothing sent to the view model.
        if (data != null && !TextUtils.isEmpty(data.vid)) {
            listViewModel.delete(data)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ignoredEvent: UpdateCertificateEvent) {
        // The event's content is ignored, and any certificate update reloads the full list on the
        // main thread.
        listViewModel.loadData()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SaveVehicleEvent) {
        // After a vehicle is saved, from the add button or an edit, the list reloads on the main
        // thread.
        listViewModel.loadData()
    }
}
