/*
 * Reads a code with the camera, or decodes one from an image picked from the gallery, and returns
 * the text to the caller as the "autoCode" extra with result code 1001. The camera and recognition
 * are stopped in onCreate, started on every onStart and stopped in onStop, so scanning runs only
 * while the screen is visible. showFail schedules a restart one second later that limits decoding
 * to QR, EAN-13 and Code 128. If the screen stops before that restart runs, onStart posts the same
 * runnable again.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.FileUtils;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodePayScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.codescan_head)
    HeadView codescanHead;
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    /**
     * Shared by onStart, onStop and showFail. onStop drops every restart still queued on it.
     */
    private final Handler mRestartHandler = new Handler();
    /**
     * Holds the restart created by showFail. The runnable sets this back to null when it runs, so
     * onStart reposts it only if it never ran.
     */
    private Runnable mRestartRunnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codepay);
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
        // Scanning stays off until onStart, which starts the camera and recognition each time the
        // screen becomes visible.
        zxingview.stopSpot();
        zxingview.stopCamera();
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();
        // Only the area inside the scan box is decoded.
        zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        zxingview.setType(BarcodeType.ALL, null);
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
        // Reposts a restart from showFail that onStop cancelled. One second after onStart's own
        // start, that restart switches the decoder to the custom format set.
        if (mRestartRunnable != null) {
            mRestartHandler.postDelayed(mRestartRunnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        mRestartHandler.removeCallbacksAndMessages(null);
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 1001 is the request code that onViewClicked uses for the gallery picker. The returned
        // data URI is turned into a file path that the scanner view decodes.
        if (intent != null && requestCode == 1001) {
            String imagePath = FileUtils.getRealFilePath(this, intent.getData());
            zxingview.decodeQRCode(imagePath);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Recognition and the camera are stopped before returning, so no further result is
        // reported while the screen closes.
        zxingview.stopSpot();
        zxingview.stopCamera();
        vibrate();
        Intent intent = new Intent();
        intent.putExtra("autoCode", result);
        // The decoded text goes back in "autoCode", with 1001 as the result code.
        setResult(1001, intent);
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
        // Vibrates for 200 milliseconds as feedback on a successful read.
        vibrator.vibrate(200);
    }

    @Override
    public void showFail(String msg) {
        super.showFail(msg);
        // Each call replaces the field. A runnable posted by an earlier call still runs, because
        // only onStop removes queued callbacks.
        mRestartRunnable = new Runnable() {
            @Override
            public void run() {
                mRestartRunnable = null;
                zxingview.startCamera();
                zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
                // These hints restrict decoding to three formats, ask ZXing to try harder and read
                // text as UTF-8. They replace the BarcodeType.ALL setting from onStart.
                Map<DecodeHintType, Object> hintMap = new EnumMap<>(DecodeHintType.class);
                List<BarcodeFormat> formatList = new ArrayList<>();
                formatList.add(BarcodeFormat.QR_CODE);
                formatList.add(BarcodeFormat.EAN_13);
                formatList.add(BarcodeFormat.CODE_128);
                hintMap.put(DecodeHintType.POSSIBLE_FORMATS, formatList);
                hintMap.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                hintMap.put(DecodeHintType.CHARACTER_SET, "utf-8");

                zxingview.setType(BarcodeType.CUSTOM, hintMap);
                zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别

            }
        };
        mRestartHandler.postDelayed(mRestartRunnable, 1000);
    }

    /**
     * 打开系统相册
     */
    @OnClick(R.id.codescan_img)
    public void onViewClicked() {
        // Opens a picker over external images. The choice comes back in onActivityResult under
        // request code 1001.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1001);
    }
}
