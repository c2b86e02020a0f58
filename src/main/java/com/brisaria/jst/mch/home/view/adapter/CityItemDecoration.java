package com.brisaria.jst.mch.home.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.jst.mch.common.bean.CityInfo;

import java.util.List;

/**
 * Leaves a line between cities and a wider gap after a province's last city, where the list's
 * background shows through.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        List<CityInfo> data = ((CityAdapter) parent.getAdapter()).getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        outRect.bottom = (int) (data.get(position).isLastGroup() ? 10 * density : Math.max(1, density / 2));
    }
}
