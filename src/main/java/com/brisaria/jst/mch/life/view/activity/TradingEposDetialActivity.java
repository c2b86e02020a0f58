/*
 * Shows the details of one scan payment, identified by the trid id that ARouter fills in from the
 * launching intent. onCreate binds views, injects trid and builds a TradeEposDetailPresenter over
 * this activity, and every onStart asks that presenter for the detail. ITradeEposDetail is the
 * interface the presenter is given: getTid exposes the id, and getTradeEposDetailSuccess receives
 * a Trade and maps its type, settlement and trade status codes to labels. A reason row is shown
 * only for a failed trade or a failed QR-code generation.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.brisaria.jst.mch.life.presenter.TradeEposDetailPresenter;
import com.brisaria.jst.mch.life.view.activity.i.ITradeEposDetail;

/**
 * Reached through this ARouter path; the caller passes the trade id as the "trid" extra.
 */
@Route(path = "/jst/mch/tradingeposdetail")
public class TradingEposDetialActivity extends BaseActivity implements ITradeEposDetail {

    @BindView(R.id.trading_epos_detail_head)
    HeadView tradingEposDetailHead;
    @BindView(R.id.trading_epos_detail_type)
    TextView tradingEposDetailType;
    @BindView(R.id.trading_epos_detail_amount)
    TextView tradingEposDetailAmount;
    @BindView(R.id.trading_epos_detail_no)
    TextView tradingEposDetailNo;
    @BindView(R.id.trading_epos_detail_mch_name)
    TextView tradingEposDetailMchName;
    @BindView(R.id.trading_epos_detail_mch_no)
    TextView tradingEposDetailMchNo;
    @BindView(R.id.trading_epos_detail_terminal_no)
    TextView tradingEposDetailTerminalNo;
    @BindView(R.id.trading_epos_detail_settlement_status)
    TextView tradingEposDetailSettlementStatus;
    @BindView(R.id.trading_epos_detail_status)
    TextView tradingEposDetailStatus;
    @BindView(R.id.trading_epos_detail_type_b)
    TextView tradingEposDetailTypeB;
    @BindView(R.id.trading_epos_detail_amount_b)
    TextView tradingEposDetailAmountB;
    @BindView(R.id.trading_epos_detail_fee)
    TextView tradingEposDetailFee;
    @BindView(R.id.trading_epos_detail_credit_fee)
    TextView tradingEposDetailCreditFee;
    @BindView(R.id.trading_epos_reason)
    TextView tradingEposReason;
    @BindView(R.id.ll_trading_epos_reason)
    LinearLayout llTradingEposReason;

    /**
     * Set by ARouter.inject from the "trid" extra; null when the extra is missing.
     */
    @Autowired
    protected String trid;

    private TradeEposDetailPresenter presenter;


    /**
     * Holds the Trade from the latest successful load; null before that.
     */
    private Trade trade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradingeposdetial);
        ButterKnife.bind(this);
        // Bind before the header is touched below, and inject before onStart so that getTid
        // returns the id when the request starts.
        ARouter.getInstance().inject(this);

        //透明状态栏背景
        StatusBarUtils.with(this)
                .setDrawable(R.drawable.status_bg)
                .init();
        //白底黑字
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The header's left button closes the screen.
        tradingEposDetailHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();

        initPresenter();

    }

    /**
     * Runs the request on every return to the foreground, not only at creation; presenter was
     * already built in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.getTradeDetail();
    }

    private void initPresenter() {
        presenter = new TradeEposDetailPresenter(this);
    }




    @Override
    public String getTid() {
        return trid;
    }

    /**
     * Each status mapping below calls equals on a literal, so a null code falls through to its
     * final else.
     */
    @Override
    public void getTradeEposDetailSuccess(Trade trade) {
        this.trade = trade;
        String tradeType = trade.getTradeType();
        // Trade types 1 to 4 pick Alipay or WeChat scan labels, written to both type views; any
        // other value shows ----.
        if ("1".equals(tradeType)) {
            tradingEposDetailType.setText("支付宝主扫");
            tradingEposDetailTypeB.setText("支付宝主扫");
        } else if ("2".equals(tradeType)) {
            tradingEposDetailType.setText("支付宝被扫");
            tradingEposDetailTypeB.setText("支付宝被扫");
        } else if ("3".equals(tradeType)) {
            tradingEposDetailType.setText("微信主扫");
            tradingEposDetailTypeB.setText("微信主扫");
        } else if ("4".equals(tradeType)) {
            tradingEposDetailType.setText("微信被扫");
            tradingEposDetailTypeB.setText("微信被扫");
        } else {
            tradingEposDetailType.setText("----");
            tradingEposDetailTypeB.setText("----");
        }
        // The amount is formatted by RxDataTool.getAmountValue, prefixed with ¥ and written to
        // both amount views.
        tradingEposDetailAmount.setText("¥"+RxDataTool.getAmountValue(trade.getTradeAmount()));
        tradingEposDetailAmountB.setText("¥"+RxDataTool.getAmountValue(trade.getTradeAmount()));
        tradingEposDetailNo.setText(trade.getOrderId());
        tradingEposDetailMchName.setText(trade.getMchName());
        tradingEposDetailMchNo.setText(trade.getMchCode());
        tradingEposDetailTerminalNo.setText(trade.getTerminalNo());
        // Settle statuses 0 to 7 each pick a label. The failure codes 2, 4, 5 and 7 unselect the
        // text; the rest, including unknown values shown as ----, stay selected.
        String settleStatus = trade.getSettleStatus();
        if ("0".equals(settleStatus)){
            tradingEposDetailSettlementStatus.setText("待结算");
            tradingEposDetailSettlementStatus.setSelected(true);
        }else if ("1".equals(settleStatus)) {
            tradingEposDetailSettlementStatus.setText("结算中");
            tradingEposDetailSettlementStatus.setSelected(true);
        } else if ("2".equals(settleStatus)) {
            tradingEposDetailSettlementStatus.setText("结算失败");
            tradingEposDetailSettlementStatus.setSelected(false);
        } else if ("3".equals(settleStatus)) {
            tradingEposDetailSettlementStatus.setText("结算成功");
            tradingEposDetailSettlementStatus.setSelected(true);
        } else if ("4".equals(settleStatus)) {
            tradingEposDetailSettlementStatus.setText("代付数据不存在");
            tradingEposDetailSettlementStatus.setSelected(false);
        } else if ("5".equals(settleStatus)) {
            tradingEposDetailSettlementStatus.setText("记账失败");
            tradingEposDetailSettlementStatus.setSelected(false);
        } else if ("6".equals(settleStatus)) {
            tradingEposDetailSettlementStatus.setText("核心待结算");
            tradingEposDetailSettlementStatus.setSelected(true);
        } else if ("7".equals(settleStatus)) {
            tradingEposDetailSettlementStatus.setText("反向记账失败");
            tradingEposDetailSettlementStatus.setSelected(false);
        } else {
            tradingEposDetailSettlementStatus.setText("----");
            tradingEposDetailSettlementStatus.setSelected(true);
        }
        // Trade status codes are two-character strings, so "0" does not match "00" and shows ----.
        // The failure codes 02 and 04 unselect the text.
        String tradeStatus = trade.getTradeStatus();
        if ("00".equals(tradeStatus)){
            tradingEposDetailStatus.setText("交易成功");
            tradingEposDetailStatus.setSelected(true);
        }else if ("02".equals(tradeStatus)){
            tradingEposDetailStatus.setText("交易失败");
            tradingEposDetailStatus.setSelected(false);
        }else if ("01".equals(tradeStatus)){
            tradingEposDetailStatus.setText("待支付");
            tradingEposDetailStatus.setSelected(true);
        }else if ("03".equals(tradeStatus)){
            tradingEposDetailStatus.setText("生成二维码成功");
            tradingEposDetailStatus.setSelected(true);
        }else if ("04".equals(tradeStatus)){
            tradingEposDetailStatus.setText("生成二维码失败");
            tradingEposDetailStatus.setSelected(false);
        }else {
            tradingEposDetailStatus.setText("----");
            tradingEposDetailStatus.setSelected(true);
        }
        // Fee amount and fee use the same ¥ formatting as the trade amount.
        tradingEposDetailFee.setText("¥"+RxDataTool.getAmountValue(trade.getFeeAmount()));
        tradingEposDetailCreditFee.setText("¥"+RxDataTool.getAmountValue(trade.getFee()));
        // The reason row appears only for 02, a failed trade, and 04, a failed QR-code generation,
        // and shows respMsg. It is hidden for every other status, so a reason from an earlier load
        // does not remain after a reload.
        if ("02".equals(tradeStatus) || "04".equals(tradeStatus)) {
            llTradingEposReason.setVisibility(View.VISIBLE);
            tradingEposReason.setText(trade.getRespMsg());
        }else {
            llTradingEposReason.setVisibility(View.GONE);
        }


    }

    /**
     * Failure changes no view, so fields keep whatever the layout or an earlier load put there.
     */
    @Override
    public void getTradeEposDetailFail() {

    }



}
