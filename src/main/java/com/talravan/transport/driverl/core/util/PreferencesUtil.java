/*
 * Typed read and write helpers over one SharedPreferences file, plus named getters and setters for
 * single app settings. Every call opens the file named by PREFERENCE_NAME in private mode. Most
 * put methods end in editor.commit and return whether the write reached storage. Getters fall back
 * to the given default, or to "", -1, -1f or false. The named accessors take their Context from
 * BaseApplication.getCtx() instead of a parameter, and each one pins a key and a default.
 */
package com.talravan.transport.driverl.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talravan.transport.driverl.core.app.BaseApplication;

import java.util.Set;

public class PreferencesUtil {
    /**
     * Not final, so code that reassigns it sends every later read and write to a different
     * preferences file; values already saved stay in the old file.
     */
    public static String PREFERENCE_NAME = "danger";
    public final static String EMPTYINFO = "emptyInfo";
    public final static String TYPENAME = "typeName";
    public final static String MESSAGETYPE = "messageType";
    public final static String ICONISFIRST = "iconIsFirst";  //第一次进入应用程序图标的提示
    public final static String STARTLOCATIOON = "startLocation";    //起步地

    /**
     * These strings are the keys that values are stored under. Renaming one leaves data saved
     * under the old key unreachable through these accessors.
     */
    public final static String DANGER_TYPE = "danger_type";
    public final static String DANGER_APPROVE = "danger_approve";
    public final static String DANGER_STATUS = "danger_status";
    public final static String DANGER_PHONE = "danger_phone";
    public final static String DANGER_TOKEN = "danger_token";
    public final static String DANGER_LOCATION_TIME = "danger_location_time";
    public final static String LASTREPORTTIME = "lastReportTime";   //最后的位置上传时间

    public final static String SAVE_BIZTYPE="save_bizType";
    public final static String ACCESSIBLE_SUFFIX = "accessible_suffix";
    public final static String ACCESSIBLE_RATE = "accessible_rate";
    public final static String UDID = "ali_udid";

    public final static String SAVE_GS_CLICK_NUM = "gs_click_num";
    public final static String SAVE_VS_CLICK_NUM = "vs_click_num";
    /** Host (e.g. "http://127.0.0.1:8080/") that replaces the fixed server, OSS and report hosts; unset keeps them. */
    public final static String DEBUG_HOST = "debug_host";

    /**
     * Throws so the class cannot be instantiated, even through reflection; every member is static.
     */
    private PreferencesUtil() {
        throw new AssertionError();
    }
    /**
     * Returns the result of commit, which writes synchronously and gives false when saving to
     * storage fails.
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }
    public static boolean putStringSet(Context context, String key, Set<String> value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
        return  editor.commit();
    }
    public static boolean remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
        return  editor.commit();
    }

    /**
     * A missing key reads as "" rather than null.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValue) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getStringSet(key, defaultValue);
    }

    /* 保存隐私政策更新时间*/
    public static boolean putPrivacyTime(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        return editor.commit();
    }

    /*获取隐私政策更新时间*/
    public static String getPrivacyTime(Context context, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
        return preferences.getString(key,defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from an absent value.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * As with getInt, -1 stands for both a missing key and a stored -1.
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultValue);
    }

    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * Returns -1f when the key is absent.
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1f);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getFloat(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * A missing key reads as false, the same as a stored false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * The time is kept as a string, in whatever form the caller passes; getLastReportTime returns
     * "" until one is set.
     */
    public static void setLastReportTime(String lastReportTime) {
        putString(BaseApplication.getCtx(), LASTREPORTTIME, lastReportTime);
    }
    public static String getLastReportTime() {
        return getString(BaseApplication.getCtx(), LASTREPORTTIME);
    }
    /* 点击隐藏按钮接口保存 */
    public static void setGsClickNum(int clickNum) {
        putInt(BaseApplication.getCtx(),SAVE_GS_CLICK_NUM,clickNum);
    }
    public static int getGsClickNum() {
        // -1 means no click count has been saved yet.
        return getInt(BaseApplication.getCtx(),SAVE_GS_CLICK_NUM,-1);
    }

    public static void setVsClickNum(int clickNum) {
        putInt(BaseApplication.getCtx(),SAVE_VS_CLICK_NUM,clickNum);
    }
    public static int getVsClickNum() {
        return getInt(BaseApplication.getCtx(), SAVE_VS_CLICK_NUM, -1);
    }

    public static void setBizType(int bizType){
        putInt(BaseApplication.getCtx(),SAVE_BIZTYPE,bizType);
    }

    public static int getBizType(){
        // -1 means no business type has been saved yet.
        return getInt(BaseApplication.getCtx(),SAVE_BIZTYPE,-1);
    }

    public static void setAccessibleSuffix(String suffix){
        putString(BaseApplication.getCtx(),ACCESSIBLE_SUFFIX,suffix);
    }

    public static String getAccessibleSuffix(){
        return getString(BaseApplication.getCtx(),ACCESSIBLE_SUFFIX);
    }

    public static void setAccessibleRate(int rate){
        putInt(BaseApplication.getCtx(),ACCESSIBLE_RATE,rate);
    }

    public static int getAccessibleRate(){
        // Defaults to 1 rather than -1, so an unset rate reads as 1.
        return getInt(BaseApplication.getCtx(),ACCESSIBLE_RATE,1);
    }


    /*设置token值*/
    public static void setToken(String token) {
        putString(BaseApplication.getCtx(), DANGER_TOKEN, token);
    }
    public static String getToken() {
        // Reads "" when no token is saved, so callers can detect a missing token with an emptiness
        // check instead of a null check.
        return getString(BaseApplication.getCtx(), DANGER_TOKEN, "");
    }
    /*设置phone值*/
    public static void setPhone(String ph) {
        putString(BaseApplication.getCtx(), DANGER_PHONE, ph);
    }
    public static String getPhone() {
        // Running the value through EmptyUtil.isEmpty turns a stored "null" text into "", as well
        // as a missing value.
        String ret = getString(BaseApplication.getCtx(), DANGER_PHONE, "");
        if (!EmptyUtil.isEmpty(ret)) {
            return ret;
        }
        return "";
    }
       /*设置状态*/
    public static void setStatus(int status) {
        putInt(BaseApplication.getCtx(), DANGER_STATUS, status);
    }

    public static int getStatus() {
        // -1 marks a status that was never saved.
        return getInt(BaseApplication.getCtx(), DANGER_STATUS, -1);
    }
       /*设置type*/

    public static void setType(int type) {
        putInt(BaseApplication.getCtx(), DANGER_TYPE, type);
    }

    public static int getType() {
        // -1 marks a type that was never saved.
        return getInt(BaseApplication.getCtx(), DANGER_TYPE, -1);
    }

    public static void setLocationTime(int time) {
        putInt(BaseApplication.getCtx(), DANGER_LOCATION_TIME, time);
    }

    public static int getLocationTime() {
        // Defaults to 5 when nothing has been saved.
        return getInt(BaseApplication.getCtx(), DANGER_LOCATION_TIME, 5);
    }

    /** The DEBUG_HOST setting, "" when unset. */
    public static String getDebugHost() {
        return getString(BaseApplication.getCtx(), DEBUG_HOST);
    }

    public static String getEmptyInfo() {
        // Returns "" when no content has been stored.
        return getString(BaseApplication.getCtx(), EMPTYINFO);
    }

    public static void setEmptyInfo(String content) {
        putString(BaseApplication.getCtx(), EMPTYINFO, content);
    }

    public static void setStartLocationGoods(String content) {
        putString(BaseApplication.getCtx(),STARTLOCATIOON,content);
    }

    public static String getStartLocationGood() {
        // Reads back what setStartLocationGoods stored under STARTLOCATIOON, or "" if nothing was
        // saved.
        return getString(BaseApplication.getCtx(),STARTLOCATIOON);
    }

    public static void setIconIsFirst(boolean isFirst) {
        putBoolean(BaseApplication.getCtx(),ICONISFIRST,isFirst);
    }

    public static boolean getIconIsFirst() {
        // Reads false when the key was never written, so callers get false until
        // setIconIsFirst(true) is stored.
        return getBoolean(BaseApplication.getCtx(),ICONISFIRST);
    }
}
