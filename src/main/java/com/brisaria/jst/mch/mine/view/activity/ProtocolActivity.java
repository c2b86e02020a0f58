/*
 * Shows either the privacy agreement or the user agreement page in a web view, chosen by the
 * routed type argument. onCreate injects type, binds the views and styles the status bar. initView
 * then sets the title, the back action, the web settings and a page client, and finally loads the
 * remote page. The page client shows a loading indicator while a page loads and hides it when the
 * page finishes.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

@Route(path = "/jst/mch/prlicy")
public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.policy_head)
    HeadView policyHead;
    @BindView(R.id.policy_wv)
    LollipopFixedWebView policyWv;

    @Autowired
    protected String type;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_policy);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        if("protocol".equals(type)) {
            policyHead.setTitle("隐私协议");
        } else {
            policyHead.setTitle("用户协议");
        }

        policyHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();


        // Removes cached files, including those on disk. Together with LOAD_NO_CACHE below, this
        // makes every open fetch the agreement from the network.
        policyWv.clearCache(true);
        //        设置支持JavaScript
        policyWv.getSettings().setJavaScriptEnabled(true);
        //        设置自适应屏幕，两者合用
        policyWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        policyWv.getSettings().setLoadWithOverviewMode(true);
        //        加载网络图片
        policyWv.getSettings().setBlockNetworkImage(false);
        //        设置缓存
        policyWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //        开启 DOM storage API 功能
        policyWv.getSettings().setDomStorageEnabled(true);
        //        开启 database storage API 功能
        policyWv.getSettings().setDatabaseEnabled(true);
        // initLoad and showLoad run at every page start, including redirects and links followed
        // inside the page. dissLoad hides the indicator when the page finishes.
        policyWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                initLoad();
                showLoad();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dissLoad();
            }
        });

        // Tests the same value as the title branch above, so the title and the loaded page always
        // stay in step.
        if("protocol".equals(type)) {
            policyWv.loadUrl("https://www.agreements.example/agree/policy-c.html");
        } else {
            policyWv.loadUrl("https://www.agreements.example/agree/user-c.html");
        }
    }
}
