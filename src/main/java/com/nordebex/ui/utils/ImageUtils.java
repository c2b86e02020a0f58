package com.nordebex.ui.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.a;

import unnamed.ey4;
import unnamed.gt0;
import unnamed.hq;
import unnamed.im0;
import unnamed.j24;
import unnamed.jx2;
import unnamed.n43;
import unnamed.n80;
import unnamed.pz3;
import unnamed.to1;

/**
 * 需要在{@link android.app.Application}中配置你要访问图片的目标url
 * 图片加载类
 */
public class ImageUtils {

    /**
     * 工具类请勿实例化
     */
    public ImageUtils() {
        // Static-only helper; the constructor always throws, so no instance can exist.
        throw new UnsupportedOperationException("无法实例化类ImageUtils...");
    }

    /**
     * The drawable must be a BitmapDrawable; any other Drawable subclass fails this cast with
     * ClassCastException.
     */
    public static Bitmap drawableToBitamp(Drawable drawable){
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        return  bitmap;
    }

    /**
     * The listener only gets onReady; clearing is ignored and nothing reports a failed load.
     * Relative urls need init to have been called first.
     */
    public static void loadBitMap(String url,final OnLoadBitmap listener){
        // Anything starting with "http", https included, is used as is; any other non-null url is
        // appended to BASE_URL; null is passed through unchanged.
        if (url!=null&&!url.startsWith(HTTP))
            url = BASE_URL+url;
        a.E(Utils.getContext())
                .j(url)
                .l1(new im0<Drawable>() {
                    @Override
                    public void onResourceReady(@jx2 Drawable drawable, @n43 ey4<? super Drawable> transition) {
                        // Assumes the loaded drawable is a BitmapDrawable and the listener is
                        // non-null.
                        listener.onReady(drawableToBitamp(drawable));
                    }

                    @Override
                    public void onLoadCleared(@n43 Drawable placeholder) {

                    }
                });
    }

    /**
     * 加载一张圆形的的图片
     * @param url 图片url
     * @param imageView 图片显示容器
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        loadCircleImage(url,0,imageView);
    }

    /**
     * 加载一张灰度的图片
     * @param url 图片url
     * @param imageView 图片显示容器
     */
    public static void loadBlackImage(String url, ImageView imageView) {
        // Zeros mean no placeholder, no error image and no radius.
        loadImage(url, setOptions(Type.grayscale,0,0,0), imageView);
    }

    /**
     * 加载一张圆形的的图片
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadCircleImage(String url, int placeHolderResId, ImageView imageView) {
        loadCircleImage(url,placeHolderResId,0,imageView);
    }

    /**
     * 图片模糊化
     */
    public static void loadBlurImage(String url, ImageView imageView,int blurSize) {
        loadImage(url,setOptions(Type.blur,0,0,blurSize),imageView);
    }

    /**
     * 加载一张圆形的的图片
     *
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param errorResId       错误图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadCircleImage(String url, int placeHolderResId, int errorResId, ImageView imageView) {
        loadImage(url, setOptions(Type.circle,placeHolderResId,errorResId,0), imageView);
    }

    public static void loadRoundCircleImage(String url, ImageView imageView) {
        loadRoundCircleImage(url,0,imageView);
    }

    /**
     *
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadRoundCircleImage(String url, int placeHolderResId, ImageView imageView) {
        loadRoundCircleImage(url,placeHolderResId,0,imageView);
    }


    public static void loadRoundCircleImage(String url, ImageView imageView,int round) {
        loadRoundCircleImage(url,0,0,imageView,round);
    }
    /**
     *
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadRoundCircleImage(String url, int placeHolderResId, ImageView imageView,int round) {
        loadRoundCircleImage(url,placeHolderResId,0,imageView,round);
    }

    /**
     *
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param errorResId       错误图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadRoundCircleImage(String url, int placeHolderResId, int errorResId, ImageView imageView) {
        loadRoundCircleImage(url,placeHolderResId,errorResId,imageView,0);
    }

    /**
     *
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param errorResId       错误图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadRoundCircleImage(String url, int placeHolderResId, int errorResId, ImageView imageView,int round) {
        int r;
        // A round of 0 selects the default of 5dp, converted to pixels here; any other value is
        // taken as pixels directly.
        if (round==0){
            r = DisplayHelper.dp2px(Utils.getContext(),5);
        }else{
            r = round;
        }
        loadImage(url, setOptions(Type.rounded, placeHolderResId, errorResId, r), imageView);
    }

    /**
     *  加载一张图片
     * @param url  图片url
     * @param imageView 图片显示容器
     */
    public static void loadImage(String url, ImageView imageView) {
        loadImage(url,0,imageView);
    }

    /**
     *  加载一张图片
     *
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadImage(String url, int placeHolderResId, ImageView imageView) {
        loadImage(url,placeHolderResId,0,imageView);
    }


    /**
     *  加载一张图片
     *
     * @param url  图片url
     * @param placeHolderResId 占位图片的ResId
     * @param errorResId       错误图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadImage(String url, int placeHolderResId, int errorResId, ImageView imageView) {
        loadImage(url,setOptions(Type.normal,placeHolderResId,errorResId,0),imageView);
    }

    /**
     *  加载一张图片，失败时显示错误图片
     *
     * @param url  图片url
     * @param errorResId       错误图片的ResId
     * @param imageView 图片显示容器
     */
    public static void loadImageWithError(String url, int errorResId, ImageView imageView) {
        loadImage(url,0,errorResId,imageView);
    }

    /**
     * Shared by every public loader, so the url prefixing rule is the same as in loadBitMap.
     */
    private static void loadImage(String url,pz3 options,ImageView imageView){
        if (url!=null&&!url.startsWith(HTTP))
            url = BASE_URL+url;
        a.E(Utils.getContext())
                .j(url)
                .k(options)
                .o1(imageView);
    }

    private static final String HTTP = "http";

    public static void init(String url){
        BASE_URL = url;
    }

    private static String BASE_URL;

    /**
     * A res id of 0 means that image is not set. The radius is only read by the rounded and blur
     * types.
     */
    private static pz3 setOptions(Type type,int placeholderResId,int errorResId,int radius){
        pz3 options = null;
        switch (type){
            case rounded://圆角
                options = pz3.U0(new j24(radius));
                break;
            case circle://圆圈
                options = pz3.U0(new n80());
                break;
            case blur://模糊
                options = pz3.U0(new hq(radius));
                break;
            case grayscale://灰度
                options =  pz3.U0(new to1());
                break;
                // The default label sits above normal, so any unmatched type falls into the normal
                // branch and options is never null below.
                default:
            case normal://普通
                options = pz3.j1();
        }

        if (placeholderResId!=0){
            options.x0(placeholderResId);
        }

        if (errorResId!=0){
            options.y(errorResId);
        }
        options.s(gt0.a);
        return options;
    }

    private enum Type{
        normal,
        rounded,
        circle,
        blur,
        grayscale
    }

    public interface OnLoadBitmap{
        void onReady(Bitmap bitmap);
    }
}
