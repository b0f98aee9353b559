/*
 * Shows BeanDict entries as selectable text rows and keeps the user's selection in one internal
 * list. A row click either toggles an entry (multi-check) or replaces the whole selection with
 * that entry, then refreshes rows so onBindViewHolder redraws the selected state, and calls
 * onCheckChange. check and clear change the same list from outside, and callers read it through
 * checkItems.
 */
package com.talravan.transport.driverl.reybao.module.vehicles.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.BeanDict
import com.talravan.transport.driverl.reybao.R

class DictAdapter(private val displayValue: Boolean, private val multiCheck: Boolean, private val onCheckChange: (() -> Unit)? = null) : BaseQuickAdapter<BeanDict, QuickViewHolder>() {

    private val _checkList = ArrayList<BeanDict>()
    /**
     * Returns the live internal list, not a copy, so changes a caller makes to it change the
     * selection.
     */
    val checkItems: java.util.ArrayList<BeanDict>
        get() = _checkList

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)!!
            if (multiCheck) {
                if (_checkList.contains(item)) {
                    _checkList.remove(item)
                } else {
                    _checkList.add(item)
                }
                notifyItemChanged(position)
                onCheckChange?.invoke()
            } else {
                // Every row is refreshed because the previously checked row can be at any
                // position.
                _checkList.clear()
                _checkList.add(item)
                notifyItemRangeChanged(0, itemCount)
                onCheckChange?.invoke()
            }
        }
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanDict?) {
        holder.setText(R.id.tvDict, if (displayValue) item!!.defineValue else item!!.defineCode)
        // Matching goes by BeanDict equality, the same test that contains and remove use in the
        // click handler.
        holder.getView<View>(R.id.tvDict).isSelected = _checkList.contains(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_pick_dict, parent)
    }

    fun clear() {
        _checkList.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    fun check(position: Int){
        // Out-of-range positions and items already checked are ignored with no callback, and other
        // checked items stay even in single-check mode.
        if(position in 0 until itemCount){
            val item = getItem(position)!!
            if(!_checkList.contains(item)){
                _checkList.add(item)
                notifyItemChanged(position)
                onCheckChange?.invoke()
            }
        }
    }
}
