/*
 * Adapter for a merchant picker list that marks the merchant whose code equals the selected code.
 * getView inflates a fresh row on each call, binds it through the ViewHolder, and sets name, code
 * and button text. The selected row gets a bold, selected name and a selected button with its own
 * label; every other row gets the normal style and the other label. The list and the selected code
 * are fixed at construction.
 */
package com.brisaria.jst.mch.mine.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.home.model.bean.Merchant;

import java.util.List;

public class MerchantAdapter extends BaseAdapter {
    private List<Merchant> merchants;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each merchant's code is compared by calling equals on this value, so a null here makes
     * getView throw.
     */
    private String selectMchCode;

    public MerchantAdapter(Context context, String selectMchCode, List<Merchant> merchants) {
        this.context = context;
        this.merchants = merchants;
        this.selectMchCode = selectMchCode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return merchants.size();
    }

    @Override
    public Object getItem(int i) {
        return merchants.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids follow positions and change if the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The view passed in for reuse is ignored, so each call inflates and binds a new row.
        view = inflater.inflate(R.layout.item_dialog_mch, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        Merchant merchant = merchants.get(i);
        holder.itemMchName.setText(merchant.getMchName());
        holder.itemMchNum.setText(merchant.getMchCode());

        // Only an exact string match selects the row; a merchant with a null code simply falls to
        // the other branch.
        if (selectMchCode.equals(merchants.get(i).getMchCode())) {
            holder.itemMchName.setSelected(true);
            holder.itemMchName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.merchantUseBtn.setSelected(true);
            holder.merchantUseBtn.setText("使用中");
        } else {
            holder.itemMchName.setSelected(false);
            holder.itemMchName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.merchantUseBtn.setSelected(false);
            holder.merchantUseBtn.setText("切换商户");
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_mch_name)
        TextView itemMchName;
        @BindView(R.id.item_mch_num)
        TextView itemMchNum;
        @BindView(R.id.merchant_use_btn)
        TextView merchantUseBtn;

        /**
         * ButterKnife.bind fills the annotated fields from the row view and throws if a required
         * view is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
