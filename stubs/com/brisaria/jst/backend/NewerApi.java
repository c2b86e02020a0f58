package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the newer screens: login by ID card and the short-name change. It also serves
 * the notices (data "notices") and the Epos trade detail (data "trades") the newer screens read
 * through the older services, where no other area has registered them.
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
        registerUnlessServed(PREFIX + "/notice/queryListOfApp", this::notices);
        registerUnlessServed(PREFIX + "/notice/queryDetailOfApp", this::notice);
        registerUnlessServed("/jpos-customer-app/tradeOrderKsb/queryInfo", this::eposTrade);
    }

    private void registerUnlessServed(String path, Backend.Endpoint endpoint) {
        if (!backend.handles(path)) {
            backend.register(path, endpoint);
        }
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

    /** A page of the notices of the asked source app (noticeType) and label, newest first. */
    private Object notices(Backend.Call call) throws Backend.Refusal {
        call.account();
        int pageNo = Math.max(1, Integer.parseInt(call.require("pageNo", "页码")));
        int pageSize = Math.max(1, Integer.parseInt(call.require("pageSize", "每页条数")));
        String type = call.fields.get("noticeType");
        String label = call.fields.get("noticeLabel");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if ((type == null || type.equals(LoginApi.text(notice, "noticeType")))
                    && (label == null || label.equals(LoginApi.text(notice, "noticeLabel")))) {
                found.add(notice);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("creTime").getAsLong(), a.get("creTime").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            page.add(found.get(i));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", page);
        result.put("pageNo", pageNo);
        result.put("rowsCount", found.size());
        return result;
    }

    private Object notice(Backend.Call call) throws Backend.Refusal {
        call.account();
        String id = call.require("noticeId", "公告编号");
        for (JsonElement element : list("notices")) {
            if (id.equals(LoginApi.text(element.getAsJsonObject(), "noticeId"))) {
                return element;
            }
        }
        throw new Backend.Refusal("公告不存在");
    }

    /** A trade of the logged-in account's merchant, by its order id. */
    private Object eposTrade(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String orderId = call.require("orderId", "订单号");
        JsonObject merchant = merchant(LoginApi.text(account, "mchNo"));
        for (JsonElement element : list("trades")) {
            JsonObject trade = element.getAsJsonObject();
            if (merchant != null && orderId.equals(LoginApi.text(trade, "orderId"))
                    && LoginApi.text(merchant, "mchCode").equals(LoginApi.text(trade, "mchCode"))) {
                return trade;
            }
        }
        throw new Backend.Refusal("交易不存在");
    }
}
