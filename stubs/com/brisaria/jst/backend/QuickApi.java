package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The endpoints of the newer screens, part 2: the cardless authentication's resubmission (data
 * "cardlessAudits", one record per merchant).
 */
class QuickApi {

    private final Backend backend;

    QuickApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.register(NewerApi.PREFIX + "/merchant/resubmitCardless", this::resubmitCardless);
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

    // ---- branch cardless ----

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
