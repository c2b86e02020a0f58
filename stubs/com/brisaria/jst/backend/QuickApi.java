package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The endpoints of the newer screens, part 2: the cardless authentication's resubmission (data
 * "cardlessAudits", one record per merchant) and the city picker's provinces (data "cities").
 */
class QuickApi {

    private final Backend backend;

    QuickApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.register(NewerApi.PREFIX + "/merchant/resubmitCardless", this::resubmitCardless);
        backend.register(NewerApi.PREFIX + "/city/queryList", this::cities);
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

    // pickers: the city picker's provinces

    /** The provinces with their cities; type "Hide" leaves out Hong Kong, Macao and Taiwan. */
    private Object cities(Backend.Call call) {
        JsonArray provinces = new JsonArray();
        for (JsonElement element : list("cities")) {
            String code = LoginApi.text(element.getAsJsonObject(), "code");
            if (!"Hide".equals(call.fields.get("type")) || !HIDDEN_PROVINCES.contains(code)) {
                provinces.add(element);
            }
        }
        return provinces;
    }

    private static final List<String> HIDDEN_PROVINCES = Arrays.asList("710000", "810000", "820000");
}
