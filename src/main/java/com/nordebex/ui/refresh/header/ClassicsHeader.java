/*
 * Shows one of two fixed states: while refreshing, the progress icon and the refreshing title;
 * otherwise, the arrow and the pull title. The constructor inflates the binding into this layout
 * and starts idle, and onStateChanged is the only switch.
 */
package com.nordebex.ui.refresh.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordebex.ui.databinding.SrlClassicsHeaderBinding;

/**
 * The classic refresh header (srl_classics_header): an arrow or a progress icon and a text
 * telling the state.
 */
public class ClassicsHeader extends RelativeLayout {

    private final SrlClassicsHeaderBinding binding;

    public ClassicsHeader(Context context) {
        super(context);
        binding = SrlClassicsHeaderBinding.inflate(LayoutInflater.from(context), this);
        onStateChanged(false);
    }

    /**
     * The arrow and the progress icon are toggled opposite, so exactly one of them is visible
     * after any call.
     */
    public void onStateChanged(boolean refreshing) {
        binding.srlClassicsTitle.setText(refreshing ? "正在刷新..." : "下拉可以刷新");
        binding.srlClassicsArrow.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        binding.srlClassicsProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
