/*
 * Handles a request's errors inside retryWhen. Each error either ends the request or becomes a
 * fresh password login, and a successful login makes the request subscribe again. The retry count
 * lives in the instance, so one instance serves one request.
 */
package com.brisaria.jst.mch.common.http;

import com.brisaria.jst.mch.common.base.BaseApplication;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.utils.RxDeviceTool;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.login.model.bean.LoginResult;
import com.brisaria.jst.mch.login.model.service.LoginService;
import com.nordebex.http.util.GetDeviceId;
import com.nordebex.ui.utils.ObjectUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The loaders' retryWhen: when the server says the session timed out, logs in again with the
 * stored account and password, stores the new token and repeats the request, once per request.
 * Any other error, a second time-out, or no stored password login passes the error on.
 */
public class AutoLoginLoad implements Function<Observable<Throwable>, ObservableSource<?>> {

    public static final int MAX_RETRIES = 1;

    private int retries;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.concatMap(error -> {
            // With MAX_RETRIES 1, the first TimeOut finds retries at 0 and goes on to log in; a
            // second finds 1 and is passed on.
            if (!(error instanceof TimeOut) || retries >= MAX_RETRIES) {
                return Observable.error(error);
            }
            // Counted before the stored user is checked, so a failed check uses up the retry as
            // well.
            retries++;
            User user = ObjectUtils.getObject(new User());
            if (user == null || !"1".equals(user.getLoginType())
                    || user.getAccount() == null || user.getPassword() == null) {
                return Observable.error(error);
            }
            // A value from the login makes retryWhen subscribe to the request again; an error from
            // it ends the request with that error.
            return login(user);
        });
    }

    private static Observable<LoginResult> login(User user) {
        LoginService service = EncryptRetrofitServiceManager.getInstance().create(LoginService.class);
        // The stored serial is sent again when there is one, else this device's id.
        String serial = user.getMobileSerialNum() != null ? user.getMobileSerialNum()
                : GetDeviceId.getDeviceId(BaseApplication.getIns());
        return service.loginByAccount("1", serial, user.getAccount(), user.getPassword(),
                        Utils.getVersionName(), "ANDROID",
                        RxDeviceTool.getBuildMANUFACTURER() + "|" + RxDeviceTool.getBuildBrandModel(),
                        RxDeviceTool.getSystemVersion())
                .subscribeOn(Schedulers.io())
                .map(new DataLoad<LoginResult>())
                .doOnNext(result -> {
                    user.setToken(result.getToken());
                    ObjectUtils.saveObject(user);
                });
    }
}
