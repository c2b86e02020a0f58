/*
 * Shows a risk notice from a bundled asset page in a dialog that cannot be cancelled. The confirm
 * button stays disabled for a three-second countdown. A worker thread counts down and posts
 * messages to a Handler, which alone changes the button. Close dismisses and reports "1" to the
 * listener. Confirm stores isFirstWarn as false, reports "2" and then dismisses.
 */
package com.brisaria.jst.mch.login.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

public class WarnDialog extends Dialog {
    @BindView(R.id.warn_wv)
    LollipopFixedWebView warnWv;
    @BindView(R.id.warn_confirm_btn)
    TextView warnConfirmBtn;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Seconds left in the countdown; read by the handler and decremented by the worker thread.
     */
    private int time = 3;

    public WarnDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warn);
        ButterKnife.bind(this);
        setCancelable(false);
        initView();
    }

    /**
     * Created during construction, so messages run on the thread that built the dialog and the
     * worker thread never touches views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // -9 shows the remaining seconds on a disabled button; -8 restores the label and
            // enables it.
            if (msg.what == -9) {
                warnConfirmBtn.setText(time + "s");
                warnConfirmBtn.setEnabled(false);
            } else if (msg.what == -8) {
                warnConfirmBtn.setText("我已知悉");
                warnConfirmBtn.setEnabled(true);
            }
        }
    };

    private void initView() {
        //清除缓存
        warnWv.clearCache(true);
        //支持javascript
        warnWv.getSettings().setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        warnWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应手机屏幕
        warnWv.getSettings().setLoadWithOverviewMode(true);
        //允许加载网络图片
        warnWv.getSettings().setBlockNetworkImage(false);
        //设置不使用缓存
        warnWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        warnWv.getSettings().setDomStorageEnabled(true);//缓存数据
        warnWv.getSettings().setDatabaseEnabled(true);//缓存数据库
        warnWv.loadUrl("file:///android_asset/jst_c.html");
        // The countdown starts only after the views are bound, since the handler writes to
        // warnConfirmBtn.
        strateThread();
    }

    /**
     * 开始3s的倒计时
     */
    public void strateThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Trace with time = 3: it shows 3s, sleeps and drops to 2, shows 2s, drops to 1,
                // shows 1s, drops to 0, then leaves the loop and sends -8, about three seconds in
                // all.
                while (time > 0) {
                    handler.sendEmptyMessage(-9);
                    if (time <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // An interrupted sleep still decrements, so the countdown always ends.
                    time--;
                }
                handler.sendEmptyMessage(-8);
            }
        }).start();
    }

    @OnClick(R.id.warn_close_btn)
    public void onWarnCloseBtnClicked() {
        dismiss();
        // The listener learns of the close only after the dialog is dismissed.
        onClickListener.onClick("1");
    }

    @OnClick(R.id.warn_confirm_btn)
    public void onWarnConfirmBtnClicked() {
        //同意风险提示
        SharedPreferences.Editor editor = context
                .getSharedPreferences("isFirstUse", 0).edit();//存入数据
        editor.putBoolean("isFirstWarn", false);
        editor.commit();
        // Here the listener runs before dismiss, after the flag is committed.
        onClickListener.onClick("2");
        dismiss();
    }

    public interface OnClickListener {
        void onClick(String status);
    }
}
