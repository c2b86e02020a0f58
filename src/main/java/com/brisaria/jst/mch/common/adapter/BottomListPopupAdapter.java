/*
 * Feeds a list widget one text row per string of the given list, reusing recycled row views where
 * the widget offers them.
 */
package com.brisaria.jst.mch.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisaria.jst.mch.R;

import java.util.List;

/**
 * 底部弹出列表的适配器: one text row per string.
 */
public class BottomListPopupAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater inflater;

    public BottomListPopupAdapter(List<String> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget never asks getItem or getView for a row of
        // it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only inflated when the widget has no old row to reuse; the text is set in both
            // cases.
            convertView = inflater.inflate(R.layout.item_bottom_list_pop, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.bottom_list_pop_tv);
        textView.setText(list.get(position));
        return convertView;
    }
}
