/*
 * Loads images into ImageViews, or into a Bitmap callback, through Glide, first prefixing any
 * address that does not start with "http" with the base set by init. Every public ImageView loader
 * is an overload that fills in defaults and ends in the private loadImage(url, options,
 * imageView), with setOptions turning a Type, placeholder, error image and radius into
 * RequestOptions. Rounded corners and circle crop come from Glide, while grayscale and blur use
 * the two nested BitmapTransformation classes at the end. BASE_URL is static state shared by both
 * loading paths, so init must run before any relative address is loaded.
 */
package com.nordebex.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 需要在{@link android.app.Application}中配置你要访问图片的目标url
 * 图片加载类
 */
public class ImageUtils {

    /**
     * 工具类请勿实例化
     */
    public ImageUtils() {
        // Always throws, so the class is used only through its static members.
        throw new UnsupportedOperationException("无法实例化类ImageUtils...");
    }

    /**
     * Only a BitmapDrawable is accepted: any other Drawable makes the cast throw
     * ClassCastException. The returned Bitmap is the one the drawable holds.
     */
    public static Bitmap drawableToBitamp(Drawable drawable){
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        return  bitmap;
    }

    /**
     * Delivers the loaded image as a Bitmap through the listener instead of showing it in a view.
     * The prefix rule is the same as in the private loadImage, and a null url is passed to Glide
     * unchanged.
     */
    public static void loadBitMap(String url,final OnLoadBitmap listener){
        if (url!=null&&!url.startsWith(HTTP))
            url = BASE_URL+url;
        // The request is bound to Utils.getContext(), not to a view or activity, so it is not tied
        // to a screen's lifecycle.
        Glide.with(Utils.getContext())
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        listener.onReady(drawableToBitamp(drawable));
                    }

                    // The target keeps no reference to the drawable it handed on, so there is
                    // nothing to release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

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
        // Zero for the placeholder and error ids means neither is set, and the radius is not used
        // by the grayscale case.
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
        // blurSize becomes the box radius in pixels. BlurTransformation raises any value below 1
        // to 1, so 0 or a negative size still gives a light blur.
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


    /**
     * A round of 0 does not mean square corners: the five-argument overload replaces it with a 5
     * dp default.
     */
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
        if (round==0){
            // 0 is the "no radius given" marker used by the shorter overloads. It is replaced by 5
            // dp converted to pixels, so the default corner scales with screen density, while an
            // explicit round is used as raw pixels.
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
        // Passes 0 as the placeholder, so only the error image is set.
        loadImage(url,0,errorResId,imageView);
    }

    /**
     * Single end point for every ImageView loader. A url that does not start with "http", which
     * also covers "https", gets BASE_URL glued in front with no separator: base "B" and url
     * "img/a.png" give "Bimg/a.png".
     */
    private static void loadImage(String url,RequestOptions options,ImageView imageView){
        if (url!=null&&!url.startsWith(HTTP))
            url = BASE_URL+url;
        Glide.with(Utils.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    private static final String HTTP = "http";

    /**
     * Sets the base used for every relative url loaded afterwards.
     */
    public static void init(String url){
        BASE_URL = url;
    }

    private static String BASE_URL;

    /**
     * radius is read only by the rounded and blur cases. A placeholder or error id of 0 leaves
     * that option unset, and every result caches both the source and the transformed image on
     * disk.
     */
    private static RequestOptions setOptions(Type type,int placeholderResId,int errorResId,int radius){
        RequestOptions options = null;
        switch (type){
            case rounded://圆角
                options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
                break;
            case circle://圆圈
                options = RequestOptions.bitmapTransform(new CircleCrop());
                break;
            case blur://模糊
                options = RequestOptions.bitmapTransform(new BlurTransformation(radius));
                break;
            case grayscale://灰度
                options =  RequestOptions.bitmapTransform(new GrayscaleTransformation());
                break;
                // default falls through into normal, so any Type without its own case gets plain
                // options with no transformation.
                default:
            case normal://普通
                options = new RequestOptions();
        }

        if (placeholderResId!=0){
            options = options.placeholder(placeholderResId);
        }

        if (errorResId!=0){
            options = options.error(errorResId);
        }
        // With DiskCacheStrategy.ALL, cache hits depend on the transformations' updateDiskCacheKey
        // and equals, defined below.
        options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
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

    /** Greys a picture out (glide-transformations' GrayscaleTransformation). */
    private static final class GrayscaleTransformation extends BitmapTransformation {
        /**
         * Constant cache key, because this transformation has no parameters. All instances share
         * one cache entry.
         */
        private static final byte[] KEY = "com.nordebex.ui.utils.ImageUtils.Grayscale".getBytes(Charset.forName("UTF-8"));

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the source's size and ignores outWidth and outHeight. The pooled
            // ARGB_8888 bitmap is fully overwritten by the draw below.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns each pixel's colour into a weighted grey while keeping its alpha.
            matrix.setSaturation(0f);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(KEY);
        }

        @Override
        public boolean equals(Object o) {
            // All instances are equal because they carry no state. Glide's memory cache relies on
            // this together with hashCode.
            return o instanceof GrayscaleTransformation;
        }

        @Override
        public int hashCode() {
            return GrayscaleTransformation.class.hashCode();
        }
    }

    /**
     * Blurs a picture by the radius in pixels (glide-transformations' BlurTransformation): a box
     * blur across the rows and then down the columns.
     */
    private static final class BlurTransformation extends BitmapTransformation {
        private final int radius;

        BlurTransformation(int radius) {
            // Clamped to at least 1, so each pixel is averaged with at least one neighbour on each
            // side.
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Width and height are read again from toTransform, so the output has the source's
            // size, not outWidth by outHeight.
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            int[] pixels = new int[w * h];
            toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] tmp = new int[w * h];
            // First pass runs along each row: the length is w, there are h lines, step 1 moves
            // along the row, and lineStep w jumps to the next row. The result goes into tmp.
            boxBlur(pixels, tmp, w, h, 1, w);
            // Second pass runs down each column of tmp, back into pixels. Here the length is h,
            // there are w lines, step w moves down one row, and lineStep 1 moves to the next
            // column. Swapping the two buffers lets the passes share a single helper.
            boxBlur(tmp, pixels, h, w, w, 1);
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }

        /** Averages each pixel with the radius pixels on both sides along one direction. */
        private void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
            for (int line = 0; line < lines; line++) {
                int base = line * lineStep;
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // The window is cut at the edges, so n is smaller there. With radius 2, i = 0
                    // covers k = 0..2 and divides by 3, not 5. The cost is about length ×
                    // (2·radius+1) reads per line.
                    for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                        int c = in[base + k * step];
                        // Alpha is taken with an unsigned shift so a high alpha byte does not
                        // sign-extend. The other channels are masked to 0..255.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    // Integer division rounds each channel average down, and each average stays
                    // within 0..255, so packing it back into its byte is exact.
                    out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The radius is part of the key, so blurs with different radii are cached separately.
            messageDigest.update(("com.nordebex.ui.utils.ImageUtils.Blur" + radius).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            // Equality follows the radius, matching the disk cache key and the hashCode below.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return BlurTransformation.class.hashCode() * 31 + radius;
        }
    }
}
