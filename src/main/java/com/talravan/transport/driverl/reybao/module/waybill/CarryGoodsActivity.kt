/*
 * Drives the form a driver fills in to confirm loading or unloading a waybill, with the mode and
 * the waybill taken from the launching intent. onCreate fills the weight and time fields, sets up
 * a photo grid fed by the image selector, and keeps the location text current from the GPS switch
 * and a one-off location request. Saving checks the form in a fixed order, runs
 * LocationOpenApiImpl.start or stop, and only after that calls the matching view model save. The
 * view model's LiveData then re-enables the save button or, on a successful save, posts a refresh
 * event and closes the screen.
 */
package com.talravan.transport.driverl.reybao.module.waybill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import com.talravan.transport.driverl.bean.BeanWaybillInfoVo
import com.talravan.transport.driverl.bean.WaybillRefreshEvent
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.base.LauncherListener
import com.talravan.transport.driverl.core.base.ProgressCompat
import com.talravan.transport.driverl.core.ext.dateFormatFromLocal
import com.talravan.transport.driverl.core.ext.isValidNumber
import com.talravan.transport.driverl.core.ext.locationEnable
import com.talravan.transport.driverl.core.ext.numberFormat
import com.talravan.transport.driverl.core.ext.requestLocationPermission
import com.talravan.transport.driverl.core.util.EmptyUtil
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.talravan.transport.driverl.img_picker.MultiImageSelectorActivity
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.base.DataBindingActivity
import com.talravan.transport.driverl.reybao.databinding.ActivityCarryGoodsBinding
import com.talravan.transport.driverl.reybao.module.payee.PayeeFragment
import com.talravan.transport.driverl.reybao.module.waybill.adapters.PickImageAdapter
import com.talravan.transport.driverl.reybao.module.waybill.vm.CarryGoodsViewModel
import com.talravan.transport.driverl.reybao.service.LocationImpl
import com.talravan.transport.driverl.reybao.utils.GPSWatcher
import com.talravan.transport.driverl.reybao.utils.InputUtil
import com.talravan.transport.driverl.reybao.utils.LocationOpenApiImpl
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class CarryGoodsActivity :DataBindingActivity<ActivityCarryGoodsBinding>() {

    /**
     * Built on first access, which also makes the activity observe the view model's state; that
     * first access happens in onCreate.
     */
    private val viewModel:CarryGoodsViewModel by CarryGoodsViewModelDelegate(this,CarryGoodsViewModel::class.java,this)

    private var isUnload = false
    /**
     * Set once the missing-payee prompt has been shown, so a second tap on save goes ahead with
     * unloading even if no payee was added.
     */
    private var hasShowAddPayeeDialog = false
    private lateinit var waybill:BeanWaybillInfoVo

    private lateinit var adapter:PickImageAdapter

    override fun getLayoutId(): Int {
       return R.layout.activity_carry_goods
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isUnload = intent.getBooleanExtra("isUnload",false)
        // The waybill extra is required: when it is absent the cast to a non-null type throws. It
        // must be read before initView, which uses it.
        waybill = intent.getParcelableExtra<BeanWaybillInfoVo>("waybill") as BeanWaybillInfoVo

        GPSWatcher.gpsSwitch.observe(this){
            gpsSwitchState(it)
        }

        initView()
        setAdapterData()
        setTextListener()

        //观察者模式,观察viewModel状态变化
        viewModel.saveWaybillLoadOb.observe(this){
            if (it){
                toastCenter("提交成功")
                EventBus.getDefault().post(WaybillRefreshEvent())
                finish()
            }
        }

        viewModel.saveWaybillUnloadOb.observe(this){
            if (it){
                toastCenter("提交成功")
                EventBus.getDefault().post(WaybillRefreshEvent())
                finish()
            }
        }

        // load and unload disable the save button while a request runs; only a true value here
        // turns it back on.
        viewModel.requestOverOb.observe(this){
            if (it){
                dataBinding.tvSave.isEnabled = true
            }
        }

        //申请定位权限并获取定位
        if (locationEnable){
            requestLocationPermission("定位权限说明：获取当前位置信息"){
                LocationImpl.getLocation { _, _, address -> if (address.isNullOrEmpty()) dataBinding.tvLocation.text = "暂无定位信息" else
                    dataBinding.tvLocation.text = address }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-queried on every resume, which includes coming back from the payee page that the
        // unload prompt opens.
        viewModel.findUserPayeeDefaultFlag()
    }

    private fun initView(){
        dataBinding.apply {
            if (isUnload){
                titleBar.setTitle("确认卸货")
                tvWeightTitle.text = "实际卸货吨数"
                tvTimeTitle.text = "实际卸货时间"
                tvPhotoName.text = "上传回单"
                ivType.setImageResource(R.mipmap.ic_unload_gs)
                tvType.text = "卸货中"
                tvTypeHint.text = "在指定地点卸货，装卸货打卡时间间隔不能小于半小时"

                // Unloading starts from the tonnage actually loaded, while loading starts from the
                // waybill's goods weight.
                etWeight.setText(waybill.realLoadWeight.numberFormat("0.##"))
                etWeight.hint = "请输入卸货吨数"
            }else{
                etWeight.setText(waybill.goodsWeight.numberFormat("0.##"))
            }
            etWeight.setSelection(etWeight.length())
            // Captured once when the screen opens and submitted unchanged, so the reported time is
            // the opening time, not the save time.
            tvTime.text = DateTime.now().toString("yyyy-MM-dd HH:mm:ss")
        }
    }

    private fun setAdapterData(){
        val layoutManager = GridLayoutManager(mActivity,4)
        dataBinding.recyclerView.layoutManager = layoutManager
        // The adapter's callback registers the result handler and then opens the selector, so the
        // chosen paths come back through handleActivityResult.
        adapter = PickImageAdapter(this,3){
            setLauncherListener(object : LauncherListener {
                override fun handleResult(result: ActivityResult) {
                    handleActivityResult(result)
                }
            })
            val intent = Intent(mActivity,MultiImageSelectorActivity::class.java)
            intent.putExtra("show_camera",true)
            // Only the free slots may be picked: if maxCount is 3 and one photo is already chosen,
            // the selector allows 2 more.
            intent.putExtra("max_select_count",adapter.maxCount - adapter.urlSize)
            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI)
            commonLauncher.launch(intent)
        }
        dataBinding.recyclerView.adapter = adapter
        adapter.setDataSource(null)
    }

    private fun setTextListener(){
        dataBinding.apply {
            //二位小数点
            InputUtil.numberFormat(etWeight,4,2)

            etIntroduce.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Shows the typed length against 200, for example 35/200; a null text counts
                    // as 0.
                    tvTag.text = (s?.length ?:0).toString() + "/200"
                }
            })
        }
    }

    internal fun handleActivityResult(result: ActivityResult) {
        val d = result.data
        // A cancelled or empty result leaves the chosen photos unchanged.
        if (result.resultCode == Activity.RESULT_OK && d != null) {
            val paths = d.getStringArrayListExtra("select_result")
            adapter.addDataSource(paths)
        }
    }

    private fun gpsSwitchState(gpsOpen: Boolean){
        if (gpsOpen){
            LocationImpl.getLocation { _, _, address -> if (address.isNullOrEmpty()) dataBinding.tvLocation.text = "暂无定位信息" else
                dataBinding.tvLocation.text = address }
        }else{
            // With GPS off the location text is set to the no-location message, which setSave
            // treats the same as an empty location.
            dataBinding.tvLocation.text = "暂无定位信息"
        }
    }

    fun onClick(view:View){
        when(view.id){
            R.id.tvSave ->{
                setSave()
            }
        }
    }

    private fun setSave(){
        dataBinding.apply {
            if (isUnload){
                // The half-hour gap between the load and unload check-ins is enforced only when
                // the load time is known; an empty load time skips it.
                if (!waybill.realLoadTime.isNullOrEmpty()){
                    val format = dateFormatFromLocal()
                    val time = format.parse(waybill.realLoadTime!!).time

                    // For a load at 10:00, saving at 10:20 gives 10:30, which is still ahead, so
                    // the dialog shows and nothing is sent; at 10:30 or later it passes.
                    if (DateTime(time).plusMinutes(30).isAfterNow){//距装货打卡不足半小时为true
                        val dialog = MyCommonDialog.Builder(mActivity)
                            .setTitle("提示")
                            .setContentText("装卸货打卡时间间隔需超过半小时")
                            .setRightText("确定")
                            .build()
                        dialog.btLeft.visibility = View.GONE
                        dialog.btRight.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                        return
                    }
                }
            }

            if (EmptyUtil.isEmpty(etWeight.text.toString())){
                if (isUnload){
                    toast("实际卸货吨数不能为空")
                }else{
                    toast("实际装货吨数不能为空")
                }
                return
            }

            // Any value isValidNumber rejects is reported with the zero-tonnage message.
            if (!etWeight.text.toString().isValidNumber()) {
                toast("吨数不能为0")
                return
            }

            val number = etWeight.text.toString().toDouble()
            // Only unloading is capped: with 30 tons loaded, entering 31 is refused, while the
            // load form has no upper limit here.
            if (number > waybill.realLoadWeight && isUnload){
                toast("卸货吨数不能超过装货吨数")
                return
            }

            // At least one photo is required in either mode.
            if (adapter.urlSize == 0){
                if (isUnload){
                    toast("回单照片不能为空")
                }else{
                    toast("装货照片不能为空")
                }
                return
            }

            // The address is read from the screen text, so the no-location message counts as no
            // address and blocks saving.
            val location = if (EmptyUtil.isNoEmpty(tvLocation.text.toString()) && tvLocation.text.toString() !=  "暂无定位信息"){
                tvLocation.text.toString()
            }else{
                ""
            }
            if (location.isEmpty()){
                toast("请开启定位获取位置信息")
                return
            }

            //卸货先判断收款人信息是否添加
            if (isUnload){
                // Shown at most once per screen instance; after that an unload is sent even
                // without a payee.
                if (!viewModel.hasPayee && !hasShowAddPayeeDialog) {//只提示一次
                    val builder = MyCommonDialog.Builder(this@CarryGoodsActivity)
                    builder.setTitle("温馨提示")
                    builder.setContentText("您还未添加收款人信息，请您先去完善收款人信息，否则将影响货主给您支付运费。")
                    builder.setRightText("去添加")
                    builder.setLeftText("取消")
                    val dialog = builder.build()
                    dialog.btLeft.setOnClickListener { dialog.dismiss() }
                    dialog.btRight.setOnClickListener {
                        dialog.dismiss()
                        // The payee page opens inside the generic fragment host; on return
                        // onResume queries the payee flag again.
                        val intent = Intent(this@CarryGoodsActivity,FragmentAgencyActivity::class.java)
                            .putExtra("contentClz", PayeeFragment::class.java)
                        startActivity(intent)
                    }
                    dialog.show()
                    hasShowAddPayeeDialog = true
                    return
                }
                unload(location,adapter.urls)
            }else{
                //装货
                load(location,adapter.urls)
            }
        }
    }

    //卸货
    private fun unload(address:String,imgList:List<String>){
        // The progress dialog and disabled button keep a second submit from starting while the
        // request runs.
        ProgressCompat.with(this).showProgress("请求中..")
        dataBinding.tvSave.isEnabled = false
        // The first callback shows the message it receives and undoes the busy state; the second
        // sends the unload with the form's time, weight, address, photo paths and remark.
        LocationOpenApiImpl.stop(waybill,{
            toast(it)
            ProgressCompat.with(this).closeDialog()
            dataBinding.tvSave.isEnabled = true
        },{
            viewModel.saveWaybillUnload(waybill.waybillId,dataBinding.tvTime.text.toString(),dataBinding.etWeight.text.toString(),address,imgList,dataBinding.etIntroduce.text.toString())
        })
    }

    //装货
    private fun load(address:String,imgList:List<String>){
        ProgressCompat.with(this).showProgress("请求中..")
        dataBinding.tvSave.isEnabled = false
        // Mirrors unload, with LocationOpenApiImpl.start run before the load save.
        LocationOpenApiImpl.start(waybill,{
            toast(it)
            ProgressCompat.with(this).closeDialog()
            dataBinding.tvSave.isEnabled = true
        },{
            viewModel.saveWaybillLoad(waybill.waybillId,dataBinding.tvTime.text.toString(),dataBinding.etWeight.text.toString(),address,imgList,dataBinding.etIntroduce.text.toString())
        })
    }
}
