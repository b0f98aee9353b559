/*
 * Shows a full-screen dialog form for adding or editing one vehicle, then either hands the result
 * to a callback or saves it through BizModel. onViewCreated reads the arguments, aligns the type
 * ids of the passed vehicle, wires every RecyclerView in initViews, preselects existing values in
 * setCarInfo, and then fills each adapter from the local type and dictionary stores. The selected
 * vehicle type decides the layout. An id below 200 is handled as a tank vehicle with volume,
 * suitable source and tank function, and any other id as an ordinary vehicle with a body length.
 * Tapping the confirm view runs sendCheckVehicle, which validates in a fixed order, writes the
 * form into exist or a new bean, and then skips or performs the save request.
 */
package com.talravan.transport.driverl.reybao.module.vehicles

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.talravan.transport.driverl.bean.BeanVehicleLoadType
import com.talravan.transport.driverl.bean.BeanVehicleNew
import com.talravan.transport.driverl.bean.SaveVehicleEvent
import com.talravan.transport.driverl.core.base.ProgressCompat
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.ext.isFastClick
import com.talravan.transport.driverl.core.ext.isValidNumber
import com.talravan.transport.driverl.core.ext.numberFormat
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.core.util.SizeUtil
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.db.VehicleTypeDbApi
import com.talravan.transport.driverl.model.BizModel
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.BaseFullScreenDialogFragment
import com.talravan.transport.driverl.reybao.databinding.FragmentAddCtrlVehicleBinding
import com.talravan.transport.driverl.reybao.ext.getGsType
import com.talravan.transport.driverl.reybao.module.vehicles.adapters.DictAdapter
import com.talravan.transport.driverl.reybao.module.vehicles.adapters.GoodsTypeAdapter
import com.talravan.transport.driverl.reybao.module.vehicles.adapters.VehicleTypeAdapter
import com.talravan.transport.driverl.reybao.utils.InputUtil
import com.talravan.transport.driverl.reybao.utils.StringUtil
import com.talravan.transport.driverl.reybao.widget.DividerItemDecoration
import com.talravan.transport.driverl.reybao.widget.VehicleNumberDialog
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Locale

class AddCtrlVehicleFragment : BaseFullScreenDialogFragment<FragmentAddCtrlVehicleBinding>() {
    /**
     * Vehicle being edited, or null when adding. sendCheckVehicle writes the form into this same
     * object, so fields it sets before a failed check stay changed on it.
     */
    private var exist: BeanVehicleNew? = null
    private var isWebView = false
    private var isNeedReturn = false
    /**
     * When true, sendCheckVehicle returns the bean through callback and dismisses, with no save
     * request and no events posted.
     */
    private var skipHttp = false
    private val bizModel = BizModel()
    /**
     * Held as a plain field rather than in the arguments bundle; show assigns it right after
     * creating the fragment.
     */
    var callback: ((vehicle: BeanVehicleNew) -> Unit)? = null
    /**
     * Set to true only after callback has been invoked, either on the skipHttp path or after a
     * successful save.
     */
    var callBySuccess = false
    /**
     * Tank types. Its lambda re-runs setViewVisible so the shown sections follow the chosen type.
     * initViews links this adapter and unTankCarTypeAdapter to each other through mutexAdapter.
     */
    private val tankCarTypeAdapter = VehicleTypeAdapter { setViewVisible() }
    private val unTankCarTypeAdapter = VehicleTypeAdapter { setViewVisible() }
    private val suitSourceAdapter = DictAdapter(false, false)
    private val carFuncAdapter = DictAdapter(false, false)
    private val bearTypesAdapter = GoodsTypeAdapter(true)
    /**
     * Preset tank volumes. Its lambda empties the typed volume, and the etVolume watcher clears
     * this adapter when text is typed, so a picked preset and typed text do not normally stand
     * together.
     */
    private val carVolumeAdapter = DictAdapter(true, false) {
        dataBinding.etVolume.setText("")
    }
    /**
     * Same pairing as the volume adapter, applied to body length and etLength.
     */
    private val carLengthAdapter = DictAdapter(true, false) {
        dataBinding.etLength.setText("")
    }
    private val emissionAdapter = DictAdapter(false, false)

    override fun getLayoutId(): Int = R.layout.fragment_add_ctrl_vehicle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The vehicle passed by show; it stays null when adding.
        exist = arguments?.getParcelable("vehicle")
        val oldTypeId = exist?.getcVehicleTypeId()
        val vehicleTypeId = exist?.vehicleTypeId
        // Keeps vehicleTypeId and the cVehicleTypeId value consistent. An empty vehicleTypeId
        // takes the old one. A differing one is resolved by looking up the enabled type with the
        // stored name and writing its id to both fields. If no type matches that name, the two ids
        // stay different.
        if (TextUtils.isEmpty(vehicleTypeId)) {
            exist?.vehicleTypeId = oldTypeId
        } else if (vehicleTypeId != oldTypeId) {
            // 车型id不一致时按车型名称重新匹配
            val type = VehicleTypeDbApi.loadByEnableAndName(1, this.exist?.vehicleTypeName ?: "")
            type?.let {
                this.exist?.setcVehicleTypeId(it.id)
                this.exist?.vehicleTypeId = it.id
            }
        }
        isWebView = arguments?.getBoolean("isWebView", false) ?: false
        isNeedReturn = arguments?.getBoolean("isNeedReturn", false) ?: false
        skipHttp = arguments?.getBoolean("skipHttp", false) ?: false
        // The title reads as adding when the web view flag is set or the vehicle has no plate yet,
        // even if a bean was passed.
        if (isWebView || TextUtils.isEmpty(exist?.vehicleNumber)) {
            dataBinding.tvTitle.text = "新增车辆"
        } else {
            dataBinding.tvTitle.text = "修改车辆"
        }
        // initViews runs first so the text watchers and adapters are wired before setCarInfo
        // writes preset text and checked items.
        initViews()
        exist?.let {
            setCarInfo(it)
        }
        viewLifecycleOwner.getGsType {
            // vehicleReceiveId is a comma-separated list of goods type ids. Each goods type whose
            // gtid equals one element is prechecked; for example "1,3" checks gtid 1 and 3 but not
            // 13. This runs inside the getGsType callback, before that list is submitted.
            exist?.vehicleReceiveId?.split(",")?.let { item ->
                bearTypesAdapter.checkItems.addAll(it.filter { data ->
                    item.contains(data.gtid)
                })
            }
            bearTypesAdapter.submitList(it)
        }
        // Lists are submitted after setCarInfo, so the checked items it added are already in place
        // when the rows bind.
        tankCarTypeAdapter.submitList(VehicleTypeDbApi.loadByEnableTank())
        unTankCarTypeAdapter.submitList(VehicleTypeDbApi.loadByEnableUnTank())
        suitSourceAdapter.submitList(DictDbApi.getByTypeCode("SUITABLE_SOURCE"))
        carFuncAdapter.submitList(DictDbApi.getByTypeCode("TANK_FUNCTION"))
        carLengthAdapter.submitList(DictDbApi.getByTypeCode("USE_VC_LENGTH"))
        carVolumeAdapter.submitList(DictDbApi.getByTypeCode("TANK_VOLUME"))
        emissionAdapter.submitList(DictDbApi.getByTypeCode("PROFILE_EMISSION"))
    }

    fun onClick(v: View) {
        // Repeated fast taps are ignored, so a single burst of taps cannot send the save request
        // twice.
        if (v.isFastClick()) return
        when (v.id) {
            R.id.ivBack -> dismiss()
            R.id.tvCarNumber -> {
                pickVehicleNumber()
            }

            R.id.tvSure -> {
                sendCheckVehicle()
            }
        }
    }

    private fun initViews() {
        with(dataBinding) {
            InputUtil.numberFormat(etWeight, 3, 2)
            InputUtil.numberFormat(etLength, 2, 2)
            InputUtil.numberFormat(etVolume, 6, 0)
            etVolume.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Typing a volume drops any preset volume chip. The empty-text guard means that
                // when the adapter empties etVolume, the watcher does not clear the adapter in
                // return.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        if (carVolumeAdapter.checkItems.isNotEmpty()) {
                            carVolumeAdapter.clear()
                        }
                    }
                }
            })
            etLength.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Mirror of the volume watcher, for body length.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        if (carLengthAdapter.checkItems.isNotEmpty()) {
                            carLengthAdapter.clear()
                        }
                    }
                }
            })

            // 罐车类型
            vehicleTank.layoutManager = GridLayoutManager(context, 3)
            // Each list below uses a three-column grid, no item animator, and 10dp spacing from
            // DividerItemDecoration.
            vehicleTank.itemAnimator = null
            vehicleTank.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            // Each type adapter is given the other as mutexAdapter. setViewVisible and
            // sendCheckVehicle read the tank adapter first and fall back to the non-tank one.
            tankCarTypeAdapter.mutexAdapter = unTankCarTypeAdapter
            vehicleTank.adapter = tankCarTypeAdapter

            // 普车类型
            vehicleUnTank.layoutManager = GridLayoutManager(context, 3)
            vehicleUnTank.itemAnimator = null
            vehicleUnTank.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            unTankCarTypeAdapter.mutexAdapter = tankCarTypeAdapter
            vehicleUnTank.adapter = unTankCarTypeAdapter

            // 罐车适装货物类型
            recyclerViewSuitSource.layoutManager = GridLayoutManager(context, 3)
            recyclerViewSuitSource.itemAnimator = null
            recyclerViewSuitSource.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            recyclerViewSuitSource.adapter = suitSourceAdapter
            // 罐车附属功能
            recyclerViewTankFunc.layoutManager = GridLayoutManager(context, 3)
            recyclerViewTankFunc.itemAnimator = null
            recyclerViewTankFunc.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            recyclerViewTankFunc.adapter = carFuncAdapter
            // 罐体体积
            recyclerViewVolume.layoutManager = GridLayoutManager(context, 3)
            recyclerViewVolume.itemAnimator = null
            recyclerViewVolume.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            recyclerViewVolume.adapter = carVolumeAdapter
            // 车厢长度
            recyclerViewLength.layoutManager = GridLayoutManager(context, 3)
            recyclerViewLength.itemAnimator = null
            recyclerViewLength.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            recyclerViewLength.adapter = carLengthAdapter
            // 车辆可承接货物
            recyclerViewBearTypes.layoutManager = GridLayoutManager(requireActivity(), 3)
            recyclerViewBearTypes.itemAnimator = null
            recyclerViewBearTypes.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            recyclerViewBearTypes.adapter = bearTypesAdapter
            // 车辆排放类型
            recyclerViewEmission.layoutManager = GridLayoutManager(context, 3)
            recyclerViewEmission.itemAnimator = null
            recyclerViewEmission.addItemDecoration(
                DividerItemDecoration(
                    SizeUtil.dip2px(mActivity, 10f),
                    SizeUtil.dip2px(mActivity, 10f),
                    false
                )
            )
            recyclerViewEmission.adapter = emissionAdapter
        }
    }

    /**
     * Copies an existing vehicle into the form. Type, source, function, emission, volume and
     * length are matched against stored entries by value. A type id below 200 goes into the tank
     * adapter, and any other id into the non-tank one.
     */
    private fun setCarInfo(beanVehicle: BeanVehicleNew) {
        with(dataBinding) {
            tvCarNumber.text = beanVehicle.vehicleNumber
            VehicleTypeDbApi.get(beanVehicle.vehicleTypeId)?.let { type ->
                if (type.id.toInt() < 200) {
                    tankCarTypeAdapter.checkItems.add(type)
                } else {
                    unTankCarTypeAdapter.checkItems.add(type)
                }
            }
            DictDbApi.getByTypeCode("SUITABLE_SOURCE")
                .find {
                    it.defineValue == beanVehicle.suitableSource
                }?.let {
                    suitSourceAdapter.checkItems.add(it)
                }

            DictDbApi.getByTypeCode("TANK_FUNCTION")
                .find {
                    it.defineValue == beanVehicle.tankFunction
                }?.let {
                    carFuncAdapter.checkItems.add(it)
                }

            DictDbApi.getByTypeCode("PROFILE_EMISSION")
                .find {
                    it.defineValue == beanVehicle.emissionType
                }?.let {
                    emissionAdapter.checkItems.add(it)
                }

            // The stored volume is formatted with pattern 0.## before it is compared with each
            // preset value. When no preset matches and the value passes isValidNumber, it is shown
            // as typed text instead. Length below follows the same rule.
            DictDbApi.getByTypeCode("TANK_VOLUME")
                .find {
                    it.defineValue == beanVehicle.tankVolume.numberFormat("0.##")
                }?.let {
                    carVolumeAdapter.checkItems.add(it)
                }
            if (carVolumeAdapter.checkItems.isEmpty() && beanVehicle.tankVolume.isValidNumber()) {
                etVolume.setText(beanVehicle.tankVolume.numberFormat("0.##"))
            }

            DictDbApi.getByTypeCode("USE_VC_LENGTH")
                .find {
                    it.defineValue == beanVehicle.vehicleLength.numberFormat("0.##")
                }?.let {
                    carLengthAdapter.checkItems.add(it)
                }
            if (carLengthAdapter.checkItems.isEmpty() && beanVehicle.vehicleLength.isValidNumber()) {
                etLength.setText(beanVehicle.vehicleLength.numberFormat("0.##"))
            }

            etWeight.setText(beanVehicle.vehicleLoadWeight)
        }
        // Runs after the checked type has been set, so section visibility matches the loaded
        // vehicle.
        setViewVisible()
    }

    /**
     * Shows sections by the first checked type, reading the tank adapter first. For example, id
     * 150 hides length and shows volume, suitable source and tank function, while id 210 does the
     * reverse. No selection, or a non-numeric id, shows all sections.
     */
    private fun setViewVisible() {
        val selectedType = tankCarTypeAdapter.checkItems.getOrNull(0) ?: unTankCarTypeAdapter.checkItems.getOrNull(0)
        val typeId = selectedType?.id?.toIntOrNull()
        with(dataBinding) {
            when {
                typeId != null && typeId < 200 -> {
                    // 罐车
                    recyclerViewLength.visibility = View.GONE
                    llCarLen.visibility = View.GONE
                    etLength.visibility = View.GONE

                    recyclerViewSuitSource.visibility = View.VISIBLE
                    tvSuitSource.visibility = View.VISIBLE
                    recyclerViewTankFunc.visibility = View.VISIBLE
                    tvTankFunc.visibility = View.VISIBLE
                    recyclerViewVolume.visibility = View.VISIBLE
                    rlVolume.visibility = View.VISIBLE
                    etVolume.visibility = View.VISIBLE
                }

                typeId != null -> {
                    // 普车
                    recyclerViewLength.visibility = View.VISIBLE
                    llCarLen.visibility = View.VISIBLE
                    etLength.visibility = View.VISIBLE

                    recyclerViewSuitSource.visibility = View.GONE
                    tvSuitSource.visibility = View.GONE
                    recyclerViewTankFunc.visibility = View.GONE
                    tvTankFunc.visibility = View.GONE
                    recyclerViewVolume.visibility = View.GONE
                    rlVolume.visibility = View.GONE
                    etVolume.visibility = View.GONE
                }

                else -> {
                    recyclerViewLength.visibility = View.VISIBLE
                    llCarLen.visibility = View.VISIBLE
                    etLength.visibility = View.VISIBLE

                    recyclerViewSuitSource.visibility = View.VISIBLE
                    tvSuitSource.visibility = View.VISIBLE
                    recyclerViewTankFunc.visibility = View.VISIBLE
                    tvTankFunc.visibility = View.VISIBLE
                    recyclerViewVolume.visibility = View.VISIBLE
                    rlVolume.visibility = View.VISIBLE
                    etVolume.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Checks run in this order, and each failure shows a toast and stops: plate empty, plate
     * format, no vehicle type, no goods type, tank volume or body length, then load weight.
     */
    private fun sendCheckVehicle() {
        // Edits exist in place when present; otherwise fills a fresh bean.
        val beanVehicle = exist ?: BeanVehicleNew()
        var carNumber = dataBinding.tvCarNumber.text.toString().uppercase(Locale.getDefault())
        if (TextUtils.isEmpty(carNumber)) {
            mActivity?.toastCenter("请输入车牌号码")
            return
        } else if (!StringUtil.isCarNumber(carNumber)) {
            mActivity?.toastCenter("请输入正确车牌号码")
            return
        }
        beanVehicle.vehicleNumber = carNumber
        // A 7-character plate sets type "10" and an 8-character plate sets "20"; any other length
        // leaves vehicleNumberType unchanged.
        if (carNumber.length == 7) {
            beanVehicle.vehicleNumberType = "10"
        } else if (carNumber.length == 8) {
            beanVehicle.vehicleNumberType = "20"
        }
        // Either type adapter having a checked item is enough to pass this check.
        if (tankCarTypeAdapter.checkItems.isEmpty() && unTankCarTypeAdapter.checkItems.isEmpty()) {
            mActivity?.toastCenter("请选择车辆类型")
            return
        }
        // Read again after the check above, so one of the two adapters supplies it. The same id is
        // also written to cVehicleTypeId further down.
        val type = tankCarTypeAdapter.checkItems.getOrNull(0) ?: unTankCarTypeAdapter.checkItems.getOrNull(0)
        beanVehicle.vehicleTypeId = type?.id
        beanVehicle.vehicleTypeName = type?.name

        // Source and function are copied for every type; the branch for ids of 200 and up blanks
        // them again.
        val source = suitSourceAdapter.checkItems.getOrNull(0)
        beanVehicle.suitableSource = source?.defineValue
        beanVehicle.suitableSourceName = source?.defineCode

        val func = carFuncAdapter.checkItems.getOrNull(0)
        beanVehicle.tankFunction = func?.defineValue
        beanVehicle.tankFunctionName = func?.defineCode

        if (bearTypesAdapter.checkItems.isEmpty()) {
            mActivity?.toastCenter("请选择可承接货物类型")
            return
        }
        val goodsTypes = bearTypesAdapter.checkItems
        val all = goodsTypes.map { goodsType ->
            BeanVehicleLoadType().apply {
                typeCode = goodsType.gtid
                typeName = goodsType.goodsTypeName
            }
        }
        // Replaces the goods type list with one entry per checked goods type, holding its gtid and
        // name.
        beanVehicle.vesselGoodsType = all.toCollection(ArrayList())

        // Tank branch: a picked preset or a typed volume is required, and typed text must pass
        // isValidNumber. vehicleLength is cleared.
        if (beanVehicle.vehicleTypeId.toInt() < 200) {
            // 为罐车
            val typedVolume: String = dataBinding.etVolume.text.toString()
            if (carVolumeAdapter.checkItems.isEmpty() && typedVolume.isEmpty()) {
                mActivity?.toastCenter("请选择/输入罐体体积~")
                return
            }
            if (typedVolume.isNotEmpty() && !typedVolume.isValidNumber()) {
                mActivity?.toastCenter("罐体体积不能为0哦")
                return
            }
            val volume = carVolumeAdapter.checkItems.getOrNull(0)
            beanVehicle.tankVolume = volume?.defineValue.emptyOr(typedVolume)
            beanVehicle.vehicleLength = ""
        }
        // Ordinary branch. Only the typed length is checked against 25 m: 25 passes and 25.5
        // fails. With only a preset picked, the empty text reads as 0.0 and passes. All tank-only
        // fields are cleared.
        if (beanVehicle.vehicleTypeId.toInt() >= 200) {
            val typedLength: String = dataBinding.etLength.text.toString()
            if (carLengthAdapter.checkItems.isEmpty() && typedLength.isEmpty()) {
                mActivity?.toastCenter("请选择/输入车辆长度~")
                return
            }
            if (typedLength.isNotEmpty() && !typedLength.isValidNumber()) {
                mActivity?.toastCenter("车辆长度不能为0哦")
                return
            }
            if ((typedLength.toDoubleOrNull() ?: 0.0) > 25.0) {
                mActivity?.toast("请输入小于/等于25米的车长~")
                return
            }
            val length = carLengthAdapter.checkItems.getOrNull(0)
            beanVehicle.vehicleLength = length?.defineValue.emptyOr(typedLength)
            beanVehicle.tankVolume = ""
            beanVehicle.suitableSource = ""
            beanVehicle.suitableSourceName = ""
            beanVehicle.tankFunction = ""
            beanVehicle.tankFunctionName = ""
        }

        val weight: String = dataBinding.etWeight.text.toString()
        if (TextUtils.isEmpty(weight)) {
            mActivity?.toastCenter("请输入车辆核定载重")
            return
        }
        if (!weight.isValidNumber()) {
            mActivity?.toastCenter("车辆核定载重不能为0吨哦")
            return
        }
        // Weight must parse below 100: 99.9 passes, while 100 fails.
        if ((weight.toDoubleOrNull() ?: 0.0) >= 100.0) {
            mActivity?.toastCenter("请输入小于100吨的载重")
            return
        }
        beanVehicle.vehicleLoadWeight = weight
        beanVehicle.setcVehicleTypeId(type?.id)
        // Every checked emission entry is joined with commas; nothing checked gives an empty
        // string.
        beanVehicle.emissionType = emissionAdapter.checkItems.joinToString(",") { it.defineValue }
        // skipHttp 时不保存，直接把车辆信息回调出去
        val toJson = Gson().toJson(beanVehicle)
        if (skipHttp) {
            callback?.invoke(beanVehicle)
            callBySuccess = true
            dismiss()
            return
        }
        ProgressCompat.with(viewLifecycleOwner).showProgress("保存中...")
        // On success, a "refreshWeb" string event is posted first. The returned vid is then copied
        // onto the bean before callback and SaveVehicleEvent receive it. The over block closes the
        // progress dialog opened above.
        HttpCall<BeanVehicleNew>(null, viewLifecycleOwner.lifecycleScope) {
            api {
                bizModel.saveVehicle(toJson)
            }
            success {
                EventBus.getDefault().post("refreshWeb")
                val vid = it?.vid
                beanVehicle.vid = vid
                callback?.invoke(beanVehicle)
                callBySuccess = true
                mActivity?.toast("保存成功")
                EventBus.getDefault().post(SaveVehicleEvent(beanVehicle))
                dismiss()
            }
            over {
                ProgressCompat.with(viewLifecycleOwner).closeDialog()
            }
        }
    }

    private fun pickVehicleNumber() {
        // Opens the plate picker seeded with the current text. An empty result leaves the shown
        // plate as it was.
        VehicleNumberDialog(mActivity!!, dataBinding.tvCarNumber.text.toString()).setNumberCallback {
            if (!TextUtils.isEmpty(it)) {
                dataBinding.tvCarNumber.text = it
            }
        }
    }

    companion object {
        /**
         * Builds the arguments bundle from the vehicle and the three flags, sets callback as a
         * field, and shows the dialog under the tag AddCtrlVehicleFragment.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            ac: FragmentActivity,
            vehicle: BeanVehicleNew? = null,
            isWebView: Boolean = false,
            isNeedReturn: Boolean = false,
            skipHttp: Boolean = false,
            callback: ((vehicle: BeanVehicleNew) -> Unit)? = null
        ) {
            AddCtrlVehicleFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("vehicle", vehicle)
                    putBoolean("isWebView", isWebView)
                    putBoolean("isNeedReturn", isNeedReturn)
                    putBoolean("skipHttp", skipHttp)
                }
            }.apply {
                this.callback = callback
            }.also { fragment ->
                fragment.show(ac.supportFragmentManager, "AddCtrlVehicleFragment")
            }
        }
    }
}
