/*
 * Starts the camera or the gallery picker for a card photo and turns the chosen image into a file
 * path. The path is kept in currImagePath on a single shared instance. startCamera creates a
 * temporary .jpg file, stores its path, and passes a FileProvider URI to the camera. The caller
 * can then read getCurrImagePath once the result for TAKE_CAMERA comes back. For the gallery,
 * startImgFile opens the picker, and getImgFilePath later resolves the returned Intent into a path
 * through content queries.
 */
package com.talravan.transport.driverl.reybao.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.talravan.transport.driverl.core.app.BaseApplication;
import com.talravan.transport.driverl.reybao.app.PickCardPhotoDialog;

import java.io.File;
import java.io.IOException;

public class PickCardPhotoUtil {
    private static final String TAG = "PickCardPhoto";
    /**
     * Holds the most recent camera file or picked image path and is overwritten on each use. It
     * starts as an empty string.
     */
    private String currImagePath;

    private PickCardPhotoUtil(){currImagePath = "";}

    /**
     * The instance is created the first time Holder is loaded, which the JVM does once and safely
     * across threads.
     */
    public static PickCardPhotoUtil getInstance() {
        return PickCardPhotoUtil.Holder.instance;
    }

    public String getCurrImagePath() {
        return currImagePath;
    }

    public void setCurrImagePath(String currImagePath) {
        this.currImagePath = currImagePath;
    }

    public void startCamera(Activity activity, String folderName) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File destFile = createImageFile(folderName);
            // The camera is only started if createTempFile actually created the file. Any failure
            // is logged and does not crash.
            if (destFile.exists()) {
                Uri contentUri = FileProvider.getUriForFile(activity,
                        "com.talravan.transport.driverl.reybao.fileprovider",
                        destFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 设置图片读取权限
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                // The camera writes into the shared file, and read permission on the URI is
                // granted to it.
                activity.startActivityForResult(intent, PickCardPhotoDialog.TAKE_CAMERA);
            }
        } catch (Exception e) {
            Log.e(TAG, "startCamera-error:" + e.getMessage());
        }
    }

    private File createImageFile(String folderName) throws IOException {
        File image = File.createTempFile(
            folderName,
            ".jpg",
            BaseApplication.getCtx().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
        // The path is recorded before the camera starts, because the camera's result gives no path
        // back.
        setCurrImagePath(image.getAbsolutePath());
        return image;
    }

    public void startImgFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PickCardPhotoDialog.TAKE_PHOTO_FILE);
    }

    /**
     * A null or unresolved result is also stored in currImagePath and replaces the previous value.
     */
    public String getImgFilePath(Context context, Intent data) {
        String imgPath = handleImageOnKitkat(context, data);
        setCurrImagePath(imgPath);
        return imgPath;
    }

    private String handleImageOnKitkat(Context context, Intent data) {
        String imagePath = "";
        Uri uri = data.getData();
        // A missing URI returns null, while a URI of a type that is not handled returns an empty
        // string.
        if (uri == null) return null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果document类型的Uri, 则涌过document Id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id has the form type:number. For example, image:42 gives the
                // selection _id=42.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && docId.matches("\\d+")) {
                // Only a numeric downloads document id is resolved here.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(docId));
                imagePath = getImagePath(context, contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())){
            // Plain content URIs are queried directly, with no selection.
            imagePath = getImagePath(context,uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * Returns the DATA column from the first row that matches. It returns null if the query gives
     * no cursor or no rows.
     */
    public String getImagePath(Context context, Uri uri, String selection) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                // The DATA column may be missing or null on newer Android versions; getColumnIndex
                // then returns -1 and no path is read.
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Lazy holder that creates the single instance.
     */
    private static final class Holder {
        private static final PickCardPhotoUtil instance = new PickCardPhotoUtil();
    }

}
