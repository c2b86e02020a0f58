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
 * The endpoints of the newer screens: login by ID card and the short-name change (their notices
 * and trade details are the Mine and Life areas' endpoints).
 */
class NewerApi {

    static final String PREFIX = "/jpos-customer-app/v1";

    private final Backend backend;

    NewerApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.register(PREFIX + "/merchant/loginByCert", this::loginByCert);
        backend.register(PREFIX + "/merchant/modifyMchShortName", this::modifyShortName);
    }

    private JsonArray list(String key) {
        JsonObject data = backend.data();
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    private JsonObject merchant(String mchNo) {
        for (JsonElement element : list("merchants")) {
            if (mchNo != null && mchNo.equals(LoginApi.text(element.getAsJsonObject(), "mchNo"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Login with the ID card number the account holds, its mobile and an SMS code sent to it. */
    private Object loginByCert(Backend.Call call) throws Backend.Refusal {
        String certNo = call.require("certNo", "身份证号");
        String mobile = call.require("mobile", "手机号");
        String code = call.require("code", "验证码");
        if (!certNo.matches("\\d{17}[\\dXx]")) {
            throw new Backend.Refusal("身份证号格式不正确");
        }
        if (!backend.sms.check(mobile, code)) {
            throw new Backend.Refusal("验证码错误或已失效");
        }
        JsonObject account = null;
        for (JsonElement element : list("accounts")) {
            JsonObject candidate = element.getAsJsonObject();
            if (mobile.equals(LoginApi.text(candidate, "mobile")) && certNo.equalsIgnoreCase(LoginApi.text(candidate, "certNo"))) {
                account = candidate;
            }
        }
        if (account == null) {
            throw new Backend.Refusal("身份证号与手机号不匹配");
        }
        account.addProperty("lastLogin", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", backend.sessions.open(account));
        result.put("stage", LoginApi.text(account, "password") == null ? 1 : 2);
        return result;
    }

    /** Submits a new short name (2 to 4 characters) of the logged-in account's merchant for review. */
    private Object modifyShortName(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String mchNo = call.require("mchNo", "商户编号");
        String name = call.require("mchShortName", "商户简称");
        JsonObject merchant = merchant(mchNo);
        if (merchant == null || !mchNo.equals(LoginApi.text(account, "mchNo"))) {
            throw new Backend.Refusal("商户不存在");
        }
        if (name.length() < 2 || name.length() > 4) {
            throw new Backend.Refusal("商户简称应为2-4个字");
        }
        merchant.addProperty("mchShortName", name);
        merchant.addProperty("mchShortNameStatus", "0");
        merchant.remove("mchShortNameFailMsg");
        JsonObject change = new JsonObject();
        change.addProperty("mchNo", mchNo);
        change.addProperty("mchShortName", name);
        change.addProperty("status", "0");
        change.addProperty("creTime", System.currentTimeMillis());
        list("nameChanges").add(change);
        return null;
    }
}
