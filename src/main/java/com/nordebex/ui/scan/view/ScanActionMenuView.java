package com.nordebex.ui.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.nordebex.ui.databinding.ScanActionMenuBinding;

/**
 * The scan screen's bottom menu (scan_action_menu): close, torch and photo album.
 */
public class ScanActionMenuView extends FrameLayout {

    public ScanActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScanActionMenuBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
