/*
 * Reports an error message and the class it came from to a remote log service as a form POST. The
 * request carries the stored phone number as the user name. sendDDmsgByThread hands the work to
 * one lazily created single-thread executor, so reports go out one at a time in the order they
 * were queued. sendDDmsgExecute makes a blocking network call and must not run on the main thread.
 */
package com.talravan.transport.driverl.reybao.utils;

import com.talravan.transport.driverl.core.util.LogUtil;
import com.talravan.transport.driverl.core.util.PreferencesUtil;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.Request;

public class DDMsgUtils {
    private static ExecutorService threadPool;

    public static void sendDDmsgByThread(final String errorMsg, final String errorClass) {
        // The executor is created on the first call and reused by every later call.
        if (null == threadPool) {
            threadPool = Executors.newSingleThreadExecutor();
        }
        threadPool.execute(() -> sendDDmsgExecute(errorMsg, errorClass));
    }

    public static void sendDDmsgExecute(String errorMsg, String errorClass) {
        LogUtil.e("DDMsgUtils", "发送钉钉消息" + errorMsg);
        try {
            FormBody formBody = new FormBody.Builder()
                    .add("userName", PreferencesUtil.getPhone())
                    .add("appType", "android")
                    .add("errorMsg", errorMsg)
                    .add("errorClass", errorClass)
                    .add("parameter", "")
                    .add("contextEnvironment", "prd")
                    .build();
            // A non-empty debug host replaces the fixed base URL, and the same log path is
            // appended to either one.
            Request request = new Request.Builder()
                    .url((PreferencesUtil.getDebugHost().isEmpty() ? "https://errorlog.example/" : PreferencesUtil.getDebugHost()) + "logser/log/appErrorInfoSend")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .post(formBody)
                    .build();
            // This is a synchronous execute, and IO failures are only printed.
            ErrorOkHttpUtil.Companion.getUtil().getOkHttpClient().newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
