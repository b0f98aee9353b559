/*
 * Shows the device's images in a grid and hands back the paths the user picked. onCreate reads the
 * options from the intent and wires the toolbar, the commit button and the grid. It then loads the
 * images at once or after the read permission is granted. Taps go to onItemClick: the camera tile
 * starts a capture whose result arrives in onActivityResult, and an image tap either finishes at
 * once or toggles the path in resultList. The adapter reads resultList to draw the marks, and
 * every exit that carries a result goes through finishWithResult.
 */
package com.talravan.transport.driverl.img_picker;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片选择：本机图片的网格，可带拍照格，单选或多选（最多 max_select_count 张），
 * 结果以 select_result（ArrayList<String> 路径）返回。
 */
public class MultiImageSelectorActivity extends AppCompatActivity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * The first two codes tell the permission prompts apart in onRequestPermissionsResult, and the
     * last one tags the capture intent.
     */
    private static final int REQUEST_READ = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private static final int REQUEST_CAMERA = 100;

    private boolean showCamera;
    private int maxCount;
    private int mode;
    /**
     * images holds paths in grid order. resultList holds picked paths in tap order, with a camera
     * photo appended last.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> resultList = new ArrayList<>();
    /**
     * This is set only while a capture is pending and is cleared once onActivityResult has handled
     * it.
     */
    private File cameraFile;
    private TextView commit;
    private final ImageAdapter adapter = new ImageAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mis_activity_default);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        commit = findViewById(R.id.commit);
        // Single mode needs no commit button, because the first tap already finishes.
        commit.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        commit.setOnClickListener(v -> finishWithResult());
        updateDoneText();
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));

        // Above API 32 the read permission for images replaces READ_EXTERNAL_STORAGE, so the one
        // asked for depends on the running version.
        String readPermission = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (granted(readPermission)) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission}, REQUEST_READ);
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device's images, newest first.
     */
    private void loadImages() {
        images.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the file-path column is read, and empty files are skipped. A null cursor leaves the
        // list empty, and try-with-resources closes the cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Paths whose file is gone are dropped, so no cell points at a missing file.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(int position) {
        // When the camera tile is shown it takes position 0, and getItem shifts the image
        // positions by one.
        if (showCamera && position == 0) {
            // The limit is checked before the camera opens, so the returned photo never takes the
            // list past maxCount. With maxCount 9 and 8 picked, the camera opens and 9 paths come
            // back.
            if (mode == MODE_MULTI && resultList.size() >= maxCount) {
                Toast.makeText(this, R.string.mis_msg_amount_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            if (granted(Manifest.permission.CAMERA)) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
            return;
        }
        String path = adapter.getItem(position);
        // Single mode ignores maxCount and returns the one tapped path.
        if (mode == MODE_SINGLE) {
            resultList.add(path);
            finishWithResult();
            return;
        }
        // A second tap on a picked image unpicks it, so removing still works at the limit, and
        // only adding is blocked.
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            Toast.makeText(this, R.string.mis_msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            resultList.add(path);
        }
        updateDoneText();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneText() {
        commit.setEnabled(!resultList.isEmpty());
        // With 3 of 9 picked, the label is formatted from the done text, 3 and 9.
        commit.setText(resultList.isEmpty() ? getString(R.string.mis_action_done)
                : getString(R.string.mis_action_button_string, getString(R.string.mis_action_done), resultList.size(), maxCount));
    }

    private void openCamera() {
        try {
            // The FileProvider authority must match the one the app declares, or getUriForFile
            // throws.
            cameraFile = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    "com.talravan.transport.driverl.reybao.fileprovider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IOException e) {
            Toast.makeText(this, R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            // When no app can take photos, the empty temp file is removed before the user is told.
            cameraFile.delete();
            Toast.makeText(this, R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, or with no pending capture, are ignored.
        if (requestCode != REQUEST_CAMERA || cameraFile == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // The photo just taken is returned together with what was picked before.
            resultList.add(cameraFile.getAbsolutePath());
            finishWithResult();
        } else {
            // On a cancelled capture the unused file is deleted and the picker stays open.
            cameraFile.delete();
        }
        cameraFile = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, because each prompt asks for a single permission.
        // On a denial nothing is loaded or opened.
        boolean ok = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!ok) {
            Toast.makeText(this, R.string.mis_error_no_permission, Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_READ) {
            loadImages();
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            openCamera();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // Leaving by the toolbar calls finish without this, so the caller then gets no result
        // data.
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_IMAGE = 1;

        @Override
        public int getCount() {
            // The camera tile adds one cell, so 5 images give 6 cells.
            return showCamera ? images.size() + 1 : images.size();
        }

        @Override
        public String getItem(int position) {
            // Only image positions are passed in. With the tile shown, position 3 reads images
            // index 2.
            return images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep camera and image cells in separate recycle pools, so a
            // convertView always has the layout its type expects.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                return convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.mis_list_item_camera, parent, false);
            }
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.mis_list_item_image, parent, false);
            String path = getItem(position);
            boolean selected = resultList.contains(path);
            ImageView check = view.findViewById(R.id.checkmark);
            // The check mark shows only in multi mode, and the mask marks a picked image.
            check.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
            check.setImageResource(selected ? R.drawable.mis_btn_selected : R.drawable.mis_btn_unselected);
            view.findViewById(R.id.mask).setVisibility(selected ? View.VISIBLE : View.GONE);
            // The same drawable is used while loading and on error.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path))
                    .placeholder(R.drawable.mis_default_error).error(R.drawable.mis_default_error)
                    .centerCrop().into((ImageView) view.findViewById(R.id.image));
            return view;
        }
    }
}
