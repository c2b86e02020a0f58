/*
 * Shows the details of one terminal, fetched by id each time the screen starts. The id arrives as
 * the tid intent extra through ARouter injection, which must run before the presenter reads it
 * through getDeviceId. On success the view fills the text fields and maps the device type code to
 * a label. The activation status then decides which of the two sections are visible and what they
 * show.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.model.bean.Terminal;
import com.brisaria.jst.mch.home.presenter.TerminalDetailPresenter;
import com.brisaria.jst.mch.home.view.activity.i.ITerminalDetail;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Route(path = "/jst/mch/terminaldetail")
public class TerminalDetailActivity extends BaseActivity implements ITerminalDetail {
    @BindView(R.id.terminaldetail_head)
    HeadView terminaldetailHead;
    @BindView(R.id.terminal_mch_num)
    TextView terminalMchNum;
    @BindView(R.id.terminal_mch_name)
    TextView terminalMchName;
    @BindView(R.id.terminal_bind_time)
    TextView terminalBindTime;
    @BindView(R.id.terminal_num)
    TextView terminalNum;
    @BindView(R.id.terminal_sn_num)
    TextView terminalSnNum;
    @BindView(R.id.terminal_brand)
    TextView terminalBrand;
    @BindView(R.id.terminal_model)
    TextView terminalModel;
    @BindView(R.id.terminal_type)
    TextView terminalType;
    @BindView(R.id.terminal_status)
    TextView terminalStatus;
    @BindView(R.id.terminal_activate_time)
    TextView terminalActivateTime;
    @BindView(R.id.terminal_activate_money)
    TextView terminalActivateMoney;
    @BindView(R.id.terminal_order_num)
    TextView terminalOrderNum;
    @BindView(R.id.terminal_order_acount)
    TextView terminalOrderAcount;
    @BindView(R.id.terminal_isactivate)
    LinearLayout terminalIsactivate;
    @BindView(R.id.terminal_isBind)
    LinearLayout terminalIsBind;

    /**
     * Public so the generated injector can assign it; it stays 0 when the launch intent has no
     * tid.
     */
    public int tid;

    private TerminalDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminaldetail);
        ButterKnife.bind(this);
        // Fills tid from the intent; onStart, which reaches it through the presenter, runs after
        // onCreate.
        ARouter.getInstance().inject(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches again on every start, so the details refresh when the user returns to the
        // screen.
        presenter.getTerminal();
    }

    private void initView() {
        terminaldetailHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TerminalDetailActivity.this.finish();
            }
        }).setUI();
    }

    private void initPresenter() {
        presenter = new TerminalDetailPresenter(this);
    }

    @Override
    public int getDeviceId() {
        return tid;
    }

    @Override
    public void getTerminalSuccess(Terminal terminal) {
        terminalMchNum.setText(terminal.getMchCode());
        terminalMchName.setText(terminal.getMchName());
        // Shared by both timestamps below; the pattern gives the date followed by the 24-hour
        // time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The bind time is turned into a Long and formatted as milliseconds since the epoch.
        terminalBindTime.setText(format.format(Long.valueOf(terminal.getBindTime())));
        terminalNum.setText(terminal.getTerminalNo());
        terminalSnNum.setText(terminal.getDeviceSn());
        terminalBrand.setText(terminal.getVendorName());
        terminalModel.setText(terminal.getModelName());
        String deviceType = terminal.getDeviceType();
        // Each of the three known type codes gets its own label; any other value, including null,
        // shows the unknown label.
        if ("01".equals(deviceType)) {
            terminalType.setText("定制机普通版");
        } else if ("02".equals(deviceType)) {
            terminalType.setText("自备机");
        } else if("03".equals(deviceType)) {
            terminalType.setText("定制机电签版");
        }else{
            terminalType.setText("未知");
        }
        String activateStatus = terminal.getActivateStatus();
        // Status 1 hides both sections, 2 shows only the bind section, and 3 shows both and fills
        // the activation fields; any other value shows both sections with dash placeholders.
        if ("1".equals(activateStatus)) {
            terminalStatus.setText("未绑定");
            terminalIsactivate.setVisibility(View.GONE);
            terminalIsBind.setVisibility(View.GONE);
        } else if ("2".equals(activateStatus)) {
            terminalStatus.setText("未激活");
            terminalIsactivate.setVisibility(View.GONE);
            terminalIsBind.setVisibility(View.VISIBLE);
        } else if ("3".equals(activateStatus)) {
            terminalStatus.setText("已激活");
            terminalIsactivate.setVisibility(View.VISIBLE);
            terminalIsBind.setVisibility(View.VISIBLE);

            // Activation details are written only in this branch; amounts go through
            // RxDataTool.getAmountValue and get a currency sign in front.
            terminalActivateTime.setText(format.format(Long.valueOf(terminal.getActivateTime())));
            terminalActivateMoney.setText("¥"+RxDataTool.getAmountValue(terminal.getFeePayable()));
            terminalOrderNum.setText(terminal.getTradeOrderCount());
            terminalOrderAcount.setText("¥"+RxDataTool.getAmountValue(terminal.getSumTradeNum()));
        } else {
            terminalStatus.setText("未知");
            terminalIsactivate.setVisibility(View.VISIBLE);
            terminalIsBind.setVisibility(View.VISIBLE);
            terminalActivateTime.setText("----");
            terminalActivateMoney.setText("----");
            terminalOrderNum.setText("----");
            terminalOrderAcount.setText("----");
        }
    }

    @Override
    public void getTerminalFail() {

    }
}
