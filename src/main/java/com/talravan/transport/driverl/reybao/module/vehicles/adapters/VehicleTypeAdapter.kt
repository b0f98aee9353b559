/*
 * Shows BeanVehicleType names as selectable rows, using the same toggle or single-choice click
 * logic as the other pick adapters, plus a link to a second adapter through mutexAdapter. Before a
 * click is applied, that link either clears the other adapter's selection or, if the other adapter
 * still has checked items, rejects the click with a toast. onCheckChange runs after every accepted
 * click.
 */
package com.talravan.transport.driverl.reybao.module.vehicles.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.bean.BeanVehicleType
import com.talravan.transport.driverl.reybao.R

class VehicleTypeAdapter(private val multiCheck: Boolean = false, private val onCheckChange: () -> Unit) : BaseQuickAdapter<BeanVehicleType, QuickViewHolder>() {

    var mutexAdapter: VehicleTypeAdapter? = null
    /**
     * When true, a click here wipes mutexAdapter's selection. When false, a click is refused while
     * mutexAdapter has any checked item.
     */
    var cleanMutex = true

    private val _checkList = ArrayList<BeanVehicleType>()
    val checkItems: ArrayList<BeanVehicleType>
        get() = _checkList

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)!!
            if (cleanMutex) {
                // This runs on every click, including one that unchecks an item here.
                mutexAdapter?.clearCheckItems()
            } else {
                val mutexItems = mutexAdapter?.checkItems
                if (!mutexItems.isNullOrEmpty()) {
                    Toaster.show("无法同时选中罐车与非罐车")
                    return@setOnItemClickListener
                }
            }
            if (multiCheck) {
                if (_checkList.contains(item)) {
                    _checkList.remove(item)
                } else {
                    _checkList.add(item)
                }
                notifyItemChanged(position)
                onCheckChange.invoke()
            } else {
                _checkList.clear()
                _checkList.add(item)
                notifyItemRangeChanged(0, itemCount)
                onCheckChange.invoke()
            }
        }
    }

    fun clearCheckItems() {
        // Does not call onCheckChange, so a clear made from the linked adapter is not reported to
        // this adapter's listener.
        _checkList.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_pick_dict, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanVehicleType?) {
        holder.setText(R.id.tvDict, item!!.name)
        holder.getView<View>(R.id.tvDict).isSelected = _checkList.contains(item)
    }
}
