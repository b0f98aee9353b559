/*
 * Shows each area search result's display text in a single text row, with forOld choosing between
 * two row layouts.
 */
package com.talravan.transport.driverl.reybao.widget

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.AreaSearch
import com.talravan.transport.driverl.reybao.R

class AreaSearchAdapter(val forOld: Boolean = false) :
    BaseQuickAdapter<AreaSearch, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AreaSearch?) {
        // A null item sets null text on the row.
        holder.setText(R.id.tvName, item?.display)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            if (forOld) R.layout.item_area_search_for_old else R.layout.item_area_search,
            parent
        )
    }

}
