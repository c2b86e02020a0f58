/*
 * Renders merchant audit records in four layouts chosen by each Audit's item type: in review,
 * approved, rejected and unbound. onBindItemHolder sends each record to one bind method per type,
 * and each fills name, code and formatted creation time and wires a long-press copy of the
 * merchant code. Approved rows also compare the record with the merchant held in BaseInfo to
 * decide whether actions run at once or first ask the user to switch merchant. Actions that need
 * the host go through the OnClickListener; the others navigate by ARouter paths.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.adapter.BaseMultiAdapter;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.holder.SuperViewHolder;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.Audit;
import com.brisaria.jst.mch.home.view.dialog.SwitchMchDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MerchantAdapter extends BaseMultiAdapter<Audit> {

    private Context context;

    /**
     * The type ids 1 to 4 registered here must be the values Audit.getItemType returns, because
     * onBindItemHolder switches on the same numbers to pick the bind method that matches each
     * layout's view ids.
     */
    public MerchantAdapter(Context context) {
        super(context);
        this.context = context;
        addItemType(1, R.layout.item_ing_merchant);
        addItemType(2, R.layout.item_success_merchant);
        addItemType(3, R.layout.item_fail_merchant);
        addItemType(4, R.layout.item_unbind_merchant);

    }

    /**
     * Host callbacks for switching merchant, binding a terminal and binding a merchant; the click
     * handlers call it without a null check, so it has to be set before approved or unbound rows
     * can be tapped.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void SwitchMch(String mchNo);

        void BindTerminal(boolean isBind);

        void BindMch(String mchNo);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Audit item = getDataList().get(position);
        // An item type outside 1 to 4 matches no case, so the holder's views are left as they
        // were.
        switch (item.getItemType()) {
            case 1:
                bindIngItem(holder, item);
                break;
            case 2:
                bindSuccessItem(holder, item);
                break;
            case 3:
                bindFailItem(holder, item);
                break;
            case 4:
                bindUnbindItem(holder, item);
                break;
        }
    }

    /**
     * 绑定审核状态
     *
     * @param holder
     * @param item
     */
    private void bindIngItem(SuperViewHolder holder, final Audit item) {
        TextView tvName = holder.getView(R.id.item_mch_name);
        TextView tvNum = holder.getView(R.id.item_mch_num);
        TextView tvTime = holder.getView(R.id.item_mch_time);
        QMUILinearLayout layout = holder.getView(R.id.item_merchant_ql);
        // Rounds the card corners to 5 dp and gives it a 2 dp shadow at 15% opacity; every card in
        // this adapter uses these same values.
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        tvName.setText(item.getMchName());
        tvNum.setText(item.getMchCode());
        // The creation time is read as epoch milliseconds and turned into a Long because
        // SimpleDateFormat.format takes a Number; the device time zone applies, so 0 shows as
        // 1970-01-01 00:00:00 on a UTC device.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(Long.valueOf(item.getCreTime()));
        tvTime.setText(time);
        // A tap on a record still in review only shows a toast asking the user to wait; there is
        // no screen to open yet.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptToast.makeText(mContext, "资料加急审核中，请耐心等待！", true).show();
            }
        });
        // Long press copies the merchant code and shows a toast only when the copy reports
        // success; returning true consumes the press, so the tap handler does not also run.
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.copy(item.getMchCode()))
                    PromptToast.makeText(context, "商户号已复制", true).show();
                return true;
            }
        });

    }

    /**
     * 绑定审核成功
     *
     * @param holder
     * @param item
     */
    private void bindSuccessItem(SuperViewHolder holder, final Audit item) {
        TextView tvName = holder.getView(R.id.item_mch_name);
        TextView tvNum = holder.getView(R.id.item_mch_num);
        TextView tvTerminalSee = holder.getView(R.id.mch_terminal_see);
        TextView tvTime = holder.getView(R.id.item_mch_time);
        TextView tvUse = holder.getView(R.id.merchant_use_btn);
        QMUILinearLayout layout1 = holder.getView(R.id.item_merchant_ql1);
        TextView tvTerminalNum = holder.getView(R.id.mch_terminal_num);
        QMUILinearLayout layout2 = holder.getView(R.id.item_merchant_ql2);
        TextView tvCardStatus = holder.getView(R.id.mch_card_status);
        QMUILinearLayout layout3 = holder.getView(R.id.item_merchant_ql3);
        TextView tvWechatStatus = holder.getView(R.id.merchant_wechat_audit_status);
        ImageView ivWeChatStatus = holder.getView(R.id.merchant_wechat_audit_status_iv);
        LinearLayout layoutWcStatus = holder.getView(R.id.merchant_wechat_audit_status_ll);
        QMUILinearLayout layout4 = holder.getView(R.id.item_merchant_ql4);
        TextView tvAlipayStatus = holder.getView(R.id.merchant_alipay_audit_status);
        ImageView ivAlipayStatus = holder.getView(R.id.merchant_alipay_audit_status_iv);
        LinearLayout layoutAlStatus = holder.getView(R.id.merchant_alipay_audit_status_ll);
        QMUILinearLayout layout5 = holder.getView(R.id.item_merchant_ql5);
        LinearLayout layoutIsAb = holder.getView(R.id.merchant_is_ab);
        TextView tvTerminalBind = holder.getView(R.id.mch_terminal_bind);
        TextView tvCardAdd = holder.getView(R.id.mch_card_add);
        // The five cards of an approved row share one corner and shadow style.
        layout1.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        layout2.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        layout3.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        layout4.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        layout5.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        String wechatStatus = item.getWechatStatus();
        String alipayStatus = item.getAlipayStatus();
        // WeChat counts only "ING" as in review. Any other unmatched value, including null, shows
        // unknown.
        if ("S".equals(wechatStatus)) {
            // "S" shows an unselected, disabled label; "F" is the only state left enabled, while
            // in review and unknown are both selected and disabled.
            tvWechatStatus.setText("审核通过");
            tvWechatStatus.setSelected(false);
            tvWechatStatus.setEnabled(false);
        } else if ("F".equals(wechatStatus)) {
            tvWechatStatus.setText("审核失败");
            tvWechatStatus.setSelected(true);
            tvWechatStatus.setEnabled(true);
        } else if ("ING".equals(wechatStatus)) {
            tvWechatStatus.setText("审核中");
            tvWechatStatus.setSelected(true);
            tvWechatStatus.setEnabled(false);
        } else {
            tvWechatStatus.setText("未知");
            tvWechatStatus.setSelected(true);
            tvWechatStatus.setEnabled(false);
        }
        // Alipay status maps the same way as WeChat: "S" approved, "F" failed and enabled, "ING"
        // in review, and anything else, including null, unknown.
        if ("S".equals(alipayStatus)) {
            tvAlipayStatus.setText("审核通过");
            tvAlipayStatus.setSelected(false);
            tvAlipayStatus.setEnabled(false);
        } else if ("F".equals(alipayStatus)) {
            tvAlipayStatus.setText("审核失败");
            tvAlipayStatus.setSelected(true);
            tvAlipayStatus.setEnabled(true);
        } else if ("ING".equals(alipayStatus)) {
            tvAlipayStatus.setText("审核中");
            tvAlipayStatus.setSelected(true);
            tvAlipayStatus.setEnabled(false);
        } else {
            tvAlipayStatus.setText("未知");
            tvAlipayStatus.setSelected(true);
            tvAlipayStatus.setEnabled(false);
        }
        tvName.setText(item.getMchName());
        tvNum.setText(item.getMchCode());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(Long.valueOf(item.getCreTime()));
        tvTime.setText(time);
        // isNow is true only when the record's mchNo equals the mchNo of this BaseInfo; a null
        // record mchNo gives false without calling equals.
        BaseInfo baseInfo = ObjectUtils.getObject(new BaseInfo());
        // These flags are final because the anonymous click handlers below capture them.
        final boolean isNow;
        if (null != item.getMchNo()) {
            isNow = item.getMchNo().equals(baseInfo.getMchNo());
        } else {
            isNow = false;
        }
        final boolean isBind;
        final boolean isAble;
        // A merchant counts as bound with at least one device, so a count of 3 shows "3台" with the
        // view link, while 0 shows the unconfirmed text and the bind link instead.
        if (item.getBindDeviceCount() > 0) {
            isBind = true;
        } else {
            isBind = false;
        }
        // Card certification counts only when the value is exactly "S"; null or any other value
        // shows as not certified.
        if ("S".equals(item.getCreditCardCertification())) {
            isAble = true;
        } else {
            isAble = false;
        }
        // The record in use gets a selected, disabled "in use" button, so only the other merchants
        // offer the switch action.
        if (isNow) {
            tvUse.setSelected(true);
            tvUse.setText("使用中");
            tvUse.setEnabled(false);
        } else {
            tvUse.setSelected(false);
            tvUse.setText("切换商户");
            tvUse.setEnabled(true);
        }
        if (isBind) {
            tvTerminalNum.setText(item.getBindDeviceCount() + "台");
            tvTerminalNum.setSelected(true);
            tvTerminalSee.setVisibility(View.VISIBLE);
            tvTerminalBind.setVisibility(View.GONE);
        } else {
            tvTerminalNum.setText("未确认绑定");
            tvTerminalNum.setSelected(false);
            tvTerminalSee.setVisibility(View.GONE);
            tvTerminalBind.setVisibility(View.VISIBLE);
        }
        if (isAble) {
            tvCardStatus.setText("已认证");
            tvCardStatus.setSelected(true);
        } else {
            tvCardStatus.setText("未认证");
            tvCardStatus.setSelected(false);
        }
        // Passes the record's mchNo to the host to switch merchant; the button is disabled for the
        // record already in use, so taps come only from other records.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.SwitchMch(item.getMchNo());
            }
        });

        // Binding a terminal runs only for the merchant in use; for another merchant a
        // SwitchMchDialog is shown and its Switch callback asks the host to switch first. The link
        // is visible only when no device is bound, so isBind is false whenever it reaches
        // BindTerminal.
        tvTerminalBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNow) {
                    onClickListener.BindTerminal(isBind);
                } else {
                    new SwitchMchDialog(mContext, R.style.dialog, new SwitchMchDialog.OnCloseListener() {
                        @Override
                        public void Switch() {
                            onClickListener.SwitchMch(item.getMchNo());
                        }
                    }).show();
                }
            }
        });
        // Opens the card authentication route, with no merchant number attached, only when this
        // record is the merchant in use; otherwise the same switch prompt is shown.
        tvCardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNow) {
                    ARouter.getInstance().build("/jst/mch/authcard").navigation();
                } else {
                    new SwitchMchDialog(mContext, R.style.dialog, new SwitchMchDialog.OnCloseListener() {
                        @Override
                        public void Switch() {
                            onClickListener.SwitchMch(item.getMchNo());
                        }
                    }).show();
                }
            }
        });
        // On an approved row only the first card copies the merchant code on long press.
        layout1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.copy(item.getMchCode()))
                    PromptToast.makeText(context, "商户号已复制", true).show();
                return true;
            }
        });

        // Viewing terminals follows the same rule: the terminal route opens directly for the
        // merchant in use, otherwise the switch prompt appears first.
        tvTerminalSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNow){
                    ARouter.getInstance().build("/jst/mch/terminal").navigation();
                }else{
                    new SwitchMchDialog(mContext, R.style.dialog, new SwitchMchDialog.OnCloseListener() {
                        @Override
                        public void Switch() {
                            onClickListener.SwitchMch(item.getMchNo());
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 绑定审核失败
     *
     * @param holder
     * @param item
     */
    private void bindFailItem(SuperViewHolder holder, final Audit item) {
        TextView tvName = holder.getView(R.id.item_mch_name);
        TextView tvNum = holder.getView(R.id.item_mch_num);
        TextView tvTime = holder.getView(R.id.item_mch_time);
        QMUILinearLayout layout = holder.getView(R.id.item_merchant_ql);
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        tvName.setText(item.getMchName());
        tvNum.setText(item.getMchCode());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(Long.valueOf(item.getCreTime()));
        tvTime.setText(time);
        // A tap on a rejected record opens the audit failure route and passes the record's mchNo
        // under the key "mchNo".
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/jst/mch/auditfail")
                        .withString("mchNo", item.getMchNo()).navigation();
            }
        });
        // Same long-press copy as the other layouts, consuming the press so the failure route is
        // not opened as well.
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.copy(item.getMchCode()))
                    PromptToast.makeText(context, "商户号已复制", true).show();
                return true;
            }
        });
    }

    /**
     * 绑定未绑定商户
     *
     * @param holder
     * @param item
     */
    private void bindUnbindItem(SuperViewHolder holder, final Audit item) {
        TextView tvName = holder.getView(R.id.item_mch_name);
        TextView tvNum = holder.getView(R.id.item_mch_num);
        TextView tvTime = holder.getView(R.id.item_mch_time);
        QMUILinearLayout layout = holder.getView(R.id.item_merchant_ql);
        TextView tvBind = holder.getView(R.id.merchant_bind_btn);
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 2), 0.15f);
        tvName.setText(item.getMchName());
        tvNum.setText(item.getMchCode());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(Long.valueOf(item.getCreTime()));
        tvTime.setText(time);
        // The bind button hands the record's mchNo to the host's BindMch callback; unbound rows
        // have no other tap action.
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.BindMch(item.getMchNo());
            }
        });
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.copy(item.getMchCode()))
                    PromptToast.makeText(context, "商户号已复制", true).show();
                return true;
            }
        });
    }
}
