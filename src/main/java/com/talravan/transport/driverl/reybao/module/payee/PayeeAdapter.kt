/*
 * Lists payees with BaseQuickAdapter: each item_payee row shows the payee's name and a masked ID
 * number.
 */
package com.talravan.transport.driverl.reybao.module.payee

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.talravan.transport.driverl.bean.Payee
import com.talravan.transport.driverl.reybao.R

class PayeeAdapter : BaseQuickAdapter<Payee, QuickViewHolder>() {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Payee?) {
        holder.setText(R.id.tvName, item?.payeeName)
        // Keeps the first six and last four characters of payeeIdNo with eight asterisks between
        // them, so an 18-character ID hides its middle eight.
        holder.setText(R.id.tvBankCardNo, "身份证：" + item?.payeeIdNo?.take(6) + "********" + item?.payeeIdNo?.takeLast(4))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_payee, parent)
    }
}
