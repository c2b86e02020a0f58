/*
 * Serves the Mine tab's calls from the shared JSON data: each handler first takes the session's
 * account from call.account(), then reads or edits the "merchants", "bindings", "notices",
 * "settlements" and related arrays in place, where list() adds a missing array as empty.
 */
package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brisaria.jst.backend.LoginApi.text;

/**
 * The backend replacement's endpoints of the Mine tab: base info, balance, merchant switch, bound
 * merchants, head image, phone and password changes, notices, settlement card, banks and card
 * bins, agent applications, share link, online service, (the image upload is OnboardApi's).
 * Data: "accounts" (mchNo = the merchant logged in as, headImg), "merchants" (balance,
 * legalCertificateNo), "bindings" {account, mchNo}, "notices" {noticeId, noticeType, noticeLabel,
 * title, content, detail, creTime}, "settlements" {mchNo, the Settlement fields}, "banks",
 * "cardbins" {prefix, isSusers}, "agentApplies", "shareLinks", "service" {tel, onlineUrl},
 * "uploads".
 */
class MineApi {

    static final String PREFIX = LoginApi.PREFIX;

    private final Backend backend;

    MineApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.register(PREFIX + "/merchant/queryOneMchBasicData", this::baseInfo);
        backend.register(PREFIX + "/merchant/queryOneBalance", this::balance);
        backend.register(PREFIX + "/merchant/queryListOfChangeLogin", this::changeList);
        backend.register(PREFIX + "/merchant/modifyChangeLogin", this::change);
        backend.register(PREFIX + "/merchant/queryListOfBindMch", this::bindings);
        backend.register(PREFIX + "/merchant/modifyBindMch", this::bind);
        backend.register(PREFIX + "/merchant/modifyUnBindMch", this::unbind);
        backend.register(PREFIX + "/merchant/modifyHeadImg", this::headImg);
        backend.register(PREFIX + "/merchant/sendCodeForModifyTel", this::telCode);
        backend.register(PREFIX + "/merchant/modifyTelephone", this::telephone);
        backend.register(PREFIX + "/merchant/sendCodeForModifyPwd", this::pwdCode);
        backend.register(PREFIX + "/merchant/modifyPwd", this::password);
        backend.register(PREFIX + "/notice/queryListOfApp", this::notices);
        backend.register(PREFIX + "/notice/queryDetailOfApp", this::notice);
        backend.register(PREFIX + "/merchant/queryOneSettleAccountUserApp", this::settlement);
        backend.register(PREFIX + "/merchant/modifySettleAccountUserApp", this::editSettlement);
        backend.register(PREFIX + "/agentApply/modifyAgentApply", this::agentApply);
        backend.register(PREFIX + "/app/shareLinks", call -> {
            call.account();
            return backend.data().get("shareLinks");
        });
        backend.register(PREFIX + "/app/onlinecustm", call -> {
            call.account();
            return text(service(), "onlineUrl");
        });
    }

    private JsonArray list(String key) {
        JsonObject data = backend.data();
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    private JsonObject service() {
        JsonElement service = backend.data().get("service");
        return service == null ? new JsonObject() : service.getAsJsonObject();
    }

    private JsonObject merchant(String mchNo) {
        for (JsonElement element : list("merchants")) {
            if (String.valueOf(mchNo).equals(text(element.getAsJsonObject(), "mchNo"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The merchant the account is logged in as. */
    private JsonObject current(JsonObject account) throws Backend.Refusal {
        JsonObject merchant = merchant(text(account, "mchNo"));
        if (merchant == null) {
            throw new Backend.Refusal("当前账号未关联商户");
        }
        return merchant;
    }

    private static boolean bound(JsonObject binding, JsonObject account) {
        return text(account, "account").equals(text(binding, "account"));
    }

    private Object baseInfo(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject info = new JsonObject();
        JsonObject merchant = merchant(text(account, "mchNo"));
        if (merchant != null) {
            merchant.entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
            JsonObject settlement = settlementOf(merchant);
            if (settlement != null && settlement.has("auditStatus")) {
                // The gate reads auditStatus as the settlement card's review.
                info.add("auditStatus", settlement.get("auditStatus"));
            }
        }
        if (account.has("stage")) {
            // The account holder's real-name stage (real-name authentication sets it) over the merchant's.
            info.add("stage", account.get("stage"));
        }
        info.addProperty("account", text(account, "account"));
        info.addProperty("userMobile", text(account, "mobile"));
        info.addProperty("headImg", text(account, "headImg"));
        info.addProperty("serviceTel", text(service(), "tel"));
        return info;
    }

    private Object balance(Backend.Call call) throws Backend.Refusal {
        JsonObject merchant = current(call.account());
        return merchant.has("balance") ? text(merchant, "balance") : "0.00";
    }

    /** The account's own merchants and those bound to it. */
    private List<JsonObject> loginMerchants(JsonObject account) {
        List<JsonObject> merchants = new ArrayList<>();
        for (JsonElement element : list("merchants")) {
            if (text(account, "account").equals(text(element.getAsJsonObject(), "account"))) {
                merchants.add(element.getAsJsonObject());
            }
        }
        for (JsonElement element : list("bindings")) {
            JsonObject merchant = merchant(text(element.getAsJsonObject(), "mchNo"));
            if (bound(element.getAsJsonObject(), account) && merchant != null && !merchants.contains(merchant)) {
                merchants.add(merchant);
            }
        }
        return merchants;
    }

    private Object changeList(Backend.Call call) throws Backend.Refusal {
        return loginMerchants(call.account());
    }

    private Object change(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject merchant = merchant(call.require("mchNo", "商户号"));
        if (merchant == null || !loginMerchants(account).contains(merchant)) {
            throw new Backend.Refusal("无权切换到该商户");
        }
        account.addProperty("mchNo", text(merchant, "mchNo"));
        return null;
    }

    private Object bindings(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        List<JsonObject> merchants = new ArrayList<>();
        for (JsonElement element : list("bindings")) {
            JsonObject binding = element.getAsJsonObject();
            JsonObject merchant = merchant(text(binding, "mchNo"));
            if (bound(binding, account) && merchant != null) {
                JsonObject row = merchant.deepCopy();
                row.add("creTime", binding.get("creTime"));
                merchants.add(row);
            }
        }
        return merchants;
    }

    /** Binds the merchant of this code when the legal person's name and ID number match it. */
    private Object bind(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String name = call.require("legalName", "法人姓名");
        String certificateNo = call.require("legalCertificateNo", "法人身份证号");
        String mchCode = call.require("mchCode", "商户编号");
        JsonObject merchant = null;
        for (JsonElement element : list("merchants")) {
            if (mchCode.equals(text(element.getAsJsonObject(), "mchCode"))) {
                merchant = element.getAsJsonObject();
            }
        }
        if (merchant == null || !name.equals(text(merchant, "legalName"))
                || !certificateNo.equalsIgnoreCase(String.valueOf(text(merchant, "legalCertificateNo")))) {
            throw new Backend.Refusal("商户信息不匹配");
        }
        if (text(account, "account").equals(text(merchant, "account"))) {
            throw new Backend.Refusal("不能绑定自己的商户");
        }
        for (JsonElement element : list("bindings")) {
            if (bound(element.getAsJsonObject(), account) && text(merchant, "mchNo").equals(text(element.getAsJsonObject(), "mchNo"))) {
                throw new Backend.Refusal("该商户已绑定");
            }
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("account", text(account, "account"));
        binding.addProperty("mchNo", text(merchant, "mchNo"));
        binding.addProperty("creTime", System.currentTimeMillis());
        list("bindings").add(binding);
        return null;
    }

    private Object unbind(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String mchNo = call.require("mchNo", "商户号");
        JsonArray bindings = list("bindings");
        for (int i = 0; i < bindings.size(); i++) {
            JsonObject binding = bindings.get(i).getAsJsonObject();
            if (bound(binding, account) && mchNo.equals(text(binding, "mchNo"))) {
                bindings.remove(i);
                if (mchNo.equals(text(account, "mchNo"))) {
                    account.add("mchNo", merchantOf(account));
                }
                return null;
            }
        }
        throw new Backend.Refusal("未绑定该商户");
    }

    /** The account's own merchant number, to log in as after the current one is unbound. */
    private JsonElement merchantOf(JsonObject account) {
        for (JsonElement element : list("merchants")) {
            if (text(account, "account").equals(text(element.getAsJsonObject(), "account"))) {
                return element.getAsJsonObject().get("mchNo");
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    private Object headImg(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        account.addProperty("headImg", call.require("headImg", "头像"));
        return null;
    }

    private Object telCode(Backend.Call call) throws Backend.Refusal {
        call.account();
        String mobile = call.require("telephone", "手机号");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Backend.Refusal("手机号格式不正确");
        }
        if (new LoginApi(backend).find(mobile) != null) {
            throw new Backend.Refusal("该手机号已被使用");
        }
        backend.sms.issue(mobile);
        return null;
    }

    private Object telephone(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String mobile = call.require("telephone", "手机号");
        if (!backend.sms.check(mobile, call.require("inputCode", "验证码"))) {
            throw new Backend.Refusal("验证码错误或已失效");
        }
        account.addProperty("mobile", mobile);
        return null;
    }

    private Object pwdCode(Backend.Call call) throws Backend.Refusal {
        backend.sms.issue(text(call.account(), "mobile"));
        return null;
    }

    private Object password(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        if (!backend.sms.check(text(account, "mobile"), call.require("inputCode", "验证码"))) {
            throw new Backend.Refusal("验证码错误或已失效");
        }
        String password = call.require("newPwd", "新密码");
        if (password.length() < 6 || password.length() > 18) {
            throw new Backend.Refusal("密码长度应为6-18位");
        }
        account.addProperty("password", password);
        return null;
    }

    /** Notices of the type (and label, when given), newest first, one page. */
    private Object notices(Backend.Call call) throws Backend.Refusal {
        call.account();
        int pageNo = Math.max(1, Integer.parseInt(call.require("pageNo", "页码")));
        int pageSize = Math.max(1, Integer.parseInt(call.require("pageSize", "每页条数")));
        String type = call.fields.get("noticeType");
        String label = call.fields.get("noticeLabel");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if ((type == null || type.equals(text(notice, "noticeType")))
                    && (label == null || label.equals(text(notice, "noticeLabel")))) {
                matching.add(notice);
            }
        }
        matching.sort(Comparator.comparingLong((JsonObject n) -> n.get("creTime").getAsLong()).reversed());
        Map<String, Object> page = new LinkedHashMap<>();
        int from = Math.min((pageNo - 1) * pageSize, matching.size());
        page.put("list", matching.subList(from, Math.min(from + pageSize, matching.size())));
        page.put("pageNo", pageNo);
        page.put("rowsCount", matching.size());
        return page;
    }

    private Object notice(Backend.Call call) throws Backend.Refusal {
        call.account();
        String id = call.require("noticeId", "公告编号");
        for (JsonElement element : list("notices")) {
            if (id.equals(text(element.getAsJsonObject(), "noticeId"))) {
                return element;
            }
        }
        throw new Backend.Refusal("公告不存在");
    }

    private JsonObject settlementOf(JsonObject merchant) {
        for (JsonElement element : list("settlements")) {
            if (text(merchant, "mchNo").equals(text(element.getAsJsonObject(), "mchNo"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Object settlement(Backend.Call call) throws Backend.Refusal {
        JsonObject settlement = settlementOf(current(call.account()));
        if (settlement == null) {
            throw new Backend.Refusal("暂无结算信息");
        }
        return settlement;
    }

    /** Stores the new card (fields as the Settlement bean names them) and puts it under review. */
    private Object editSettlement(Backend.Call call) throws Backend.Refusal {
        JsonObject merchant = current(call.account());
        call.require("bankCardNo", "银行卡号");
        call.require("bankCode", "开户银行");
        call.require("accountName", "开户名");
        JsonObject settlement = settlementOf(merchant);
        if (settlement == null) {
            settlement = new JsonObject();
            settlement.addProperty("mchNo", text(merchant, "mchNo"));
            list("settlements").add(settlement);
        }
        if (!call.fields.get("bankCode").equals(text(settlement, "bankCode")) && !call.fields.containsKey("branchCode")) {
            // a card of another bank: the old bank's branch no longer applies
            settlement.addProperty("branchCode", "");
            settlement.addProperty("branchName", "");
        }
        for (Map.Entry<String, String> field : call.fields.entrySet()) {
            if (!field.getKey().equals("utk") && !field.getKey().equals("isept") && !field.getKey().equals("mchNo")) {
                settlement.addProperty(field.getKey(), field.getValue());
            }
        }
        for (String image : new String[]{"bankCardFront", "settleIdFront", "settleIdReverse", "noLegalAuth", "settleAuth"}) {
            if (call.fields.containsKey(image)) {
                settlement.addProperty(image + "Path", pathOf(call.fields.get(image)));
            }
        }
        settlement.addProperty("auditStatus", "ING");
        return null;
    }

    private String pathOf(String uploadId) {
        for (JsonElement element : list("uploads")) {
            if (String.valueOf(uploadId).equals(text(element.getAsJsonObject(), "id"))) {
                return text(element.getAsJsonObject(), "path");
            }
        }
        return null;
    }

    private Object agentApply(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject apply = new JsonObject();
        apply.addProperty("applName", call.require("applName", "姓名"));
        apply.addProperty("applMobile", call.require("applMobile", "手机号"));
        apply.addProperty("applCityCode", call.require("applCityCode", "所在城市"));
        for (String field : new String[]{"applCompany", "applProvinceCode", "applProvinceName", "applCityName", "applWechat"}) {
            apply.addProperty(field, call.fields.get(field));
        }
        apply.addProperty("account", text(account, "account"));
        apply.addProperty("creTime", System.currentTimeMillis());
        list("agentApplies").add(apply);
        return null;
    }
}
