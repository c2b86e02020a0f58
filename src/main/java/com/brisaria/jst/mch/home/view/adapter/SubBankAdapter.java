/*
 * Lists Branch records, each row showing the bank name, and reports a tapped record through
 * OnItemClickListener. Rows are built from the list given to setDates, which has to be set to a
 * non-null list before the adapter is asked for its count.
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
import com.brisaria.jst.mch.mine.model.bean.Branch;

import java.util.List;

public class SubBankAdapter extends BaseAdapter {

    private Context context;
    public List<Branch> dates;
    private OnItemClickListener onItemClickListener;

    public void setDates(List<Branch> dates) {
        this.dates = dates;
    }

    public interface OnItemClickListener {
        public void ItemClick(Branch bank);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SubBankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list makes this call throw, so setDates must run before the adapter is attached.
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
        // Each call inflates a new row from the shared bottom-list layout and binds a fresh
        // ViewHolder to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottomlistpop, null, false);
        ButterKnife.bind(this, view);
        ViewHolder viewHolder = new ViewHolder(view);
        final Branch bank = dates.get(position);
        viewHolder.itemTitle.setText(bank.getBankName());
        // The listener is read when the row is built; without one the row gets no click handler
        // and taps do nothing.
        if (onItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.ItemClick(bank);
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
