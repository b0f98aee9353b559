/*
 * Loads the app's reference data at startup. It sets up the Room database, imports
 * province/city/district rows from a bundled JSON asset, and fetches vehicle types and dictionary
 * entries from the server into the database. Area work runs on a private background HandlerThread.
 * The imported area version is kept in preferences and compared with the value in AppConfigApi, so
 * a differing version replaces the area table with another bundled file. Dictionary seeding from
 * assets is guarded by a preference flag. Later dictionary updates pass the newest stored time to
 * the server and then preload icon images with Glide.
 */
package com.talravan.transport.driverl.reybao.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talravan.transport.driverl.bean.BeanAddressArea
import com.talravan.transport.driverl.bean.BeanDict
import com.talravan.transport.driverl.bean.BeanVehicleType
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.ext.emptyOr
import com.talravan.transport.driverl.core.http.HttpCall
import com.talravan.transport.driverl.core.util.LogUtil
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.talravan.transport.driverl.db.AppConfigApi
import com.talravan.transport.driverl.db.AreaDbApi
import com.talravan.transport.driverl.db.DictDbApi
import com.talravan.transport.driverl.db.RoomDb
import com.talravan.transport.driverl.db.TempCacheDbApi
import com.talravan.transport.driverl.db.VehicleTypeDbApi
import com.talravan.transport.driverl.model.CommonModel

class RulesServiceHandler private constructor() {
    companion object {
        private val TAG = "RulesServiceHandler"
        /**
         * Holder is a nested object, so the single instance is created the first time this
         * property is read.
         */
        val instance: RulesServiceHandler get() = Holder.instance

        private const val DEFAULT_DICT_JSON_PATH = "dict_release.json"
        private const val DEFAULT_DICT_JSON_PATH_DEBUG = "dict_debug.json"

        private const val DEFAULT_AREA_JSON_PATH = "BEAN_ADDRESS_AREA_1.json"

        /**
         * One key names both the preference holding the imported area version and the AppConfigApi
         * entry holding the configured version.
         */
        private const val AREA_VERSION_KEY = "area_json_version"
        /**
         * Both lookups fall back to 1, so with nothing stored on either side the versions match
         * and no reload happens.
         */
        private const val DEFAULT_AREA_JSON_VERSION = 1
    }

    val commonModel = CommonModel()

    // 用于区域的异步初始化任务
    private val mHandler = Handler(HandlerThread(TAG).apply { start() }.looper)

    private object Holder {
        val instance = RulesServiceHandler()
    }

    private val originalDictionaryTime = "2016-01-01 00:00:01"

    // 开始任务加载
    fun startAllTask() {
        // Room is initialised first because every later step reads or writes through the database
        // APIs.
        kotlin.run {
            // Room初始化
            RoomDb.initRoom(BaseApplication.ctx)
            // 处理内置省市区JSON
            dealAssetsAreaJson()
            // 更新车辆类型
            dealVehicleType()
            // 处理内置字典JSON
            dealDict()
        }
    }

    // 处理内置字典JSON
    fun dealDict() {
        kotlin.run {
            // 加载内置的字典数据
            if (!PreferencesUtil.getBoolean(BaseApplication.ctx, "init_release_dict_json_v2")) {
                val typeToken = DealDictDictsTypeToken2().type
                val jsonFile = DEFAULT_DICT_JSON_PATH
                val bean: List<BeanDict>? =
                    Gson().fromJson(AssetsUtils.getJson(BaseApplication.ctx, jsonFile), typeToken)
                DictDbApi.clear()
                // If the asset parses to null, `!!` throws before the flag is written, and the
                // import runs again on the next call.
                DictDbApi.insertOrReplace(bean!!)
                PreferencesUtil.putBoolean(BaseApplication.ctx, "init_release_dict_json_v2", true)
            }
        }

        // 更新最新字典
        val time = DictDbApi.getLatestTime().emptyOr(originalDictionaryTime)!!
        getDictionary(time)
    }

    // 更新字典
    private fun getDictionary(time: String) {
        LogUtil.asLog("初始化数据 字典时间：$time")
        HttpCall<List<BeanDict>>(
            null,
            BaseApplication.ctx,
        ) {
            api { commonModel.dictList(time) }
            showToast { false }
            success {
                // Icons are preloaded after the insert so the GS_LABEL_ICON query sees the newly
                // stored rows. A null response inserts nothing.
                DictDbApi.insertOrReplace(it ?: emptyList()); prepareGsLabelIcons()
            }
        }
    }

    //所有的GS_LABEL_ICON元素,根据defineValue加载URL资源，做预加载
    fun prepareGsLabelIcons() {
        val list = DictDbApi.getByTypeCode("GS_LABEL_ICON")
        val size = list.size
        for (i in 0 until size) {
            // Each defineValue is loaded as a URL into Glide's cache without a view target. An
            // empty list loads nothing.
            Glide.with(BaseApplication.ctx).load(list[i].defineValue).preload()
        }
    }

    // 当前版本的JSON
    fun dealAssetsAreaJson() {
        // The try covers only the post call. The block itself runs later on the handler thread,
        // outside this catch.
        try {
            mHandler.post {
                val start = System.currentTimeMillis()
                val count = AreaDbApi.count()
                // An empty table is seeded from the version-1 asset, and version 1 is recorded. A
                // non-empty table has been seeded already, so only the version check runs.
                if (count == 0) {
                    val typeToken = object : TypeToken<List<BeanAddressArea>>() {}.type
                    val bean =
                        Gson().fromJson<List<BeanAddressArea>>(
                            AssetsUtils.getJson(
                                BaseApplication.ctx,
                                DEFAULT_AREA_JSON_PATH
                            ), typeToken
                        )
                    AreaDbApi.insertOrReplace(bean!!)
                    PreferencesUtil.putInt(
                        BaseApplication.ctx,
                        AREA_VERSION_KEY,
                        DEFAULT_AREA_JSON_VERSION
                    )
                } else {
                    //后台在进行省市区数据的更新，可能已经初始化过，不需要插入默认的省市区数据,检查服务器配置的数据版本，看是否需要更新
                    reInitAreaIfNeedBackground()
                }
                LogUtil.i("DangerDb", "dealAssetsAreaJson cost ${System.currentTimeMillis() - start}ms.")
            }
        } catch (e: Exception) { // 截断不影响运行
            Log.e(TAG, "dealAssetsAreaJson:" + e.message)
        }
    }

    // 服务端配置的省市区数据版本与本地不一致时，重新导入对应版本的数据
    fun reInitAreaIfNeed() {
        val currentThread = Thread.currentThread()
        // On the main thread, the asset parsing and table rewrite are posted to the background
        // thread. On any other thread they run directly on the caller.
        if (Looper.getMainLooper().thread === currentThread) { //主线程
            mHandler.post({ //后台线程处理
                reInitAreaIfNeedBackground()
            })
        } else {
            reInitAreaIfNeedBackground()
        }
    }

    private fun reInitAreaIfNeedBackground() {
        val areaConfigVersion = AppConfigApi.getInt(AREA_VERSION_KEY, DEFAULT_AREA_JSON_VERSION) //省市区数据版本
        val currentAreaJsonVersion =
            PreferencesUtil.getInt(BaseApplication.ctx, AREA_VERSION_KEY, DEFAULT_AREA_JSON_VERSION) //当前的省市区数据版本
        // Any difference triggers a reload, including a lower configured version.
        if (areaConfigVersion != currentAreaJsonVersion) {
            val typeToken = object : TypeToken<List<BeanAddressArea>>() {}.type
            val bean =
                Gson().fromJson<List<BeanAddressArea>>(
                    AssetsUtils.getJson(
                        BaseApplication.ctx,
                        "BEAN_ADDRESS_AREA_$areaConfigVersion.json"
                    ), typeToken
                )
            // The old data is replaced only when the new file parses to a non-empty list, so a
            // missing or empty file keeps the current areas.
            if (!bean.isNullOrEmpty()) {
                AreaDbApi.clear()
                // The saved CityHistory entry is cleared together with the area rows it was built
                // from.
                TempCacheDbApi.save("CityHistory", null)
                AreaDbApi.insertOrReplace(bean!!)
                // The version is written last, so an import that stops before this line is retried
                // on the next check.
                PreferencesUtil.putInt(
                    BaseApplication.ctx,
                    AREA_VERSION_KEY, areaConfigVersion
                )
            }
        }
    }

    fun dealVehicleType() {
        HttpCall<List<BeanVehicleType>>(
            null,
            BaseApplication.ctx,
        ) {
            api { commonModel.vehicleTypeList() }
            showToast { false }
            success {
                // A null response inserts nothing. Existing vehicle types are not cleared here.
                VehicleTypeDbApi.insertOrReplace(it ?: emptyList())
            }
        }
    }
}
