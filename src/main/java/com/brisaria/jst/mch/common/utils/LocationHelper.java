package com.brisaria.jst.mch.common.utils;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen's photo choice (CardlessActivity names it so): the ImagePicker's camera dialog (album
 * or camera), the chosen picture, compressed into the app's cache, going to the callback as a
 * file path.
 */
public class LocationHelper {

    public interface Callback {
        void onSelected(String file);
    }

    private final ImagePicker picker;

    /** Made while the screen is being created, as its result launchers must be. */
    public LocationHelper(Activity activity, ActivityResultCaller caller, Callback callback) {
        picker = new ImagePicker(activity, caller, callback::onSelected);
    }

    /** Makes the dialog, which closes with the screen. */
    public LocationHelper bind(LifecycleOwner owner) {
        picker.bind(owner);
        return this;
    }

    public void show(View view) {
        picker.show(view, null);
    }
}
