/*
 * Lists selected address areas by shortName. forOld chooses one of two item layouts for every row
 * of this adapter.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.reybao.R

class SelectedAddressAreaAdapter(val forOld: Boolean = false) :
    BaseQuickAdapter<BeanAddressArea, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanAddressArea?) {
        holder.setText(R.id.item_txt_name, item?.shortName)
        // Every bound name view is marked selected, so its selected-state styling always applies.
        holder.getView<View>(R.id.item_txt_name).isSelected = true
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            if (forOld) R.layout.item_address_area_selected_for_old else R.layout.item_address_area_selected,
            parent
        )
    }
}
