/*
 * Account safety settings screen: password change, logout, app version with an update check, and a
 * recommendation switch kept in shared preferences. A password change runs through AmendDialog.
 * The dialog asks the presenter for a verification code, and on submit the activity stores the
 * code and password in fields that getInputCode and getNewPwd expose, then calls amendPwd.
 * Presenter results come back through the ISafety callbacks, which show toasts and drive the
 * dialog. Logout and a successful password change both finish every activity and route to the
 * login screen.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.brisaria.jst.mch.common.bean.User;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.utils.UpdateUtil;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.mine.presenter.SafetyPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.ISafety;
import com.brisaria.jst.mch.mine.view.dialog.AmendDialog;

@Route(path = "/jst/mch/safety")
public class SafetyActivity extends BaseActivity implements ISafety {

    @BindView(R.id.safety_head)
    HeadView safetyHead;
    @BindView(R.id.safety_version)
    TextView safetyVersion;
    @BindView(R.id.safety_recommend_sw)
    Switch safetyRecommendSw;


    private SafetyPresenter presenter;
    private AmendDialog amendDialog;
    /**
     * Set from the dialog just before amendPwd is requested, and null until the first submit.
     */
    private String inputCode;
    private String newPws;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initPresenter();
    }

    private void initView() {
        safetyHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
        safetyVersion.setText(Utils.getVersionName());

        // Preference file "isFirstUse" in private mode 0, key "isChecked", which defaults to false
        // when it has never been set.
        final SharedPreferences share = getSharedPreferences("isFirstUse",0);
        boolean isFirstUse = share.getBoolean("isChecked", false);
        // The initial state is set before the listener is attached, so restoring it does not write
        // the value back.
        safetyRecommendSw.setChecked(isFirstUse);
        final SharedPreferences.Editor editor = share.edit();

        safetyRecommendSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("isChecked", isChecked);
                // commit writes synchronously, so the value is stored before the next toggle.
                editor.commit();
            }
        });
    }

    private void initPresenter() {
        presenter = new SafetyPresenter(this);
    }

    @OnClick(R.id.safety_amend)
    public void safetyAmend() {
        // Each tap builds a new dialog and replaces the stored reference, so the callbacks below
        // always act on the latest dialog.
        amendDialog = new AmendDialog(SafetyActivity.this, R.style.dialog, new AmendDialog.OnCloseListener() {
            @Override
            public void getCode() {
                presenter.getCode();
            }

            @Override
            public void onClick(String code, String password) {
                inputCode = code;
                newPws = password;

                presenter.amendPwd();
            }
        });

        amendDialog.show();
    }

    @OnClick(R.id.ssafety_login_type)
    public void ssafetyLogin() {

    }

    @OnClick(R.id.safety_logout)
    public void safetyLogout() {
        // Loads the stored user, clears its token and unfinished id, and saves it back. A save
        // failure is only printed, and logout continues anyway.
        User user = ObjectUtils.getObject(new User());
        user.setToken(null);
        user.setUnfinishedId(null);
        try {
            ObjectUtils.saveObject(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishes every activity first so the login screen stands alone. greenChannel skips
        // ARouter interceptors for this navigation.
        ViewManager.getInstance().finishAllActivity();
        ARouter.getInstance().build("/jst/mch/login").greenChannel().navigation();
    }

    @Override
    public String getInputCode() {
        return this.inputCode;
    }

    @Override
    public String getNewPwd() {
        return this.newPws;
    }

    @Override
    public void getCodeSuccess() {
        PromptToast.makeText(this, "验证码已发送", true).show();
        // Starts the dialog's countdown only after the code has been reported as sent.
        amendDialog.startTime();
    }

    @Override
    public void getCodeFail() {
        PromptToast.makeText(this, "验证码获取失败", false).show();
    }

    @Override
    public void amendPwdSuccess() {
        amendDialog.dismiss();

        PromptToast.makeText(this, "修改成功", true).show();
        // The same exit as logout, but the stored user record is not changed here.
        ViewManager.getInstance().finishAllActivity();
        ARouter.getInstance().build("/jst/mch/login").greenChannel().navigation();
    }

    @Override
    public void amendPwdFail() {
        PromptToast.makeText(this, "修改失败", false).show();
    }

    @OnClick(R.id.ll_safety_version)
    public void onSafetyVersionClicked() {
        new UpdateUtil(this).checkUpdate();
    }
}
