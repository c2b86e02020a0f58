/*
 * Shows a web page in a WebView, with the address taken from the url intent extra through ARouter
 * injection. Injection happens in onCreate before initWv, which loads that address. The header's
 * left button and the device back key both step back through the WebView's history before they
 * close the screen. The header's right button closes it at once.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;

public class XwServiceActivity extends BaseActivity{
    private HeadView xwServiceHead;
    private WebView xwServiceWv;
    protected String url;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xwservice);
        ARouter.getInstance().inject(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initWv();
    }

    private void initView() {
        xwServiceHead = findViewById(R.id.xw_service_head);
        xwServiceWv = findViewById(R.id.xw_service_wv);
        xwServiceHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xwServiceWv.canGoBack()) {
                    xwServiceWv.goBack();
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

        xwServiceHead = this.findViewById(R.id.xw_service_head);
        xwServiceWv = this.findViewById(R.id.xw_service_wv); 
    }

    private void initWv() {
        xwServiceWv.getSettings().setJavaScriptEnabled(true);
        // Single-column layout together with overview mode fits the page to the screen width.
        xwServiceWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        xwServiceWv.getSettings().setLoadWithOverviewMode(true);

        //网络图片
        xwServiceWv.getSettings().setBlockNetworkImage(false);
        //设置缓存
        xwServiceWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // DOM storage and database storage are enabled for pages that keep their state in the
        // browser.
        xwServiceWv.getSettings().setDomStorageEnabled(true);
        xwServiceWv.getSettings().setDatabaseEnabled(true);

        xwServiceWv.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns true in both branches, so the system does not handle it again; all
        // other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(xwServiceWv.canGoBack()){
                xwServiceWv.goBack();
            }else
            {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
