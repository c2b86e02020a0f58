/*
 * Binds each Terminal in the adapter's data list into an item_terminal row. The device SN and
 * terminal number come from the terminal, while the merchant name and code come from a BaseInfo
 * object. The activation code chooses the status label and the selected state. Per-terminal flags
 * show or hide two of the rows, and the coupon, status and balance rows each navigate through
 * ARouter to a route keyed by the terminal's SN or device id. A long press copies the SN and
 * confirms with a toast.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.adapter.ListBaseAdapter;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.holder.SuperViewHolder;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.Terminal;

public class TerminalAdapter extends ListBaseAdapter<Terminal> {

    /**
     * Kept for the toast shown on long press; the same context is also handed to the base adapter.
     */
    private Context context;

    public TerminalAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_terminal;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView item_terminal_sn = (TextView) holder.getView(R.id.item_terminal_sn);
        TextView item_terminal_tid = (TextView) holder.getView(R.id.item_terminal_tid);
        TextView item_terminal_status = (TextView) holder.getView(R.id.item_terminal_status);
        TextView item_terminal_mch_name = (TextView) holder.getView(R.id.item_terminal_mch_name);
        TextView item_terminal_mch_id = (TextView) holder.getView(R.id.item_terminal_mch_id);
        LinearLayout ll_terminal_coupon = (LinearLayout) holder.getView(R.id.ll_terminal_coupon);
        LinearLayout ll_terminal_status = (LinearLayout) holder.getView(R.id.ll_terminal_status);
        LinearLayout ll_terminal_balance = (LinearLayout) holder.getView(R.id.ll_terminal_balance);

        // Declared final so the listeners below can capture it. Each bind replaces all four
        // listeners, so a recycled row never acts on a previous item's terminal.
        final Terminal terminal = getDataList().get(position);

        item_terminal_sn.setText(terminal.getDeviceSn());
        item_terminal_tid.setText(terminal.getTerminalNo());

        // The merchant name and code are not read from the terminal. They come from whatever
        // ObjectUtils.getObject returns for a fresh BaseInfo instance.
        BaseInfo baseInfo = ObjectUtils.getObject(new BaseInfo());
        item_terminal_mch_name.setText(baseInfo.getMchName());
        item_terminal_mch_id.setText(baseInfo.getMchCode());

        // Codes "1" and "2" give unselected labels, "3" gives the selected label, and any other
        // value, null included, shows "--". Every branch sets both the selected state and the
        // text, because reused holders would otherwise keep the previous row's state.
        String activateStatus = terminal.getActivateStatus();
        if ("1".equals(activateStatus)) {
            item_terminal_status.setSelected(false);
            item_terminal_status.setText("未绑定");
        } else if ("2".equals(activateStatus)){
            item_terminal_status.setSelected(false);
            item_terminal_status.setText("未激活");
        } else if ("3".equals(activateStatus)){
            item_terminal_status.setSelected(true);
            item_terminal_status.setText("已激活");
        } else {
            item_terminal_status.setSelected(false);
            item_terminal_status.setText("--");
        }

        // The coupon row appears only when showVoucher is exactly "1", and the balance row only
        // when withdrawAuth is exactly "Y"; a null flag hides the row. Both branches set
        // visibility so that recycled rows are reset.
        if ("1".equals(terminal.getShowVoucher())) {
            ll_terminal_coupon.setVisibility(View.VISIBLE);
        } else {
            ll_terminal_coupon.setVisibility(View.GONE);
        }

        if ("Y".equals(terminal.getWithdrawAuth())) {
            ll_terminal_balance.setVisibility(View.VISIBLE);
        } else {
            ll_terminal_balance.setVisibility(View.GONE);
        }

        ll_terminal_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                    .build("/jst/mch/coupon")
                    .withString("deviceSn", terminal.getDeviceSn())
                    .navigation();
            }
        });

        // Passes the device id as an int extra named "tid", while the coupon and balance routes
        // pass the SN string as "deviceSn".
        ll_terminal_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                    .build("/jst/mch/terminaldetail")
                    .withInt("tid", terminal.getDeviceId())
                    .navigation();
            }
        });

        ll_terminal_balance.setOnClickListener(v -> ARouter.getInstance().build("/jst/mch/balance").withString("deviceSn", terminal.getDeviceSn()).navigation());

        // Returning true consumes the long press even when the copy fails. In that case no toast
        // is shown.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.copy(terminal.getDeviceSn())) {
                    PromptToast.makeText(context, "商户号已复制", true).show();
                }
                return true;
            }
        });
    }

}
