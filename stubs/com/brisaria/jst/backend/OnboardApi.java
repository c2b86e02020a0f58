/*
 * Imitates the app's onboarding endpoints on Backend's shared JSON data, so its checks and stored
 * records show only what this replacement server does, not what the real backend does. Each
 * handler reads the call's fields, answers bad input with a Backend.Refusal message, and otherwise
 * edits the lists in backend.data() in place, printing what it stores to the console. The
 * merchant-authentication steps share one "unfinished" record per number, and a save may not skip
 * past the step after the last one done and must bring the record's token. An uploaded file is
 * written to a temporary folder of its own, while the caller gets back an id and a path built from
 * the query and the date, which is not where the bytes are stored.
 */
package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's onboarding endpoints: real-name authentication (AuditService), the
 * four-step merchant authentication kept as "unfinished" records, the MCC, bank, branch and
 * card-bin lists, credit-card authentication (CardService) and the image upload (UpLoadLoader).
 * Data keys: "unfinished", "mccs", "banks", "branches", "cardbins", "cards", "uploads"; the
 * real-name data goes on the account ("realName", stage "3") and on its "merchants", and the
 * fourth step adds the new merchant to "merchants". Each record it stores is printed to its
 * console.
 */
class OnboardApi {

    static final String UPLOAD_PATH = "/jpos-open/file/fileUploadWithImg";

    /** Fields each step's mchInJson must hold, with the name a refusal gives them. */
    private static final String[][][] STEP_FIELDS = {
            {{"mchCategory", "商户类型"}, {"mchName", "商户名称"}, {"mchShortName", "商户简称"}, {"mccCode", "MCC码"},
                    {"mchCityCode", "所属省市"}, {"businessAddress", "经营地址"}, {"legalName", "法人姓名"},
                    {"legalCertificateNo", "身份证号"}, {"userMobile", "手机号"}},
            {{"bankCardNo", "银行卡号"}, {"bankCode", "开户银行"}, {"bankCityCode", "开户城市"}, {"branchCode", "开户支行"},
                    {"accountType", "账户类型"}, {"accountName", "开户名"}, {"bankCardFront", "银行卡照片"}},
            {{"certificateFront", "身份证正面照"}, {"certificateReverse", "身份证反面照"}, {"handHeldPhoto", "手持身份证照"},
                    {"agreementPhoto", "协议照"}, {"doorPhoto", "门头照"}},
            {{"deviceSn", "终端SN号"}}};

    private final Backend backend;
    private final PrintStream console;
    private Path uploadDir;

    OnboardApi(Backend backend, PrintStream console) {
        this.backend = backend;
        this.console = console;
    }

    private void recorded(String what, JsonElement record) {
        console.println("[backend] " + what + ": " + record);
        console.flush();
    }

    void register() {
        String prefix = LoginApi.PREFIX;
        backend.register(prefix + "/merchant/modifyMchRealName", this::authName);
        backend.register(prefix + "/merchant/queryOneRealName", this::realName);
        backend.register(prefix + "/unfinished/query", this::query);
        backend.register(prefix + "/unfinished/perfect", this::perfect);
        backend.register(prefix + "/unfinished/agreement", this::agreement);
        backend.register(prefix + "/mcc/queryListMcc", this::mccList);
        backend.register(prefix + "/mcc/all", call -> array("mccs"));
        backend.register(prefix + "/bank/queryBank", call -> array("banks"));
        backend.register(prefix + "/bank/branchs", this::branches);
        backend.register(prefix + "/cardbin/query", this::cardBin);
        backend.register(prefix + "/creditCard/queryListCreditCard", this::cards);
        backend.register(prefix + "/creditCard/queryOneCardAuthAppEntity", this::cardUser);
        backend.register(prefix + "/creditCard/sendCodeForAddCard", this::cardCode);
        backend.register(prefix + "/creditCard/addCardCert", this::addCard);
        backend.registerRaw(UPLOAD_PATH, this::upload);
    }

    private JsonArray array(String name) {
        JsonObject data = backend.data();
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private static String text(JsonObject object, String name) {
        return LoginApi.text(object, name);
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- real name ----

    /** The upload of this id made by this account, or null. */
    private JsonObject upload(String id, JsonObject account) {
        for (JsonElement element : array("uploads")) {
            JsonObject upload = element.getAsJsonObject();
            if (id.equals(text(upload, "id")) && text(account, "account").equals(text(upload, "account"))) {
                return upload;
            }
        }
        return null;
    }

    private String photo(Backend.Call call, JsonObject account, String field, String what) throws Backend.Refusal {
        String id = call.require(field, what);
        JsonObject upload = upload(id, account);
        if (upload == null) {
            throw new Backend.Refusal(what + "不存在，请重新上传");
        }
        return text(upload, "path");
    }

    /**
     * Real-name authentication: three ID photos (ids of this account's uploads), the name, an ID
     * number of 18 characters, and a validity that has begun, ends after it begins and has not
     * ended ("00000000": long term).
     */
    private Object authName(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject realName = new JsonObject();
        realName.addProperty("certificateFront", call.require("identityFrontId", "身份证正面照"));
        realName.addProperty("certificateFrontPath", photo(call, account, "identityFrontId", "身份证正面照"));
        realName.addProperty("certificateReverse", call.require("identityReverseId", "身份证反面照"));
        realName.addProperty("certificateReversePath", photo(call, account, "identityReverseId", "身份证反面照"));
        realName.addProperty("handHeldPhoto", call.require("handHeldPhotoId", "手持身份证照"));
        realName.addProperty("handHeldPhotoPath", photo(call, account, "handHeldPhotoId", "手持身份证照"));
        String name = call.require("legalName", "姓名");
        String number = call.require("legalCertificateNo", "身份证号").toUpperCase();
        if (!number.matches("\\d{17}[\\dX]")) {
            throw new Backend.Refusal("身份证号格式不正确");
        }
        String begin = call.require("legalCertificateBegin", "证件开始日期");
        String end = call.require("legalCertificateEnd", "证件结束日期");
        checkValidity(begin, end);
        realName.addProperty("legalName", name);
        realName.addProperty("legalCertificateNo", number);
        realName.addProperty("legalCertificateBegin", begin);
        realName.addProperty("legalCertificateEnd", end);
        realName.addProperty("authTime", now());
        account.add("realName", realName);
        recorded("real name of " + text(account, "account"), realName);
        account.addProperty("stage", "3");
        for (JsonElement element : array("merchants")) {
            JsonObject merchant = element.getAsJsonObject();
            if (text(account, "account").equals(text(merchant, "account"))) {
                merchant.addProperty("stage", "3");
                merchant.addProperty("legalName", name);
            }
        }
        return "3";
    }

    static void checkValidity(String begin, String end) throws Backend.Refusal {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        String today = format.format(new Date());
        try {
            format.parse(begin);
            if (!"00000000".equals(end)) {
                format.parse(end);
            }
        } catch (ParseException e) {
            throw new Backend.Refusal("证件有效期格式不正确");
        }
        if (begin.compareTo(today) > 0) {
            throw new Backend.Refusal("证件开始日期不能晚于今天");
        }
        if (!"00000000".equals(end)) {
            if (end.compareTo(begin) <= 0) {
                throw new Backend.Refusal("证件结束日期须晚于开始日期");
            }
            if (end.compareTo(today) < 0) {
                throw new Backend.Refusal("身份证已过期");
            }
        }
    }

    private JsonObject realNameOf(JsonObject account) throws Backend.Refusal {
        JsonElement realName = account.get("realName");
        if (realName == null || !realName.isJsonObject()) {
            throw new Backend.Refusal("请先完成实名认证");
        }
        return realName.getAsJsonObject();
    }

    private Object realName(Backend.Call call) throws Backend.Refusal {
        return realNameOf(call.account());
    }

    // ---- merchant authentication ----

    /** The account's record of this number, or (no number) its record still being filled. */
    private JsonObject record(JsonObject account, String no) {
        JsonObject found = null;
        for (JsonElement element : array("unfinished")) {
            JsonObject record = element.getAsJsonObject();
            if (!text(account, "account").equals(text(record, "account"))) {
                continue;
            }
            if (empty(no) ? "unfinished".equals(text(record, "status")) : no.equals(text(record, "no"))) {
                found = record;
            }
        }
        return found;
    }

    private static JsonObject stepData(JsonObject record, int step) {
        JsonElement steps = record.getAsJsonObject("steps").get(String.valueOf(step));
        return steps == null ? null : steps.getAsJsonObject();
    }

    /**
     * The record for a step: how far it got, the token the next save must bring, what step 1
     * says of the merchant, and the step's saved data with the paths of the uploads it names.
     * No data when the account has no record yet.
     */
    private Object query(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        int step = Integer.parseInt(call.require("step", "步骤"));
        JsonObject record = record(account, call.fields.get("no"));
        if (record == null) {
            return null;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("unfinishedId", text(record, "no"));
        info.put("no", text(record, "no"));
        info.put("step", record.get("step").getAsInt());
        info.put("token", text(record, "token"));
        JsonObject basic = stepData(record, 1);
        if (basic != null) {
            for (String name : Arrays.asList("mchCategory", "mchName", "legalName", "legalCertificateNo", "userMobile")) {
                info.put(name, text(basic, name));
            }
        }
        JsonObject data = stepData(record, step);
        if (data != null) {
            data = data.deepCopy();
            addPaths(data, account);
            info.put("stepData", data.toString());
        }
        return info;
    }

    /** For each field naming uploads (ids, comma-separated) and having no path yet: its paths. */
    private void addPaths(JsonObject data, JsonObject account) {
        for (String name : new ArrayList<>(data.keySet())) {
            String value = text(data, name);
            if (empty(value) || data.has(name + "Path") && !data.get(name + "Path").isJsonNull()) {
                continue;
            }
            List<String> paths = new ArrayList<>();
            for (String id : value.split(",")) {
                JsonObject upload = upload(id, account);
                if (upload == null) {
                    paths = null;
                    break;
                }
                paths.add(text(upload, "path"));
            }
            if (paths != null) {
                data.addProperty(name + "Path", String.join(",", paths));
            }
        }
    }

    /**
     * Saves a step: step 1 opens a record, each later step needs the one before it and the
     * record's token; the fourth submits the merchant for review.
     */
    private Object perfect(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        int step;
        try {
            step = Integer.parseInt(call.require("step", "步骤"));
        } catch (NumberFormatException e) {
            step = 0;
        }
        if (step < 1 || step > 4) {
            throw new Backend.Refusal("步骤不正确");
        }
        JsonObject data;
        try {
            data = JsonParser.parseString(call.require("mchInJson", "商户信息")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Backend.Refusal("商户信息格式不正确");
        }
        String no = call.fields.get("no");
        JsonObject record = empty(no) ? null : record(account, no);
        if (record == null) {
            if (!empty(no)) {
                throw new Backend.Refusal("进件记录不存在");
            }
            if (step != 1) {
                throw new Backend.Refusal("请先完善基本信息");
            }
        } else {
            if (!"unfinished".equals(text(record, "status"))) {
                throw new Backend.Refusal("该商户已提交审核");
            }
            if (!text(record, "token").equals(call.fields.get("token"))) {
                throw new Backend.Refusal("页面已失效，请返回重试");
            }
            int done = record.get("step").getAsInt();
            if (step > done + 1) {
                throw new Backend.Refusal("请先完成第" + (done + 1) + "步");
            }
        }
        checkStep(step, data, record);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("no", String.format("U%04d", array("unfinished").size() + 1));
            record.addProperty("account", text(account, "account"));
            record.addProperty("model", call.fields.get("model"));
            record.addProperty("step", 0);
            record.addProperty("status", "unfinished");
            record.addProperty("token", Long.toHexString(Double.doubleToLongBits(Math.random())));
            record.add("steps", new JsonObject());
            record.addProperty("created", now());
            array("unfinished").add(record);
        }
        record.getAsJsonObject("steps").add(String.valueOf(step), data);
        record.addProperty("step", Math.max(step, record.get("step").getAsInt()));
        record.addProperty("updated", now());
        recorded("step " + step + " of " + text(record, "no"), data);
        if (step == 4) {
            submit(account, record);
        }
        return text(record, "no");
    }

    private void checkStep(int step, JsonObject data, JsonObject record) throws Backend.Refusal {
        for (String[] field : STEP_FIELDS[step - 1]) {
            if (empty(text(data, field[0]))) {
                throw new Backend.Refusal(field[1] + "不能为空");
            }
        }
        if (step == 1) {
            if ("CD".equals(text(data, "mchCategory")) && empty(text(data, "agreementPhoto"))) {
                throw new Backend.Refusal("请签署电子协议");
            }
            if ("AB".equals(text(data, "mchCategory")) && empty(text(data, "licenseNo"))) {
                throw new Backend.Refusal("营业执照号不能为空");
            }
        } else if (step == 2) {
            JsonObject bin = bin(text(data, "bankCardNo"));
            if (bin == null || !text(bin, "bankId").equals(text(data, "bankCode"))) {
                throw new Backend.Refusal("银行卡号与开户银行不符");
            }
            if (!"DEBIT".equals(text(bin, "cardType"))) {
                throw new Backend.Refusal("结算卡须为借记卡");
            }
        }
    }

    /** The fourth step: the merchant is added for review and the record is closed. */
    private void submit(JsonObject account, JsonObject record) {
        JsonObject basic = stepData(record, 1);
        JsonObject merchant = new JsonObject();
        int last = 0;
        for (JsonElement element : array("merchants")) {
            String mchNo = text(element.getAsJsonObject(), "mchNo");
            if (mchNo != null && mchNo.matches("M\\d+")) {
                last = Math.max(last, Integer.parseInt(mchNo.substring(1)));
            }
        }
        merchant.addProperty("mchNo", String.format("M%04d", last + 1));
        merchant.addProperty("mchName", text(basic, "mchName"));
        merchant.addProperty("legalName", text(basic, "legalName"));
        merchant.addProperty("account", text(account, "account"));
        merchant.addProperty("mobile", text(account, "mobile"));
        merchant.addProperty("stage", "3");
        merchant.addProperty("auditStatus", "ING");
        merchant.addProperty("unfinishedNo", text(record, "no"));
        merchant.addProperty("creTime", System.currentTimeMillis());
        array("merchants").add(merchant);
        record.addProperty("status", "submitted");
        record.addProperty("mchNo", text(merchant, "mchNo"));
        recorded("merchant for review", merchant);
    }

    /** The agreement photos signed in step 1: their ids and paths. */
    private Object agreement(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject record = record(account, call.fields.get("no"));
        JsonObject basic = record == null ? null : stepData(record, 1);
        if (basic == null || empty(text(basic, "agreementPhoto"))) {
            throw new Backend.Refusal("未签署电子协议");
        }
        JsonObject data = new JsonObject();
        data.addProperty("agreementPhoto", text(basic, "agreementPhoto"));
        addPaths(data, account);
        return data;
    }

    // ---- lists ----

    /** No class: the classes; a class: its business classes; both: their MCCs. */
    private Object mccList(Backend.Call call) {
        String cls = call.fields.get("mccCls");
        String bizCls = call.fields.get("mccBizCls");
        List<JsonObject> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : array("mccs")) {
            JsonObject mcc = element.getAsJsonObject();
            if (empty(cls)) {
                if (!seen.contains(text(mcc, "mccCls"))) {
                    seen.add(text(mcc, "mccCls"));
                    list.add(mcc);
                }
            } else if (cls.equals(text(mcc, "mccCls"))) {
                if (empty(bizCls)) {
                    if (!seen.contains(text(mcc, "mccBizCls"))) {
                        seen.add(text(mcc, "mccBizCls"));
                        list.add(mcc);
                    }
                } else if (bizCls.equals(text(mcc, "mccBizCls"))) {
                    list.add(mcc);
                }
            }
        }
        return list;
    }

    private Object branches(Backend.Call call) throws Backend.Refusal {
        String bankId = call.require("bankId", "开户银行");
        String cityCode = call.require("cityCode", "开户城市");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array("branches")) {
            JsonObject branch = element.getAsJsonObject();
            if (bankId.equals(text(branch, "bankId")) && cityCode.equals(text(branch, "cityCode"))) {
                list.add(branch);
            }
        }
        return list;
    }

    /** The card bin of the longest bin this card number starts with, or null. */
    JsonObject bin(String cardNo) {
        JsonObject found = null;
        String number = cardNo == null ? "" : cardNo.replace(" ", "");
        for (JsonElement element : array("cardbins")) {
            JsonObject bin = element.getAsJsonObject();
            String prefix = text(bin, "bin");
            if (number.startsWith(prefix) && (found == null || prefix.length() > text(found, "bin").length())) {
                found = bin;
            }
        }
        return found;
    }

    /** isSusers: the issuing bank's id; no data when the number is not recognised. */
    private Object cardBin(Backend.Call call) throws Backend.Refusal {
        JsonObject bin = bin(call.require("cardNo", "卡号"));
        if (bin == null) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSusers", text(bin, "bankId"));
        return result;
    }

    private String bankName(String bankId) {
        for (JsonElement element : array("banks")) {
            if (bankId.equals(text(element.getAsJsonObject(), "bankId"))) {
                return text(element.getAsJsonObject(), "bankName");
            }
        }
        return bankId;
    }

    // ---- credit cards ----

    private Object cards(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : array("cards")) {
            JsonObject card = element.getAsJsonObject();
            if (text(account, "account").equals(text(card, "account"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                String number = text(card, "cardNo");
                item.put("bankName", text(card, "bankName"));
                item.put("cardholderName", text(card, "cardholderName"));
                item.put("cardNo", number.substring(0, 6) + "******" + number.substring(number.length() - 4));
                item.put("creTime", text(card, "creTime"));
                list.add(item);
            }
        }
        return list;
    }

    private Object cardUser(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject realName = realNameOf(account);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("mchNo", text(account, "mchNo"));
        user.put("legalName", text(realName, "legalName"));
        user.put("legalCertificateNo", text(realName, "legalCertificateNo"));
        user.put("userMobile", text(account, "mobile"));
        return user;
    }

    private Object cardCode(Backend.Call call) throws Backend.Refusal {
        call.account();
        String mobile = call.require("telephone", "手机号");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Backend.Refusal("手机号格式不正确");
        }
        backend.sms.issue(mobile);
        return null;
    }

    /** Adds a credit card in the real name's holder, with the code sent to its mobile. */
    private Object addCard(Backend.Call call) throws Backend.Refusal {
        JsonObject account = call.account();
        JsonObject realName = realNameOf(account);
        String cardNo = call.require("bankCardNo", "卡号").replace(" ", "");
        String mobile = call.require("userMobile", "手机号");
        String code = call.require("noteCode", "验证码");
        JsonObject bin = bin(cardNo);
        if (bin == null || !cardNo.matches("\\d{13,19}")) {
            throw new Backend.Refusal("无法识别该卡号");
        }
        if (!"CREDIT".equals(text(bin, "cardType"))) {
            throw new Backend.Refusal("请使用信用卡认证");
        }
        for (JsonElement element : array("cards")) {
            JsonObject card = element.getAsJsonObject();
            if (cardNo.equals(text(card, "cardNo")) && text(account, "account").equals(text(card, "account"))) {
                throw new Backend.Refusal("该卡已认证");
            }
        }
        if (!backend.sms.check(mobile, code)) {
            throw new Backend.Refusal("验证码错误或已失效");
        }
        JsonObject card = new JsonObject();
        card.addProperty("account", text(account, "account"));
        card.addProperty("bankId", text(bin, "bankId"));
        card.addProperty("bankName", bankName(text(bin, "bankId")));
        card.addProperty("cardholderName", text(realName, "legalName"));
        card.addProperty("cardNo", cardNo);
        card.addProperty("userMobile", mobile);
        card.addProperty("creTime", String.valueOf(System.currentTimeMillis()));
        array("cards").add(card);
        recorded("credit card", card);
        return null;
    }

    // ---- upload ----

    /**
     * The multipart upload: the part "file" is stored in a folder of the replacement's own; data
     * is its path (under prefixFolder and fileBizType), others its id.
     */
    private Map<String, Object> upload(Map<String, String> query, String contentType, byte[] body) throws Backend.Refusal {
        JsonObject account = backend.sessions.account(query.get("utk"));
        if (account == null) {
            throw new Backend.Refusal(Backend.TIME_OUT, "登录超时，请重新登录");
        }
        byte[] file = filePart(contentType, body);
        if (file == null || file.length == 0) {
            throw new Backend.Refusal("文件为空");
        }
        String id = String.format("F%04d", array("uploads").size() + 1);
        String path = "/" + folder(query.get("prefixFolder")) + "/" + folder(query.get("fileBizType"))
                + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + id + ".jpg";
        Path stored;
        try {
            if (uploadDir == null) {
                uploadDir = Files.createTempDirectory("jst-uploads");
            }
            stored = uploadDir.resolve(id + ".jpg");
            Files.write(stored, file);
        } catch (IOException e) {
            throw new Backend.Refusal("文件保存失败");
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("path", path);
        upload.addProperty("file", stored.toString());
        upload.addProperty("size", file.length);
        upload.addProperty("account", text(account, "account"));
        upload.addProperty("created", now());
        array("uploads").add(upload);
        recorded("upload", upload);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", path);
        answer.put("others", id);
        return answer;
    }

    private static String folder(String name) throws Backend.Refusal {
        if (empty(name) || !name.matches("[A-Za-z_]+")) {
            throw new Backend.Refusal("上传参数不正确");
        }
        return name;
    }

    /** The bytes of the multipart body's part named "file", or null. */
    static byte[] filePart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            start = next + 2;
        }
        return null;
    }
}
