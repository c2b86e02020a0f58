/*
 * Renders a device's withdrawal records as rows with name, creation time and handling status.
 * Status "0" and "1" show processing and success with the extra status area hidden. Status "2"
 * shows failure and reveals that area, whose tap opens a confirm dialog that can dial
 * dirContactTel. Any other value shows "--". Each getView call inflates a fresh row, and the view
 * holder looks up its views by id directly.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.dialog.CommomDialog;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.home.model.bean.DeviceBalance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceBalanceAdapter extends BaseAdapter {
    Context context;
    private List<DeviceBalance> records;
    /**
     * Number dialed from the failure dialog. It is read only when the dialog is confirmed, so a
     * value set after rows are shown still applies to them.
     */
    String dirContactTel;

    /**
     * Keeps the records list by reference; getCount reads its size directly.
     */
    public DeviceBalanceAdapter(Context context, List<DeviceBalance> records) {
        this.context = context;
        this.records = records;
    }

    public void setDirContactTel(String dirContactTel) {
        this.dirContactTel = dirContactTel;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and looks up a new row. With a null
        // parent, the row root's XML layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_balabce, null, false);
        ViewHolder holder = new ViewHolder(view);

        DeviceBalance deviceBalance = records.get(position);

        holder.tvDeviceBalanceName.setText(deviceBalance.getWithdrawName());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // getCreTime is treated as epoch milliseconds and shown in the device's default time zone.
        holder.tvDeviceBalanceTime.setText(sdf.format(new Date(deviceBalance.getCreTime())));

        String status = deviceBalance.getHandleStatus();
        if ("0".equals(status)){
            holder.tvDeviceBalanceStatus.setText("处理中");
            holder.tvDeviceBalanceStatus.setSelected(false);
            holder.llDeviceBalanceStatus.setVisibility(View.GONE);
        }else if ("1".equals(status)){
            holder.tvDeviceBalanceStatus.setText("提现成功");
            holder.tvDeviceBalanceStatus.setSelected(false);
            holder.llDeviceBalanceStatus.setVisibility(View.GONE);
        }else if ("2".equals(status)){
            holder.tvDeviceBalanceStatus.setText("提现失败");
            holder.tvDeviceBalanceStatus.setSelected(true);
            holder.llDeviceBalanceStatus.setVisibility(View.VISIBLE);
            // Each tap builds a new confirm dialog. Dialing happens only on confirm with a
            // non-empty number, and the callback dismisses the dialog in both branches.
            holder.rlDeviceBalanceStatus.setOnClickListener(v -> {
                new CommomDialog(context, R.style.dialog, "是否联系服务商", 1, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm && !(RxDataTool.isNullString(dirContactTel))){
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dirContactTel));
                            // Needed because the context passed in is not guaranteed to be an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("拨打").setNegativeButton("取消").show();
            });
        }else {
            // The status area keeps its visibility as inflated, because this branch never sets it.
            holder.tvDeviceBalanceStatus.setText("--");
            holder.tvDeviceBalanceStatus.setSelected(false);
        }

        return view;
    }

    static class ViewHolder {
        private TextView tvDeviceBalanceName;
        private TextView tvDeviceBalanceTime;
        private RelativeLayout rlDeviceBalanceStatus;
        private TextView tvDeviceBalanceStatus;
        private LinearLayout llDeviceBalanceStatus;

        public ViewHolder(View view) {
            tvDeviceBalanceName = view.findViewById(R.id.tv_device_balance_name);
            tvDeviceBalanceTime = view.findViewById(R.id.tv_device_balance_time);
            rlDeviceBalanceStatus = view.findViewById(R.id.rl_device_balance_status);
            tvDeviceBalanceStatus = view.findViewById(R.id.tv_device_balance_status);
            llDeviceBalanceStatus = view.findViewById(R.id.ll_device_balance_status);
        }
    }
}
