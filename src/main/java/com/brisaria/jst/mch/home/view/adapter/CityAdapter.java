/*
 * Binds CityInfo items to rows holding a province header and a city name. The header shows only
 * when the item's isFirstGroup flag is set, so grouping depends entirely on flags prepared by
 * whoever builds the list. Only the city name is clickable, and it reports the whole CityInfo to
 * the listener.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.bean.CityInfo;
import com.nordebex.ui.adapter.BaseQuickAdapter;
import com.nordebex.ui.adapter.viewholder.BaseViewHolder;

/**
 * The city rows; the first city of a province shows the province's name above it.
 */
public class CityAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {

    public interface OnCityClickListener {
        void onCityClick(CityInfo info);
    }

    private final OnCityClickListener listener;

    public CityAdapter(OnCityClickListener listener) {
        super(R.layout.item_city);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityInfo info) {
        TextView province = holder.getView(R.id.item_city_province);
        TextView name = holder.getView(R.id.item_city_name);
        province.setVisibility(info.isFirstGroup() ? View.VISIBLE : View.GONE);
        // The province text is written on every bind, even when the header is hidden, so a
        // recycled row that later shows its header never keeps another province's name.
        province.setText(info.getParentCity().getName());
        name.setText(info.getCity().getName());
        name.setOnClickListener(v -> listener.onCityClick(info));
    }
}
