package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for bga-qrcode's QRCodeView (cn.bingoogolapple.qrcode, not served). The camera is a
 * device this stand-in does not drive: the frames it would deliver are handed in through
 * onPreviewFrame, and while the camera is on and spotting each one is decoded (inside the scan
 * box when asked). Pictures from files are decoded through decodeQRCode. Found text goes to the
 * delegate.
 */
public abstract class QRCodeView extends FrameLayout {
    private static final int DARK_LUMINANCE = 60;

    protected final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /**
     * Turns the camera on; without the camera permission the delegate hears that it cannot open.
     */
    public void startCamera() {
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    /**
     * Shows the scan box and decodes the frames that come in from now on.
     */
    public void startSpotAndShowRect() {
        spotting = true;
        scanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * One camera frame. It is decoded only while the camera is on and spotting; its brightness
     * is reported to the delegate when it changes between dark and light.
     */
    public void onPreviewFrame(Bitmap frame) {
        if (!cameraOn || !spotting || frame == null) {
            return;
        }
        boolean isDark = averageLuminance(frame) < DARK_LUMINANCE;
        if (delegate != null && (dark == null || dark != isDark)) {
            dark = isDark;
            delegate.onCameraAmbientBrightnessChanged(isDark);
        }
        Bitmap area = frame;
        if (scanBoxView.isOnlyDecodeScanBoxArea()) {
            Rect box = scanBoxView.boxIn(frame.getWidth(), frame.getHeight());
            area = Bitmap.createBitmap(frame, box.left, box.top, box.width(), box.height());
        }
        deliver(processBitmapData(area));
    }

    /**
     * Decodes the picture at the path, scaled down to a size a decoder handles.
     */
    public void decodeQRCode(String picturePath) {
        if (picturePath == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        if (bitmap != null) {
            deliver(processBitmapData(bitmap));
        }
    }

    private void deliver(String result) {
        if (result != null && delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    private static int averageLuminance(Bitmap frame) {
        int step = Math.max(1, Math.max(frame.getWidth(), frame.getHeight()) / 32);
        long sum = 0;
        int count = 0;
        for (int y = 0; y < frame.getHeight(); y += step) {
            for (int x = 0; x < frame.getWidth(); x += step) {
                int pixel = frame.getPixel(x, y);
                sum += (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                count++;
            }
        }
        return count == 0 ? 0 : (int) (sum / count);
    }

    /**
     * The text of the code in the picture, or null when none is found.
     */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
