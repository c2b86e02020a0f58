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
}
