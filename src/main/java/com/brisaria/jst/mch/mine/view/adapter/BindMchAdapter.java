/*
 * List adapter that shows each bound merchant's code and creation time. When a row's button is
 * tapped, it hands that merchant's number to a callback supplied by the hosting screen.
 */
package com.brisaria.jst.mch.mine.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.adapter.ListBaseAdapter;
import com.brisaria.jst.mch.common.holder.SuperViewHolder;
import com.brisaria.jst.mch.home.model.bean.Merchant;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BindMchAdapter extends ListBaseAdapter<Merchant> {
    /**
     * Stored as given, so a null callback only fails when a row's button is tapped.
     */
    private BindMchOnClick onClick;

    public BindMchAdapter(Context context, BindMchOnClick onClick) {
        super(context);
        this.onClick = onClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bindmch;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView itemMchNum = holder.getView(R.id.item_mch_num);
        TextView itemMchTime = holder.getView(R.id.item_mch_time);
        TextView merchantBtn = holder.getView(R.id.merchant_btn);

        // Final so the click listener captures this row's merchant rather than reading the list
        // again at tap time.
        final Merchant merchant = getDataList().get(position);
        itemMchNum.setText(merchant.getMchCode());
        // Formats the creation time as year-month-day and hour:minute:second on a 24-hour clock;
        // format needs getCreTime to return a Date or a millisecond Number.
        itemMchTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(merchant.getCreTime()));
        // A new listener is set on every bind, replacing the one left from the row this holder
        // showed before.
        merchantBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.unBind(merchant.getMchNo());
            }
        });
    }

    /**
     * Implemented by the owner to act on an unbind tap, given the row's merchant number.
     */
    public interface BindMchOnClick {
        void unBind(String mchNo);
    }
}
