/*
 * Binds Branch items to a one-line row layout. Each row's title takes the item's getBankName
 * value, and a tap anywhere on the row passes that same Branch to the listener given at
 * construction.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.widget.TextView;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.nordebex.ui.adapter.BaseQuickAdapter;
import com.nordebex.ui.adapter.viewholder.BaseViewHolder;

/**
 * The branch rows (the bottom list's row layout), each showing the branch's name.
 */
public class BranchAdapter extends BaseQuickAdapter<Branch, BaseViewHolder> {

    public interface OnBranchClickListener {
        void onBranchClick(Branch branch);
    }

    private final OnBranchClickListener listener;

    public BranchAdapter(OnBranchClickListener listener) {
        super(R.layout.item_bottomlistpop);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Branch branch) {
        TextView title = holder.getView(R.id.item_title);
        // Rows are recycled, so the title and the click listener are set again on every bind.
        title.setText(branch.getBankName());
        // The listener is not checked when the adapter is built; it is only dereferenced when a
        // row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onBranchClick(branch));
    }
}
