/*
 * Gathers app-wide Kotlin helpers for size conversion, screen size, network and location checks,
 * logging, string masking and splitting, number and date formatting, and text highlighting. Most
 * read resources or system services through the application context from BaseApplication. The
 * screen size getters keep their first reading in Cache.map and return it on later calls. Date
 * formats are cached per thread in dfLocal, and number formats are shared across threads in dfMap,
 * keyed by pattern.
 */
package com.talravan.transport.driverl.core.ext

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.location.LocationManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.util.LogUtil
import com.talravan.transport.driverl.core.util.ScreenUtils
import com.talravan.transport.driverl.core.util.SizeUtil
import com.permissionx.guolindev.PermissionX
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each thread gets its own map from pattern to SimpleDateFormat, so one formatter instance is
 * never used from two threads.
 */
val dfLocal = ThreadLocal<HashMap<String, SimpleDateFormat>>()
/**
 * One DecimalFormat per pattern, shared by every numberFormat overload; each of them sets its own
 * rounding mode before formatting a value.
 */
val dfMap = hashMapOf<String, DecimalFormat>()

val application: BaseApplication
    get() = BaseApplication.ctx

val Int.dp: Float
    get() {
        // With a valid application context the conversion goes through SizeUtil; otherwise it
        // falls back to the system display metrics, which need no context.
        return if (BaseApplication.contextValid()) {
            SizeUtil.dip2px(application, this).toFloat()
        } else {
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    this.toFloat(),
                    Resources.getSystem().displayMetrics
            )
        }
    }

val Float.dp: Float
    get() {
        return if (BaseApplication.contextValid()) {
            SizeUtil.dip2px(application, this).toFloat()
        } else {
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    this,
                    Resources.getSystem().displayMetrics
            )
        }
    }

val Int.sp: Float
    get() {
        if (BaseApplication.contextValid()) {
            return SizeUtil.sp2px(application, this).toFloat()
        } else {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    this.toFloat(),
                    Resources.getSystem().displayMetrics
            )
        }
    }

val Float.sp: Float
    get() {
        if (BaseApplication.contextValid()) {
            return SizeUtil.sp2px(application, this)
        } else {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    this,
                    Resources.getSystem().displayMetrics
            )
        }
    }

val Int.osp: Float
    get() {
        // Copies the current configuration with fontScale forced to 1, so the user's font size
        // setting does not scale the result.
        val config = Configuration(application.resources.configuration)
        config.fontScale = 1.0f
        return SizeUtil.sp2px(application.createConfigurationContext(config), this).toFloat()
    }

val Float.osp: Float
    get() {
        val config = Configuration(application.resources.configuration)
        config.fontScale = 1.0f
        return SizeUtil.sp2px(application.createConfigurationContext(config), this)
    }

val Float.toDp: Float
    get() {
        return this / application.resources.displayMetrics.density
    }

val Int.toDp: Int
    get() {
        // Density is raised to at least 1, so low-density screens return the pixel value
        // unchanged: 300 at density 0.75 gives 300, and 300 at density 3.0 gives 100.
        return (this / application.resources.displayMetrics.density.coerceAtLeast(1f)).toInt()
    }

val Float.toSp: Float
    get() {
        // Uses scaledDensity, which includes the user's font scale, unlike the dp conversions
        // above.
        return this / application.resources.displayMetrics.scaledDensity
    }

val Int.toSp: Float
    get() {
        return this / application.resources.displayMetrics.scaledDensity
    }

val screenSize: IntArray
    get() {
        return ScreenUtils.getScreenSize(application)
    }

val screenRawSize: IntArray
    get() {
        return ScreenUtils.getRawScreenSize(application)
    }

val screenWidth: Int
    get() {
        // The first width read is stored in Cache.map and reused; later calls do not query
        // ScreenUtils again.
        val cached = Cache.map["screenWidth"] as Int?
        if (cached != null) {
            return cached
        }
        val width = screenSize[0]
        Cache.map["screenWidth"] = width
        return width
    }

val screenHeight: Int
    get() {
        val cached = Cache.map["screenHeight"] as Int?
        if (cached != null) {
            return cached
        }
        val height = screenSize[1]
        Cache.map["screenHeight"] = height
        return height
    }

val screenRawHeight: Int
    get() {
        val cached = Cache.map["screenRawHeight"] as Int?
        if (cached != null) {
            return cached
        }
        // Takes the height from the raw screen size rather than from screenSize, and caches it
        // under its own key.
        val height = screenRawSize[1]
        Cache.map["screenRawHeight"] = height
        return height
    }

/***
 * 网络是否可用
 */
fun networkValid(): Boolean {
    val mConnectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val mNetworkInfo = mConnectivityManager.activeNetworkInfo
    // True only when there is an active network and it reports both available and connected.
    return mNetworkInfo != null && mNetworkInfo.isAvailable && mNetworkInfo.isConnected
}

fun logI(msg: String?) {
    // Every log helper writes under the same fixed tag.
    LogUtil.i("DriverRealTime", msg)
}

fun logV(msg: String?) {
    LogUtil.v("DriverRealTime", msg)
}

fun logD(msg: String?) {
    LogUtil.d("DriverRealTime", msg)
}

fun logW(msg: String?) {
    LogUtil.w("DriverRealTime", msg)
}

fun String?.logE() {
    LogUtil.e("DriverRealTime", this)
}


/***
 * 对手机号中间4个字符替换为****
 * */
fun String?.desensitize(): String? {
    if (this.isNullOrEmpty()) {
        return this
    }
    // Only 11-character strings are masked; for example "12345678901" becomes "123****8901", and
    // any other length is returned unchanged.
    if (this.length != 11) {
        return this
    }
    val tS = this.substring(0, 3)
    val tE = this.substring(7, 11)
    return "$tS****$tE"
}


/***
 * 按照特定的数量拆分字符串
 * */
fun String?.splitBy(num: Int): List<String> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    val array = arrayListOf<String>()
    val len = this.length
    // Integer division drops a trailing piece shorter than num: "abcdefg" split by 3 gives ["abc",
    // "def"].
    val total = len / num
    for (i in 0 until total) {
        val part = this.substring(i * num, num * (i + 1))
        array.add(part)
    }
    return array
}


fun dateFormatFromLocal(format: String = "yyyy-MM-dd HH:mm:ss"): SimpleDateFormat {
    var localCacheMap = dfLocal.get()
    if (null == localCacheMap) {
        localCacheMap = HashMap()
        dfLocal.set(localCacheMap)
    }
    var localDf = localCacheMap[format]
    if (null == localDf) {
        localDf = SimpleDateFormat(format, Locale.getDefault())
        localCacheMap[format] = localDf
    }
    return localDf
}


fun Double?.isValidNumber(): Boolean {
    this ?: return false
    // Scaling by 10000 and truncating means only values of at least about 0.0001 count: 0.5 gives
    // 5000 and is valid, 0.00005 gives 0, and negative values fail.
    return (this * 10000).toInt() > 0
}

fun Float?.isValidNumber(): Boolean {
    this ?: return false
    return (this * 10000).toInt() > 0
}

fun String?.isValidNumber(): Boolean {
    this ?: return false
    return if (this.isNullOrEmpty()) {
        false
    } else {
        // Text that does not parse as a number is treated as 0.0, so it is reported as not valid.
        val double = this.toDoubleOrNull() ?: 0.0
        (double * 10000).toInt() > 0
    }
}

/***
 * 如果数值大于0，则添加
 * @param extra 连接符
 */
fun StringBuilder.appendNumberIfValid(v: Any?, unit: String?, extra: String = ";"): StringBuilder {
    // Int values must be above zero and Float, Double and String values must pass isValidNumber;
    // values of any other type add nothing. The separator is written only when the builder already
    // has content: starting empty, adding 3 with "kg" and then 0.5 with "m" yields "3kg;0.5m".
    v ?: return this
    if (v is Int) {
        if (v > 0) {
            if (this.isNotEmpty()) {
                this.append(extra)
            }
            this.append(v)
            if (!unit.isNullOrEmpty()) {
                this.append(unit)
            }
        }
    } else if (v is Float) {
        if (v.isValidNumber()) {
            if (this.isNotEmpty()) {
                this.append(extra)
            }
            this.append(v)
            if (!unit.isNullOrEmpty()) {
                this.append(unit)
            }
        }
    } else if (v is Double) {
        if (v.isValidNumber()) {
            if (this.isNotEmpty()) {
                this.append(extra)
            }
            this.append(v)
            if (!unit.isNullOrEmpty()) {
                this.append(unit)
            }
        }
    } else if (v is String) {
        if (v.isValidNumber()) {
            if (this.isNotEmpty()) {
                this.append(extra)
            }
            this.append(v)
            if (!unit.isNullOrEmpty()) {
                this.append(unit)
            }
        }
    }
    return this
}

/**
 * Appends a non-empty string, placing the separator before it only when the builder already holds
 * text.
 */
fun StringBuilder.appendIfValid(v: String?, extra: String = ";"): StringBuilder {
    if (!v.isNullOrEmpty()) {
        if (this.isNotEmpty()) {
            this.append(extra)
        }
        this.append(v)
    }
    return this
}


/***
 * 可配置的数值格式化
 * @param p pattern 格式化的规则: 默认是"0.00"
 * @return 格式化后的字符串
 */
fun Double?.numberFormat(p: String = "0.00"): String {
    var df = dfMap[p]
    if (df == null) {
        df = DecimalFormat(p)
        dfMap[p] = df
    }
    val td = this
    return if (td == null) {
        // A null value formats as 0.00, so the default pattern returns "0.00"; the rounding mode
        // is left as the last caller set it.
        df.format(0.00)
    } else {
        df.roundingMode = RoundingMode.HALF_UP
        df.format(td)
    }
}

fun Double?.numberFormat(p: String = "0.00", rm: RoundingMode = RoundingMode.HALF_UP): String {
    var df = dfMap[p]
    if (df == null) {
        df = DecimalFormat(p)
        dfMap[p] = df
    }
    val td = this
    return if (td == null) {
        df.format(0.00)
    } else {
        // The rounding mode is set on every call because the formatter is shared through dfMap:
        // with pattern "0", 1.5 gives "2" under HALF_UP but "1" under DOWN.
        df.roundingMode = rm
        df.format(td)
    }
}


fun String?.numberFormat(p: String = "0.00"): String {
    var df = dfMap[p]
    if (df == null) {
        df = DecimalFormat(p)
        dfMap[p] = df
    }
    df.roundingMode = RoundingMode.HALF_UP
    val td = this
    // Null, empty or unparsable text all format as zero rather than throwing.
    return if (td.isNullOrEmpty()) {
        df.format(0.00)
    } else {
        val toDouble = td.toDoubleOrNull()
        if (null == toDouble) {
            df.format(0.00)
        } else {
            df.format(toDouble)
        }
    }
}

fun String?.numberFormat(p: String = "0.00", rm: RoundingMode = RoundingMode.HALF_UP): String {
    var df = dfMap[p]
    if (df == null) {
        df = DecimalFormat(p)
        dfMap[p] = df
    }
    df.roundingMode = rm
    val td = this
    return if (td.isNullOrEmpty()) {
        df.format(0.00)
    } else {
        val toDouble = td.toDoubleOrNull()
        if (null == toDouble) {
            df.format(0.00)
        } else {
            df.format(toDouble)
        }
    }
}


fun String?.highlight(s: String, color: Int, mediumBold: Boolean = false): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this ?: "")
    return builder.highlight(s, color, mediumBold)
}

fun SpannableStringBuilder.highlight(s: String, color: Int, mediumBold: Boolean = false): SpannableStringBuilder {
    val string = this.toString()
    // Only the first occurrence of s is colored; if s does not occur, the builder is returned
    // without a span.
    val indexOf = string.indexOf(s)
    if (indexOf >= 0) {
        this.setSpan(
                object : ForegroundColorSpan(color) {
                    // The color comes from ForegroundColorSpan, and fake bold is added on top only
                    // when mediumBold is set.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        if (mediumBold) {
                            ds.isFakeBoldText = true
                        }
                    }
                },
                indexOf, /* start */
                indexOf + s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

fun String?.emptyOr(other: String?): String? {
    if (this.isNullOrEmpty()) {
        return other
    }
    // Besides null, empty and blank strings, the literal text "null" also falls back to other.
    if (this == "null") {
        return other
    }
    if (this.isBlank()) {
        return other
    } else {
        return this
    }
}


/***
 * 有2个时间 。且选择显示出来
 * 则用 “-” 连接起来
 */
fun String?.dateWith(date: String?, originDateFormat: String = "yyyy-MM-dd HH:mm:ss", targetDateFormat: String = "MM月dd日 HH:mm"): String {
    // Both inputs are parsed with the origin pattern and reformatted with the target pattern. A
    // value that is null or fails to parse becomes empty: if both fail the result is empty, if
    // only one succeeds it is returned alone, and if both succeed they are joined with "-".
    val mainFormat = dateFormatFromLocal(originDateFormat)
    val resultFormat = dateFormatFromLocal(targetDateFormat)
    var mainDate = ""
    try {
        val mainDateSource = this!!
        val mainDateObj = mainFormat.parse(mainDateSource)!!
        mainDate = resultFormat.format(mainDateObj)
    } catch (e: Exception) {

    }
    // Returns early when the first date is unusable and there is no second date to try.
    if (mainDate.isEmpty()) {
        if (date.isNullOrEmpty()) {
            return mainDate
        }
    }
    var secondDate = ""
    try {
        val secondDateSource = date!!
        val secondDateObj = mainFormat.parse(secondDateSource)!!
        secondDate = resultFormat.format(secondDateObj)
    } catch (e: Exception) {

    }
    if (mainDate.isEmpty()) {
        return secondDate
    }
    if (secondDate.isEmpty()) {
        return mainDate
    }
    return "$mainDate-$secondDate"
}

val locationAuthorize: Boolean
    get() {
        val coarseLocation = PermissionX.isGranted(application, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val fineLocation = PermissionX.isGranted(application, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Either coarse or fine location permission is enough.
        return coarseLocation || fineLocation
    }

val locationEnable: Boolean
    get() {
        try { //检查系统总开关
            // When the system location mode setting can be read, any mode other than off counts as
            // enabled.
            val state = Settings.Secure.getInt(application.contentResolver, Settings.Secure.LOCATION_MODE)
            if (state == Settings.Secure.LOCATION_MODE_OFF) {
                return false
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            // If the setting cannot be found, location counts as enabled when either the GPS or
            // the network provider is on.
            val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER
                    )) {
                return true
            }
            return false
        }
        return true
    }

fun String.join(index: Int, s: String): String {
    val length = this.length
    // An index at or past the end appends s; otherwise s is inserted before the character at
    // index, so "abcd".join(2, "-") gives "ab-cd".
    if (length <= index) {
        return this + s
    }
    val first = this.substring(0, index)
    val end = this.substring(index)
    return "$first$s$end"
}
