package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's trade and limit endpoints (LifeService, TradeService, LimitService).
 * Trades live in the data's "trades", each of one merchant (mchNo) and kind "POS" (payState S, F,
 * I) or "EPOS" (QR trades, tradeStatus 00 to 04), dated by tradeDate and tradeTime; totals count
 * the successful ones. Card limits live in "quotas", one per merchant; what is left of a day's
 * limit is the limit less that day's successful POS trades (by cardMedia IC or MC).
 */
class LifeApi {

    private static final String KSB = "/jpos-customer-app/tradeOrderKsb";

    private final Backend backend;

    LifeApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.register(LoginApi.PREFIX + "/tradeOrder/queryStatTotalTrade", this::monthTotal);
        backend.register(LoginApi.PREFIX + "/tradeOrder/queryStatTotalUserApp", call -> total(call, "POS"));
        backend.register(KSB + "/queryListStat", call -> total(call, "EPOS"));
        backend.register(LoginApi.PREFIX + "/tradeOrder/queryListUserApp", call -> page(call, "POS"));
        backend.register(KSB + "/queryList", call -> page(call, "EPOS"));
        backend.register(LoginApi.PREFIX + "/tradeOrder/info", call -> detail(call, "POS"));
        backend.register(KSB + "/queryInfo", call -> named(detail(call, "EPOS")));
        backend.register(LoginApi.PREFIX + "/merchant/queryOneQuota", this::quota);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The session's merchant's trades of this kind (all kinds for null), newest first. */
    private List<JsonObject> trades(Backend.Call call, String kind) throws Backend.Refusal {
        String mchNo = LoginApi.text(call.account(), "mchNo");
        List<JsonObject> trades = new ArrayList<>();
        JsonArray all = backend.data().has("trades") ? backend.data().getAsJsonArray("trades") : new JsonArray();
        for (JsonElement element : all) {
            JsonObject trade = element.getAsJsonObject();
            if (mchNo != null && mchNo.equals(LoginApi.text(trade, "mchNo"))
                    && (kind == null || kind.equals(LoginApi.text(trade, "kind")))) {
                trades.add(trade);
            }
        }
        trades.sort((a, b) -> when(b).compareTo(when(a)));
        return trades;
    }

    private static String when(JsonObject trade) {
        return LoginApi.text(trade, "tradeDate") + " " + LoginApi.text(trade, "tradeTime");
    }

    /** Trades dated from begin to end, both "yyyy-MM-dd" and included; a missing end is open. */
    private static List<JsonObject> between(List<JsonObject> trades, String begin, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trade : trades) {
            String date = LoginApi.text(trade, "tradeDate");
            if ((begin == null || date.compareTo(begin) >= 0) && (end == null || date.compareTo(end) <= 0)) {
                out.add(trade);
            }
        }
        return out;
    }

    private static boolean succeeded(JsonObject trade) {
        return "S".equals(LoginApi.text(trade, "payState")) || "00".equals(LoginApi.text(trade, "tradeStatus"));
    }

    private static BigDecimal sum(List<JsonObject> trades) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject trade : trades) {
            if (succeeded(trade)) {
                sum = sum.add(new BigDecimal(LoginApi.text(trade, "tradeAmount")));
            }
        }
        return sum.setScale(2);
    }

    /** The amount of this month's successful trades, POS and QR. */
    private Object monthTotal(Backend.Call call) throws Backend.Refusal {
        String month = today().substring(0, 7);
        return sum(between(trades(call, null), month + "-01", month + "-31")).toPlainString();
    }

    /** Count and amount of the successful trades of this kind in the range. */
    private Object total(Backend.Call call, String kind) throws Backend.Refusal {
        List<JsonObject> trades = between(trades(call, kind), call.fields.get("beginTime"), call.fields.get("endTime"));
        int count = 0;
        for (JsonObject trade : trades) {
            count += succeeded(trade) ? 1 : 0;
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("totalCount", String.valueOf(count));
        total.put("totalAmount", sum(trades).toPlainString());
        return total;
    }

    /** One page (pageNo from 1) of the trades of this kind in the range, and their count. */
    private Object page(Backend.Call call, String kind) throws Backend.Refusal {
        int pageNo = Math.max(1, Integer.parseInt(call.require("pageNo", "页码")));
        int pageSize = Math.max(1, Integer.parseInt(call.require("pageSize", "每页条数")));
        List<JsonObject> trades = between(trades(call, kind), call.fields.get("beginTime"), call.fields.get("endTime"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(trades.size(), pageNo * pageSize); i++) {
            list.add(answer(trades.get(i)));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("pageNo", pageNo);
        page.put("rowsCount", trades.size());
        return page;
    }

    private JsonObject detail(Backend.Call call, String kind) throws Backend.Refusal {
        String orderId = call.require("orderId", "订单号");
        for (JsonObject trade : trades(call, kind)) {
            if (orderId.equals(LoginApi.text(trade, "orderId"))) {
                return answer(trade);
            }
        }
        throw new Backend.Refusal("交易不存在");
    }

    /**
     * A QR trade's detail with its type's name (tradeTypeStr), as the QR trade screen names the
     * codes 1 to 4.
     */
    private static JsonObject named(JsonObject trade) {
        String[] names = {"支付宝主扫", "支付宝被扫", "微信主扫", "微信被扫"};
        String type = LoginApi.text(trade, "tradeType");
        if (type != null && type.matches("[1-4]")) {
            trade.addProperty("tradeTypeStr", names[Integer.parseInt(type) - 1]);
        }
        return trade;
    }

    /** The trade as the app reads it: with creTime, its date and time in milliseconds. */
    private static JsonObject answer(JsonObject trade) {
        JsonObject answer = trade.deepCopy();
        try {
            answer.addProperty("creTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(when(trade)).getTime());
        } catch (ParseException e) {
            throw new IllegalStateException("trade " + LoginApi.text(trade, "orderId") + " has no date", e);
        }
        return answer;
    }

    /** The merchant's day limits and what is left of them today. */
    private Object quota(Backend.Call call) throws Backend.Refusal {
        String mchNo = LoginApi.text(call.account(), "mchNo");
        JsonObject quota = null;
        JsonArray quotas = backend.data().has("quotas") ? backend.data().getAsJsonArray("quotas") : new JsonArray();
        for (JsonElement element : quotas) {
            if (mchNo != null && mchNo.equals(LoginApi.text(element.getAsJsonObject(), "mchNo"))) {
                quota = element.getAsJsonObject();
            }
        }
        if (quota == null) {
            throw new Backend.Refusal("暂无额度信息");
        }
        List<JsonObject> today = between(trades(call, "POS"), today(), today());
        List<JsonObject> ic = new ArrayList<>();
        List<JsonObject> mc = new ArrayList<>();
        for (JsonObject trade : today) {
            ("IC".equals(LoginApi.text(trade, "cardMedia")) ? ic : mc).add(trade);
        }
        Map<String, Object> limit = new LinkedHashMap<>();
        limit.put("sigleDayTotalLimit", LoginApi.text(quota, "sigleDayTotalLimit"));
        limit.put("sigleDaySurplusTotalLimit", left(quota, "sigleDayTotalLimit", today));
        limit.put("icsigleDayLimit", LoginApi.text(quota, "icsigleDayLimit"));
        limit.put("icsigleDaySurplusLimit", left(quota, "icsigleDayLimit", ic));
        limit.put("mcsigleDayLimit", LoginApi.text(quota, "mcsigleDayLimit"));
        limit.put("mcsigleDaySurplusLimit", left(quota, "mcsigleDayLimit", mc));
        limit.put("icsigleCountLimit", LoginApi.text(quota, "icsigleCountLimit"));
        limit.put("mcsigleCountLimit", LoginApi.text(quota, "mcsigleCountLimit"));
        return limit;
    }

    private static String left(JsonObject quota, String name, List<JsonObject> trades) {
        BigDecimal left = new BigDecimal(LoginApi.text(quota, name)).subtract(sum(trades));
        return left.max(BigDecimal.ZERO).setScale(2).toPlainString();
    }
}
