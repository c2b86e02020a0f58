/*
 * Runs the merchant login screen, which switches between account-and-password login and
 * phone-plus-verification-code login. It hands the chosen flow to LoginPresenter, which reads
 * every field back through the ILogin getters here. On creation it restores the last saved User to
 * prefill the account, the remembered password and the agreement tick. It also shows the policy
 * dialog while the isFirstProtocol preference is unset or true. A login tap rebuilds the
 * validators for the visible mode and checks them and the agreement tick, then starts the matching
 * presenter call. The success and failure callbacks then navigate with ARouter or show toasts.
 */
package com.brisaria.jst.mch.login.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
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
import com.nordebex.ui.base.ViewManager;
import com.brisaria.jst.mch.common.bean.User;
import com.nordebex.http.util.GetDeviceId;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.RxDeviceTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.common.widget.TimeButton;
import com.brisaria.jst.mch.login.model.bean.LoginResult;
import com.brisaria.jst.mch.login.presenter.LoginPresenter;
import com.brisaria.jst.mch.login.view.activity.i.ILogin;
import com.brisaria.jst.mch.login.view.dialog.ProlicyDialog;

/**
 * ARouter registers this screen under this path, and other screens open it by building the same
 * path.
 */
@Route(path = "/jst/mch/login",name = "app登录界面")
public class LoginActivity extends BaseActivity implements ILogin {

    @BindView(R.id.login_account_et)
    EditText loginAccountEt;
    @BindView(R.id.login_account_pws)
    EditText loginAccountPws;
    @BindView(R.id.login_account_ll)
    LinearLayout loginAccountLl;
    @BindView(R.id.login_phone_tel_et)
    EditText loginPhoneTelEt;
    @BindView(R.id.login_phone_verify_et)
    EditText loginPhoneVerifyEt;
    @BindView(R.id.login_phone_verify_btn)
    TimeButton loginPhoneVerifyBtn;
    @BindView(R.id.login_phone_ll)
    LinearLayout loginPhoneLl;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_agree)
    LinearLayout loginAgree;
    @BindView(R.id.login_remember)
    LinearLayout loginRemember;
    @BindView(R.id.login_type)
    TextView loginType;
    @BindView(R.id.login_head)
    TextView loginHead;


    /**
     * Rebuilt by inputsCheck on every login tap and every mode switch, so its rules always match
     * the panel shown.
     */
    private AndroidNextInputs inputs;

    private LoginPresenter presenter;

    /**
     * Saved User loaded in onCreate; initView reads its own local copy rather than this field.
     */
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        user = ObjectUtils.getObject(new User());
        initView();
        initPresenter();

        // The isFirstProtocol key defaults to true, so the policy dialog shows on every launch
        // until some code writes false to it. Nothing in this class writes it.
        SharedPreferences sharedPreferences = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        boolean isFirstUse = sharedPreferences.getBoolean("isFirstProtocol",true);
        if (isFirstUse){
            new ProlicyDialog(this).show();
        }
    }

    /**
     * Always opens in account mode with the type button unselected, whether or not a User is
     * saved.
     */
    private void initView(){
        LinearLayout.LayoutParams myParams = (LinearLayout.LayoutParams) loginHead.getLayoutParams();
        myParams.setMargins(0,QMUIStatusBarHelper.getStatusbarHeight(this),0,0);
        loginHead.setLayoutParams(myParams);

        User user = ObjectUtils.getObject(new User());
        if (user != null){
            loginType.setSelected(false);
            loginType.setText("验证码登录");
            loginAccountLl.setVisibility(View.VISIBLE);
            loginPhoneLl.setVisibility(View.GONE);
            loginAccountEt.setText(user.getAccount());
            // "0" is what isForget returns when remember is ticked, so only then is the saved
            // password refilled and the box re-ticked.
            if ("0".equals(user.getIsForget())){
                loginAccountPws.setText(user.getPassword());
                loginRemember.setSelected(true);
            }else {
                loginRemember.setSelected(false);
            }
        }else {
            loginType.setSelected(false);
            loginType.setText("验证码登录");
            loginAccountLl.setVisibility(View.VISIBLE);
            loginPhoneLl.setVisibility(View.GONE);
        }
        // The agreement tick is restored only when the saved value is exactly "Y"; null, empty or
        // "N" all leave it cleared.
        if (user == null || RxDataTool.isNullString(user.getIsAgree())){
            loginAgree.setSelected(false);
        }else {
            if ("Y".equals(user.getIsAgree())){
                loginAgree.setSelected(true);
            }else {
                loginAgree.setSelected(false);
            }
        }
    }

    /**
     * An unselected loginType means account mode: the account is required and the password must be
     * 6 to 18 characters. A selected loginType means phone mode: the number is required and must
     * be a mainland mobile format, and the code is required. Failed checks are shown as toasts.
     */
    private void inputsCheck(){
        inputs = new AndroidNextInputs();
        if (!loginType.isSelected()){
            inputs.add(loginAccountEt,
                    StaticScheme.Required().msg("请输入账号"));
            inputs.add(loginAccountPws,
                    ValueScheme.RangeLength(6,18).msg("请输入正确的密码"));
        }else {
            inputs.add(loginPhoneTelEt,
                    StaticScheme.Required().msg("登录手机号不能为空"),
                    StaticScheme.ChineseMobile().msg("请输入正确的手机号"));
            inputs.add(loginPhoneVerifyEt,
                    StaticScheme.Required().msg("请输入验证码"));
        }
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String msg) {
                PromptToast.makeText(LoginActivity.this,msg,false).show();
            }
        });
    }

    private void initPresenter(){
        presenter = new LoginPresenter(this);
    }

    @OnClick(R.id.login_remember)
    public void loginRemember(){
        if (loginRemember.isSelected()){
            loginRemember.setSelected(false);
        }else {
            loginRemember.setSelected(true);
        }
    }

    @OnClick(R.id.login_phone_verify_btn)
    public void loginPhoneVerifyBtn(){
        String tel = loginPhoneTelEt.getText().toString();
        // Only emptiness is checked here; the mobile format rule applies only when logging in. The
        // text is not trimmed, so spaces alone pass.
        if (tel != null && !"".equals(tel)){
            presenter.getCode();
        }else {
            PromptToast.makeText(this,"请输入手机号",false).show();
        }
    }

    @OnClick(R.id.login_btn)
    public void loginBtn(){
        // Validators are rebuilt right before testing so they follow the current mode.
        inputsCheck();
        if (inputs.test()){
            // Agreement is checked only after the inputs pass, so input errors are reported before
            // the agreement prompt.
            if (!loginAgree.isSelected()){
                PromptToast.makeText(LoginActivity.this,"请先阅读并同意用户协议及隐私协议！",false).show();
                return;
            }
            // Account-panel visibility decides the flow. loginType keeps it in step with its own
            // selected state, which also chose the validators.
            if (loginAccountLl.getVisibility() == View.VISIBLE){
                presenter.LoginByAccount();
            }else {
                presenter.LoginBtTel();
            }
        }
    }

    @OnClick(R.id.login_type)
    public void loginType(){
        // Toggling the selection swaps the panels, and the label names the mode a further tap
        // switches to.
        if (loginType.isSelected()){
            loginType.setSelected(false);
            loginType.setText("验证码登录");
            loginAccountLl.setVisibility(View.VISIBLE);
            loginPhoneLl.setVisibility(View.GONE);
        }else {
            loginType.setSelected(true);
            loginType.setText("账号登录");
            loginAccountLl.setVisibility(View.GONE);
            loginPhoneLl.setVisibility(View.VISIBLE);
        }
        inputsCheck();
    }



    @OnClick(R.id.login_agree)
    public void onLoginAgreeClicked() {
        if (loginAgree.isSelected()){
            loginAgree.setSelected(false);
        }else {
            loginAgree.setSelected(true);
        }
    }

    @OnClick(R.id.login_userage)
    public void loginUserage(){
        // greenChannel makes ARouter skip its interceptors for this jump; only the type extra
        // differs from loginProtocol.
        ARouter.getInstance()
                .build("/jst/mch/prlicy")
                .withString("type","userage")
                .greenChannel()
                .navigation();
    }

    @OnClick(R.id.login_protocol)
    public void loginProtocol(){
        ARouter.getInstance()
                .build("/jst/mch/prlicy")
                .withString("type","protocol")
                .greenChannel()
                .navigation();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes every activity tracked by ViewManager and consumes the key instead of
        // returning to an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK){ //监控/拦截/屏蔽返回键
            ViewManager.getInstance().finishAllActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * peekDecorView returns null if the window's decor view has not been created yet, and then
     * nothing is hidden.
     */
    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v =  getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    public String getMobileSerialNum() {
        // Saved into the User as mobileSerialNum and sent on both login calls.
        return GetDeviceId.getDeviceId(this);
    }

    @Override
    public String getAccount() {
        return loginAccountEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return loginAccountPws.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        // Not trimmed, unlike the other text getters, so surrounding spaces reach the request and
        // the saved User.
        return loginPhoneTelEt.getText().toString();
    }

    @Override
    public String getCode() {
        return loginPhoneVerifyEt.getText().toString().trim();
    }

    @Override
    public String getDeviceType() {
        return "ANDROID";
    }

    @Override
    public String isForget() {
        // Returns "0" when remember is ticked and "1" otherwise; initView refills the password
        // only for "0".
        if (loginRemember.isSelected()){
            return "0";
        }else {
            return "1";
        }
    }

    @Override
    public String getVersion() {
        return Utils.getVersionName();
    }

    @Override
    public String getDeviceModel() {
        // Joins the manufacturer and the brand model with a pipe into the single deviceModel
        // field.
        return  RxDeviceTool.getBuildMANUFACTURER() + "|" +RxDeviceTool.getBuildBrandModel();
    }

    @Override
    public String getSysVersion() {
        return RxDeviceTool.getSystemVersion();
    }

    @Override
    public String isAgree() {
        // "Y" or "N"; initView re-ticks agreement only for "Y".
        if (loginAgree.isSelected()){
            return "Y";
        }else {
            return "N";
        }
    }

    @Override
    public void LoginByAccountSuccess(LoginResult loginResult) {
        SharedPreferences sharedPreferences = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        boolean isFirstUse = sharedPreferences.getBoolean("isFirstWarn",true);
        // Opens the main screen with from=login and finishes this screen only on arrival, so if
        // navigation is lost or interrupted the login screen stays.
        ARouter.getInstance()
                .build("/jst/mch/main")
                .withString("from","login")
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });

    }

    @Override
    public void LoginByAccountFail() {

        // Shown only for errors that are not a Fault, HttpException or SocketTimeoutException; the
        // presenter shows its own message for those.
        PromptToast.makeText(this,"登录失败",false).show();
    }

    @Override
    public void LoginByTelSuccess(LoginResult loginResult) {
        // Stage 1 opens the set-password screen with the typed mobile number. This screen is not
        // finished on that branch, so it stays underneath.
        if (loginResult.getStage() == 1){
            ARouter.getInstance()
                    .build("/jst/mch/setpassword")
                    .withString("tel",getMobile())
                    .navigation();
        }else {
            ARouter.getInstance()
                    .build("/jst/mch/main")
                    .withString("from","login")
                    .navigation(this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {

                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {

                        }
                    });
        }
    }

    @Override
    public void LoginByTelFail() {

    }

    /**
     * Called only when the code request succeeded, so strateThread on the verify button runs only
     * after the server accepted the request.
     */
    @Override
    public void getLoginCodeSuccess() {
        PromptToast.makeText(this,"验证码已发送",true).show();
        loginPhoneVerifyBtn.strateThread();
    }

    @Override
    public void getLoginCodeFail() {
        PromptToast.makeText(this,"获取验证码失败",false).show();
    }
}
