/*
 * Displays a web page whose address arrives as the "url" routing extra, and closes once the page
 * navigates under the intercept prefix. onCreate injects webUrl before initEvents loads it. When
 * the intercept fires, onUrlIntercepted takes the reqNo value from the query, posts it as a String
 * on the default EventBus and finishes. Callers therefore receive the value through the bus, not
 * through an activity result.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;

import com.brisaria.jst.mch.databinding.ActivityAgreementBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TitleBarHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * 协议页
 */
@Route(path = "/jst/mch/agreement")
public class AgreementActivity extends BaseActivity {

    private ActivityAgreementBinding binding;

    @Autowired(name = "url")
    protected String webUrl;


    /**
     * 标题栏和网页初始化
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

        // Registers onUrlIntercepted for this prefix with the web view before the page is loaded.
        binding.webView.addIntercept("https://h5.pay-portal.example/jpos-h5", this::onUrlIntercepted);

        binding.webView.loadUrl(webUrl);
    }

    private void onUrlIntercepted(String url, WebView view) {
        String param = null;
        // With no "?", indexOf returns -1, so the substring starts at 0 and the whole URL is split
        // as if it were the query.
        String url1=url.substring(url.indexOf("?")+1);
        String[] split = url1.split("\\&");
        for (String s : split) {
            // The first pair containing "reqNo" wins. For "…?a=1&reqNo=42", param is "42". With no
            // match, nothing is posted.
            if(s.contains("reqNo")) {
                param=s.replace("reqNo=","");
                break;
            }
        }

        if (param != null) {
            EventBus.getDefault().post(param);
        }

        // Finishes whether or not a reqNo value was found.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAgreementBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        StatusBarHelper.setStatusBarLightMode(this);

        // Injection runs before initEvents, because loadUrl reads webUrl.
        ARouter.getInstance().inject(this);

        initEvents();

    }

}
