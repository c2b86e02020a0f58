/*
 * Offers a bottom popup with OCR, album, camera, phone and cancel buttons and forwards each action
 * press to a caller-supplied OnClickListener. The constructor inflates the layout and binds the
 * five TextView fields through ButterKnife, then wires their clicks. setType chooses which of ocr,
 * album, camera and phone are visible, and it never changes cancel. Only cancel and an outside
 * touch dismiss the popup; the other buttons leave dismissal to the listener.
 */
package com.brisaria.jst.mch.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisaria.jst.mch.R;

/**
 * 自定义对话框
 * <p>
 * 按钮：OCR，相册，拍照，phone，取消
 */
public class CameraDialog extends PopupWindow {
    /**
     * Filled by ButterKnife.bind in the constructor; package-private so the binding class in the
     * same package can assign it.
     */
    @BindView(R.id.ocr)
    TextView ocr;
    @BindView(R.id.album)
    TextView album;
    @BindView(R.id.camera)
    TextView camera;
    @BindView(R.id.close)
    TextView close;

    @BindView(R.id.phone)
    TextView phone;

    public CameraDialog(Context context, final OnClickListener onClickListener) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
        // Must run before the listeners below are attached, since it assigns the view fields they
        // use; until then every button field is null.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.take_photo_anim);//添加动画
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Sees touches before the content view does; on an outside touch it dismisses and still
        // returns false, so the event is not consumed and normal handling continues.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //实现点击外部关闭
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return false;
                }
                return false;
            }
        });

        /**
         * OCR
         */
        ocr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after OCR, album, camera and phone presses, so the caller
                // decides whether to dismiss it.
                onClickListener.ocrOnClick();
            }
        });
        /**
         * 相册
         */
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.albumOnClick();
            }
        });
        /**
         * 拍照
         */
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.cameraOnClick();

            }
        });
        /**
         * 取消
         */
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is handled only here and never reaches the caller's listener.
                dismiss();
            }
        });
        /**
         * phone
         */
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.phoneOnClick();
            }
        });
    }




    /**
     * Callbacks for the four action buttons; there is no callback for cancel or for dismissal.
     */
    public interface OnClickListener {
        void albumOnClick();

        void cameraOnClick();

        void ocrOnClick();

        void phoneOnClick();
    }

    /**
     * Each constant selects a fixed set of visible buttons in setType; for example TYPE_SAC shows
     * ocr, album and phone and hides camera.
     */
    public enum Type {

        TYPE_STAC,//ocr、相册、 相机 、 phone
        TYPE_TAC,//相册、相机、phone
        TYPE_TC,//相机、phone
        TYPE_C,//phone
        TYPE_STA ,//ocr、相册、 相机
        TYPE_TA ,// 相册、 相机
        TYPE_T ,// 相机
        TYPE_SAC ,// ocr、相册、phone
        TYPE_SA ,// ocr、相册
    }

    /**
     * Every branch sets all four of ocr, camera, album and phone, so the result never depends on
     * an earlier call; a null type throws NullPointerException at the switch.
     */
    public void setType(Type type) {
        switch (type) {
            case TYPE_STA:
                //ocr
                ocr.setVisibility(View.VISIBLE);
                //相机
                camera.setVisibility(View.VISIBLE);
                //相册
                album.setVisibility(View.VISIBLE);
                //phone
                phone.setVisibility(View.GONE);
                break;
            case TYPE_STAC://ocr、相册、 相机 、 phone
                //ocr
                ocr.setVisibility(View.VISIBLE);
                //相机
                camera.setVisibility(View.VISIBLE);
                //相册
                album.setVisibility(View.VISIBLE);
                //phone
                phone.setVisibility(View.VISIBLE);
                break;
            case TYPE_SAC://ocr、相册、phone
                //ocr
                ocr.setVisibility(View.VISIBLE);
                //相机
                camera.setVisibility(View.GONE);
                //相册
                album.setVisibility(View.VISIBLE);
                //phone
                phone.setVisibility(View.VISIBLE);
                break;
            case TYPE_SA://ocr、相册
                //ocr
                ocr.setVisibility(View.VISIBLE);
                //相机
                camera.setVisibility(View.GONE);
                //相册
                album.setVisibility(View.VISIBLE);
                //phone
                phone.setVisibility(View.GONE);
                break;
            case TYPE_TAC://无ocr、相册、相机 、 phone
                //ocr
                ocr.setVisibility(View.GONE);
                //相机
                camera.setVisibility(View.VISIBLE);
                //相册
                album.setVisibility(View.VISIBLE);
                //phone
                phone.setVisibility(View.VISIBLE);
                break;
            case TYPE_TA:// 相册、 相机
                //ocr
                ocr.setVisibility(View.GONE);
                //相机
                camera.setVisibility(View.VISIBLE);
                //相册
                album.setVisibility(View.VISIBLE);
                //phone
                phone.setVisibility(View.GONE);
                break;
            case TYPE_T:// 相机
                //ocr
                ocr.setVisibility(View.GONE);
                //相机
                camera.setVisibility(View.VISIBLE);
                //相册
                album.setVisibility(View.GONE);
                //phone
                phone.setVisibility(View.GONE);
                break;
            case TYPE_TC: //相机、phone
                //ocr
                ocr.setVisibility(View.GONE);
                //相机
                camera.setVisibility(View.VISIBLE);
                //相册
                album.setVisibility(View.GONE);
                //phone
                phone.setVisibility(View.VISIBLE);
                break;
            // Leaves phone as the only visible action besides cancel.
            case TYPE_C://无ocr、相册、相机
                //ocr
                ocr.setVisibility(View.GONE);
                //相机
                camera.setVisibility(View.GONE);
                //相册
                album.setVisibility(View.GONE);
                //phone
                phone.setVisibility(View.VISIBLE);
                break;
            // A constant added to Type without its own case lands here and shows camera and album
            // only.
            default:
                ocr.setVisibility(View.GONE);
                camera.setVisibility(View.VISIBLE);
                album.setVisibility(View.VISIBLE);
                phone.setVisibility(View.GONE);
                break;
        }
    }
}
