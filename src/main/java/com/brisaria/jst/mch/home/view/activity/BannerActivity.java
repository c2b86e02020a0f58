/*
 * Shows a web page, whose address comes from the "url" routing extra, in an X5 web view under a
 * header whose title follows the loaded page. onCreate binds the views, injects the url, styles
 * the status bar and configures the web view, and only then loads the url. The web view client
 * shows a loading indicator when a page starts. When the page finishes, it copies the page title
 * into the header and hides the indicator. The header's back button and the hardware back key both
 * step back through the web history first, and close the screen only when no history is left.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

@Route(path = "/jst/mch/banner")
public class BannerActivity extends BaseActivity {


    /**
     * Set by ARouter's inject from the intent extra of the same name, and read once, by loadUrl at
     * the end of onCreate.
     */
    @Autowired(name = "url")
    String url;

    @BindView(R.id.banner_head)
    HeadView bannerHead;
    @BindView(R.id.banner_wv)
    X5WebView bannerWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        ButterKnife.bind(this);
        // Must run before loadUrl below, otherwise url is still unset when the page is requested.
        ARouter.getInstance().inject(this);

        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        bannerHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bannerWv.canGoBack()) {
                    bannerWv.goBack();
                } else {
                    finish();
                }
            }
        }).setUI();

        //清除缓存
        bannerWv.clearCache(true);
        // 设置支持JavaScript
        bannerWv.getSettings().setJavaScriptEnabled(true);
        bannerWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bannerWv.getSettings().setLoadWithOverviewMode(true);
        bannerWv.getSettings().setBlockNetworkImage(false);
        // Together with clearCache above, this sends each load to the network instead of the
        // cache.
        bannerWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bannerWv.getSettings().setDomStorageEnabled(true);
        bannerWv.getSettings().setDatabaseEnabled(true);
        bannerWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap favicon) {
                super.onPageStarted(webView, s, favicon);
                // initLoad and showLoad are inherited from BaseActivity. They run on every page
                // start, including history steps, and dissLoad in onPageFinished is their
                // counterpart.
                initLoad();
                showLoad();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Replaces the header title with whatever title the finished page reports.
                bannerHead.setTitle(webView.getTitle()).setUI();
                dissLoad();
            }
        });
        bannerWv.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it either steps back in the web history or finishes the
        // screen. Any other key returns false, so it is not reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bannerWv.canGoBack()) {
                bannerWv.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }
}
