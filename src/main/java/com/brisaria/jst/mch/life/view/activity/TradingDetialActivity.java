/*
 * Shows the details of one payment, identified by the trid id that ARouter fills in from the
 * launching intent. onCreate binds views, injects trid and builds a TradeDetailPresenter over this
 * activity, and every onStart asks that presenter for the detail. The presenter is handed this
 * activity as its ITradeDetail, the interface through which getTid exposes the id and
 * getTradeDetailSuccess turns a Trade into labels, amounts and a status row. The status row can be
 * tapped to open a dialog with the trade's remark only when the payment failed.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.life.model.bean.Trade;
import com.brisaria.jst.mch.life.presenter.TradeDetailPresenter;
import com.brisaria.jst.mch.life.view.activity.i.ITradeDetail;
import com.brisaria.jst.mch.life.view.dialog.TradingFailDialog;

/**
 * Other screens open this activity by navigating to this ARouter path with a "trid" extra.
 */
@Route(path = "/jst/mch/tradingdetail")
public class TradingDetialActivity extends BaseActivity implements ITradeDetail {
    @BindView(R.id.trading_detail_head)
    HeadView tradingDetailHead;
    @BindView(R.id.trading_detail_type)
    TextView tradingDetailType;
    @BindView(R.id.trading_detail_amount)
    TextView tradingDetailAmount;
    @BindView(R.id.trading_detail_no)
    TextView tradingDetailNo;
    @BindView(R.id.trading_detail_mch_name)
    TextView tradingDetailMchName;
    @BindView(R.id.trading_detail_mch_no)
    TextView tradingDetailMchNo;
    @BindView(R.id.trading_detail_terminal_no)
    TextView tradingDetailTerminalNo;
    @BindView(R.id.trading_detail_bank_name)
    TextView tradingDetailBankName;
    @BindView(R.id.trading_detail_bank_no)
    TextView tradingDetailBankNo;
    @BindView(R.id.trading_detail_bank_type)
    TextView tradingDetailBankType;
    @BindView(R.id.trading_detail_settlement_type)
    TextView tradingDetailSettlementType;
    @BindView(R.id.trading_detail_status)
    TextView tradingDetailStatus;
    @BindView(R.id.trading_detail_status_iv)
    ImageView tradingDetailStatusIv;
    @BindView(R.id.trading_detail_status_ll)
    LinearLayout tradingDetailStatusLl;
    @BindView(R.id.trading_detail_type_b)
    TextView tradingDetailTypeB;
    @BindView(R.id.trading_detail_amount_b)
    TextView tradingDetailAmountB;
    @BindView(R.id.trading_detail)
    TextView tradingDetail;
    @BindView(R.id.trading_credit_fee)
    TextView tradingCreditFee;
    @BindView(R.id.trading_transition)
    TextView tradingTransition;

    /**
     * P层
     */
    private TradeDetailPresenter presenter;

    /**
     * 交易类
     */
    private Trade trade;

    /**
     * Filled by ARouter.inject from the "trid" intent extra; null if the extra is absent, in which
     * case getTid returns null.
     */
    @Autowired
    protected String trid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradingdetial);
        // Views must be bound before tradingDetailHead is used below, and inject must run here so
        // trid is set before onStart triggers the request.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        //透明状态栏背景
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        //白底黑字
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The header's left button closes the screen; setUI is called on the value setLeftOnClick
        // returns.
        tradingDetailHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
        initPresenter();
    }

    /**
     * Requests the detail every time the activity becomes visible, not just once; presenter is
     * non-null here because onCreate runs before onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.getTradeDetail();
    }

    private void initPresenter() {
        presenter = new TradeDetailPresenter(this);
    }


    /**
     * Tapping does nothing until a trade has loaded. After a load the row is enabled only for pay
     * state F, and a disabled view does not deliver clicks, so the remark dialog opens only for
     * failed payments.
     */
    @OnClick(R.id.trading_detail_status_ll)
    public void tradingDetailStatusLl() {
        if (null != trade) {
            TradingFailDialog tradingFailDialog = new TradingFailDialog(this,trade.getRemark());
            tradingFailDialog.show();
        }
    }


    @Override
    public String getTid() {
        return trid;
    }

    /**
     * Keeps the trade for the status-row tap, then fills every field; the top and the B copies of
     * type and amount get the same text.
     */
    @Override
    public void getTradeDetailSuccess(Trade trade) {
        this.trade = trade;
        String serverCode = trade.getServerCode();
        // Maps serverCode 10001 to 10005 onto a payment-method label; any other value, null
        // included, falls back to the 10001 label because equals is called on the literal.
        if ("10001".equals(serverCode)) {
            tradingDetailType.setText("刷卡支付");
            tradingDetailTypeB.setText("刷卡支付");
        } else if ("10002".equals(serverCode)) {
            tradingDetailType.setText("微信支付");
            tradingDetailTypeB.setText("微信支付");
        } else if ("10003".equals(serverCode)) {
            tradingDetailType.setText("NFC支付");
            tradingDetailTypeB.setText("NFC支付");
        } else if ("10004".equals(serverCode)) {
            tradingDetailType.setText("支付宝支付");
            tradingDetailTypeB.setText("支付宝支付");
        } else if ("10005".equals(serverCode)) {
            tradingDetailType.setText("银联二维码");
            tradingDetailTypeB.setText("银联二维码");
        } else {
            tradingDetailType.setText("刷卡支付");
            tradingDetailTypeB.setText("刷卡支付");
        }
        // Amounts go through RxDataTool.getAmountValue and are prefixed with ¥; the same value is
        // written to both amount views.
        tradingDetailAmount.setText("¥"+ RxDataTool.getAmountValue(trade.getTradeAmount()));
        tradingDetailAmountB.setText("¥"+ RxDataTool.getAmountValue(trade.getTradeAmount()));
        tradingDetailNo.setText(trade.getOrderId());
        tradingDetailMchName.setText(trade.getMchName());
        tradingDetailMchNo.setText(trade.getMchCode());
        tradingDetailTerminalNo.setText(trade.getTerminalNo());

        tradingDetailBankName.setText(trade.getPayBankName());
        tradingDetailBankNo.setText(RxDataTool.formatCard(trade.getPayBankNo()));
        String payCardAttr = trade.getPayCardAttr();
        // Card attribute 1 and 2 pick the debit and credit labels; anything else, null included,
        // shows the no-card label.
        if ("1".equals(payCardAttr)) {
            tradingDetailBankType.setText("借记卡");
        } else if ("2".equals(payCardAttr)) {
            tradingDetailBankType.setText("贷记卡");
        } else {
            tradingDetailBankType.setText("无卡");
        }
        tradingDetailSettlementType.setText(trade.getSettleType());
        String payState = trade.getPayState();
        if ("S".equals(payState)) {
            tradingDetailStatus.setText("交易成功");
            tradingDetailStatus.setSelected(true);
            tradingDetailStatusIv.setVisibility(View.GONE);
            tradingDetailStatusLl.setEnabled(false);
        } else if ("F".equals(payState)) {
            tradingDetailStatus.setText("交易失败");
            tradingDetailStatus.setSelected(false);
            tradingDetailStatusIv.setVisibility(View.VISIBLE);
            tradingDetailStatusLl.setEnabled(true);
        } else if ("I".equals(payState)) {
            tradingDetailStatus.setText("交易中");
            tradingDetailStatus.setSelected(true);
            tradingDetailStatusIv.setVisibility(View.GONE);
            tradingDetailStatusLl.setEnabled(false);
        }else {
            tradingDetailStatus.setText("未支付");
            tradingDetailStatus.setSelected(true);
            tradingDetailStatusIv.setVisibility(View.GONE);
            tradingDetailStatusLl.setEnabled(false);
        }

        // Total fee and trade fee use the same ¥ formatting as the amount.
        tradingDetail.setText("¥"+ RxDataTool.getAmountValue(trade.getTotalFee()));
        tradingCreditFee.setText("¥"+ RxDataTool.getAmountValue(trade.getTradeFee()));
        // Shows ---- when RxDataTool.isNullString reports ext3 as empty, otherwise ext3 as
        // received.
        tradingTransition.setText(RxDataTool.isNullString(trade.getExt3())?"----":trade.getExt3());
    }

    /**
     * Failure leaves every view as it was, so a screen that has not loaded yet keeps its layout
     * defaults.
     */
    @Override
    public void getTradeDetailFail() {

    }
}
