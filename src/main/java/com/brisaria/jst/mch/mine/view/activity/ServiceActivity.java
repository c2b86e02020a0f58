/*
 * Shows an online customer service page in an X5 web view. onCreate binds the views, prepares the
 * loading indicator once, configures the header and web view, and creates the presenter. Each
 * onStart asks the presenter for the service URL, and getOnlineCustmSuccess loads it. Both the
 * header's back button and the hardware back key step back through the web view's history first,
 * and close the screen only when no earlier page remains.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.X5WebView;
import com.brisaria.jst.mch.mine.presenter.OnlineCustmPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.IService;

@Route(path = "/jst/mch/service")
public class ServiceActivity extends BaseActivity implements IService {

    @BindView(R.id.service_head)
    HeadView serviceHead;
    @BindView(R.id.service_wv)
    X5WebView serviceWv;

    private OnlineCustmPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initLoad runs once here, before any page start calls showLoad.
        initLoad();
        initView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen requests the service URL again.
        presenter.onlineCustm();
    }

    private void initView() {
        serviceHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceWv.canGoBack()) {
                    serviceWv.goBack();
                } else {
                    finish();
                }
            }
        }).setUI();
        // Clears the cache and later sets LOAD_NO_CACHE, so every page load goes to the network.
        serviceWv.clearCache(true);
        //        设置支持JavaScript
        serviceWv.getSettings().setJavaScriptEnabled(true);
        //        设置自适应屏幕，两者合用
        serviceWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        serviceWv.getSettings().setLoadWithOverviewMode(true);
        //        加载网络图片
        serviceWv.getSettings().setBlockNetworkImage(false);
        //        设置缓存
        serviceWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //        开启 DOM storage API 功能
        serviceWv.getSettings().setDomStorageEnabled(true);
        //        开启 database storage API 功能
        serviceWv.getSettings().setDatabaseEnabled(true);
        // Shows the loading indicator while each page loads and hides it when loading ends.
        serviceWv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoad();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dissLoad();
            }
        });
    }

    private void initPresenter() {
        presenter = new OnlineCustmPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: the web view goes back one step, or the activity
        // finishes when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (serviceWv.canGoBack()) {
                serviceWv.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        // Other keys return false without calling super.onKeyDown, so the activity's default key
        // handling is skipped for them.
        return false;
    }

    @Override
    public void getOnlineCustmSuccess(String url) {
        // Loads the URL delivered by the presenter into the web view.
        serviceWv.loadUrl(url);
    }

    @Override
    public void getOnlineCustmFail() {

    }
}
