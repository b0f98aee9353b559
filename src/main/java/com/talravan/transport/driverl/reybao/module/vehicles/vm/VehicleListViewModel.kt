/*
 * Supplies the paged vehicle list by forwarding each page request to VehicleModel, and deletes a
 * vehicle through HttpCall, then calls loadData once the delete succeeds.
 */
package com.talravan.transport.driverl.reybao.module.vehicles.vm

import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.core.base.BaseListViewModel
import com.talravan.transport.driverl.core.http.BeanResult
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.model.VehicleModel

class VehicleListViewModel : BaseListViewModel<BeanVehicleNew>() {

    private val vehicleModel = VehicleModel()

    override suspend fun pageApi(pageNo: Int, pageSize: Int): BeanResult<List<BeanVehicleNew>> {
        return vehicleModel.vehicleList(pageNo, pageSize)
    }

    fun delete(vehicle: BeanVehicleNew) {
        HttpCall<Any>(this) {
            api { vehicleModel.deleteVehicle(vehicle.vid) }
            // The list is refreshed only on success, so a failed delete never triggers a reload.
            success { loadData() }
        }
    }
}
