/*
 * Shows the user agreement in a web view inside a dialog that the back key cannot close. Closing
 * only dismisses it. Confirming stores isFirstProtocol as false in the "isFirstUse" preferences
 * and then dismisses. Views are bound in onCreate before initView runs, so the web view is not
 * ready until the dialog is created.
 */
package com.brisaria.jst.mch.login.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

public class ProlicyDialog extends Dialog {
    @BindView(R.id.prolicy_head)
    TextView prolicyHead;
    @BindView(R.id.prolicy_wv)
    LollipopFixedWebView prolicyWv;
    private Context context;

    public ProlicyDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prolicy);
        ButterKnife.bind(this);
        // The user must pick close or confirm; back and outside taps are ignored.
        setCancelable(false);
        initView();
    }

    private void initView() {
        //清除缓存
        prolicyWv.clearCache(true);
        //支持javascript
        prolicyWv.getSettings().setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        prolicyWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应手机屏幕
        prolicyWv.getSettings().setLoadWithOverviewMode(true);
        //允许加载网络图片
        prolicyWv.getSettings().setBlockNetworkImage(false);
        //设置不使用缓存
        prolicyWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        prolicyWv.getSettings().setDomStorageEnabled(true);//缓存数据
        prolicyWv.getSettings().setDatabaseEnabled(true);//缓存数据库
        prolicyWv.loadUrl("https://www.agreements.example/agree/jpos/jstagree-c.html");
    }

    @OnClick(R.id.prolicy_close)
    public void onProlicyCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.prolicy_confirm)
    public void onProlicyConfirmClicked() {
        //同意用户协议
        SharedPreferences.Editor editor = context
                .getSharedPreferences("isFirstUse", 0).edit();//存入数据
        // Written with commit so the flag is on disk before the dialog closes.
        editor.putBoolean("isFirstProtocol", false);
        editor.commit();
        dismiss();
    }
}
