package com.brisaria.jst.mch.common.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds it, onBind fills it with the page's item.
 */
public interface ViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
