package com.nordebex.ui.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordebex.ui.databinding.SrlClassicsHeaderBinding;
import com.nordebex.ui.refresh.layout.api.RefreshHeader;

/**
 * The classic refresh header (srl_classics_header): an arrow or a progress icon and a text
 * telling the state.
 */
public class ClassicsHeader extends RelativeLayout implements RefreshHeader {

    private final SrlClassicsHeaderBinding binding;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SrlClassicsHeaderBinding.inflate(LayoutInflater.from(context), this);
        onStateChanged(false);
    }

    @Override
    public void onStateChanged(boolean refreshing) {
        binding.srlClassicsTitle.setText(refreshing ? "正在刷新..." : "下拉可以刷新");
        binding.srlClassicsArrow.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        binding.srlClassicsProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
