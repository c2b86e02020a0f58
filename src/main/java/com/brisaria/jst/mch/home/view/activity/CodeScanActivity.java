/*
 * Reads a one-dimensional barcode with the camera and returns its text to the caller as the
 * "sncode" extra with result code 1000. The camera is stopped in onCreate, started together with
 * recognition on every onStart, and stopped in onStop. showFail schedules a restart one second
 * later with the same one-dimensional setting. onStop and onDestroy drop any restart that is still
 * pending.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;

public class CodeScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.codescan_head)
    HeadView codescanHead;
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    /**
     * Carries the delayed restarts from showFail. A restart cancelled in onStop is not retried
     * later, since onStart starts scanning on its own.
     */
    private final Handler restartHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codescan);
        StatusBarUtils.with(this).setColor(R.color.black00).init();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        ButterKnife.bind(this);
        //点击关闭
        codescanHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setUI();
        //初始化扫描
        zxingview.setDelegate(this);
        // Scanning stays off until onStart.
        zxingview.stopSpot();
        zxingview.stopCamera();
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();
        zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        // Only one-dimensional barcodes inside the scan box are recognised.
        zxingview.setType(BarcodeType.ONE_DIMENSION, null);
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别

    }

    @Override
    protected void onStop() {
        restartHandler.removeCallbacksAndMessages(null);
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        restartHandler.removeCallbacksAndMessages(null);
        zxingview.onDestroy();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Stopping recognition and the camera first keeps a second result from being reported.
        zxingview.stopSpot();
        zxingview.stopCamera();
        vibrate();
        Intent intent = new Intent();
        intent.putExtra("sncode", result);
        // The scanned text goes back in "sncode", with 1000 as the result code.
        setResult(1000, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void showFail(String msg) {
        super.showFail(msg);
        // Every failure posts its own restart, so two failures within one second queue two
        // restarts.
        restartHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                zxingview.startCamera();
                zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
                zxingview.setType(BarcodeType.ONE_DIMENSION, null);
                zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别

            }
        }, 1000);
    }
}
