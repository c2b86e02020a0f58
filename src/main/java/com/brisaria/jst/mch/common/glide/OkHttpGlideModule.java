/*
 * Tunes Glide's decode format and memory limits while Glide is being configured: applyOptions asks
 * Glide's size calculator for the device-suggested cache and pool sizes, raises both by a fifth,
 * and installs LRU caches of those sizes. registerComponents adds nothing.
 */
package com.brisaria.jst.mch.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

/** Glide图片加载配置 */
public class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) { // 设置缓存大小
        // 将Glide的解码格式设置为ARGB_8888
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        // 获取建议使用的内存和池子的大小
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize(); // 图片使用的内存大小
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize(); // 复用池使用的内存大小
        // 获取自定义的内存和Pool的大小
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
