package com.brisaria.jst.mch.common.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.nordebex.ui.widget.PromptToast;

import java.util.Map;

/**
 * Asks for a runtime permission (the camera unless another is given), telling the user why with
 * the given text while the system asks. It may be made at any time of its activity's life (not
 * tied to it): release ends its registration.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private final ComponentActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private Callback callback;

    public PermissionHelper(ComponentActivity activity) {
        this(activity, Manifest.permission.CAMERA);
    }

    public PermissionHelper(ComponentActivity activity, String... permissions) {
        this.activity = activity;
        this.permissions = permissions;
        launcher = activity.getActivityResultRegistry().register("permissions#" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public void request(View view, String reason, Callback callback) {
        this.callback = callback;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                PromptToast.makeText(activity, reason).show();
                launcher.launch(permissions);
                return;
            }
        }
        callback.onGranted();
    }

    private void onResult(Map<String, Boolean> results) {
        if (callback == null) {
            return;
        }
        if (results.containsValue(false)) {
            callback.onDenied();
        } else {
            callback.onGranted();
        }
    }

    public void release() {
        launcher.unregister();
        callback = null;
    }
}
