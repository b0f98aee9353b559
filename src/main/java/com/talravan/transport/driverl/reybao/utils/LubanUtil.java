/*
 * Compresses one image file with the Luban library and passes the library's start, success and
 * error callbacks on to the caller's own listener. Output goes to a Luban/image folder inside the
 * app's external pictures directory, and getZipImagePath creates that folder if it does not exist.
 * Files smaller than the threshold are skipped by ignoreBy. The filter leaves out empty paths and
 * any path ending in .gif in any letter case, so GIFs are not compressed.
 */
package com.talravan.transport.driverl.reybao.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.text.TextUtils;

import com.talravan.transport.driverl.core.app.BaseApplication;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanUtil {
    /**
     * Lets callers receive the results without depending on Luban's own listener type.
     */
    public interface LubanOnCompressListener {
        /**
         * @param file 压缩后的文件
         * */
        void onSuccess(File file);

        /**
         * 若压缩失败则调用此回调
         *
         * @param e 异常信息
         */
        void onError(Throwable e);

        void onStart();
    }


    /**
     * 获取鲁班压缩后的图片
     */
    public static void getLubanImage(Context context, File sourceFile, int threshold, LubanOnCompressListener listener) {
        // The target folder is created before compression starts, so Luban always has a directory
        // to write into.
        String zipImagePath = getZipImagePath();

        Luban.with(context)
                .load(sourceFile)                                   //传人要压缩的图片
                .ignoreBy(threshold)                                    //忽略小于threshold的图片不压缩
                .setTargetDir(zipImagePath)                                 //缓存压缩图片路径
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        listener.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                })
                .launch();    //启动压缩
    }

    /**
     * 获取压缩图片路径
     */
    public static String getZipImagePath() {
        // The path ends with a slash, and mkdirs creates any missing parent folders.
        String sdcard = new ContextWrapper(BaseApplication.getCtx()).getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/Luban/image/";
        File file = new File(sdcard);
        if (!file.exists()) {
            file.mkdirs();
        }
        return sdcard;
    }

}
