/*
 * Shows the details of one trade, picked by the "trid" route extra, on a data-bound layout.
 * onCreate inflates the binding, injects the extra into tradeId and creates the presenter. onStart
 * asks the presenter to load data, and the presenter works through the view interface: it reads
 * the id with getTradeId and hands the result to showTrade. showTrade turns status codes into
 * labels and selected states, and it shows the response message only for failed trades.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.DataTool;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.life.model.bean.Trade;

import com.brisaria.jst.mch.databinding.ActivityTradingCardlessDetailBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TitleBarHelper;
import com.brisaria.jst.mch.life.presenter.TradingCardlessDetailPresenter;
import com.brisaria.jst.mch.life.view.activity.i.TradingCardlessDetailView;

@Route(path = "/jst/mch/trading_cardless_detail")
public class TradingCardlessDetailActivity extends BaseActivity implements TradingCardlessDetailView {

    /**
     * ARouter.inject in onCreate fills this from the "trid" extra, and it stays null when the
     * route did not carry that extra.
     */
    @Autowired(name = "trid")
    protected String tradeId;

    private ActivityTradingCardlessDetailBinding binding;

    private TradingCardlessDetailPresenter presenter;

    /**
     * Fills every field from one Trade. The type string goes to both the item and the title. The
     * trade amount also appears twice, each time formatted by DataTool.getAmountValue with a ¥
     * prefix.
     */
    @Override
    public void showTrade(Trade trade) {
        binding.tradeTypeItem.setMainString(trade.getTradeTypeStr());
        binding.tradeTypeTitle.setSubheadString(trade.getTradeTypeStr());
        binding.tradeTypeItem.setSubheadString("¥" + DataTool.getAmountValue(trade.getTradeAmount()));
        binding.amountItem.setSubheadString("¥" + DataTool.getAmountValue(trade.getTradeAmount()));
        binding.orderIdItem.setSubheadString(trade.getOrderId());
        binding.mchNameItem.setSubheadString(trade.getMchName());
        binding.mchCodeItem.setSubheadString(trade.getMchCode());
        binding.terminalNoItem.setSubheadString(trade.getTerminalNo());

        // Codes are compared as strings on the constant side, so a null status fails every check
        // and falls to the last branch. Codes 2, 4, 5 and 7 are failure labels and clear the
        // selected state, while 0, 1, 3, 6 and any unknown value set it; unknown values show ----.
        // Example: "5" gives the accounting-failure label with selected false.
        String settleStatus = trade.getSettleStatus();
        if ("0".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("待结算");
            binding.settleStatusItem.setSelected(true);
        } else if ("1".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("结算中");
            binding.settleStatusItem.setSelected(true);
        } else if ("2".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("结算失败");
            binding.settleStatusItem.setSelected(false);
        } else if ("3".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("结算成功");
            binding.settleStatusItem.setSelected(true);
        } else if ("4".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("代付数据不存在");
            binding.settleStatusItem.setSelected(false);
        } else if ("5".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("记账失败");
            binding.settleStatusItem.setSelected(false);
        } else if ("6".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("核心待结算");
            binding.settleStatusItem.setSelected(true);
        } else if ("7".equals(settleStatus)) {
            binding.settleStatusItem.setSubheadString("反向记账失败");
            binding.settleStatusItem.setSelected(false);
        } else {
            binding.settleStatusItem.setSubheadString("----");
            binding.settleStatusItem.setSelected(true);
        }

        // Trade codes are two-character strings, so "2" without its leading zero matches nothing
        // and shows ----. Only "02" (trade failed) and "04" (QR-code generation failed) clear the
        // selected state.
        String tradeStatus = trade.getTradeStatus();
        if ("00".equals(tradeStatus)) {
            binding.tradeStatusText.setText("交易成功");
            binding.tradeStatusText.setSelected(true);
        } else if ("02".equals(tradeStatus)) {
            binding.tradeStatusText.setText("交易失败");
            binding.tradeStatusText.setSelected(false);
        } else if ("01".equals(tradeStatus)) {
            binding.tradeStatusText.setText("待支付");
            binding.tradeStatusText.setSelected(true);
        } else if ("03".equals(tradeStatus)) {
            binding.tradeStatusText.setText("生成二维码成功");
            binding.tradeStatusText.setSelected(true);
        } else if ("04".equals(tradeStatus)) {
            binding.tradeStatusText.setText("生成二维码失败");
            binding.tradeStatusText.setSelected(false);
        } else {
            binding.tradeStatusText.setText("----");
            binding.tradeStatusText.setSelected(true);
        }

        binding.feeAmountItem.setSubheadString("¥" + DataTool.getAmountValue(trade.getFeeAmount()));
        binding.feeItem.setSubheadString("¥" + DataTool.getAmountValue(trade.getFee()));

        // The response-message panel appears only for the two failure codes. Every other status
        // sets it to GONE, which takes it out of the layout and also hides a panel that an earlier
        // call made visible.
        if ("02".equals(tradeStatus) || "04".equals(tradeStatus)) {
            binding.respMsgLayout.setVisibility(View.VISIBLE);
            binding.respMsgText.setText(trade.getRespMsg());
        } else {
            binding.respMsgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetailEmpty() {

    }

    @Override
    public String getTradeId() {
        return tradeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before showTrade runs, because every
        // view access goes through it.
        binding = ActivityTradingCardlessDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs here, in onCreate, so tradeId is already set when onStart starts loading.
        ARouter.getInstance().inject(this);
        // 设置状态栏模式
        StatusBarHelper.setStatusBarLightMode(this);
        initTitleBar();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading runs on every start, not only on creation, so returning to this screen fetches
        // the trade again and calls showTrade anew.
        presenter.loadData();
    }

    private void initPresenter() {
        presenter = new TradingCardlessDetailPresenter(this);
    }

    private void initTitleBar() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                TitleBarHelper.handleRightClick(this, titleBar);
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                TitleBarHelper.handleTitleClick(this, titleBar);
            }
        });
    }
}
