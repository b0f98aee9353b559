/*
 * Launches the system picker for images and turns the returned Uri into a local file path string.
 * handleImageOnKitkat picks a lookup by Uri shape (media or numeric downloads document ids, plain
 * content Uris, file Uris), and each provider lookup goes through getImagePath, which reads the
 * data column of the first matching row.
 */
package com.talravan.transport.driverl.reybao.contract

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract

import com.talravan.transport.driverl.core.app.BaseApplication

class PickSingleImageContract : ActivityResultContract<Int, String?>() {
    /**
     * The Int input is not read; every launch builds the same pick Intent.
     */
    override fun createIntent(context: Context, input: Int): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
    }

    /**
     * resultCode is not checked, so only a missing Intent yields null here.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        intent ?: return null
        return handleImageOnKitkat(BaseApplication.ctx, intent)
    }

    /**
     * 解析相册返回的 Uri，获得图片的本地路径
     */
    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    private fun handleImageOnKitkat(context: Context, data: Intent): String? {
        // Starting from an empty string means a document Uri from any other authority, or a Uri
        // with another scheme, returns empty rather than null.
        var imagePath: String? = ""
        val uri = data.data ?: return null // 得到Uri
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // document类型的Uri，通过document id处理
            val docId = DocumentsContract.getDocumentId(uri) //数据格式 document：XXXX ，解析获得XXXX
            if ("com.android.providers.media.documents" == uri!!.authority) {
                // A media document id such as image:42 splits into image and 42, giving the
                // selection _id=42 against external images.
                val id = docId.split(":".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                // 根据图片id信息和查询条件获得图片本地唯一路径
                imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority && docId.toLongOrNull() != null) {
                // Only a numeric downloads document id is resolved here.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(docId)
                )
                imagePath = getImagePath(context, contentUri, null)
            }
        } else if ("content".equals(uri!!.scheme, ignoreCase = true)) {
            // content类型的Uri，使用普通方式处理
            imagePath = getImagePath(context, uri, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // file类型的Uri，直接获得图片路径即可
            imagePath = uri.path
        }
        return imagePath
    }

    // 通过url和相应的查询条件，来获得图片的真实路径
    @SuppressLint("Range")
    fun getImagePath(context: Context, uri: Uri?, selection: String?): String? {
        var path: String? = null

        // 通过content provider查询url获得图片路径
        val resolver: ContentResolver = context.getContentResolver()
        // All columns are requested and the cursor is closed after at most one row is read; a null
        // cursor, no row or a missing data column leaves path null.
        val cursor: Cursor? = resolver.query(uri!!, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0) path = cursor.getString(index)
            }
            cursor.close()
        }
        return path
    }
}
