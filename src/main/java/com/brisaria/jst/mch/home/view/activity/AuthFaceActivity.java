/*
 * Runs a face authentication step. It loads a web page from the "Url" extra and starts
 * FaceVerifier when that page navigates to the intercepted host, first capturing the orderNo and
 * code query values. onCreate injects webUrl, then initWebView asks for camera permission and
 * loads the page, and then initFaceDetector creates the verifier with this activity as its
 * AuthFaceCallback. getOrderNo and getCode expose the captured values through that interface.
 * onSuccess sets result 2000 and closes, and onCancel only closes. The back key and the title
 * bar's left button step back through web history before closing.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;

import com.brisaria.jst.mch.databinding.ActivityAuthFaceBinding;
import com.brisaria.jst.mch.home.view.activity.i.AuthFaceCallback;
import com.brisaria.jst.mch.home.presenter.FaceVerifier;
import com.brisaria.jst.mch.common.utils.PermissionHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TitleBarHelper;

/**
 * 认证页
 */
@Route(path = "/jst/mch/auth_face")
public class AuthFaceActivity extends BaseActivity implements AuthFaceCallback {
    private ActivityAuthFaceBinding binding;


    @Autowired(name = "Url")
    protected String webUrl;

    /**
     * Both are null until the first intercept. After it, a key missing from the URL gives "".
     */
    private String orderNo, code;

    private PermissionHelper permissionHelper;

    private FaceVerifier faceDetector;

    /**
     * Returns the value of the first pair whose key equals param, or "" when none does. For
     * "…?orderNo=7&code=ab" with "code", it returns "ab". Matching is by whole key, so a key like
     * "qrcode" does not match.
     */
    private String getQueryParam(String url,String param){
       String res =  "";
       String[] arr =url.substring(url.indexOf("?")+1).split("&");
            for(String s : arr){
                int eq = s.indexOf('=');
                if(eq >= 0 && s.substring(0, eq).equals(param)) {
                    res = s.substring(eq + 1);
                    break;
                }
            }
            return res;
    }

    private void initWebView() {

        permissionHelper = new PermissionHelper(this);

        // Both callbacks are empty, so the page loads the same way whether permission is granted
        // or denied.
        permissionHelper.request(binding.getRoot(), "当您在我们的产品中使用拍照、拍摄、扫描二维码，需要获取您设备的相机权限。不授权该权限不影响App其他功能",new PermissionHelper.Callback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        });

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Steps back through web history before leaving the screen.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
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

        // Every navigation under this host prefix is routed to onUrlIntercepted.
        binding.webView.addIntercept("https://h5.pay-portal.example", (url, view) -> {
            onUrlIntercepted(url,view);
        });

        binding.webView.loadUrl(webUrl);
    }

    private void onUrlIntercepted(String url, WebView view) {

        // The values are stored before verify is called, so getOrderNo and getCode already return
        // them during verification.
        orderNo = getQueryParam(url,"orderNo");

        code = getQueryParam(url,"code");

        // faceDetector must be set by initFaceDetector in onCreate. The activity stays open here
        // and closes only through onSuccess, onCancel or back.
        faceDetector.verify();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAuthFaceBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        ARouter.getInstance().inject(this);

        StatusBarHelper.setStatusBarLightMode(this);

        initLoad();

        initWebView();

        initFaceDetector();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super never handles it. Web history is stepped
        // back first, as with the title bar's left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess() {

        // 2000 is set only on success. onCancel and back close with the default result.
        setResult(2000);

        finish();

    }

    private void initFaceDetector() {

        faceDetector = new FaceVerifier(this);

    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void onCancel() {
        finish();
    }
}
