/*
 * Shows a narrow popup that lists string options and hands the tapped label back to the caller.
 * The constructor inflates the layout, sets the size and touch behavior, wires the adapter and
 * divider, and fills the list from dataList. showBy then places the popup below the anchor, or
 * above it with the arrow flipped when the screen lacks room.
 */
package com.talravan.transport.driverl.reybao.module.waybill

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.core.ext.screenHeight
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.widget.DividerItemDecoration

class BillOptionPopupWindow(
    context: FragmentActivity,
    val dataList: List<String>,
    private val onLabelClick: (label: String) -> Unit
) : PopupWindow() {

    private val mAdapter = object : BaseQuickAdapter<String, QuickViewHolder>() {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            holder.setText(R.id.tvOpt, item)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_opt, parent)
        }
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_bill_safe_box_opt, null)
        width = SizeUtil.dip2px(context, 88f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Setting a background drawable, even an empty one, lets the outside-touch dismissal below
        // work on older Android versions.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        isFocusable = true
        mAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The popup is dismissed first, and then the clicked row's label is passed on.
            onLabelClick.invoke(mAdapter.getItem(position)!!)
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                SizeUtil.dip2px(context, 0.5f),
                0,
                false
            ).also {
                it.marginH = SizeUtil.dip2px(context, 6.5f)
                it.dividerColor = Color.parseColor("#6E6E6E")
                it.drawDivider = true
            }
        )
        mAdapter.submitList(dataList)
    }

    fun showBy(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val context = anchor.context
        val dataCount = dataList.size
        // Estimated list height in px: 40 dp per row, plus 0.5 dp for each divider between rows,
        // plus 5 dp. For example, 3 options give 120 + 1 + 5 = 126 dp.
        val dataHeight = SizeUtil.dip2px(context, dataCount * 40f + (dataCount - 1) * 0.5f + 5)
        // The popup goes above the anchor when the distance from the anchor's top to the screen
        // bottom is less than the list height plus 64 dp.
        if (screenHeight - location[1] < dataHeight + SizeUtil.dip2px(context, 64f)) {
            // Not enough room below the anchor: show above it with the arrow moved to the bottom, pointing down
            val ivArrow = contentView.findViewById<View>(R.id.ivArrow)
            (contentView as ViewGroup).apply {
                // Removing and re-adding the arrow makes it the container's last child.
                removeView(ivArrow)
                addView(ivArrow)
            }
            ivArrow.rotation = 180f
            // The x position matches the anchor's left edge, and y is the anchor's top minus the
            // estimated list height.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - dataHeight)
        } else {
            showAsDropDown(anchor, 0, 0)
        }
    }
}
