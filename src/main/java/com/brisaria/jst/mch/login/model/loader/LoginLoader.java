/*
 * Builds login-related request Observables on a LoginService created through
 * EncryptRetrofitServiceManager. Every method passes the constant "1" as the first service
 * argument and wraps the call with ObjectLoader's observe. It then maps the response through
 * DataLoad to pull out the typed payload. Finally it attaches AutoLoginLoad as the retryWhen
 * handler, so whether and how a failed request is retried depends on that class.
 */
package com.brisaria.jst.mch.login.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.login.model.bean.LoginResult;
import com.brisaria.jst.mch.login.model.service.LoginService;

import io.reactivex.rxjava3.core.Observable;

public class LoginLoader extends ObjectLoader {
  private LoginService loginService;

  /**
   * The service is created once per loader and shared by all its methods.
   */
  public LoginLoader() {
    loginService = EncryptRetrofitServiceManager.getInstance().create(LoginService.class);
  }

  public Observable<LoginResult> loginByAccount(String phone, String password, String resolutionRatio, String cpuInfo, String network, String operationSystem, String machineCode) {
    // Account login passes the password and the client's resolution, CPU, network, operating
    // system and machine code, in parameter order.
    return observe(loginService.loginByAccount("1", phone, password, resolutionRatio, cpuInfo, network, operationSystem, machineCode))
        .map(new DataLoad<LoginResult>())
        .retryWhen(new AutoLoginLoad());
  }

  public Observable<LoginResult> loginByTel(String phone, String loginCode, String resolutionRatio, String cpuInfo, String network, String operationSystem, String machineCode) {
    // Same shape as account login, but sends a login code in place of the password.
    return observe(loginService.loginByTel("1", phone, loginCode, resolutionRatio, cpuInfo, network, operationSystem, machineCode))
        .map(new DataLoad<LoginResult>())
        .retryWhen(new AutoLoginLoad());
  }

  public Observable<String> getLoginCode(String phone) {
    return observe(loginService.getLoginCode("1", phone))
        .map(new DataLoad<String>())
        .retryWhen(new AutoLoginLoad());
  }

  /**
   * Both password entries are sent as given, with no comparison done here.
   */
  public Observable<String> setPassword(String password, String repassword) {
    return observe(loginService.setPassword("1", password, repassword))
        .map(new DataLoad<String>())
        .retryWhen(new AutoLoginLoad());
  }

  public Observable<String> agreeWarn() {
    return observe(loginService.agreeWarn("1"))
        .map(new DataLoad<String>())
        .retryWhen(new AutoLoginLoad());
  }

  public Observable<LoginResult> loginByCert(String mobileSerialNum, String certNo, String mobile, String code, String appVersion, String deviceType, String deviceModel, String systemVersion) {
    // Certificate login sends a different device description: serial number, app version, device
    // type and model, and system version.
    return observe(loginService.loginByCert("1", mobileSerialNum, certNo, mobile, code, appVersion, deviceType, deviceModel, systemVersion))
        .map(new DataLoad<LoginResult>())
        .retryWhen(new AutoLoginLoad());
  }
}
