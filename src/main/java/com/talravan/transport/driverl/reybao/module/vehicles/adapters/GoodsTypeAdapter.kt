/*
 * Shows BeanGoodsType names as selectable rows and keeps the chosen entries in an internal list,
 * which callers read through checkItems. A row click toggles one entry when multiCheck is set, or
 * replaces the selection with that entry otherwise. It then refreshes rows so the bind step
 * redraws their selected state, and no callback reports the change.
 */
package com.talravan.transport.driverl.reybao.module.vehicles.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.BeanGoodsType
import com.talravan.transport.driverl.reybao.R

class GoodsTypeAdapter(private val multiCheck: Boolean): BaseQuickAdapter<BeanGoodsType, QuickViewHolder>() {

    private val _checkList = ArrayList<BeanGoodsType>()
    val checkItems: ArrayList<BeanGoodsType>
        get() = _checkList

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)!!
            if(multiCheck){
                if(_checkList.contains(item)){
                    _checkList.remove(item)
                }else{
                    _checkList.add(item)
                }
                notifyItemChanged(position)
            }else{
                _checkList.clear()
                _checkList.add(item)
                // All rows are refreshed so the previously selected row, wherever it is, loses its
                // highlight.
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_pick_dict, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanGoodsType?) {
        holder.setText(R.id.tvDict, item!!.goodsTypeName)
        holder.getView<View>(R.id.tvDict).isSelected = _checkList.contains(item)
    }
}
