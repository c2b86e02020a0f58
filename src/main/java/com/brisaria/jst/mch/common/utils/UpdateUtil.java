/*
 * Checks a server for a newer app version and, when one exists, shows an update dialog and
 * downloads it with the version-check library, reporting progress in a notification. checkUpdate
 * posts the request, and the library hands the raw response to the request callback, which parses
 * it, compares version codes and returns the dialog data, or returns null after cancelling the
 * mission. crateUIData copies the download URL, description and force flag into that data, and the
 * custom dialog listener later reads the flag back to decide whether the user may dismiss the
 * prompt. All builder settings are applied before executeMission starts the flow.
 */
package com.brisaria.jst.mch.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseApplication;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.main.model.bean.UpDate;
import com.brisaria.jst.mch.main.view.dialog.BaseDialog;

public class UpdateUtil {
    private Context context;
    /**
     * Last parsed update payload, written from the request callback; null when the response could
     * not be parsed or carried no data.
     */
    private UpDate upDate;
    public UpdateUtil(Context context) {
        this.context = context;
    }

    /**
     * Builds and starts one version-check mission; the context must be able to supply resources,
     * since the notification and dialog titles read the app name from it.
     */
    public void checkUpdate() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("appBizType", "CSTM");
        final DownloadBuilder builder = AllenVersionChecker.getInstance().requestVersion()
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(params)
                .setRequestUrl(ServerConfig.updateUrl())
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        Gson gson = new Gson();
                        // Any Gson failure, such as malformed JSON, is folded into a null response
                        // so it takes the same path as a response without data.
                        BaseResponse<UpDate> response;
                        try {
                            response = gson.fromJson(result, new TypeToken<BaseResponse<UpDate>>() {
                            }.getType());
                        }catch (Exception e){
                            response = null;
                        }
                        upDate = response == null ? null : response.getData();
                        // With no data there is nothing to offer, so the mission is cancelled and
                        // null tells the library to show no dialog.
                        if(upDate == null){
                            AllenVersionChecker.getInstance().cancelAllMission(context);
                            return null;
                        }
                        int versionCode;
                        try {
                            // The server sends the code as a string; a non-numeric value falls
                            // back to 0 and is then compared like any other code.
                            versionCode = Integer.parseInt(upDate.getVersionCode());
                        }catch (Exception e){
                            versionCode=0;
                        }
                        // Only a strictly higher code prompts an update: a server code of "15"
                        // against an installed 14 builds the dialog data, while "14" against 14
                        // cancels the mission.
                        if (versionCode > Utils.getVersionNo(BaseApplication.getIns())){
                            return crateUIData(upDate);
                        }else {
                            AllenVersionChecker.getInstance().cancelAllMission(context);
                            return null;
                        }
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        // A failed request is only logged; no dialog appears and nothing is
                        // retried.
                        Log.e("TAG", message);
                    }
                });
        // A fresh download every time, with progress shown in the notification instead of a
        // blocking dialog.
        builder.setForceRedownload(true);
        builder.setShowDownloadingDialog(false);
        builder.setShowNotification(true);//下载开始就显示通知栏
        //可以设置自定义通知样式
        builder.setNotificationBuilder(NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker(context.getResources().getString(R.string.app_name))
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(context.getResources().getString(R.string.app_name) + "更新")
        );
        builder.setShowDownloadFailDialog(true);
        //可以设置自定义更新对话框UI展示
        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {

                // Replaces the library's default prompt with the app's own layout, filled from the
                // data built in crateUIData.
                BaseDialog baseDialog = new BaseDialog(context, R.style.update_dialog, R.layout.dialog_update);
                //找以下id进行你定制
                View cancelBtn = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                TextView contentTxt = baseDialog.findViewById(R.id.tv_msg);
                //填充布局相关
                contentTxt.setText(versionBundle.getContent());
                // Reads the flag stored by crateUIData; "1" hides the cancel button so the update
                // cannot be dismissed, and any other value, including a missing one, keeps it
                // visible.
                String forceFlag = versionBundle.getVersionBundle().getString("forceFlag");
                if("1".equals(forceFlag)){
                    cancelBtn.setVisibility(View.GONE);
                }else {
                    cancelBtn.setVisibility(View.VISIBLE);
                }
                return baseDialog;
            }
        });
        builder.setCustomDownloadFailedListener(new CustomDownloadFailedListener() {
            @Override
            public Dialog getCustomDownloadFailed(final Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.update_dialog, R.layout.dialog_update_failed);
                TextView contentTxt = baseDialog.findViewById(R.id.versionchecklib_failed_msg);
                TextView cancel = baseDialog.findViewById(R.id.versionchecklib_failed_dialog_retry);
                TextView setting = baseDialog.findViewById(R.id.versionchecklib_failed_setting);
                // From API 26 onward, installing a downloaded APK needs the per-app
                // unknown-sources permission, so a failed download is first checked against it.
                if (Build.VERSION.SDK_INT >= 26) {//26及以上
                    boolean value = context.getPackageManager().canRequestPackageInstalls();
                    if (!value) {//没有权限去安装
                        contentTxt.setText("缺少权限，是否前往设置？");
                        cancel.setVisibility(View.GONE);
                        setting.setVisibility(View.VISIBLE);
                        setting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens this package's unknown-sources settings page; the cast
                                // requires the dialog's context to be an Activity, and the result
                                // arrives under request code 10086.
                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                Activity activity = (Activity) context;
                                activity.startActivityForResult(intent, 10086);
                            }
                        });
                    } else {
                        contentTxt.setText("是否重新下载？");
                        cancel.setVisibility(View.VISIBLE);
                        setting.setVisibility(View.GONE);
                    }
                } else {
                    // Older releases have no per-app install permission, so the dialog only offers
                    // to download again.
                    contentTxt.setText("是否重新下载？");
                    cancel.setVisibility(View.VISIBLE);
                    setting.setVisibility(View.GONE);
                }
                return baseDialog;
            }
        });
        // Runs last so that every setting above is in place before the mission starts.
        builder.executeMission(context);
    }

    /**
     * Maps the server payload onto the library's dialog data, using the app name as the title.
     */
    private UIData crateUIData(UpDate upDate) {
        UIData uiData = UIData.create();
        uiData.setTitle(context.getResources().getString(R.string.app_name));
        uiData.setDownloadUrl(upDate.getDownloadUrl());
        uiData.setContent(upDate.getDescription());
        // The force flag travels in the version bundle because UIData has no field of its own for
        // it.
        uiData.getVersionBundle().putString("forceFlag",upDate.getForceFlag());
        return uiData;
    }

}
