/*
 * Tests the Mine tab and the screens reached from it against the test backend, as user 13800000001
 * logged in fresh before each test. Each test opens a route or taps through the tab, then checks
 * toasts, shown texts, outgoing intents, web views and what the backend stored. Validation toasts
 * are checked in the order the screens report them, before a correct value is entered.
 */
package com.brisaria.jst.mch.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.login.view.activity.LoginActivity;
import com.brisaria.jst.mch.main.view.activity.MainActivity;
import com.brisaria.jst.mch.mine.view.activity.EditSettlementActivity;
import com.brisaria.jst.mch.mine.view.activity.ExtractActivity;
import com.brisaria.jst.mch.mine.view.activity.MassageDetailActivity;
import com.brisaria.jst.mch.mine.view.activity.SettlementActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Both fields are set anew in logIn() before each test, so no test sees another's backend data
     * or screens.
     */
    private Backend backend;
    private Host host;

    /** Logged in as 13800000001 (risk warning already accepted), on the main screen. */
    @Before
    public void logIn() throws Exception {
        backend = TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstProtocol", false).putBoolean("isFirstWarn", false).commit();
        host = new Host();
        host.step("open /jst/mch/login");
        host.step("tap login_agree");
        host.step("type login_account_et 13800000001");
        host.step("type login_account_pws abc12345");
        host.step("tap login_btn");
        // Dismisses the new-version offer so the main screen is on top.
        host.step("tap 以后再说");
    }

    private static String toast() {
        return String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView()));
    }

    private JsonObject account() {
        // The first account is the logged-in one; the tests read back its changed fields here.
        return backend.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /** A text of the Mine tab (the pager slides to it only as frames are drawn). */
    private String mineText(String id) {
        // Resolves the id by name through the resources and searches the top activity, not the top
        // window.
        return ((TextView) host.top().findViewById(host.top().getResources().getIdentifier(id, "id", host.top().getPackageName()))).getText().toString();
    }

    private List<String> shown() {
        return Host.texts(host.topWindow());
    }

    @Test
    public void mineTabShowsTheMerchantSwitchesItAndShares() throws Exception {
        host.step("tap tab_mine");
        assertEquals("1288.50元", mineText("mine_balance_tv"));
        assertTrue(mineText("mine_mch_no").contains("898100012340001"));
        host.step("tap mine_choose_mch");
        host.step("tap 张三水果店");
        // Switching the merchant updates the merchant number shown on the tab.
        assertEquals("商户已切换", toast());
        assertTrue(mineText("mine_mch_no").contains("898100012340002"));
        host.step("tap mine_recommend");
        host.step("tap 分享到微信");
        // Sharing to WeChat on a device without the client ends in a toast.
        assertEquals("您还未安装微信客户端", toast());
        host.step("tap mine_service_phone");
        host.step("tap 拨打");
        // Dialing goes out as an intent whose data is the tel: URI of the service number.
        assertEquals("tel:400-000-0000", host.outside().getDataString());
        host.step("tap mine_extract");
        assertTrue(host.top() instanceof ExtractActivity);
    }

    @Test
    public void userInfoChangesTheAvatarAndThePhoneWithItsCode() throws Exception {
        host.step("open /jst/mch/userinfo");
        host.step("tap userinfo_headimg");
        host.step("tap 从相册选择");
        // The picked image is uploaded; the backend keeps a path under /mch/HEAD_IMG/.
        host.step("pick examples/avatar.png");
        assertEquals("修改成功", toast());
        assertTrue(account().get("headImg").getAsString().startsWith("/mch/HEAD_IMG/"));
        host.step("tap userinfo_phone");
        host.step("type exchange_phone_et 1380000000");
        host.step("tap exchange_code_btn");
        // A 10-digit number is rejected before any code is sent; the 11-digit one is accepted.
        assertEquals("请输入正确的手机号", toast());
        host.step("type exchange_phone_et 13600000006");
        host.step("tap exchange_code_btn");
        host.step("tap submit");
        // Submit without a code is stopped by a toast.
        assertEquals("请输入验证码", toast());
        host.step("type exchange_code_et " + backend.lastCode("13600000006"));
        host.step("tap submit");
        assertEquals("13600000006", account().get("mobile").getAsString());
        // The new number is saved on the backend and shown on the user info screen.
        assertEquals("13600000006", ((TextView) host.top().findViewById(R.id.userinfo_phone_tv)).getText().toString());
    }

    @Test
    public void noticesFilterByTypeAndOpenTheirDetail() throws Exception {
        host.step("open /jst/mch/massage");
        assertTrue(shown().contains("即头条：新版收款码上线"));
        host.step("tap massage_head_right_ll");
        host.step("tap 系统消息");
        // Filtering by system messages hides the headline notice and keeps the system ones.
        assertFalse(shown().contains("即头条：新版收款码上线"));
        assertTrue(shown().contains("系统维护通知"));
        assertTrue(shown().contains("结算到账时间调整"));
        host.step("tap 系统维护通知");
        // The detail page is loaded with loadDataWithBaseURL, so its HTML is read from the
        // WebView's shadow.
        String page = shadowOf((WebView) host.top(MassageDetailActivity.class).findViewById(R.id.massagedetail_wv)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("12月20日00:00-02:00系统维护"));
    }

    @Test
    public void bindsAMerchantByItsLegalPersonAndUnbindsIt() throws Exception {
        host.step("open /jst/mch/bindmch");
        host.step("tap 绑定");
        host.step("tap submit");
        // The legal person's name is checked first.
        assertEquals("请输入法人姓名", toast());
        host.step("type bindmch_name_et 李四");
        host.step("type bindmch_cardid_et 1101011985");
        host.step("type bindmch_code_et 898100012340005");
        host.step("tap submit");
        // A 10-digit ID card number is rejected on the form; an 18-digit one passes it.
        assertEquals("请输入正确的身份证号", toast());
        host.step("type bindmch_cardid_et 110101198505059999");
        host.step("tap submit");
        // A well-formed ID card that does not match the merchant is refused by the backend; the
        // form is then opened and filled again.
        assertEquals("商户信息不匹配", toast());
        host.step("tap 绑定");
        host.step("type bindmch_name_et 李四");
        host.step("type bindmch_cardid_et 110101198505054321");
        host.step("type bindmch_code_et 898100012340005");
        host.step("tap submit");
        assertEquals("绑定成功", toast());
        assertTrue(shown().contains("898100012340005"));
        host.step("tap 解绑");
        assertEquals("解绑成功", toast());
        assertFalse(shown().contains("898100012340005"));
        // Unbinding removes the binding from the backend too.
        assertEquals(0, backend.data().getAsJsonArray("bindings").size());
    }

    @Test
    public void editsTheSettlementCardWithItsCardBinAndPhoto() throws Exception {
        host.step("open /jst/mch/settlement");
        host.step("tap 修改");
        assertTrue(host.top() instanceof EditSettlementActivity);
        host.step("type settlement_bank_num 6217000010002222");
        // Typing the card number fills in the bank name from the card's BIN.
        assertEquals("中国建设银行", ((TextView) host.top().findViewById(R.id.settlement_bank_name_tv)).getText().toString());
        host.step("tap settlement_bank_subname_ll");
        host.step("tap 中国建设银行北京朝阳支行");
        host.step("tap settlement_card_front_ql");
        host.step("tap 从相册选择");
        host.step("pick examples/avatar.png");
        // Typing an empty value clears the reserved phone, which is then reported on submit.
        host.step("type settlement_account_phone_et ");
        host.step("tap settlement_btn");
        assertEquals("请输入银行预留手机号", toast());
        host.step("type settlement_account_phone_et 13800000001");
        host.step("tap settlement_btn");
        assertTrue(host.top() instanceof SettlementActivity);
        JsonObject card = backend.data().getAsJsonArray("settlements").get(0).getAsJsonObject();
        assertEquals("CCB", card.get("bankCode").getAsString());
        assertEquals("105100000017", card.get("branchCode").getAsString());
        assertTrue(card.get("settleIdFrontPath").getAsString().startsWith("/mch/IN_IMG/"));
        // The saved card carries the bank and branch codes, the uploaded photo's path and an audit
        // status of ING.
        assertEquals("ING", card.get("auditStatus").getAsString());
        // the base info now gives the card's review, and the gate stops a second change
        host.step("back");
        host.step("open /jst/mch/editsettlement");
        assertFalse(host.top() instanceof EditSettlementActivity);
        assertEquals("结算卡信息审核中", toast());
    }

    @Test
    public void sendsAnAgentApplicationAndOpensTheOnlineService() throws Exception {
        host.step("open /jst/mch/agency");
        host.step("tap agency_btn");
        assertEquals("请输入姓名", toast());
        host.step("type agency_name 王五");
        host.step("type agency_phone 13600000003");
        host.step("tap agency_address_ll");
        host.step("tap 确定");
        host.step("tap agency_btn");
        JsonArray applies = backend.data().getAsJsonArray("agentApplies");
        assertEquals("王五", applies.get(0).getAsJsonObject().get("applName").getAsString());
        host.step("open /jst/mch/service");
        ViewGroup service = host.top().findViewById(R.id.service_wv);
        // The online service page loads its chat URL into the first child of the container.
        assertEquals("https://kf.payment.example/chat", shadowOf((WebView) service.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void changesThePasswordWithItsCodeAndLogsOut() throws Exception {
        host.step("open /jst/mch/safety");
        host.step("tap safety_amend");
        host.step("tap amend_code_btn");
        host.step("type amend_code_et 000000");
        host.step("type amend_pwd_et newpass9");
        host.step("type amend_repwd_et newpass8");
        host.step("tap submit");
        // Mismatched passwords are reported before the code is checked.
        assertEquals("两次密码不一致", toast());
        host.step("type amend_repwd_et newpass9");
        host.step("tap submit");
        // A wrong code is refused by the backend once the passwords agree.
        assertEquals("验证码错误或已失效", toast());
        host.step("type amend_code_et " + backend.lastCode("13800000001"));
        host.step("tap submit");
        // A successful change logs out to the login screen, and the new password then logs in.
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("newpass9", account().get("password").getAsString());
        host.step("type login_account_et 13800000001");
        host.step("type login_account_pws newpass9");
        host.step("tap login_btn");
        assertTrue(host.top() instanceof MainActivity);
        host.step("open /jst/mch/safety");
        host.step("tap safety_logout");
        assertTrue(host.top() instanceof LoginActivity);
        // Logging out clears the token in the saved User.
        assertNull(ObjectUtils.getObject(new User()).getToken());
    }
}
