package com.brisaria.jst.mch.home.view.activity.i;

/**
 * The face verification's caller: the order and code the verification runs on, and its outcome.
 */
public interface AuthFaceCallback {

    String getOrderNo();

    String getCode();

    void onSuccess();

    void onCancel();
}
