/*
 * Fills each row of the trade list from a Trade and opens the trade detail route when a row is
 * tapped. The payment state decides the label shown in the row's card-number view and whether that
 * view is selected.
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

public class TradingAdapter extends ListBaseAdapter<Trade> {
    public TradingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trading;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView name = (TextView) holder.getView(R.id.item_trade_name);
        TextView amount = (TextView) holder.getView(R.id.item_trade_amount);
        TextView time = (TextView) holder.getView(R.id.item_trade_time);
        TextView cardNo = (TextView) holder.getView(R.id.item_trade_cardno);
        Trade trade = getDataList().get(position);
        name.setText(trade.getName());
        amount.setText(RxDataTool.getAmountValue(trade.getTradeAmount()));
        // Date and time are joined with one space; Java string concatenation turns a null part
        // into the text "null".
        time.setText(trade.getTradeDate() + " " + trade.getTradeTime());
        String paystate = trade.getPayState();
        // Only "F" (failed) clears the selected state; "S", "I" and any other or null state, which
        // is shown as unpaid, all set it.
        if ("S".equals(paystate)) {
            cardNo.setText("交易成功");
            cardNo.setSelected(true);
        } else if ("F".equals(paystate)) {
            cardNo.setText("交易失败");
            cardNo.setSelected(false);
        } else if ("I".equals(paystate)) {
            cardNo.setText("交易中");
            cardNo.setSelected(true);
        } else {
            cardNo.setText("未支付");
            cardNo.setSelected(true);
        }

        // The listener captures this row's trade, so a tap sends that trade's order id under the
        // "trid" key to the detail route.
        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/jst/mch/tradingdetail").withString("trid", trade.getOrderId()).navigation();
        });
    }
}
