/*
 * Shows a web page from the url passed through the route inside a WebView, with the header and
 * hardware back stepping through WebView history before closing. Links are intercepted: two
 * payment-app schemes and tel: are handed to other apps through Intents, everything else loads in
 * the same WebView. onCreate order matters, since ARouter.inject fills url and ButterKnife.bind
 * sets the views before initWv uses both.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.brisaria.jst.mch.common.utils.AndroidBug5497Workaround;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

@Route(path = "/jst/mch/mall")
public class MallActivity extends BaseActivity {

    @BindView(R.id.mall_head)
    HeadView mallHead;
    @BindView(R.id.mall_wv)
    LollipopFixedWebView mallWv;

    @Autowired
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        AndroidBug5497Workaround.assistActivity(this); //键盘弹起时，自适应高度，不影响底部布局
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initWv();
    }

    private void initView() {
        mallHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button steps back in web history and closes only when there is none;
                // the right button always closes.
                if (mallWv.canGoBack()) {
                    mallWv.goBack();
                } else {
                    finish();
                }
            }
        }).setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
    }

    private void initWv() {
        WebSettings settings = mallWv.getSettings();
        // Pages get JavaScript, DOM storage and script-opened windows; LOAD_NO_CACHE makes loads
        // go to the network instead of the HTTP cache.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport plus overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mallWv.setWebViewClient(new WebViewClient() {
            //用来拦截url,查看url中是否有特殊字符串，用来处理不同的点击事件
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        // The link is parsed into an Intent, limited to browsable activities, and
                        // stripped of any explicit component so whichever app handles the scheme
                        // receives it. It starts only if some activity resolves it; parse or start
                        // errors are swallowed and the WebView stays on its page.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            // A negative request code asks for no result.
                            startActivityIfNeeded(intent, -1);
                        }
                    } catch (Exception e) {
                    }
                } else if (url.startsWith("alipay://") || url.startsWith("alipays://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            startActivityIfNeeded(intent, -1);
                        }
                    } catch (Exception e) {
                    }
                } else if (url.startsWith("tel:")) {
                    // tel: links open the dialer with the number filled in rather than placing a
                    // call; a missing dialer is ignored.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    //处理其余的url
                    view.loadUrl(url);
                }
                // Returning true in every branch marks the navigation as handled here, which is
                // why the else branch loads ordinary links itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mallWv.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hardware back follows the same rule as the header's left button.
            if (mallWv.canGoBack()) {
                mallWv.goBack();
            } else {
                finish();
            }
            return true;
        }
        // Keys other than BACK keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
