/*
 * Shows a header with a back action and one text field. It then has the presenter fetch the audit
 * failure reason, which comes back through getAuditFailSuccess and is written into that field. The
 * presenter reads the merchant number back through getMchNo.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.presenter.AuditFailPresenter;
import com.brisaria.jst.mch.home.view.activity.i.IAuditFail;

/**
 * Shows why the audit of the merchant in the "mchNo" extra failed.
 */
@Route(path = "/jst/mch/auditfail")
public class AuditFailActivity extends BaseActivity implements IAuditFail {
    private HeadView auditfailHead;
    private TextView auditfailReason;

    private AuditFailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditfail);
        auditfailHead = findViewById(R.id.auditfail_head);
        auditfailReason = findViewById(R.id.auditfail_reason);
        // The status bar gets the shared background drawable, and light mode is turned on for it.
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        auditfailHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setUI();
        // The presenter is made only after the views are found, since its reply writes into
        // auditfailReason.
        presenter = new AuditFailPresenter(this);
        presenter.getAuditFail();
    }

    @Override
    public void getAuditFailSuccess(String reason) {
        auditfailReason.setText(reason);
    }

    /**
     * A failed lookup leaves the reason field as the layout set it.
     */
    @Override
    public void getAuditFailFail() {

    }

    /**
     * Returns null when the opening intent carried no mchNo extra.
     */
    @Override
    public String getMchNo() {
        return getIntent().getStringExtra("mchNo");
    }
}
