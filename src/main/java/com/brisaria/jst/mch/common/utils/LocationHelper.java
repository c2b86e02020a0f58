package com.brisaria.jst.mch.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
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
import com.nordebex.ui.widget.PromptToast;

/**
 * A screen's photo choice (CardlessActivity names it so): show opens the camera dialog (album or
 * camera), and the chosen picture, compressed into the app's cache, goes to the callback as a
 * file path.
 */
public class LocationHelper {

    public interface Callback {
        void onSelected(String file);
    }

    private final Activity activity;
    private final ActivityResultCaller caller;
    private final Callback callback;
    private CameraDialog cameraDialog;
    private ActivityResultLauncher<Intent> albumLauncher;
    private ActivityResultLauncher<Intent> cameraLauncher;

    public LocationHelper(Activity activity, ActivityResultCaller caller, Callback callback) {
        this.activity = activity;
        this.caller = caller;
        this.callback = callback;
    }

    /**
     * Registers for the album's and the camera's answers (while the screen is being created); the
     * dialog closes with the screen.
     */
    public LocationHelper bind(LifecycleOwner owner) {
        albumLauncher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAlbumResult);
        cameraLauncher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
        cameraDialog = new CameraDialog(activity, new CameraDialog.OnClickListener() {
            @Override
            public void albumOnClick() {
                cameraDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                albumLauncher.launch(intent);
            }

            @Override
            public void cameraOnClick() {
                cameraDialog.dismiss();
                cameraLauncher.launch(new Intent(activity, CameraUtil.CaptureActivity.class));
            }

            @Override
            public void ocrOnClick() {
            }

            @Override
            public void phoneOnClick() {
            }
        });
        cameraDialog.setType(CameraDialog.Type.TYPE_TA);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cameraDialog.dismiss();
            }
        });
        return this;
    }

    public void show(View view) {
        cameraDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void onAlbumResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            selected(FileUtils.compressUri(activity, result.getData().getData()));
        }
    }

    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            selected(FileUtils.compressUrl(activity, result.getData().getStringExtra("url")));
        }
    }

    private void selected(String file) {
        if (file == null) {
            PromptToast.makeText(activity, "图片压缩错误", false).show();
            return;
        }
        callback.onSelected(file);
    }
}
