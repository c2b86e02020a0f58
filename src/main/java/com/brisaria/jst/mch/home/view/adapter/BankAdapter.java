/*
 * Shows a list of Bank entries by name and passes a tapped row's Bank to an optional listener.
 * setDates must supply the list before the count is read. Every getView call inflates a fresh row
 * instead of reusing convertView, so each click listener closes over the bank for that position
 * only.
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
import com.brisaria.jst.mch.mine.model.bean.Bank;

import java.util.List;

public class BankAdapter extends BaseAdapter {
    public List<Bank> dates;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public BankAdapter(Context context) {
        this.context = context;
    }

    public void setDates(List<Bank> dates) {
        this.dates = dates;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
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
        // convertView is ignored. Inflating with a null parent also means the row root's XML
        // layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottomlistpop, null, false);
        ButterKnife.bind(BankAdapter.this, view);
        ViewHolder holder = new ViewHolder(view);
        Bank bank = dates.get(position);
        holder.itemTitle.setText(bank.getBankName());
        // The listener is read when the row is built, so one set after rows are shown only affects
        // rows built later.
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

    static
    class ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the Bank of the tapped row.
     */
    public interface OnItemClickListener{
        void ItemClick(Bank bank);
    }
}
