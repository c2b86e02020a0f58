/*
 * Fills each row of the e-POS trade list from a Trade: merchant name, formatted amount, creation
 * time and a status label picked from a two-digit status code. Tapping a row opens the e-POS trade
 * detail route with that trade's order id.
 */
package com.brisaria.jst.mch.life.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.adapter.ListBaseAdapter;
import com.brisaria.jst.mch.common.holder.SuperViewHolder;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.life.model.bean.Trade;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TradingEposAdapter extends ListBaseAdapter<Trade> {
    public TradingEposAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trading_epos;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView name = (TextView) holder.getView(R.id.item_trade_epos_name);
        TextView amount = (TextView) holder.getView(R.id.item_trade_epos_amount);
        TextView time = (TextView) holder.getView(R.id.item_trade_epos_time);
        TextView status = (TextView) holder.getView(R.id.item_trade_epos_status);
        // Formats the creation time as year-month-day plus 24-hour time to the second; a new
        // formatter is made for every bound row.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Trade trade = getDataList().get(position);
        // When RxDataTool.isNullString reports the merchant name as missing, the row shows the
        // generic merchant label instead.
        name.setText(RxDataTool.isNullString(trade.getMchName()) ? "交易商户" : trade.getMchName());
        amount.setText(RxDataTool.getAmountValue(trade.getTradeAmount()));
        time.setText(sdf.format(new Date(trade.getCreTime())));
        String state = trade.getTradeStatus();
        // Codes "02" and "04" only disable the label and leave its selected flag as it was; "01"
        // is the one code that clears selection, and an unrecognised code shows as unknown,
        // selected and enabled.
        if ("00".equals(state)) {
            status.setText("交易成功");
            status.setSelected(true);
            status.setEnabled(true);
        } else if ("02".equals(state)) {
            status.setText("交易失败");
            status.setEnabled(false);
        } else if ("01".equals(state)) {
            status.setText("待支付");
            status.setSelected(false);
            status.setEnabled(true);
        } else if ("03".equals(state)) {
            status.setText("生成二维码成功");
            status.setSelected(true);
            status.setEnabled(true);
        } else if ("04".equals(state)) {
            status.setText("生成二维码失败");
            status.setEnabled(false);
        } else {
            status.setText("未知");
            status.setSelected(true);
            status.setEnabled(true);
        }

        // Same routing as the plain trade list, but to the e-POS detail path, with the order id
        // passed as "trid".
        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/jst/mch/tradingeposdetail").withString("trid", trade.getOrderId()).navigation();
        });
    }
}
