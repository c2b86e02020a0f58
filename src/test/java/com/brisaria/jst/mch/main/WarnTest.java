/*
 * Checks the risk warning shown after a password login: accepting it is stored on the backend
 * account and is followed by the new-version offer, while closing it returns to login. loggedIn()
 * sets no preferences, so it confirms the privacy dialog and the agreement before logging in, and
 * asserts the warning is up.
 */
package com.brisaria.jst.mch.main;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.login.view.activity.LoginActivity;
import com.brisaria.jst.mch.main.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WarnTest {

    private Host loggedIn() throws Exception {
        Host host = new Host();
        host.step("open /jst/mch/login");
        host.step("tap prolicy_confirm");
        host.step("tap login_agree");
        host.step("type login_account_et 13800000001");
        host.step("type login_account_pws abc12345");
        host.step("tap login_btn");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(Host.texts(host.topWindow()).contains("风险提示"));
        return host;
    }

    @Test
    public void acceptedWarningIsRecordedAndTheUpdateIsOffered() throws Exception {
        Backend backend = TestBackend.start();
        Host host = loggedIn();
        // The confirm button starts disabled.
        assertFalse(host.find("warn_confirm_btn").isEnabled());
        // Moving the clock 3.5 seconds lets the confirm button become usable before it is tapped.
        host.waitFor(3500);
        host.step("tap 我已知悉");
        // Acceptance is stored as warnAgreed on the first backend account.
        assertTrue(backend.data().getAsJsonArray("accounts").get(0).getAsJsonObject().has("warnAgreed"));
        List<String> texts = Host.texts(host.topWindow());
        assertTrue(texts.toString(), texts.contains("发现新版本"));
        assertTrue(texts.contains("以后再说"));
    }

    @Test
    public void refusedWarningReturnsToLogin() throws Exception {
        TestBackend.start();
        Host host = loggedIn();
        host.step("tap warn_close_btn");
        assertTrue(host.top() instanceof LoginActivity);
    }
}
