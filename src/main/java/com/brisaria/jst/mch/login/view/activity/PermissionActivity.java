/*
 * Consent screen that shows policy text with links to the user agreement or the privacy policy. It
 * also has a button that opens the login route and an exit button that closes the app through
 * ViewManager.
 */
package com.brisaria.jst.mch.login.view.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;

import com.brisaria.jst.mch.databinding.ActivityPermissionBinding;
import com.brisaria.jst.mch.common.utils.PolicyTextHelper;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/jst/mch/permission")
public class PermissionActivity extends BaseActivity {

    private ActivityPermissionBinding binding;

    /**
     * Type 1 opens the user agreement ("userage"), and every other value opens the privacy policy
     * ("protocol"), on the policy page (mine ProtocolActivity). greenChannel makes ARouter skip
     * interceptors for this jump.
     */
    private static void navigateToPolicy(int type) {
        // 1 用户服务协议，其他为隐私政策
        String policyType = type == 1 ? "userage" : "protocol";
        ARouter.getInstance()
                .build("/jst/mch/prlicy")
                .withString("type", policyType)
                .greenChannel()
                .navigation();
    }

    /**
     * Opens the login route without calling finish on this screen.
     */
    private static void navigateToLogin(View view) {
        ARouter.getInstance().build("/jst/mch/login").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The helper gets navigateToPolicy as its callback, keyed by link type.
        PolicyTextHelper policyHelper = new PolicyTextHelper(type -> navigateToPolicy(type));
        // Clickable spans in the built text respond to taps only with LinkMovementMethod set;
        // without it the links render but do nothing.
        binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.policyText.setText(policyHelper.buildText());
        binding.loginButton.setOnClickListener(view -> navigateToLogin(view));
        binding.exitButton.setOnClickListener(view -> onExitClick(view));
    }

    private void onExitClick(View view) {
        ViewManager.getInstance().exitApp(this);
    }
}
