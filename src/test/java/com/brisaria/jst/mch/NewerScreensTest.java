/*
 * Robolectric tests that open screens by route through Host steps, against the stub backend whose
 * data TestBackend resets for each test. The steps are "open" with key=value extras, "tap" by id
 * or shown text, "type" and "back". Each test starts from loggedIn(), which stores a
 * password-login user with a stale token, so the first request that needs a session logs in again.
 * Assertions read the latest toast, the top activity, view texts and the backend's stored data.
 */
package com.brisaria.jst.mch;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.login.view.activity.LoginActivity;
import com.brisaria.jst.mch.main.view.activity.MainActivity;
import com.brisaria.jst.mch.mine.view.activity.NoticeDetailActivity;
import com.brisaria.jst.mch.mine.view.activity.ProtocolActivity;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer screens, opened by their routes as a link from outside does, on the replacement's data. */
@RunWith(RobolectricTestRunner.class)
public class NewerScreensTest {

    /** A stored password login whose session has lapsed: the first request logs in again. */
    private static Host loggedIn() throws Exception {
        // Login type "1" is the kind the auto-login path signs in again with the stored account
        // and password; HttpRulesTest shows type "2" is not.
        User user = new User();
        user.setLoginType("1");
        user.setAccount("13800000001");
        user.setPassword("abc12345");
        user.setToken("lapsed");
        // Saved in the same ObjectUtils store the app reads its user from. The first test reads
        // the token back from it to see the new login.
        ObjectUtils.saveObject(user);
        return new Host();
    }

    private static String toast() {
        // Reads only the most recent toast and joins the texts found in its view with spaces. A
        // toast with one text therefore yields exactly that text.
        return String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView()));
    }

    /**
     * Looks the view up by its id name; the cast fails if that view is not a TextView.
     */
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void loginByIdCardRefusesEmptyFieldsAndWrongCodesThenOpensMain() throws Exception {
        // The backend is kept so the test can read the code it issued.
        Backend backend = TestBackend.start();
        Host host = loggedIn();
        host.step("open /jst/mch/login_cret");
        host.step("tap login_button");
        // With every field empty, the ID number is the field reported.
        assertEquals("请输入身份证号码", toast());
        host.step("type id_card_input 110101199003071234");
        host.step("type phone_input 13800000001");
        host.step("tap get_code_button");
        // A code that the stub did not issue is refused by the server with the invalid-or-expired
        // message.
        host.step("type verify_code_input 000000");
        host.step("tap login_button");
        assertEquals("验证码错误或已失效", toast());
        // lastCode returns the code the stub generated for this phone when get_code_button was
        // tapped.
        host.step("type verify_code_input " + backend.lastCode("13800000001"));
        host.step("tap login_button");
        assertTrue(host.top() instanceof MainActivity);
        // A successful login stores a new token in place of the stale one.
        assertNotEquals("lapsed", ObjectUtils.getObject(new User()).getToken());
    }

    @Test
    public void consentLinksShowTheirPagesAndAgreeingGoesToLogin() throws Exception {
        TestBackend.start();
        Host host = loggedIn();
        host.step("open /jst/mch/permission");
        // The links are tapped by their visible text inside the consent text.
        host.step("tap 《隐私政策》");
        assertTrue(host.top() instanceof ProtocolActivity);
        assertTrue(Host.texts(host.topWindow()).contains("隐私协议"));
        // Back returns to the consent screen, so the second link can be tapped there.
        host.step("back");
        host.step("tap 《用户服务协议》");
        assertTrue(Host.texts(host.topWindow()).contains("用户协议"));
        host.step("back");
        host.step("tap login_button");
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void noticesListFilterByTypeAndOpenTheirDetail() throws Exception {
        TestBackend.start();
        Host host = loggedIn();
        host.step("open /jst/mch/notice");
        // The adapter is read again after filtering, so the same list shows 4 notices for all
        // types and then 3 for the chosen type.
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        assertEquals(4, list.getAdapter().getItemCount());
        host.step("tap notice_type");
        host.step("tap 系统消息");
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping a row opens the detail screen. It loads the notice body into the WebView as HTML
        // data, which the shadow records.
        host.step("tap 系统升级通知");
        assertTrue(host.top() instanceof NoticeDetailActivity);
        WebView page = (WebView) host.find("web_view");
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("期间暂停交易查询与提现"));
    }

    @Test
    public void cardlessTradeDetailShowsAFailureWithItsReason() throws Exception {
        TestBackend.start();
        Host host = loggedIn();
        // The trid extra selects which trade record the stub returns.
        host.step("open /jst/mch/trading_cardless_detail trid=KSB202612170001");
        assertEquals("交易失败", text(host, "trade_status_text"));
        // For this failed trade the reason row is visible and carries the stub's response message.
        assertEquals(View.VISIBLE, host.find("resp_msg_layout").getVisibility());
        assertEquals("用户余额不足", text(host, "resp_msg_text"));
        // its type's name, from the trade's type code
        assertTrue(Host.texts(host.topWindow()).contains("微信主扫"));
    }

    @Test
    public void shortNameChangeShowsTheFailureThenStoresANameOfTheAllowedLength() throws Exception {
        Backend backend = TestBackend.start();
        Host host = loggedIn();
        // The extras give the screen the merchant number, its current short name and the failure
        // reason to show.
        host.step("open /jst/mch/modify_name_result mchNo=M0001 mchShortName=张三店 mchShortNameFailMsg=简称与招牌不符");
        assertEquals("简称与招牌不符", text(host, "fail_msg_text"));
        host.step("tap modify_button");
        // The edit screen opens prefilled with the current short name.
        assertEquals("张三店", text(host, "short_name_edit"));
        host.step("type short_name_edit 张三便利店");
        host.step("tap submit_button");
        // Five characters are refused before any request; the limit is four.
        assertEquals("最多输入4个字", toast());
        host.step("type short_name_edit 张三便利");
        host.step("tap submit_button");
        // A confirm dialog must be accepted before the change is sent.
        host.step("tap 确认");
        assertEquals("提交成功，请耐心等待审核！", toast());
        // The stub stores the new name on its first merchant record.
        assertEquals("张三便利", backend.data().getAsJsonArray("merchants").get(0).getAsJsonObject().get("mchShortName").getAsString());
    }
}
