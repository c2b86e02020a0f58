package com.brisaria.jst.mch.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brisaria.jst.mch.common.dialog.CameraDialog;
import com.brisaria.jst.mch.common.widget.PhotoView;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * A form's photo through the camera dialog: taken with the camera (CameraUtil's CaptureActivity)
 * or picked from the album, and, when the slot has a photo already, looked at. The picture is
 * compressed and, with crop on, cut to a card's shape around its centre; its file's path goes to
 * the callback.
 */
public class ImagePicker {

    /** Width to height of an ID or bank card (85.6 mm by 54 mm). */
    private static final float CARD_RATIO = 85.6f / 54f;

    private final Activity activity;
    private final Consumer<String> onPicked;
    private final ActivityResultLauncher<Intent> album;
    private final ActivityResultLauncher<Intent> camera;
    private CameraDialog cameraDialog;
    private boolean crop;
    private String url;

    /** Made while the screen is being created, as its result launchers must be. */
    public ImagePicker(Activity activity, ActivityResultCaller caller, Consumer<String> onPicked) {
        this.activity = activity;
        this.onPicked = onPicked;
        album = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (ok(result)) {
                picked(FileUtils.compressUri(activity, result.getData().getData()));
            }
        });
        camera = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (ok(result)) {
                picked(FileUtils.compressUrl(activity, result.getData().getStringExtra("url")));
            }
        });
    }

    /** Makes the dialog, which closes with the screen. */
    public ImagePicker bind(LifecycleOwner owner) {
        cameraDialog = new CameraDialog(activity, new CameraDialog.OnClickListener() {
            @Override
            public void albumOnClick() {
                cameraDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                album.launch(intent);
            }

            @Override
            public void cameraOnClick() {
                cameraDialog.dismiss();
                camera.launch(new Intent(activity, CameraUtil.CaptureActivity.class));
            }

            @Override
            public void ocrOnClick() {
                cameraOnClick();
            }

            @Override
            public void phoneOnClick() {
                cameraDialog.dismiss();
                String path = url.startsWith("http") ? url : CameraUtil.FILE_HOST + url;
                activity.startActivity(new Intent(activity, PhotoView.class).putExtra("url", path));
            }
        });
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cameraDialog.dismiss();
            }
        });
        return this;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Shows the dialog; url is the slot's present photo, if any. */
    public void show(View view, String url) {
        this.url = url;
        cameraDialog.setType(TextUtils.isEmpty(url) ? CameraDialog.Type.TYPE_TA : CameraDialog.Type.TYPE_TAC);
        cameraDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private static boolean ok(ActivityResult result) {
        return result.getResultCode() == Activity.RESULT_OK && result.getData() != null;
    }

    private void picked(String path) {
        if (path != null) {
            onPicked.accept(crop ? cut(path) : path);
        }
    }

    private String cut(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * CARD_RATIO));
        int height = Math.min(bitmap.getHeight(), Math.round(width / CARD_RATIO));
        try {
            return FileUtils.saveToFile(activity, Bitmap.createBitmap(bitmap,
                    (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height));
        } catch (IOException e) {
            return path;
        }
    }
}
