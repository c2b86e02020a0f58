/*
 * Opens three screens by their ARouter routes through the Host driver and checks what each hands
 * back. The authorisation screen is checked for its result code and the agreement flag it stores.
 * The face-check screen is checked for its camera grant and for the result it takes from its
 * return URL. The cardless-failure screen is checked for its toast on a first and a second
 * resubmission. Each test starts the test backend, stores a user, then drives the app with
 * Host.step lines; each step settles the looper and the host's work before returning.
 */
package com.brisaria.jst.mch.home;

import android.app.Activity;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.home.view.activity.AccreditActivity;
import com.brisaria.jst.mch.home.view.activity.AuthFaceActivity;
import com.brisaria.jst.mch.home.view.activity.CardlessFailActivity;
import com.brisaria.jst.mch.host.Host;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer screens, part 2, opened by their routes on the replacement's data. */
@RunWith(RobolectricTestRunner.class)
public class QuickScreensTest {

    /** A stored password login whose session has lapsed: the first request logs in again. */
    private static Host loggedIn() throws Exception {
        // Saved before the Host is made, so every screen opened later reads this user from
        // storage.
        User user = new User();
        user.setLoginType("1");
        user.setAccount("13800000001");
        user.setPassword("abc12345");
        user.setToken("lapsed");
        ObjectUtils.saveObject(user);
        return new Host();
    }

    /**
     * Looks the web view up by its id name in the topmost window; find falls back to a view
     * showing that text, so a missing id leaves the cast or the later shadow calls to fail.
     */
    private static WebView page(Host host) {
        return (WebView) host.find("web_view");
    }

    @Test
    public void agreeingToTheAuthorisationIsTheAgreementLoginReads() throws Exception {
        // Started first in each test so the requests the screens make are answered.
        TestBackend.start();
        Host host = loggedIn();
        // open builds a postcard for the route and passes each key=value word as a string extra;
        // once step has settled, the new screen is on top.
        host.step("open /jst/mch/accredit name=张三 nameId=110101199003071234");
        Activity accredit = host.top();
        assertTrue(accredit instanceof AccreditActivity);
        // Both values must be appended to the page URL as the name and legalIdentityCard query
        // parameters, in that order.
        assertTrue(shadowOf(page(host)).getLastLoadedUrl().endsWith("&name=张三&legalIdentityCard=110101199003071234"));
        host.step("tap agree_button");
        // The result code and finishing state are read through the activity after the tap has been
        // settled.
        assertEquals(2001, shadowOf(accredit).getResultCode());
        assertTrue(accredit.isFinishing());
        // The agreement is checked in the stored user rather than on the screen.
        assertEquals("Y", ObjectUtils.getObject(new User()).getIsAgree());
    }

    @Test
    public void theFacePagesReturnUrlGivesTheResultBack() throws Exception {
        TestBackend.start();
        Host host = loggedIn();
        // The Url extra must be loaded unchanged.
        host.step("open /jst/mch/auth_face Url=https://face.example/start");
        Activity face = host.top();
        assertTrue(face instanceof AuthFaceActivity);
        WebView page = page(host);
        assertEquals("https://face.example/start", shadowOf(page).getLastLoadedUrl());
        // A one-slot array lets the anonymous request record what it was granted, or the word
        // denied.
        String[] granted = new String[1];
        shadowOf(page).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://face.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = resources[0]; }
            public void deny() { granted[0] = "denied"; }
        });
        // Nothing is granted while the request is handled: the page only gets the camera after the
        // user agrees.
        assertNull("the camera waits for the user", granted[0]);
        // Advances the main looper by 100 ms so the prompt shows before its 允许 button is tapped.
        host.step("wait 100");
        host.step("tap 允许");
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, granted[0]);
        // Calls the client as a navigation to the return URL would; with code=0 the order number
        // is read from the query and the screen finishes with result 2000.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://h5.pay-portal.example/face?orderNo=F0001&code=0", null);
        assertEquals("F0001", ((AuthFaceActivity) face).getOrderNo());
        assertEquals(2000, shadowOf(face).getResultCode());
        assertTrue(face.isFinishing());

        // A second face screen, whose return URL carries code=1, must finish with RESULT_CANCELED
        // instead of a result.
        host.step("open /jst/mch/auth_face Url=https://face.example/start");
        face = host.top();
        page = page(host);
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://h5.pay-portal.example/face?orderNo=F0002&code=1", null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(face).getResultCode());
        assertTrue(face.isFinishing());
    }

    @Test
    public void aFailedCardlessAuthenticationIsResubmittedOnce() throws Exception {
        TestBackend.start();
        Host host = loggedIn();
        // Kept in one string so the second attempt opens an identical failure screen.
        String open = "open /jst/mch/cardless_fail result=门头照不清晰 editable=02 register=CARDLESS";
        host.step(open);
        Activity fail = host.top();
        assertTrue(fail instanceof CardlessFailActivity);
        host.step("tap modify_button");
        host.step("tap 确认");
        // The toast's text is collected from its view, since that view is not laid out in a
        // window.
        assertEquals("已提交", String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView())));
        assertTrue(fail.isFinishing());
        // Resubmitting the same authentication again must be refused with a different toast, so
        // only the first attempt goes through.
        host.step(open);
        host.step("tap modify_button");
        host.step("tap 确认");
        assertEquals("没有待重新提交的无卡认证", String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView())));
    }
}
