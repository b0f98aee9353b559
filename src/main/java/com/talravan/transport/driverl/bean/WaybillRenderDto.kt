/*
 * Turns one waybill record into ready-to-show fields, all computed once in the constructor. Region
 * lookups build the start and end text, and goods name, type and weight are joined into a
 * description. The deposit and freight tips become styled text with amounts highlighted. The
 * action labels are gathered in a list and then moved into the two button fields.
 */
package com.talravan.transport.driverl.bean

import android.graphics.Color
import android.text.SpannableStringBuilder

import com.talravan.transport.driverl.core.ext.appendIfValid
import com.talravan.transport.driverl.core.ext.appendNumberIfValid
import com.talravan.transport.driverl.core.ext.highlight
import com.talravan.transport.driverl.core.ext.numberFormat
import com.talravan.transport.driverl.utils.PickAddressUtil

/**
 * item is a var, but every derived field is set only in init, so assigning a new item later leaves
 * them describing the old one.
 */
class WaybillRenderDto(var item: BeanWaybillInfoVo) {

    val transportStatusName: String?

    val startArea: BeanAddressArea?
    val start: String
    /**
     * Resolved from the take* fields the same way startArea uses the send* fields.
     */
    val endArea: BeanAddressArea?
    val end: String

    /**
     * 方便展示的 装车时间
     */
    val loadTime: String

    val desc: StringBuilder

    /**
     * 价格描述 富文本实现高亮
     */
    val priceDesc: SpannableStringBuilder

    /**
     * Holds the refund tip text with each "##"-separated fragment of the highlight field coloured.
     */
    val depositRefundAndNotRefundTips: SpannableStringBuilder

    /**
     * 第一个按钮的txt
     */
    var opsBtnOne: String = ""


    /**
     * 第二个按钮的txt
     */
    var opsBtnTwo: String = ""

    /**
     * Only the transport label is ever added, and init then moves it into opsBtnTwo, so this list
     * ends empty and opsBtnOne stays "".
     */
    val moreOps: ArrayList<String> = arrayListOf()


    init {
        transportStatusName = item.transportStatusName

        // A null area makes start fall back to the bare sendAddress.
        startArea =
            PickAddressUtil.getAddressBy(
                item.sendLocation, item.sendProvince, item.sendCity, item.sendDistrict
            )
        // Full region names plus two spaces and the street address; falls back to the bare
        // address, then to an empty string.
        start = startArea?.let {
            PickAddressUtil.getSelectedDisplayAddress(it, PickAddressUtil.STRATEGY_FULL_BLANK) + (if (item.sendAddress.isNullOrEmpty()) "" else "  " + item.sendAddress)
        } ?: item.sendAddress ?: ""

        endArea = PickAddressUtil.getAddressBy(
            item.takeLocation, item.takeProvince, item.takeCity, item.takeDistrict
        )
        end = endArea?.let {
            PickAddressUtil.getSelectedDisplayAddress(it, PickAddressUtil.STRATEGY_FULL_BLANK) + (if (item.takeAddress.isNullOrEmpty()) "" else "  " + item.takeAddress)
        } ?: item.takeAddress ?: ""

        loadTime = item.beautyLoadTime()

        // Created empty so both fields are non-null even when the record has no tips.
        priceDesc = SpannableStringBuilder()
        depositRefundAndNotRefundTips = SpannableStringBuilder()

        desc = StringBuilder().appendIfValid(item.goodsName, " ")
            .appendIfValid(item.goodsTypeName, " ")
            .appendNumberIfValid(item.goodsWeight.toDouble().numberFormat("0.##"), "吨", " ")

        // 1、仅存在定金的情况下，展示定金
        // 2、仅存在运费的情况下，展示运费
        // 3、定金、运费 都存在的情况下，展示【定金】和【总运费】
        if (!item.depositTips.isNullOrEmpty()) {
            // Both the fullwidth ￥ and the ¥ forms are highlighted, so the amount is coloured
            // whichever yen sign the tip text uses.
            priceDesc.append(item.depositTips)
            priceDesc.highlight(
                "￥" + item.deposit.numberFormat("0.##"),
                Color.parseColor("#F75923")
            )
                .highlight("¥" + item.deposit.numberFormat("0.##"), Color.parseColor("#F75923"))
            // Freight text is added after the deposit, separated by two spaces, only when freight
            // tips exist.
            if (!item.freightTips.isNullOrEmpty()) {
                priceDesc.append("  ")
                // If the tip text contains the formatted totalFreight, that amount is highlighted.
                // Otherwise the plain freight amount is, e.g. a tip quoting the total gets the
                // total coloured.
                if (item.freightTips.contains(item.totalFreight.toDouble().numberFormat("0.##")))
                    priceDesc.append(item.freightTips.highlight("￥" + item.totalFreight.toDouble().numberFormat("0.##"),
                        Color.parseColor("#F75923"))
                        .highlight("¥" + item.totalFreight.toDouble().numberFormat("0.##"),
                            Color.parseColor("#F75923")))
                else{
                    priceDesc.append(item.freightTips.highlight("￥" + item.freight.toDouble().numberFormat("0.##"),
                        Color.parseColor("#F75923"))
                        .highlight("¥" + item.freight.toDouble().numberFormat("0.##"),
                            Color.parseColor("#F75923")))
                }
            }
        } else if (!item.freightTips.isNullOrEmpty()) {
            // Same total-versus-freight choice when there is no deposit.
            if (item.freightTips.contains(item.totalFreight.toDouble().numberFormat("0.##")))
                priceDesc.append(item.freightTips.highlight("￥" + item.totalFreight.toDouble().numberFormat("0.##"),
                    Color.parseColor("#F75923"))
                    .highlight("¥" + item.totalFreight.toDouble().numberFormat("0.##"),
                        Color.parseColor("#F75923")))
            else{
                priceDesc.append(item.freightTips.highlight("￥" + item.freight.toDouble().numberFormat("0.##"),
                    Color.parseColor("#F75923"))
                    .highlight("¥" + item.freight.toDouble().numberFormat("0.##"),
                        Color.parseColor("#F75923")))
            }
        }
        if (!item.depositRefundAndNotRefundTips.isNullOrEmpty()) {
            depositRefundAndNotRefundTips.append(item.depositRefundAndNotRefundTips)
            // A null highlight skips the loop. For "a##b", "a" and "b" are each highlighted.
            item.depositRefundAndNotRefundHighlight?.split("##")?.forEach {
                depositRefundAndNotRefundTips.highlight(it, Color.parseColor("#F75923"))
            }
        }
        if (item.canShowTransport())
            moreOps.add(item.transportTxt)

        // The size checks keep removeAt from throwing on an empty list. The first label goes to
        // opsBtnTwo, and only a second one fills opsBtnOne.
        if (moreOps.size > 0) {
            opsBtnTwo = moreOps.removeAt(0)
        }
        if (moreOps.size > 0) {
            opsBtnOne = moreOps.removeAt(0)
        }
    }

}
