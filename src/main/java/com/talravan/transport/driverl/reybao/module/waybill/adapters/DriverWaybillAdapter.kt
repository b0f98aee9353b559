/*
 * Binds each waybill row from a WaybillRenderDto. It fills in the status name, freight,
 * description, route cities and load time. An optional freight tip is shown in parentheses, and
 * the view is hidden when the tip is empty. It then shows at most one action button, chosen by
 * comparing the numeric transportStatus with the WAIT_SHIPMENT and IN_TRANSIT codes.
 */
package com.talravan.transport.driverl.reybao.module.waybill.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.WaybillRenderDto
import com.talravan.transport.driverl.constants.TransportStatusEnum
import com.talravan.transport.driverl.core.ext.numberFormat
import com.talravan.transport.driverl.reybao.R

class DriverWaybillAdapter(val host: Fragment) : BaseQuickAdapter<WaybillRenderDto, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_way_bill_info_driver, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WaybillRenderDto?) {
        var tvStartCity = holder.getView<TextView>(R.id.tvStartCity)
        var tvTime = holder.getView<TextView>(R.id.tvTime)
        var tvEndCity = holder.getView<TextView>(R.id.tvEndCity)
        // The item is force-unwrapped, so binding a null item throws; every row is expected to
        // carry data.
        holder.setText(R.id.tvOrderState, item!!.transportStatusName)

        holder.setText(R.id.tvFreight, item.item.totalFreight.numberFormat("0.##"))
        holder.setText(R.id.tvDesc, item.desc)
        // The parentheses are added even when the tip is null, but the next line hides the view in
        // that case, so the text is never seen.
        holder.setText(R.id.tvTips, "(${item.item.helperFreightTips})")
        holder.setGone(R.id.tvTips, item.item.helperFreightTips.isNullOrEmpty())
        tvStartCity.text = item.start
        tvEndCity.text = item.end
        tvTime.text = item.loadTime
        // Only one option shows at a time; it carries the status's action word, which the list's
        // click handler matches ("确认装货" while waiting for loading, "确认卸货" in transit).
        holder.setText(R.id.tvOptionOne, item.item.transportTxt)
        holder.setText(R.id.tvOptionTwo, item.item.transportTxt)
        // Option one stays visible only while the status code is at or below WAIT_SHIPMENT; a
        // status equal to WAIT_SHIPMENT shows it.
        holder.setGone(
            R.id.tvOptionOne,
            item.item.transportStatus > TransportStatusEnum.WAIT_SHIPMENT.code
        )
        // Option two is visible only when the status lies strictly above WAIT_SHIPMENT and at or
        // below IN_TRANSIT, so its range never overlaps option one's.
        holder.setGone(
            R.id.tvOptionTwo,
            item.item.transportStatus > TransportStatusEnum.IN_TRANSIT.code
                    || item.item.transportStatus <= TransportStatusEnum.WAIT_SHIPMENT.code
        )
    }
}
