/*
 * Wraps a WebView so an activity can send chosen URL prefixes to native apps, answer a page's file
 * chooser with a gallery or camera pick, and mirror page progress and title into optional widgets.
 * The view's context must be an Activity. The host calls setGeolocationEnabled first and then
 * initWebView, because that setting is read only inside initWebView. Prefixes registered through
 * addIntercept and the add*Intercept helpers are matched in onPageStarted. The host activity must
 * pass its onActivityResult to this view so the page's pending file-chooser callback gets an
 * answer.
 */
package com.nordebex.ui.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.nordebex.ui.widget.dialog.BottomListBtnDialog;
import com.nordebex.ui.widget.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyWebView extends WebView {

    /**
     * Request code for the chooser started by takePhoto; onActivityResult ignores results with any
     * other code.
     */
    private int REQUEST_CODE = 3000;
    /**
     * File target for a camera shot, prepared before each chooser launch; it is returned to the
     * page when the result has no data Intent, and it is handed to the media scanner.
     */
    private Uri imageUri;
    private Activity activity;
    private TitleBar head;
    private ProgressBar progressBar;
    /**
     * Callback the page waits on, stored by onShowFileChooser; chooseAbove answers it once and
     * then clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Paired with listeners by index: the prefix at index i fires the listener at index i, so
     * addIntercept appends to both lists together.
     */
    private List<String> interceptUrl = new ArrayList<>();
    private List<InterceptEvent> listeners = new ArrayList<>();
    /**
     * Read only inside initWebView, so changing it after initialisation has no effect on the
     * settings.
     */
    private boolean geolocationEnabled = false;
    private BottomListBtnDialog dialog;
    private boolean isChange = false;
    private String payReferer;

    public MyWebView(@NonNull Context context) {
        super(context);
    }

    /**
     * 高版本的回调
     *
     * @param resultCode 回调码
     * @param data       回调数据
     */
    private void chooseAbove(int resultCode, Intent data) {
        // A non-OK result or a data Intent without a Uri gives the page null. A data Uri is passed
        // as a one-element array. A null Intent, as after a camera capture, gives the prepared
        // imageUri file.
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (null != data) {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] Uris = new Uri[]{uri};
                    mUploadCallbackAboveL.onReceiveValue(Uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so a later result with no pending chooser reaches the error toast in
        // onActivityResult and is not delivered twice.
        mUploadCallbackAboveL = null;
    }

    /**
     * 选择拍照
     *
     * @param s 图片类型
     */
    private void takePhoto(String s) {
        // A new time-stamped file path under the external images folder is prepared on every call,
        // even when only a gallery pick is offered.
        String dir = Environment.getExternalStorageDirectory() + "/images";
        final String name = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File f = new File(dir, name);
        // Creates the images folder if it is missing, so the camera can write to the output file.
        f.getParentFile().mkdirs();
        imageUri = Uri.fromFile(f);
        if ("image/*".equals(s)) {
            // 从相册进入
            final Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.addCategory(Intent.CATEGORY_OPENABLE);
            gallery.setType("image/*");
            Intent intent = Intent.createChooser(gallery, "图片选择");
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            // 拍照
            final Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 从相册进入
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent intent = Intent.createChooser(gallery, "图片选择");
            // Adds the camera Intent as an extra entry in the chooser beside the gallery.
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }


    /**
     * 更新图库
     */
    private void updatePhotos() {
        // Broadcasts a scan request for imageUri so a camera shot appears in the gallery; this
        // also runs after a gallery pick, on the prepared path.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(imageUri);
        activity.sendBroadcast(intent);
    }

    /**
     * 支付宝
     */
    public void addAlipayIntercept() {
        // Parses the intercepted URL as an intent: URI and adds the browsable category. It drops
        // any explicit component and selector so only matching activities can resolve it. The
        // intent is launched only if at least one activity resolves; any parse or launch exception
        // shows a toast instead.
        InterceptEvent event = (url, view) -> {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                //如果 component 为空，这个 intent 需要使用 resolveActivity 方法解析成一个  controller 并且在这个 intent 中使用
                intent.setComponent(null);
                intent.setSelector(null);
                PackageManager packageManager = activity.getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                if (activities.size() > 0) {
                    activity.startActivityIfNeeded(intent, -1);
                }
            } catch (Exception e) {
                Toast.makeText(activity, "无法打开支付宝", Toast.LENGTH_SHORT).show();
            }
        };
        //支付宝的scheme为alipays://或者alipay://
        addIntercept("alipay://", event);
        // One shared handler serves both scheme prefixes.
        addIntercept("alipays://", event);
    }

    /**
     * 设置拦截
     *
     * @param url      开头
     * @param listener 拦截事件
     */
    public void addIntercept(String url, InterceptEvent listener) {
        // Recreates either list if it is null, so the paired add below always has both lists
        // available.
        if (interceptUrl == null) {
            interceptUrl = new ArrayList<>();
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are kept, so a prefix added twice runs a handler once for each entry.
        interceptUrl.add(url);
        listeners.add(listener);
    }

    /**
     * 地图拦截
     */
    public void addMapIntercept() {
        // Hands the URL, as data with no action, to whatever activity accepts it; if none is
        // installed, a toast reports it.
        InterceptEvent event = (url, view) -> {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "未安装地图应用", Toast.LENGTH_SHORT).show();
            }
        };
        addIntercept("amapuri://", event);    //高德
        addIntercept("baidumap://", event);    //百度
        addIntercept("qqmap://", event);    //腾讯
    }

    /**
     * 初始化
     */
    public void initWebView() {
        // Throws ClassCastException when the view was built with a context that is not an
        // Activity.
        activity = (Activity) getContext();
        // Together with LOAD_NO_CACHE below, this makes each load fetch fresh content.
        this.clearCache(true);
        // 开启JavaScript功能
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setLoadWithOverviewMode(true);
        // 支持加载图片
        getSettings().setBlockNetworkImage(false);
        // 不使用缓存
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setGeolocationEnabled(geolocationEnabled);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every registered prefix that matches the starting URL stops the load and runs
                // its handler, so several matches run several handlers. Example: with tel:
                // registered, tel:123 matches it and opens the dialer, while a plain https URL
                // matches nothing and loads normally.
                for (int i = 0; i < interceptUrl.size(); i++) {
                    if (url.startsWith(interceptUrl.get(i))) {
                        InterceptEvent event = listeners.get(i);
                        if (event != null) {
                            //停止加载页面
                            view.stopLoading();
                            event.intercept(url, view);
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads of this payment page are redone by hand so the Referer from setPayReferer
                // goes with them; an empty or null referer sends an empty header map.
                if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin")) {
                    Map<String, String> handMap = new HashMap<>(1);
                    if (!TextUtils.isEmpty(payReferer)) {
                        handMap.put("Referer", payReferer);
                    }
                    view.loadUrl(url, handMap);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows geolocation for every origin without prompting, and asks WebView not to
                // retain the grant.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Only camera and microphone resources are collected, and the dialog appears only
                // when at least one was requested. The user's choice either grants exactly those
                // resources or denies the whole request.
                String[] resources = request.getResources();
                List<String> granted = new ArrayList<>();
                for (String s : resources) {
                    if (s.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        granted.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                    } else if (s.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        granted.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                    }
                }
                if (!granted.isEmpty()) {
                    // The page gets the camera or microphone only when the user allows its origin.
                    new AlertDialog.Builder(getContext())
                            .setMessage(request.getOrigin().getHost() + " 请求使用相机或麦克风")
                            .setPositiveButton("允许", (d, which) -> request.grant(granted.toArray(new String[0])))
                            .setNegativeButton("拒绝", (d, which) -> request.deny())
                            .setCancelable(false)
                            .show();
                }
            }

            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // At 100 the bar hides; any lower value shows the bar with that progress.
                    if (newProgress == 100) {
                        progressBar.setVisibility(GONE);
                    } else {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(VISIBLE);
                    }
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //根据标题设置头部标题
                if (head != null) {
                    head.setTitle(title);
                }
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The stored callback is answered later through onActivityResult. The chooser is
                // built from the first accept type, and returning true tells WebView that the
                // callback will be answered.
                mUploadCallbackAboveL = filePathCallback;
                takePhoto(fileChooserParams.getAcceptTypes()[0]);
                return true;
            }

            // alert确认
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms each JavaScript alert at once, so no dialog is shown and the page
                // script goes on.
                result.confirm();
                return true;
            }
        });
    }


    /**
     * Handler for a matched prefix; it receives the full URL and the WebView whose load was just
     * stopped.
     */
    public interface InterceptEvent {
        void intercept(String url, WebView view);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Meant to be called from the host activity's onActivityResult. Only REQUEST_CODE is
        // handled, and a result that arrives with no pending callback shows an error toast.
        if (requestCode == REQUEST_CODE) {
            isChange = false;
            if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(activity, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 电话拦截
     */
    public void addTelIntercept() {
        //ACTION_DIAL：启动一个带有号码的拨号器
        InterceptEvent event = (url, view) -> {
            // Opens the dialer prefilled from the tel: URL and starts it in a new task.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        };
        addIntercept("tel:", event);
    }

    /**
     * Referer that shouldOverrideUrlLoading attaches to payment page loads.
     */
    public void setPayReferer(String payReferer) {
        this.payReferer = payReferer;
    }

    /**
     * 微信
     */
    public void addWechatPayIntercept() {
        addIntercept("weixin://", (url, view) -> {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                PackageManager packageManager = activity.getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                if (activities.size() > 0) {
                    activity.startActivityIfNeeded(intent, -1);
                }
            } catch (Exception e) {
                Toast.makeText(activity, "无法打开微信", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setGeolocationEnabled(boolean geolocationEnabled) {
        this.geolocationEnabled = geolocationEnabled;
    }

    /**
     * Receives each page title from onReceivedTitle; while null, titles are not shown anywhere.
     */
    public void setHead(TitleBar head) {
        this.head = head;
    }

    /**
     * Driven by onProgressChanged; while null, progress is ignored.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
