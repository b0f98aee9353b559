/*
 * Binds BeanVehicleNew records to vehicle cards. onCreateViewHolder sets the fixed look once per
 * holder: the arrow is hidden and tinted, the edit icon is hidden, the button area is shown and
 * the badge gets its background. onBindViewHolder sets the per-record parts: the defect hint and
 * the button area's top margin, the formatted plate, the badge visibility, the description from
 * formatDesc, and the button label chosen by getCarClickType.
 */
package com.talravan.transport.driverl.reybao.module.vehicles.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.core.ext.setMarginDp
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.ext.formatDesc
import com.talravan.transport.driverl.reybao.utils.GradientDrawShow

class VehicleAdapter : BaseQuickAdapter<BeanVehicleNew, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_ctrl_vehicle_data, parent).apply {
            val clearPlate = getView<View>(R.id.btn_layout)
            val editState = getView<ImageView>(R.id.iv_edit_car)
            val arrow = getView<ImageView>(R.id.ivArrow)
            val newSource = getView<TextView>(R.id.tv_new_source)
            setGone(R.id.ivArrow, true)
            arrow.setColorFilter(Color.parseColor("#F6514B"))
            editState.visibility = View.GONE
            clearPlate.visibility = View.VISIBLE
            // newDrawable gives each holder its own Drawable instance built from the gradient's
            // constant state, and constantState must not be null.
            newSource.background = GradientDrawShow.greenGradualRectBg().constantState!!.newDrawable()
        }
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BeanVehicleNew?) {
        val tvCarId: TextView = holder.getView(R.id.tv_vehicle_name)
        val newSource: TextView = holder.getView(R.id.tv_new_source)
        val tvCarCategory: TextView = holder.getView(R.id.tv_vehicle_types)
        val tvCardClick: TextView = holder.getView(R.id.tv_card_click)
        val ivArrowExpectFee: View = holder.getView(R.id.ivArrowExpectFee)
        val llBtnLayout: View = holder.getView(R.id.btn_layout)
        val llHint: View = holder.getView(R.id.llHint)
        // With no certificateDefectTip, the hint row and its arrow are hidden and the buttons get
        // a 27dp top margin. Otherwise the tip is shown and the margin shrinks to 12dp.
        if (TextUtils.isEmpty(item!!.certificateDefectTip)) {
            ivArrowExpectFee.visibility = View.GONE
            llHint.visibility = View.GONE
            llBtnLayout.setMarginDp(0f, 27f, 0f, 0f)
        } else {
            ivArrowExpectFee.visibility = View.VISIBLE
            llHint.visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvExpectFeeHint).text = item.certificateDefectTip
            llBtnLayout.setMarginDp(0f, 12f, 0f, 0f)
        }

        if (!TextUtils.isEmpty(item.vehicleNumber)) {
            // Inserts a dash after the second character, so AB1234 becomes AB-1234. The number
            // needs at least two characters for insert to succeed.
            tvCarId.text = StringBuilder().append(item.vehicleNumber).insert(2, "-").toString()
        }

        if (!TextUtils.isEmpty(item.vehicleNumberType) && item.vehicleNumberType == "20") {
            newSource.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            newSource.visibility = View.INVISIBLE
        }
        tvCarCategory.text = item.formatDesc()
        tvCardClick.text = getCarClickType(item)
    }

    /**
     * An empty type gives the upload label. Otherwise the text must parse as an Int: 2, 3 or 4
     * gives the modify label, and any other number gives the upload label.
     */
    private fun getCarClickType(item: BeanVehicleNew?): String {
        return if (TextUtils.isEmpty(item?.vehicleAuthenticationType)) {
            "上传证件"
        } else {
            when (item?.vehicleAuthenticationType!!.toInt()) {
                1 -> {
                    "上传证件"
                }

                2, 3, 4 -> {
                    "修改证件"
                }

                else -> {
                    "上传证件"
                }
            }
        }
    }
}
