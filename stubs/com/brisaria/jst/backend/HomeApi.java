/*
 * Serves the Home area's encrypted API calls against Backend's in-memory JSON data. register()
 * maps each path under LoginApi's prefix to a handler. Each handler takes the decrypted Call and
 * first resolves the session account, so an unknown or missing utk gets the time-out refusal; it
 * then reads or changes the shared arrays in place. Lookups are linear scans of an array by one
 * string field, and list answers are sorted before page() cuts them. Backend runs each handler
 * inside its synchronized block, so changes persist in the data one request at a time until
 * reset() reloads the file.
 */
package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's Home endpoints: banners, the notice marquee, mall URL and OCR key
 * (HomeService), merchant audits and quick-binding (AuditMchService), terminals with their
 * vouchers and deposit withdrawals (TerminalService, CouponService). The base info and the
 * merchant switch are MineApi's.
 *
 * <p>Data: "merchants" (an account's merchants, by its "account"; the account's "mchNo" is its
 * current one), "terminals" (bound to a merchant by "mchNo"; "holder" names the account a still
 * unbound terminal was handed to), "banners", "coupons" (per deviceSn), "withdrawals" (per deviceSn),
 * "audits" (failure reasons per mchNo), "notices" (read only), "ocrKey".
 */
class HomeApi {

    /**
     * Uses LoginApi's prefix so this area's paths sit under the same root as the login endpoints.
     */
    private static final String PREFIX = LoginApi.PREFIX;

    /** The Audit bean's fields a merchant entry gives. */
    private static final String[] AUDIT = {"mchCode", "mchName", "mchCategory", "mchNo", "creTime", "bindStatus",
            "auditStatus", "creditCardCertification", "alipayStatus", "wechatStatus"};

    /**
     * The data is fetched through backend.data() on every use rather than kept here, so a reset()
     * that replaces the JSON object is seen by the next request.
     */
    private final Backend backend;

    HomeApi(Backend backend) {
        this.backend = backend;
    }

    /**
     * Runs during Backend's constructor, before the server starts; Backend matches the request
     * path exactly, so each string must equal what the app calls.
     */
    void register() {
        backend.register(PREFIX + "/banner/queryListOfApp", this::banners);
        backend.register(PREFIX + "/notice/queryOneOfAppByLable", this::marquee);
        backend.register(PREFIX + "/merchant/queryMallUrl", this::mallUrl);
        backend.register(PREFIX + "/merchant/queryOcrKey", this::ocrKey);
        backend.register(PREFIX + "/merchant/queryListMchAudit", this::audits);
        backend.register(PREFIX + "/merchantAudit/queryOneErrorPerson", this::auditFail);
        backend.register(PREFIX + "/merchant/modifyFastBindMch", this::fastBind);
        backend.register(PREFIX + "/device/queryBindSn", this::bindSn);
        backend.register(PREFIX + "/device/queryListOfUserApp", this::terminals);
        backend.register(PREFIX + "/device/queryOneDeviceDetailUserApp", this::terminal);
        backend.register(PREFIX + "/device/addTerminal", this::addTerminal);
        backend.register(PREFIX + "/device/queryVoucher", this::voucher);
        backend.register(PREFIX + "/device/getWithdrawList", this::withdrawals);
        backend.register(PREFIX + "/device/getWithdrawBalance", this::withdrawStatus);
        backend.register(PREFIX + "/device/withdraw", this::withdraw);
    }

    /**
     * A missing array is created empty and stored in the data. Handlers can then loop or append
     * without null checks, and an append (as in withdraw) writes into the data itself.
     */
    private JsonArray list(String key) {
        if (!backend.data().has(key)) {
            backend.data().add(key, new JsonArray());
        }
        return backend.data().getAsJsonArray(key);
    }

    private static String text(JsonObject object, String name) {
        return LoginApi.text(object, name);
    }

    /**
     * Returns the first element whose field equals value. A null value matches nothing, so an
     * unbound terminal never finds a merchant. A non-object element makes getAsJsonObject throw,
     * which Backend turns into a 500.
     */
    private JsonObject find(String key, String field, String value) {
        for (JsonElement element : list(key)) {
            if (value != null && value.equals(text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account's current merchant, or null. */
    private JsonObject current(JsonObject account) {
        // An account without mchNo yields null here, because find ignores a null value.
        return find("merchants", "mchNo", text(account, "mchNo"));
    }

    /** The current merchant; a refusal for an account that has none. */
    private JsonObject requireMerchant(JsonObject account) throws Backend.Refusal {
        JsonObject merchant = current(account);
        if (merchant == null) {
            throw new Backend.Refusal("您还未认证商户");
        }
        return merchant;
    }

    /**
     * Keeps the data's order; each caller sorts as it needs.
     */
    private List<JsonObject> merchantsOf(JsonObject account) {
        List<JsonObject> merchants = new ArrayList<>();
        for (JsonElement element : list("merchants")) {
            if (text(account, "account").equals(text(element.getAsJsonObject(), "account"))) {
                merchants.add(element.getAsJsonObject());
            }
        }
        return merchants;
    }

    /**
     * Pages start at 1, and values below 1 are raised to 1; a non-numeric field makes parseInt
     * throw and the request ends in a 500. Example: with 45 rows, pageNo 3 and pageSize 20, from
     * is 40 and the list holds rows 40 to 44. With pageNo 4, from is min(45, 60) = 45, which gives
     * an empty list. rowsCount is always the total, not the page length.
     */
    private static Map<String, Object> page(List<?> rows, Backend.Call call) {
        int pageNo = Math.max(1, Integer.parseInt(call.fields.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(call.fields.getOrDefault("pageSize", "20")));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNo", pageNo);
        page.put("rowsCount", rows.size());
        page.put("list", rows.subList(from, Math.min(rows.size(), from + pageSize)));
        return page;
    }

    /**
     * Only fields present in from are copied, and their elements are shared with the stored
     * merchant rather than duplicated, so they must not be changed through the result.
     */
    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
        return to;
    }

    /**
     * Returns the stored banners array itself, unsorted and unpaged.
     */
    private Object banners(Backend.Call call) throws Backend.Refusal {
        call.account();
        return list("banners");
    }

    /** The notices of the asked type, newest first. */
    private Object marquee(Backend.Call call) throws Backend.Refusal {
        // Called only for its refusal when there is no session; the account itself is not used.
        call.account();
        String type = call.fields.get("noticeType");
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            // Notices without a noticeType go to every type. When the request has no noticeType,
            // only those untyped notices match.
            if (text(notice, "noticeType") == null || text(notice, "noticeType").equals(type)) {
                notices.add(notice);
            }
        }
        // Each matched notice needs creTime; without it getAsLong throws a NullPointerException
        // and the request ends in a 500.
        notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("creTime").getAsLong()).reversed());
        return notices;
    }

    private Object mallUrl(Backend.Call call) throws Backend.Refusal {
        JsonObject merchant = requireMerchant(call.account());
        // Only mallAuth exactly "Y" opens the mall; the returned URL can still be null when the
        // merchant has none.
        if (!"Y".equals(text(merchant, "mallAuth"))) {
            throw new Backend.Refusal("暂无商城权限");
        }
        return text(merchant, "mallUrl");
    }

    private Object ocrKey(Backend.Call call) throws Backend.Refusal {
        call.account();
        // Without an ocrKey the answer's data is a JSON null, since Backend's Gson serializes
        // nulls.
        return backend.data().has("ocrKey") ? backend.data().get("ocrKey").getAsString() : null;
    }

    /** The account's merchants as audits, newest first, with the number of terminals bound to each. */
    private Object audits(Backend.Call call) throws Backend.Refusal {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : merchantsOf(call.account())) {
            JsonObject audit = copy(merchant, AUDIT);
            int count = 0;
            for (JsonElement terminal : list("terminals")) {
                // The has check keeps a merchant without a number at a count of 0 instead of
                // failing on the equals call.
                if (merchant.has("mchNo") && text(merchant, "mchNo").equals(text(terminal.getAsJsonObject(), "mchNo"))) {
                    count++;
                }
            }
            audit.addProperty("bindDeviceCount", count);
            rows.add(audit);
        }
        // Merchants without creTime count as 0 and sort last. Sorting comes before paging, so page
        // 1 holds the newest.
        rows.sort(Comparator.comparingLong((JsonObject a) -> a.has("creTime") ? a.get("creTime").getAsLong() : 0).reversed());
        return page(rows, call);
    }

    /** The latest failure reason of the account's merchant. */
    private Object auditFail(Backend.Call call) throws Backend.Refusal {
        // Takes the mchNo from the request rather than the account's current merchant. With this
        // merchant's entries at creTime 100 and 300, the reason at 300 wins. On a tie the earlier
        // array entry is kept, because the comparison is strict. creTime is read only from this
        // merchant's entries, thanks to the short-circuiting &&.
        JsonObject merchant = ownMerchant(call);
        String reason = null;
        long latest = Long.MIN_VALUE;
        for (JsonElement element : list("audits")) {
            JsonObject audit = element.getAsJsonObject();
            if (text(merchant, "mchNo").equals(text(audit, "mchNo")) && audit.get("creTime").getAsLong() > latest) {
                latest = audit.get("creTime").getAsLong();
                reason = text(audit, "reason");
            }
        }
        // Also refuses when the newest matching entry has no reason.
        if (reason == null) {
            throw new Backend.Refusal("未找到审核记录");
        }
        return reason;
    }

    /**
     * Searches only the account's own merchants, so another account's number gets the same refusal
     * as an unknown one.
     */
    private JsonObject ownMerchant(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        String mchNo = call.require("mchNo", "商户编号");
        for (JsonObject merchant : merchantsOf(account)) {
            if (mchNo.equals(text(merchant, "mchNo"))) {
                return merchant;
            }
        }
        throw new Backend.Refusal("商户不存在");
    }

    /** Binds an approved merchant of the account that is still unbound. */
    private Object fastBind(Backend.Call call) throws Backend.Refusal {
        JsonObject merchant = ownMerchant(call);
        // Only the pair auditStatus "S" and bindStatus "N" can be bound; any other pair, including
        // missing fields, is refused. The change is made on the stored merchant.
        if (!"S".equals(text(merchant, "auditStatus")) || !"N".equals(text(merchant, "bindStatus"))) {
            throw new Backend.Refusal("该商户无需绑定");
        }
        merchant.addProperty("bindStatus", "Y");
        return null;
    }

    /** The SN of a terminal handed to this account and not bound yet, or null. */
    private Object bindSn(Backend.Call call) throws Backend.Refusal {
        // When several terminals are held by the account, the first in array order wins. A
        // terminal already bound is skipped even if holder still names the account.
        JsonObject account = call.account();
        for (JsonElement element : list("terminals")) {
            JsonObject terminal = element.getAsJsonObject();
            if (text(account, "account").equals(text(terminal, "holder")) && text(terminal, "mchNo") == null) {
                return text(terminal, "deviceSn");
            }
        }
        return null;
    }

    /** A terminal as the Terminal bean: its own fields and its merchant's code and name. */
    private JsonObject terminalBean(JsonObject terminal) {
        // Works on a deep copy, so dropping holder and adding the merchant's code and name leave
        // the stored terminal as it is.
        JsonObject bean = terminal.deepCopy();
        bean.remove("holder");
        JsonObject merchant = find("merchants", "mchNo", text(terminal, "mchNo"));
        if (merchant != null) {
            bean.addProperty("mchCode", text(merchant, "mchCode"));
            bean.addProperty("mchName", text(merchant, "mchName"));
        }
        return bean;
    }

    /** The current merchant's terminals, latest bound first. */
    private Object terminals(Backend.Call call) throws Backend.Refusal {
        JsonObject merchant = requireMerchant(call.account());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : list("terminals")) {
            if (text(merchant, "mchNo").equals(text(element.getAsJsonObject(), "mchNo"))) {
                rows.add(terminalBean(element.getAsJsonObject()));
            }
        }
        // Terminals without bindTime count as 0 and come last; the rows are bean copies, not the
        // stored objects.
        rows.sort(Comparator.comparingLong((JsonObject t) -> t.has("bindTime") ? t.get("bindTime").getAsLong() : 0).reversed());
        return page(rows, call);
    }

    /** A terminal of the current merchant, by its SN. */
    private JsonObject ownTerminal(Backend.Call call) throws Backend.Refusal {
        // The SN is searched across all terminals and then checked against the current merchant.
        // An SN bound elsewhere therefore reads as nonexistent, and switching the current merchant
        // changes which terminals are reachable.
        JsonObject merchant = requireMerchant(call.account());
        JsonObject terminal = find("terminals", "deviceSn", call.require("deviceSn", "SN号"));
        if (terminal == null || !text(merchant, "mchNo").equals(text(terminal, "mchNo"))) {
            throw new Backend.Refusal("终端不存在");
        }
        return terminal;
    }

    private Object terminal(Backend.Call call) throws Backend.Refusal {
        JsonObject merchant = requireMerchant(call.account());
        // Same check as ownTerminal, but keyed by deviceId, and it answers with a bean copy.
        JsonObject terminal = find("terminals", "deviceId", call.require("deviceId", "终端"));
        if (terminal == null || !text(merchant, "mchNo").equals(text(terminal, "mchNo"))) {
            throw new Backend.Refusal("终端不存在");
        }
        return terminalBean(terminal);
    }

    /** Binds a terminal that exists and is unbound to the current merchant. */
    private Object addTerminal(Backend.Call call) throws Backend.Refusal {
        JsonObject merchant = requireMerchant(call.account());
        JsonObject terminal = find("terminals", "deviceSn", call.require("deviceSn", "SN号"));
        if (terminal == null) {
            throw new Backend.Refusal("SN号不存在");
        }
        if (text(terminal, "mchNo") != null) {
            throw new Backend.Refusal("该终端已被绑定");
        }
        // Sets the stored terminal's mchNo, bindTime in epoch milliseconds and activateStatus "2".
        // Once mchNo is set, bindSn stops offering the terminal and a second bind is refused.
        terminal.addProperty("mchNo", text(merchant, "mchNo"));
        terminal.addProperty("bindTime", System.currentTimeMillis());
        terminal.addProperty("activateStatus", "2");
        return null;
    }

    /** The terminal's voucher: its total, and what its successful deductions used of it. */
    private Object voucher(Backend.Call call) throws Backend.Refusal {
        // Amounts are decimal strings summed with BigDecimal. Example: totalAmount "100.00" with
        // successful deductions "30.00" and "20.50" gives useAmount "50.50" and balance "49.50".
        // Orders whose operationStatus is not "1" are listed but not counted.
        JsonObject terminal = ownTerminal(call);
        JsonObject coupon = find("coupons", "deviceSn", text(terminal, "deviceSn"));
        if (coupon == null) {
            throw new Backend.Refusal("该终端暂无激活凭证");
        }
        BigDecimal used = BigDecimal.ZERO;
        // A coupon without list counts nothing as used and answers with an empty array.
        JsonArray orders = coupon.has("list") ? coupon.getAsJsonArray("list") : new JsonArray();
        for (JsonElement order : orders) {
            if ("1".equals(text(order.getAsJsonObject(), "operationStatus"))) {
                used = used.add(new BigDecimal(text(order.getAsJsonObject(), "deductionAmount")));
            }
        }
        BigDecimal total = new BigDecimal(text(coupon, "totalAmount"));
        JsonObject bean = new JsonObject();
        bean.addProperty("totalAmount", total.toPlainString());
        bean.addProperty("useAmount", used.toPlainString());
        bean.addProperty("balance", total.subtract(used).toPlainString());
        bean.add("list", orders);
        return bean;
    }

    /**
     * Each withdrawal of the SN needs creTime for the sort. The result is newest first, which
     * withdrawStatus and withdraw rely on when they read index 0.
     */
    private List<JsonObject> withdrawalsOf(JsonObject terminal) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : list("withdrawals")) {
            if (text(terminal, "deviceSn").equals(text(element.getAsJsonObject(), "deviceSn"))) {
                rows.add(element.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject w) -> w.get("creTime").getAsLong()).reversed());
        return rows;
    }

    private Object withdrawals(Backend.Call call) throws Backend.Refusal {
        return withdrawalsOf(ownTerminal(call));
    }

    /** The deposit held and the latest withdrawal's status (none: null). */
    private Object withdrawStatus(Backend.Call call) throws Backend.Refusal {
        JsonObject terminal = ownTerminal(call);
        List<JsonObject> rows = withdrawalsOf(terminal);
        Map<String, Object> status = new LinkedHashMap<>();
        // depositAmount is read as an int and defaults to 0; with no withdrawals, handleStatus is
        // a JSON null.
        status.put("depositAmount", terminal.has("depositAmount") ? terminal.get("depositAmount").getAsInt() : 0);
        status.put("handleStatus", rows.isEmpty() ? null : text(rows.get(0), "handleStatus"));
        return status;
    }

    /** Asks to withdraw the deposit; refused while one is pending or after one succeeded. */
    private Object withdraw(Backend.Call call) throws Backend.Refusal {
        JsonObject terminal = ownTerminal(call);
        if (!"Y".equals(text(terminal, "withdrawAuth"))) {
            throw new Backend.Refusal("该终端无提现权限");
        }
        List<JsonObject> rows = withdrawalsOf(terminal);
        // Only the newest withdrawal is checked: status "0" or "1" blocks a new one, and any other
        // status, or none at all, lets it through.
        if (!rows.isEmpty() && ("0".equals(text(rows.get(0), "handleStatus")) || "1".equals(text(rows.get(0), "handleStatus")))) {
            throw new Backend.Refusal("已提交，等待处理");
        }
        // The new record reuses the SN as withdrawNo and appends a fixed suffix to modelName for
        // its name. Its status "0" blocks further requests until the data changes it.
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("deviceSn", text(terminal, "deviceSn"));
        withdrawal.addProperty("withdrawName", text(terminal, "modelName") + "押金");
        withdrawal.addProperty("withdrawNo", text(terminal, "deviceSn"));
        withdrawal.addProperty("handleStatus", "0");
        withdrawal.addProperty("creTime", System.currentTimeMillis());
        // Appended to the stored array, so withdrawals and withdrawStatus see it at once; it is
        // lost on reset().
        list("withdrawals").add(withdrawal);
        return null;
    }
}
