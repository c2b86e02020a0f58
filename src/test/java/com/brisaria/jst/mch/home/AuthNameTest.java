/*
 * Holds shared steps for the home tests plus a real-name test. login() sets the first-use flag,
 * opens the main route and signs in through the login form. toast(), photo() and account() read
 * the latest toast, pick the example image and find a stub account. The test fills the real-name
 * screen in the order the screen checks it. It expects the expired-ID refusal, then long-term
 * validity, and checks the record and stage the stub stores.
 */
package com.brisaria.jst.mch.home;

import android.content.Context;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.home.view.activity.AuthNameActivity;
import com.brisaria.jst.mch.host.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthNameTest {

    /**
     * A relative path, resolved from the directory the tests run in.
     */
    static final File IMAGE = new File("examples/idcard.jpg");

    /** Logs in as the merchant without real-name status (13600000003). */
    static Host login() throws Exception {
        // commit() writes synchronously, so the flag is stored before the app reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstProtocol", false).commit();
        Host host = new Host();
        host.step("open /jst/mch/main");
        // The agreement box is ticked before the credentials are typed and login is tapped.
        host.step("tap login_agree");
        host.step("type login_account_et 13600000003");
        host.step("type login_account_pws abc12345");
        host.step("tap login_btn");
        return host;
    }

    static String toast() {
        return String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView()));
    }

    /** Picks the example image through the camera dialog's album row. */
    static void photo(Host host, String slot) throws Exception {
        host.step("tap " + slot);
        host.step("tap 从相册选择");
        // The pick step returns this file as the album result.
        host.step("pick " + IMAGE.getPath());
    }

    /**
     * Searches the stub's accounts by their account field and fails the test, naming the account,
     * when none matches.
     */
    static JsonObject account(Backend backend, String name) {
        for (JsonElement account : backend.data().getAsJsonArray("accounts")) {
            if (name.equals(account.getAsJsonObject().get("account").getAsString())) {
                return account.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + name);
    }

    @Test
    public void realNameWithUploadedPhotosIsRecorded() throws Exception {
        Backend backend = TestBackend.start();
        Host host = login();
        host.step("open /jst/mch/authname");
        assertTrue(host.top() instanceof AuthNameActivity);
        host.step("tap authname_btn");
        assertEquals("请上传身份证正面照", toast());
        photo(host, "authname_card_front_ql");
        photo(host, "authname_card_back_ql");
        photo(host, "authname_card_hand_ql");
        // Each photo is uploaded as soon as it is picked, giving one upload per slot.
        assertEquals(3, backend.data().getAsJsonArray("uploads").size());
        host.step("tap authname_btn");
        assertEquals("请输入姓名", toast());
        host.step("type authname_name_et 王五");
        // Typed with a lowercase x; the stored number ends in an uppercase X.
        host.step("type authname_cardid_et 11010519900307123x");
        host.step("tap authname_start_time_ll");
        // The start date is confirmed as the picker shows it.
        host.step("tap date_picker_confirm");
        // The end picker opens on today: an ID that ends today has expired.
        host.step("tap authname_end_time_ll");
        host.step("tap date_picker_confirm");
        host.step("tap authname_btn");
        assertEquals("身份证已过期", toast());
        // Long-term validity replaces the expired end date; it is stored as "00000000".
        host.step("tap basicinfo_card_long");
        host.step("tap authname_btn");
        // After the submit succeeds, the screen is no longer on top.
        assertFalse(host.top() instanceof AuthNameActivity);
        JsonObject realName = account(backend, "13600000003").getAsJsonObject("realName");
        assertEquals("王五", realName.get("legalName").getAsString());
        assertEquals("11010519900307123X", realName.get("legalCertificateNo").getAsString());
        assertEquals("00000000", realName.get("legalCertificateEnd").getAsString());
        // The account moves to stage "3" once the real name is recorded.
        assertEquals("3", account(backend, "13600000003").get("stage").getAsString());
    }
}
