package com.nordebex.ui.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.nordebex.ui.databinding.LayoutResultPointBinding;

/**
 * The scan result over the frozen picture (layout_result_point): the points of the codes found
 * and a cancel button.
 */
public class ScanResultPointView extends FrameLayout {

    public ScanResultPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutResultPointBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
