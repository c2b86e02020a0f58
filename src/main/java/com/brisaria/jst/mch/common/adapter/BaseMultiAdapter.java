/*
 * Lets one RecyclerView show rows of several layouts: subclasses register a layout per item type,
 * getItemViewType reads each row's type from its item, and onCreateViewHolder then inflates the
 * layout registered for that type.
 */
package com.brisaria.jst.mch.common.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import com.brisaria.jst.mch.common.bean.MultiItemEntity;

/**
 * 多布局适配器: each item's getItemType picks the row layout registered for it with addItemType.
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends ListBaseAdapter<T> {

    private SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        super(context);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getDataList().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never registered gives 0 here.
        return layouts.get(viewType);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
