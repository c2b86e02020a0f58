package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend replacement's login endpoints (LoginService) and the update check (UpdateUtil).
 * Accounts live in the data's "accounts": account, mobile, password (null until set), name.
 */
class LoginApi {

    static final String PREFIX = "/jpos-customer-app/v1";
    static final String UPDATE_PATH = "/jpos-open/app/queryOneApp";

    private final Backend backend;

    LoginApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.register(PREFIX + "/merchant/login", this::login);
        backend.register(PREFIX + "/merchant/registerOrLoginCode", this::code);
        backend.register(PREFIX + "/merchant/registerOrLogin", this::registerOrLogin);
        backend.register(PREFIX + "/merchant/setPassword", this::setPassword);
        backend.register(PREFIX + "/agreeRecord/add", this::agree);
        backend.registerPlain(UPDATE_PATH, this::newestApp);
    }

    private JsonArray accounts() {
        JsonObject data = backend.data();
        if (!data.has("accounts")) {
            data.add("accounts", new JsonArray());
        }
        return data.getAsJsonArray("accounts");
    }

    /** The account whose account name or mobile is this. */
    JsonObject find(String name) {
        for (JsonElement element : accounts()) {
            JsonObject account = element.getAsJsonObject();
            if (name.equals(text(account, "account")) || name.equals(text(account, "mobile"))) {
                return account;
            }
        }
        return null;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private Map<String, Object> result(JsonObject account) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", backend.sessions.open(account));
        result.put("stage", text(account, "password") == null ? 1 : 2);
        account.addProperty("lastLogin", now());
        return result;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void checkMobile(String mobile) throws Backend.Refusal {
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Backend.Refusal("手机号格式不正确");
        }
    }

    /** Password login: the account (name or mobile) and its password. */
    private Object login(Backend.Call call) throws Backend.Refusal {
        String name = call.require("account", "账号");
        String password = call.require("password", "密码");
        JsonObject account = find(name);
        if (account == null || !password.equals(text(account, "password"))) {
            throw new Backend.Refusal("账号或密码错误");
        }
        return result(account);
    }

    /** Issues a code to the mobile (printed to the console). */
    private Object code(Backend.Call call) throws Backend.Refusal {
        String mobile = call.require("mobile", "手机号");
        checkMobile(mobile);
        backend.sms.issue(mobile);
        return null;
    }

    /** Logs in with the SMS code; a new mobile gets an account without a password (stage 1). */
    private Object registerOrLogin(Backend.Call call) throws Backend.Refusal {
        String mobile = call.require("mobile", "手机号");
        String code = call.require("code", "验证码");
        checkMobile(mobile);
        if (!backend.sms.check(mobile, code)) {
            throw new Backend.Refusal("验证码错误或已失效");
        }
        JsonObject account = find(mobile);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("account", mobile);
            account.addProperty("mobile", mobile);
            account.add("password", null);
            account.addProperty("registered", now());
            accounts().add(account);
        }
        return result(account);
    }

    /** Sets the logged-in account's password: 6 to 18 characters, twice the same. */
    private Object setPassword(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String password = call.require("password", "密码");
        String repeat = call.require("repeatPwd", "确认密码");
        if (!password.equals(repeat)) {
            throw new Backend.Refusal("两次密码不一致");
        }
        if (password.length() < 6 || password.length() > 18) {
            throw new Backend.Refusal("密码长度应为6-18位");
        }
        account.addProperty("password", password);
        return null;
    }

    /** Records that the logged-in account accepted the risk warning. */
    private Object agree(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        account.addProperty("warnAgreed", now());
        return null;
    }

    /** The newest app of the asked type and business (data "apps"), as a plain BaseResponse. */
    private Object newestApp(Map<String, String> form) throws Backend.Refusal {
        JsonArray apps = backend.data().has("apps") ? backend.data().getAsJsonArray("apps") : new JsonArray();
        JsonObject newest = null;
        for (JsonElement element : apps) {
            JsonObject app = element.getAsJsonObject();
            if (!String.valueOf(form.get("appBizType")).equals(text(app, "appBizType"))
                    || !String.valueOf(form.get("type")).equals(text(app, "type"))) {
                continue;
            }
            if (newest == null || Integer.parseInt(text(app, "versionCode")) > Integer.parseInt(text(newest, "versionCode"))) {
                newest = app;
            }
        }
        return newest;
    }
}
