/*
 * Shows an authorization page in a web view for a user name and ID number passed in as routing
 * extras, and records consent when the user agrees. onCreate inflates the layout, injects the
 * extras into userName and legalIdCard, and then calls initEvents, which builds the page URL from
 * those fields. Agreeing marks the stored User with "Y", saves it, sets result 2001 and closes.
 * The back button and the title bar's left button close the page without setting a result.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.ObjectUtils;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.common.bean.User;

import com.brisaria.jst.mch.databinding.ActivityAccreditBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TitleBarHelper;

/**
 * 授权页
 */
@Route(path = "/jst/mch/accredit")
public class AccreditActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initEvents reads it.
     */
    private ActivityAccreditBinding binding;

    @Autowired(name = "name")
    protected String userName;

    @Autowired(name = "nameId")
    protected String legalIdCard;


    /**
     * 标题栏、网页和按钮事件初始化
     */
    private void initEvents() {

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

        binding.webView.initWebView();

        // Both fields are concatenated as they are, so a field left null by injection appears as
        // the text "null" in the query.
        binding.webView.loadUrl("https://www.agreement-host.example/agree/jpos/authorization.html?&name=" + userName + "&legalIdentityCard=" + legalIdCard );

        binding.backButton.setOnClickListener(this::onBackClick);

        binding.agreeButton.setOnClickListener(this::onAgreeClick);

    }


    private void onAgreeClick(View view) {

        User user = ObjectUtils.getObject(new User());

        // Only the isAgree flag is changed on the object returned by getObject before it is saved
        // again.
        user.setIsAgree("Y");

        //保存授权
        try {
            ObjectUtils.saveObject(user);
        } catch (Exception e) {
            // A failed save is rethrown unchecked, so the result is not set and the activity does
            // not finish.
            throw new RuntimeException(e);
        }

        // This is the only path that sets 2001. Any other way of closing leaves the default
        // result.
        setResult(2001);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccreditBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Injection must come before initEvents, because the URL is built from the injected
        // fields.
        ARouter.getInstance().inject(this);

        StatusBarHelper.setStatusBarLightMode(this);

        initEvents();

    }

    private void onBackClick(View view) {

        finish();

    }

}
