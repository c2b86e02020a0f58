package com.brisaria.jst.mch.home.presenter;

import android.text.TextUtils;

import com.brisaria.jst.mch.home.view.activity.i.AuthFaceCallback;

/**
 * Ends the face verification the H5 page ran: the page comes back with the verification's order
 * and its result code ("0" when the face matched). A matched face with its order is a success;
 * anything else is a cancelled verification.
 */
public class FaceVerifier {

    static final String PASSED = "0";

    private final AuthFaceCallback callback;

    public FaceVerifier(AuthFaceCallback callback) {
        this.callback = callback;
    }

    public void verify() {
        if (!TextUtils.isEmpty(callback.getOrderNo()) && PASSED.equals(callback.getCode())) {
            callback.onSuccess();
        } else {
            callback.onCancel();
        }
    }
}
