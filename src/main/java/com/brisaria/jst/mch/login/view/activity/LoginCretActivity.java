/*
 * Collects an ID card number, a phone number and an SMS verification code for login. The get-code
 * button only checks that a phone number was typed before asking the presenter for a code;
 * onCodeSent then shows a toast and calls the button's own strateThread. The login button runs a
 * form validator whose rules read the raw input text, and only when it passes does the presenter
 * log in. The presenter pulls trimmed field values and device details through the view getters,
 * and onLoginSuccess routes to the main page.
 */
package com.brisaria.jst.mch.login.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.utils.Utils;
import com.nordebex.ui.widget.PromptToast;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.login.model.bean.LoginResult;

import com.brisaria.jst.mch.databinding.ActivityLoginCretBinding;
import com.brisaria.jst.mch.login.validator.FormField;
import com.brisaria.jst.mch.login.validator.FormValidator;
import com.brisaria.jst.mch.login.presenter.LoginCretPresenter;
import com.brisaria.jst.mch.login.view.activity.i.LoginCretView;
import com.brisaria.jst.mch.common.utils.ResourceManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TitleBarHelper;

@Route(path = "/jst/mch/login_cret")
public class LoginCretActivity extends BaseActivity implements LoginCretView {

    private ActivityLoginCretBinding binding;

    private FormValidator validator;

    private LoginCretPresenter presenter;

    /**
     * The click lambdas reach presenter only when tapped, and by then onCreate has already created
     * it.
     */
    private void bindListeners() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish(); // 显式调用finish()方法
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
        binding.getCodeButton.setOnClickListener(view -> onGetCodeClick(view));
        binding.loginButton.setOnClickListener(view -> onLoginClick(view));
    }

    /**
     * Builds a new validator each time it runs, with one rule per field in the order ID card,
     * phone, code. Each rule pairs a reader of the untrimmed field text with its prompt from
     * ResourceManager. Validation errors are shown as a toast carrying that message.
     */
    private void setupValidator() {
        validator = new FormValidator();
        validator.addRule(
                () -> getIdCardNo(), ResourceManager.getInstance().getString("请输入身份证号码")
        );
        validator.addRule(
                () -> getPhoneNo(), ResourceManager.getInstance().getString("请输入手机号码")
        );
        validator.addRule(
                () -> getVerifyCode(), ResourceManager.getInstance().getString("请输入验证码")
        );
        // 设置验证失败回调
        validator.setOnValidationError((field, message) -> showValidationError(field, message));
    }

    private String getIdCardNo() {
        return binding.idCardInput.getText();
    }

    private String getPhoneNo() {
        return binding.phoneInput.getText();
    }

    private String getVerifyCode() {
        return binding.verifyCodeInput.getText();
    }

    private void showValidationError(FormField field, String message) {
        PromptToast.makeText(this, message).show();
    }

    private void onGetCodeClick(View view) {
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            PromptToast.makeText(this, "请输入手机号").show();
            return;
        }
        presenter.requestCode();
    }

    private void onLoginClick(View view) {
        // 添加验证规则
        setupValidator();
        // Nothing is sent to the presenter unless isValid returns true.
        if (validator.isValid()) {
            presenter.login();
        }
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        // finish runs only in onArrival, so the login screen stays open unless navigation to the
        // main page, tagged from=login, actually arrives.
        ARouter.getInstance()
                .build("/jst/mch/main").withString("from", "login").navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }

    @Override
    public void onCodeSent() {
        PromptToast.makeText(this, "验证码已发送").show();
        binding.getCodeButton.strateThread();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginCretBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        // 设置状态栏模式
        StatusBarHelper.setStatusBarLightMode(this);
        bindListeners();
        initPresenter();
        setupValidator();
    }

    private void initPresenter() {
        presenter = new LoginCretPresenter(this);
    }

    @Override
    public String getPhoneNumber() {
        return binding.phoneInput.getText().trim();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public String getDeviceModel() {
        // Manufacturer, brand and model joined with hyphens into a single string.
        return Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL;
    }

    @Override
    public String getPlatform() {
        return "ANDROID";
    }

    @Override
    public String getIdCardNumber() {
        return binding.idCardInput.getText().trim();
    }

    @Override
    public String getVerifyCode2() {
        return binding.verifyCodeInput.getText().trim();
    }

    @Override
    public String getAppVersion() {
        return Utils.getVersionName();
    }
}
