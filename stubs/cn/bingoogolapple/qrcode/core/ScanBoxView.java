package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for bga-qrcode's ScanBoxView (cn.bingoogolapple.qrcode, not served): the frame drawn
 * over the preview, a centred square; when asked, only the part of a frame inside it is decoded.
 */
public class ScanBoxView extends View {
    private static final float BOX_SHARE = 0.65f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    boolean isOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    /**
     * The box within an area of the given size: a centred square over most of its shorter side.
     */
    Rect boxIn(int width, int height) {
        int side = (int) (Math.min(width, height) * BOX_SHARE);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(boxIn(getWidth(), getHeight()), paint);
    }
}
