/*
 * A mission registers with AllenVersionChecker before its request starts. Its dialog is shown only
 * if the mission is still registered when the answer arrives, so cancelAllMission in between
 * suppresses it, and either dialog button unregisters it. Transport errors and non-2xx statuses
 * reach onRequestVersionFailure as the exception's text.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the version-check library's DownloadBuilder (not served). executeMission asks the
 * update address (OkHttp, off the main thread), hands the answer to the RequestVersionListener on
 * the main thread and, when that returns something to show, shows the app's own dialog. The
 * dialog's view named versionchecklib_version_dialog_commit hands the download to the system
 * (a view of the download address); versionchecklib_version_dialog_cancel closes it.
 */
public class DownloadBuilder {

    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    private CustomVersionDialogListener versionDialogListener;
    private Dialog dialog;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * This flag and the four setters after it drop their argument in this stub, unlike the
     * library, which downloads the file itself and applies them.
     */
    public DownloadBuilder setForceRedownload(boolean force) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder builder) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.versionDialogListener = listener;
        return this;
    }

    /** Downloads go to the system here, so a failed download never comes back to the app. */
    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        return this;
    }

    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().start(this);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result;
            try {
                result = fetch();
            } catch (IOException e) {
                String message = e.toString();
                main.post(() -> listener.onRequestVersionFailure(message));
                return;
            }
            main.post(() -> {
                UIData data = listener.onRequestVersionSuccess(this, result);
                if (data != null && AllenVersionChecker.getInstance().isRunning(this)) {
                    show(context, data);
                }
            });
        }, "version-check").start();
    }

    private String fetch() throws IOException {
        Request.Builder builder = new Request.Builder();
        if (request.method == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> field : request.params.entrySet()) {
                form.add(field.getKey(), String.valueOf(field.getValue()));
            }
            builder.url(request.url).post(form.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
            for (Map.Entry<String, Object> field : request.params.entrySet()) {
                url.addQueryParameter(field.getKey(), String.valueOf(field.getValue()));
            }
            builder.url(url.build());
        }
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    private void show(Context context, UIData data) {
        if (versionDialogListener == null) {
            return;
        }
        dialog = versionDialogListener.getCustomVersionDialog(context, data);
        View commit = find(context, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                AllenVersionChecker.getInstance().finish(this);
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl()));
                context.startActivity(view);
            });
        }
        View cancel = find(context, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                AllenVersionChecker.getInstance().finish(this);
            });
        }
        dialog.show();
    }

    private View find(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }
}
