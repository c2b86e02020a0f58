/*
 * Tests the login paths against the test backend: password login with its empty-account and
 * wrong-password toasts, SMS login of a new number that goes on to set a password, and the
 * first-use privacy dialog with its agreement link. Each test steps a Host and checks the top
 * activity, the latest toast, the saved User or the backend's accounts.
 */
package com.brisaria.jst.mch.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.login.view.activity.LoginActivity;
import com.brisaria.jst.mch.login.view.activity.SetPasswordActivity;
import com.brisaria.jst.mch.main.view.activity.MainActivity;
import com.brisaria.jst.mch.mine.view.activity.ProtocolActivity;
import com.google.gson.JsonElement;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** A later start: the privacy dialog was accepted on the first one. */
    private Host loginScreen() throws Exception {
        // commit() writes at once, so the flag is stored before the Host opens any screen; false
        // marks the privacy dialog as already accepted.
        app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstProtocol", false).commit();
        Host host = new Host();
        // Opening main without a session lands on the login screen.
        host.step("open /jst/mch/main");
        assertTrue(host.top() instanceof LoginActivity);
        // The agreement is tapped before any login attempt.
        host.step("tap login_agree");
        return host;
    }

    private static String toast() {
        // Reads the texts out of the latest toast's view and joins them with spaces.
        return String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() throws Exception {
        TestBackend.start();
        Host host = loginScreen();
        host.step("tap login_btn");
        // The empty account is checked before anything is sent.
        assertEquals("请输入账号", toast());
        host.step("type login_account_et 13800000001");
        host.step("type login_account_pws wrong123");
        host.step("tap login_btn");
        assertEquals("账号或密码错误", toast());
        assertTrue(host.top() instanceof LoginActivity);
        host.step("type login_account_pws abc12345");
        host.step("tap login_btn");
        assertTrue(host.top() instanceof MainActivity);
        // A successful login leaves a token in the saved User.
        assertNotNull(ObjectUtils.getObject(new User()).getToken());
    }

    @Test
    public void smsLoginOfANewNumberSetsAPasswordThatLogsIn() throws Exception {
        Backend backend = TestBackend.start();
        Host host = loginScreen();
        host.step("tap login_type");
        host.step("type login_phone_tel_et 13700000009");
        host.step("tap login_phone_verify_btn");
        TextView codeButton = host.top().findViewById(R.id.login_phone_verify_btn);
        // The code button is disabled as soon as a code is requested.
        assertFalse(codeButton.isEnabled());
        host.waitFor(1000);
        // One second later the countdown reads 59s, so it starts from 60.
        assertEquals("59s后重新获取", codeButton.getText().toString());
        // The code is read from what the backend last sent to this number.
        host.step("type login_phone_verify_et " + backend.lastCode("13700000009"));
        host.step("tap login_btn");
        assertTrue(host.top() instanceof SetPasswordActivity);
        host.step("type setpwd_pwd_et newpass1");
        host.step("type setpwd_confpwd_et newpass1");
        host.step("tap setpwd_btn");
        assertTrue(host.top() instanceof MainActivity);
        // The new number must now have an account on the backend holding the password set on the
        // previous screen.
        for (JsonElement account : backend.data().getAsJsonArray("accounts")) {
            if ("13700000009".equals(account.getAsJsonObject().get("mobile").getAsString())) {
                assertEquals("newpass1", account.getAsJsonObject().get("password").getAsString());
                return;
            }
        }
        throw new AssertionError("no account made for the new number");
    }

    @Test
    public void privacyDialogOnFirstUseAndAgreementLinks() throws Exception {
        Host host = new Host();
        host.step("open /jst/mch/login");
        // Without the isFirstProtocol flag the privacy dialog is shown on the login screen.
        assertTrue(Host.texts(host.topWindow()).contains("用户协议及隐私政策"));
        host.step("tap prolicy_confirm");
        // Read with a default of true, so a missing key fails this check just as a true one would.
        assertFalse(app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).getBoolean("isFirstProtocol", true));
        host.step("tap login_protocol");
        assertTrue(host.top() instanceof ProtocolActivity);
        View title = host.find("隐私协议");
        assertNotNull(title);
    }
}
