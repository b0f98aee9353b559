/*
 * Lists address areas by short name and marks chosen ones through the row view's selected state;
 * forOld swaps in an alternate row layout.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.reybao.R

class AddressAreaAdapter(val forOld: Boolean = false) :
    BaseQuickAdapter<BeanAddressArea, QuickViewHolder>() {
    var selected: BeanAddressArea? = null

    var selectedList: List<Long>? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanAddressArea?) {
        holder.setText(R.id.item_txt_name, item!!.shortName)
        // A row is selected when its areaId equals the areaId of selected or appears in
        // selectedList; with both null it stays unselected.
        holder.getView<View>(R.id.item_txt_name).isSelected = item.areaId == selected?.areaId || selectedList?.contains(item.areaId) ?: false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(
            if (forOld) R.layout.item_address_area_for_old else R.layout.item_address_area,
            parent
        )
}
