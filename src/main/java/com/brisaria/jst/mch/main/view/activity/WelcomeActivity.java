/*
 * Shows a full-screen splash for two seconds, then routes either to the guide or to the main
 * screen. The choice comes from the "isFirstUse" preferences. The guide is shown on first use, or
 * when the current version number exceeds the stored one, and the flag and version are written
 * back only after the guide is reached. The back key is swallowed while the splash is up.
 */
package com.brisaria.jst.mch.main.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.utils.Utils;

public class WelcomeActivity extends Activity {

    /**
     * Current version read in onCreate; it is compared with versionNo and saved once the guide
     * opens.
     */
    private int newVersion;
    private boolean isFirstUse;
    /**
     * Stored version, or 0 when none has been saved yet.
     */
    private int versionNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideBottomUIMenu();
        StatusBarUtils.with(this)
                .init();

        setContentView(R.layout.activity_welcome);
        //获取版本号
        newVersion = Utils.getVersionNo(this);

        // 延迟两秒进入下一个界面
        Handler handler = new Handler();
        // The Handler uses the looper of the thread running onCreate, the main thread, so the
        // runnable runs on the UI thread after 2000 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                SharedPreferences shared = getSharedPreferences("isFirstUse",
                        Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = shared.edit();
                // Example: on a fresh install the flag defaults to true and the version to 0, so
                // the guide opens. Later, a version of 5 against a stored 4 opens the guide again,
                // while equal versions go to main.
                isFirstUse = shared.getBoolean("isFirstUse", true);
                versionNo = shared.getInt("version", 0);
                // 判断程序是否是第一次运行或者更新了新版本，是的话，显示引导界面
                if (isFirstUse || newVersion > versionNo) {
                    // greenChannel skips ARouter interceptors for this route; the main route below
                    // goes through them.
                    ARouter.getInstance().build("/jst/mch/guide")
                            .greenChannel()
                            .navigation(WelcomeActivity.this,
                                    new NavigationCallback() {
                                        @Override
                                        public void onFound(Postcard postcard) {

                                        }

                                        @Override
                                        public void onLost(Postcard postcard) {

                                        }

                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // Preferences change only on arrival. If the route is
                                            // lost or interrupted, nothing is saved, the splash
                                            // stays open and the next launch decides again.
                                            editor.putBoolean("isFirstUse", false);
                                            editor.putInt("version",newVersion);
                                            // 提交保存编辑
                                            editor.commit();
                                            finish();
                                        }

                                        @Override
                                        public void onInterrupt(Postcard postcard) {

                                        }
                                    });
                } else {
                    ARouter.getInstance().build("/jst/mch/main")
                            .navigation(WelcomeActivity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {

                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            // As with the guide, the splash closes only on arrival; a failed
                            // navigation leaves it on screen.
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {

                        }
                    });
                }
            }
        }, 2000);

    }


    // 隐藏虚拟按键（底部按键），并且全屏。
    protected void hideBottomUIMenu() {

        // 隐藏虚拟按键，并且全屏

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api

            // Same split as the guide screen: bars are hidden on API 12 to 18, sticky immersive
            // mode applies from API 19, and lower levels are left unchanged.
            View v = this.getWindow().getDecorView();

            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        } else if (Build.VERSION.SDK_INT >= 19) {

            // for new api versions.

            View decorView = getWindow().getDecorView();

            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(uiOptions);

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash cannot be left before the delay ends. Other keys keep their
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 什么也不做，按下返回键无效
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
