/*
 * Lists MCC records in a ListView-style adapter, showing one text per row picked by the tier
 * level, and reports a tapped record through OnItemClickListener. The records come from setDates,
 * which has to be given a non-null list before the adapter is asked for its count. The tier can be
 * set in the constructor or changed later with setTier.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.bean.MCC;

import java.util.List;

public class MCCAdapter extends BaseAdapter {

    private Context context;
    public List<MCC> dates;
    private OnItemClickListener onItemClickListener;
    /**
     * Selects which MCC field a row shows: 1 shows the class, 2 the business class, and any other
     * value the name followed by the code.
     */
    private int tier = 0;

    public void setDates(List<MCC> dates) {
        this.dates = dates;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public interface OnItemClickListener {
        public void ItemClick(MCC mcc);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MCCAdapter(Context context, int tier) {
        this.context = context;
        this.tier = tier;
    }

    @Override
    public int getCount() {
        // A null list makes this call throw, so setDates has to run before the adapter is attached
        // to a list view.
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottomlistpop, null, false);
        ButterKnife.bind(this, view);
        ViewHolder viewHolder = new ViewHolder(view);
        final MCC mcc = dates.get(position);
        // Tier 3 and every other unmatched tier share one format, so a record named "Grocery" with
        // code "01" shows as "Grocery(01)".
        if (tier == 1) {
            viewHolder.itemTitle.setText(mcc.getMccCls());
        } else if (tier == 2) {
            viewHolder.itemTitle.setText(mcc.getMccBizCls());
        } else if (tier == 3) {
            viewHolder.itemTitle.setText(mcc.getMccName() + "(" + mcc.getMccCode() + ")");
        } else {
            viewHolder.itemTitle.setText(mcc.getMccName() + "(" + mcc.getMccCode() + ")");
        }
        // The listener is read when each row is built, so setting it later leaves rows already
        // returned without a click handler.
        if (onItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.ItemClick(mcc);
                }
            });
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
