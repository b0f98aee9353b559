/*
 * Supplies one page of waybills to the generic paged list: each pageApi call fetches the page for
 * the current billType, broadcasts the raw response on the default EventBus, runs the per-user
 * extension step on every item and rewraps the items as render objects.
 */
package com.talravan.transport.driverl.reybao.module.waybill.vm

import com.talravan.transport.driverl.IUser
import com.talravan.transport.driverl.bean.BeanWaybillInfoList
import com.talravan.transport.driverl.bean.BeanWaybillInfoVo
import com.talravan.transport.driverl.bean.WaybillListEvent
import com.talravan.transport.driverl.bean.WaybillRenderDto
import com.talravan.transport.driverl.core.base.BaseListViewModel
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.model.WaybillModel
import org.greenrobot.eventbus.EventBus

class WaybillListViewModel : BaseListViewModel<WaybillRenderDto>() {

    var billType = "0"
    private val waybillModel = WaybillModel()
    override suspend fun pageApi(pageNo: Int, pageSize: Int): BeanResult<List<WaybillRenderDto>> {
        val result = waybillModel.waybillList(billType, pageNo, pageSize)
        // Posted before the extension step runs, with whatever proData came back, including null.
        EventBus.getDefault().post(WaybillListEvent(result.proData))
        val userId = IUser.current.usid
        result.proData?.waybillInfoList?.forEach {
            it.doExtendsProperties(userId)
        }

        // Code and message pass through unchanged, while a null response body or list leaves
        // proData null.
        return BeanResult<List<WaybillRenderDto>>().apply {
            proData =
                result.proData?.waybillInfoList
                    ?.map { info -> WaybillRenderDto(info) }
            proCode = result.proCode
            proMsg = result.proMsg
        }
    }
}
