package com.brisaria.jst.mch.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brisaria.jst.mch.common.dialog.CameraDialog;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.widget.PhotoView;

import java.io.File;

/**
 * Drives CameraDialog for a screen: the album row asks the gallery for an image (request 1001,
 * the image's Uri in the result's data), the camera and OCR rows take a photo (request 1000, its
 * file path in the result's "url" extra), and the view row opens the image set with setUrl. The
 * results go to the fragment's onActivityResult when a fragment is given, else the activity's.
 */
public class CameraUtil {

    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_ALBUM = 1001;

    /**
     * Server paths of uploaded images are shown under this file host.
     */
    static final String FILE_HOST = ServerConfig.fileUrl("https://files.example/file");

    private Activity activity;
    private Fragment fragment;
    private CameraDialog cameraDialog;
    private String url;

    public CameraUtil(Activity activity) {
        this(activity, null);
    }

    public CameraUtil(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void initCameraDialog() {
        cameraDialog = new CameraDialog(activity, new CameraDialog.OnClickListener() {
            @Override
            public void albumOnClick() {
                cameraDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startForResult(intent, REQUEST_ALBUM);
            }

            @Override
            public void cameraOnClick() {
                cameraDialog.dismiss();
                startForResult(new Intent(activity, CaptureActivity.class), REQUEST_CAMERA);
            }

            @Override
            public void ocrOnClick() {
                // The card to be read is photographed like any other picture.
                cameraOnClick();
            }

            @Override
            public void phoneOnClick() {
                cameraDialog.dismiss();
                String path = url != null && !url.startsWith("http") ? FILE_HOST + url : url;
                activity.startActivity(new Intent(activity, PhotoView.class).putExtra("url", path));
            }
        });
    }

    public void setType(CameraDialog.Type type) {
        cameraDialog.setType(type);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void showCameraDialog(View view) {
        cameraDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Has the device's camera app take a photo into a file of the app's cache, asking for the
     * camera permission first, and returns the file's path as the "url" extra.
     */
    public static class CaptureActivity extends Activity {

        private static final int REQUEST_CAPTURE = 1;
        private File file;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                file = (File) savedInstanceState.getSerializable("file");
                return;
            }
            file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                capture();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAPTURE);
            }
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putSerializable("file", file);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                capture();
            } else {
                finish();
            }
        }

        private void capture() {
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && file.length() > 0) {
                setResult(RESULT_OK, new Intent().putExtra("url", file.getAbsolutePath()));
            }
            finish();
        }
    }
}
