/*
 * The image view is the whole content view, so the black backdrop fills the screen and a tap
 * anywhere closes the activity.
 */
package com.brisaria.jst.mch.common.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brisaria.jst.mch.common.base.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * 查看大图: shows the image at the "url" extra on black; a tap closes it.
 */
public class PhotoView extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request ends when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
