/*
 * Screen where a user enters and confirms a new password. onCreate binds the views, injects the
 * routed "tel" value, styles the status bar and then sets up the back button, the presenter and
 * the input rules, in that order. A click on the submit button runs the input rules and an
 * equality check before handing off to SetPwdPresenter. The presenter reports back through
 * setPwdSuccess or setPwdFail.
 */
package com.brisaria.jst.mch.login.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.github.yoojia.inputs.ValueScheme;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.login.presenter.SetPwdPresenter;
import com.brisaria.jst.mch.login.view.activity.i.ISetPwd;

@Route(path = "/jst/mch/setpassword")
public class SetPasswordActivity extends BaseActivity implements ISetPwd {
    @Autowired(name = "tel")
    String tel;
    @BindView(R.id.setpwd_head)
    HeadView setpwdHead;
    @BindView(R.id.setpwd_pwd_et)
    EditText setpwdPwdEt;
    @BindView(R.id.setpwd_confpwd_et)
    EditText setpwdConfpwdEt;
    private AndroidNextInputs inputs;
    private SetPwdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or none of the @BindView ids could
        // be found.
        setContentView(R.layout.activity_setpassword);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        StatusBarUtils.with(this)
                .setDrawable(R.drawable.status_bg)
                .init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initPresenter();
        // The rules must exist before the first button click, since setpwdBtn calls inputs.test().
        inputsCheck();
    }

    private void initView() {
        setpwdHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
    }

    private void initPresenter() {
        presenter = new SetPwdPresenter(this);
    }

    private void inputsCheck() {
        inputs = new AndroidNextInputs();
        // The password must be present and its length fall in the range 6 to 18; each rule carries
        // its own message.
        inputs.add(setpwdPwdEt, StaticScheme.Required().msg("请输入密码"), ValueScheme.RangeLength(6L, 18L).msg("请输入正确的密码"));
        // The confirmation only has to be present here; matching the password is checked in
        // setpwdBtn.
        inputs.add(setpwdConfpwdEt, StaticScheme.Required().msg("请输入确认密码"));
        // Every failed rule's message is shown as an error toast instead of on the field.
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String s) {
                PromptToast.makeText(SetPasswordActivity.this, s, false).show();
            }
        });
    }

    @OnClick(R.id.setpwd_btn)
    public void setpwdBtn() {
        // test() returns false when a rule fails, after the message display has already shown its
        // toast. For example, "abc123" and "abc124" pass every rule but reach the mismatch toast
        // below.
        if(inputs.test()) {
            if(setpwdPwdEt.getText().toString().equals(setpwdConfpwdEt.getText().toString())) {
                // setPassword takes no arguments, and the entered values reach it through
                // getPassword and getRepeatPwd.
                presenter.setPassword();
            }
            else {
                PromptToast.makeText(this, "两次密码不一致", false).show();
            }
        }
    }

    @Override
    public String getPassword() {
        return setpwdPwdEt.getText().toString();
    }

    @Override
    public String getRepeatPwd() {
        return setpwdConfpwdEt.getText().toString();
    }

    @Override
    public void setPwdSuccess() {
        PromptToast.makeText(this, "设置成功", true).show();
        // Opens the main screen, marking the origin as login, and this screen closes only once
        // arrival is reported.
        ARouter.getInstance().build("/jst/mch/main")
                .withString("from", "login")
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        // On lost or interrupt the screen stays open and only a log line is
                        // written.
                        Log.e("ARouter", "启动页跳转主界面失败" + String.valueOf(postcard.getTag()));
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        Log.e("ARouter", "启动页跳转主界面中断");
                    }
                });
    }

    @Override
    public void setPwdFail() {
        PromptToast.makeText(this, "账号密码设置失败", false).show();
    }
}
