package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the newer screens, part 2: the cardless authentication's submission and
 * resubmission (data "cardlessAudits", one record per merchant); quick merchant authentication's
 * record ("quickAuths"), OCR of its uploaded photos (from the merchant's data and "idCards"), its
 * e-signed agreements ("quickAgreements") and its submission.
 */
class QuickApi {

    private final Backend backend;

    QuickApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.register(NewerApi.PREFIX + "/merchant/resubmitCardless", this::resubmitCardless);
        backend.register(NewerApi.PREFIX + "/quickAuth/query", this::quickAuth);
        backend.register(NewerApi.PREFIX + "/quickAuth/ocr", this::ocr);
        backend.register(NewerApi.PREFIX + "/quickAuth/agreement", this::agreement);
        backend.register(NewerApi.PREFIX + "/quickAuth/agreementStatus", this::agreementStatus);
        backend.register(NewerApi.PREFIX + "/quickAuth/submit", this::submitQuickAuth);
        backend.register(NewerApi.PREFIX + "/merchant/submitCardless", this::submitCardless);
    }

    private JsonArray list(String key) {
        JsonObject data = backend.data();
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** A failed cardless authentication of the account's merchant goes back to review. */
    private Object resubmitCardless(Backend.Call call) throws Backend.Refusal {
        String mchNo = LoginApi.text(call.account(), "mchNo");
        for (JsonElement element : list("cardlessAudits")) {
            JsonObject audit = element.getAsJsonObject();
            if (mchNo != null && mchNo.equals(LoginApi.text(audit, "mchNo")) && "FAIL".equals(LoginApi.text(audit, "status"))) {
                audit.addProperty("status", "ING");
                return "";
            }
        }
        throw new Backend.Refusal("没有待重新提交的无卡认证");
    }

    // ---- quick merchant authentication ----

    /** Fields a quick authentication must hold, with the name a refusal gives them. */
    private static final String[][] QUICK_FIELDS = {
            {"legalName", "法人姓名"}, {"legalCertificateNo", "身份证号"}, {"legalCertificateBegin", "身份证开始日期"},
            {"legalCertificateEnd", "身份证结束日期"}, {"certificateFront", "身份证正面照"}, {"certificateReverse", "身份证反面照"},
            {"bankCardNo", "银行卡号"}, {"bankCode", "开户银行"}, {"bankCityCode", "开户城市"}, {"branchCode", "开户支行"},
            {"settleMobile", "预留手机号"}, {"agreementPhoto", "协议照"}};

    /** The first record of the list whose field has this value, or null. */
    private JsonObject find(String key, String field, String value) {
        for (JsonElement element : list(key)) {
            if (value.equals(LoginApi.text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean owns(JsonObject account, JsonObject record) {
        return LoginApi.text(account, "account").equals(LoginApi.text(record, "account"));
    }

    /** The account's merchant of the request's mchNo, or a refusal. */
    private JsonObject merchant(Backend.Call call, JsonObject account) throws Backend.Refusal {
        JsonObject merchant = find("merchants", "mchNo", call.require("mchNo", "商户号"));
        if (merchant == null || !owns(account, merchant)) {
            throw new Backend.Refusal("商户不存在");
        }
        return merchant;
    }

    /**
     * The merchant's stored record; without one, a record begun from the merchant's own data; no
     * data for a number that is not one of the account's merchants.
     */
    private Object quickAuth(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String mchNo = call.require("mchNo", "商户号");
        JsonObject record = find("quickAuths", "mchNo", mchNo);
        if (record != null && owns(account, record)) {
            return record;
        }
        JsonObject merchant = find("merchants", "mchNo", mchNo);
        if (merchant == null || !owns(account, merchant)) {
            return null;
        }
        JsonObject begun = new JsonObject();
        for (String field : new String[]{"mchNo", "mchName", "mchShortName", "mchCode", "legalName", "legalCertificateNo"}) {
            if (merchant.has(field)) {
                begun.add(field, merchant.get(field));
            }
        }
        return begun;
    }

    /**
     * Reads an uploaded photo of the account (fileId) as its kind (orgCode): B002 an ID card's
     * front (the merchant's legal name and ID number), B003 its back (that ID card's validity in
     * "idCards"), B004 a bank card (the merchant's settlement card). The replacement reads nothing
     * from the image: it answers what it holds for the merchant.
     */
    private Object ocr(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject merchant = merchant(call, account);
        JsonObject upload = find("uploads", "id", call.require("fileId", "图片"));
        if (upload == null || !owns(account, upload)) {
            throw new Backend.Refusal("图片不存在，请重新上传");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("fileId", LoginApi.text(upload, "id"));
        result.put("filePath", LoginApi.text(upload, "path"));
        String certNo = LoginApi.text(merchant, "legalCertificateNo");
        String type = call.require("orgCode", "识别类型");
        if ("B002".equals(type)) {
            result.put("name", LoginApi.text(merchant, "legalName"));
            result.put("certNo", certNo);
        } else if ("B003".equals(type)) {
            JsonObject card = certNo == null ? null : find("idCards", "certNo", certNo);
            if (card == null) {
                throw new Backend.Refusal("未能识别身份证有效期");
            }
            result.put("signDate", LoginApi.text(card, "signDate"));
            result.put("invalidDate", LoginApi.text(card, "invalidDate"));
        } else if ("B004".equals(type)) {
            JsonObject settlement = find("settlements", "mchNo", LoginApi.text(merchant, "mchNo"));
            if (settlement == null || LoginApi.text(settlement, "bankCardNo") == null) {
                throw new Backend.Refusal("未能识别银行卡号");
            }
            result.put("cardNo", LoginApi.text(settlement, "bankCardNo"));
        } else {
            throw new Backend.Refusal("识别类型不正确");
        }
        return result;
    }

    /**
     * An agreement to e-sign for the merchant: its number (reqNo) and the signing vendor's page,
     * which returns to the app's H5 address with that reqNo once signed.
     */
    private Object agreement(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject merchant = merchant(call, account);
        String reqNo = String.format("QA%04d", list("quickAgreements").size() + 1);
        JsonObject agreement = new JsonObject();
        agreement.addProperty("reqNo", reqNo);
        agreement.addProperty("mchNo", LoginApi.text(merchant, "mchNo"));
        agreement.addProperty("account", LoginApi.text(account, "account"));
        agreement.addProperty("status", "ISSUED");
        list("quickAgreements").add(agreement);
        return "https://esign.example/sign?reqNo=" + reqNo + "&returnUrl=https://h5.pay-portal.example/jpos-h5/agreement";
    }

    /**
     * Whether the merchant's agreement of this number is signed. There is no vendor to ask: the
     * number, which only the vendor's return gives the app, stands for the signature.
     */
    private Object agreementStatus(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject merchant = merchant(call, account);
        JsonObject agreement = find("quickAgreements", "reqNo", call.require("agreementNo", "协议编号"));
        if (agreement == null || !owns(account, agreement)
                || !LoginApi.text(merchant, "mchNo").equals(LoginApi.text(agreement, "mchNo"))) {
            throw new Backend.Refusal("协议未签署，请重新签署");
        }
        agreement.addProperty("status", "SIGNED");
        return "";
    }

    /** Stores the merchant's quick authentication for review, in place of an earlier one. */
    private Object submitQuickAuth(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject merchant = merchant(call, account);
        String mchNo = LoginApi.text(merchant, "mchNo");
        JsonObject agreement = find("quickAgreements", "reqNo", call.require("agreementNo", "协议编号"));
        if (agreement == null || !"SIGNED".equals(LoginApi.text(agreement, "status"))
                || !mchNo.equals(LoginApi.text(agreement, "mchNo"))) {
            throw new Backend.Refusal("协议未签署，请重新签署");
        }
        for (String[] field : QUICK_FIELDS) {
            call.require(field[0], field[1]);
        }
        if (!call.fields.get("settleMobile").trim().matches("1[3-9]\\d{9}")) {
            throw new Backend.Refusal("手机号格式不正确");
        }
        JsonObject record = new JsonObject();
        call.fields.forEach((name, value) -> {
            if (!"utk".equals(name) && !"isept".equals(name)) {
                record.addProperty(name, value);
            }
        });
        record.addProperty("account", LoginApi.text(account, "account"));
        record.addProperty("auditStatus", "ING");
        JsonObject earlier = find("quickAuths", "mchNo", mchNo);
        if (earlier != null) {
            list("quickAuths").remove(earlier);
        }
        list("quickAuths").add(record);
        return "";
    }

    // ---- cardless authentication ----

    /** The path of this account's upload with the id in the field; null when the field is empty. */
    private String photo(Backend.Call call, JsonObject account, String field, String what) throws Backend.Refusal {
        String id = call.fields.get(field);
        if (id == null || id.trim().isEmpty()) {
            return null;
        }
        for (JsonElement element : list("uploads")) {
            JsonObject upload = element.getAsJsonObject();
            if (id.trim().equals(LoginApi.text(upload, "id")) && LoginApi.text(account, "account").equals(LoginApi.text(upload, "account"))) {
                return LoginApi.text(upload, "path");
            }
        }
        throw new Backend.Refusal(what + "不存在，请重新上传");
    }

    private static double coordinate(Backend.Call call, String field, String what, double limit) throws Backend.Refusal {
        try {
            double value = Double.parseDouble(call.require(field, what));
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Backend.Refusal(what + "有误");
    }

    /**
     * The account's merchant's cardless authentication: the face photo and the other photos (ids
     * of the account's uploads; only the face photo required), the signed agreement pages and the
     * merchant's position. It replaces the merchant's record in "cardlessAudits", which goes to
     * review; the answer is the record's status.
     */
    private Object submitCardless(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String mchNo = LoginApi.text(account, "mchNo");
        if (mchNo == null) {
            throw new Backend.Refusal("请先完成商户认证");
        }
        call.require("faceImageId", "人脸照");
        JsonObject audit = new JsonObject();
        audit.addProperty("mchNo", mchNo);
        audit.addProperty("status", "ING");
        audit.addProperty("facePhoto", photo(call, account, "faceImageId", "人脸照"));
        audit.addProperty("idCardPhoto", photo(call, account, "licenseImageId", "身份证照"));
        audit.addProperty("storefrontPhoto", photo(call, account, "secondPhotoId", "门头照"));
        audit.addProperty("licensePhoto", photo(call, account, "photoId", "营业执照照"));
        audit.addProperty("handheldPhoto", photo(call, account, "reviewId", "手持照"));
        audit.addProperty("agreementPaths", call.require("customerAgreementPaths", "协议"));
        audit.addProperty("latitude", coordinate(call, "latitude", "纬度", 90));
        audit.addProperty("longitude", coordinate(call, "longitude", "经度", 180));
        JsonArray audits = list("cardlessAudits");
        for (int i = audits.size() - 1; i >= 0; i--) {
            if (mchNo.equals(LoginApi.text(audits.get(i).getAsJsonObject(), "mchNo"))) {
                audits.remove(i);
            }
        }
        audits.add(audit);
        return "ING";
    }
}
