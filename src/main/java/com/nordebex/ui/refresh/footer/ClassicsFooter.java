/*
 * A load-more footer inflated through view binding. onStateChanged sets the text, progress and
 * arrow together from two flags.
 */
package com.nordebex.ui.refresh.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordebex.ui.databinding.SrlClassicsFooterBinding;

/**
 * The classic load-more footer (srl_classics_footer): a progress icon and a text telling the
 * state.
 */
public class ClassicsFooter extends RelativeLayout {

    private final SrlClassicsFooterBinding binding;

    public ClassicsFooter(Context context) {
        super(context);
        binding = SrlClassicsFooterBinding.inflate(LayoutInflater.from(context), this);
        // It starts in the idle state: the arrow is shown and there is no progress.
        onStateChanged(false, false);
    }

    public void onStateChanged(boolean loading, boolean noMoreData) {
        // noMoreData wins over loading. With both true, the text says there is no more data while
        // the progress stays visible.
        binding.srlClassicsTitle.setText(noMoreData ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
        binding.srlClassicsProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The arrow only shows when idle.
        binding.srlClassicsArrow.setVisibility(loading || noMoreData ? View.GONE : View.VISIBLE);
    }
}
