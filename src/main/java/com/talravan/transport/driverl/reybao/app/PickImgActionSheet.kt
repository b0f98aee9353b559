/*
 * Builds a photo picker on top of `PickCardPhotoDialog`. Its hooks launch the camera or gallery
 * through the activity's shared `commonLauncher` and report a file path to the registered
 * callbacks. The constructor block runs before the dialog is shown, so callbacks registered there
 * are in place for the result. Each result listener clears itself after one result.
 */
package com.talravan.transport.driverl.reybao.app

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import com.talravan.transport.driverl.core.app.BaseApplication
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.LauncherListener
import com.talravan.transport.driverl.reybao.utils.PickCardPhotoUtil
import java.io.File
import java.io.IOException

/**
 * describe:本地和照相机选择图片
 *
 */
class PickImgActionSheet(
    private val activity: BaseActivity,
    private val title: String,
    private val fileName: String,
    call: PickImgActionSheet.() -> Unit
) {
    /**
     * Set by `createImageFile` and read when the camera returns OK; it is cleared on cancel.
     */
    private var currImagePath: String? = null
    private var onCameraCallback: ((path: String) -> Unit)? = null
    private var onAlbumCallback: ((path: String) -> Unit)? = null

    init {
        // Runs the caller's setup block, where `onCameraCallback`/`onAlbumCallback` are normally
        // registered, before `makeCall()` shows the dialog.
        call.invoke(this)
        makeCall()
    }

    fun onCameraCallback(cb: (path: String) -> Unit) = apply {
        this.onCameraCallback = cb
    }

    fun onAlbumCallback(cb: (path: String) -> Unit) = apply {
        this.onAlbumCallback = cb
    }

    private fun makeCall() {
        val dialog = PickCardPhotoDialog(activity, title, fileName)
        // Always returns true, so the dialog never runs its own `PickCardPhotoUtil.startCamera`;
        // if the file is missing, nothing is launched.
        dialog.onCamera = {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = createImageFile(fileName)
            if (photoFile.exists()) {
                val photoURI = FileProvider.getUriForFile(
                        activity,
                        "com.talravan.transport.driverl.reybao.fileprovider", photoFile
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        photoURI
                )
                // The listener is installed before launch, so it is in place when the result
                // arrives.
                activity.setLauncherListener(object : LauncherListener {
                    override fun handleResult(result: ActivityResult) {
                        if (result.resultCode == Activity.RESULT_OK) {
                            onCameraCallback?.invoke(currImagePath!!)
                        } else {
                            // On cancel or failure the empty temp file is deleted, so abandoned
                            // captures do not pile up.
                            photoFile.delete()
                            currImagePath = null
                        }
                        activity.setLauncherListener(null)
                    }
                })
                activity.commonLauncher.launch(intent)
            }
            true
        }
        // Also returns true to suppress the dialog's default album action.
        dialog.onAlbum = {
            activity.setLauncherListener(object : LauncherListener {
                override fun handleResult(result: ActivityResult) {
                    if (result.resultCode == Activity.RESULT_OK &&
                        result.data != null) {
                        val path = PickCardPhotoUtil.getInstance().getImgFilePath(activity, result.data)
                        // A null or empty resolved path skips the callback silently.
                        if (!path.isNullOrEmpty()) {
                            onAlbumCallback?.invoke(path)
                        }
                    }
                    activity.setLauncherListener(null)
                }
            })
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            activity.commonLauncher.launch(intent)
            true
        }
        dialog.show()
    }

    @Throws(IOException::class)
    private fun createImageFile(fileName: String): File {
        // `createTempFile` inserts random characters between prefix and suffix and needs a prefix
        // of at least three characters. If `getExternalFilesDir` returns null, the system temp
        // directory is used.
        val imageFile  = File.createTempFile(
                fileName,
                ".jpg",
                BaseApplication.ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        currImagePath = imageFile.getAbsolutePath()
        return imageFile
    }
}
