/*
 * Drives the cardless authentication screen end to end through a Host, then reads what the test
 * backend recorded. Each test starts the backend, signs in through loggedIn, opens the screen with
 * OPEN and feeds step strings in order. toast() reads the latest toast, and audit() reads the
 * first entry of the backend's cardlessAudits array. The first test gives the device a last known
 * GPS location, so the submission completes. The second leaves the location unset and checks the
 * refusals that come before a submission.
 */
package com.brisaria.jst.mch.home;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.home.view.activity.CardlessActivity;
import com.brisaria.jst.mch.host.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cardless authentication ("/jst/mch/cardless") on the replacement's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardlessTest {

    /**
     * The route followed by key=value pairs; both tests open the screen with this same step.
     */
    private static final String OPEN = "open /jst/mch/cardless mchName=张三便利店 address=北京市西城区西单大街1号";

    /** Logs in as the account of merchant M0001 (13800000001). */
    private static Host loggedIn() throws Exception {
        // Stores isFirstProtocol=false under isFirstUse before the Host is created. commit()
        // writes synchronously, so the flag is already set when the main route opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstProtocol", false).commit();
        Host host = new Host();
        // The steps run in the given order: the agreement is ticked, the account and password are
        // typed, and login is tapped last.
        steps(host, "open /jst/mch/main", "tap login_agree", "type login_account_et 13800000001",
                "type login_account_pws abc12345", "tap login_btn");
        return host;
    }

    private static String toast() {
        // getLatestToast gives only the most recent toast, so each call checks the message of the
        // last step that showed one. If no toast has been shown yet, getView() is called on null
        // and throws.
        return String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView()));
    }

    private static JsonObject audit(Backend backend) {
        // Reads entry 0 only; the tests rely on the record they check being the first one in
        // cardlessAudits.
        return backend.data().getAsJsonArray("cardlessAudits").get(0).getAsJsonObject();
    }

    private static void steps(Host host, String... steps) throws Exception {
        for (String step : steps) {
            host.step(step);
        }
    }

    /**
     * Meets the face photo and signed agreement requirements in the order the second test's
     * refusals ask for them.
     */
    private static void pickSelfieAndSign(Host host) throws Exception {
        steps(host, "tap selfie_image", "tap 从相册选择", "pick examples/idcard.jpg",
                "tap protocol_button", "tap protocol_head_right", "tap signature_submit", "tap protocol_btn");
    }

    @Test
    public void photosAgreementAndPositionAreStoredForReview() throws Exception {
        Backend backend = TestBackend.start();
        Host host = loggedIn();
        // A last known GPS fix is set on the shadow LocationManager before the screen opens. The
        // stored coordinates are later compared with these values to within 1e-6.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        host.step(OPEN);
        assertTrue(host.top() instanceof CardlessActivity);
        pickSelfieAndSign(host);
        // The storefront photo uses the same example image; submit followed by the 前往定位 choice is
        // what leads to the toast and the stored audit.
        steps(host, "tap storefront_image", "tap 从相册选择", "pick examples/idcard.jpg", "tap submit_button", "tap 前往定位");
        assertEquals("已提交，请等待审核", toast());
        JsonObject audit = audit(backend);
        assertEquals("M0001", audit.get("mchNo").getAsString());
        assertEquals("ING", audit.get("status").getAsString());
        // Both photos are stored as server paths under /mch/IN_IMG/, not as local file names.
        assertTrue(audit.get("facePhoto").getAsString().startsWith("/mch/IN_IMG/"));
        assertTrue(audit.get("storefrontPhoto").getAsString().startsWith("/mch/IN_IMG/"));
        // agreementPaths is one comma-separated string, and splitting it must give three paths.
        assertEquals(3, audit.get("agreementPaths").getAsString().split(",").length);
        assertEquals(31.2304, audit.get("latitude").getAsDouble(), 1e-6);
        assertEquals(121.4737, audit.get("longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void nothingIsSubmittedWithoutTheFacePhotoTheAgreementOrAPosition() throws Exception {
        Backend backend = TestBackend.start();
        Host host = loggedIn();
        host.step(OPEN);
        // Submitting with nothing picked is refused for the face photo first; each later refusal
        // appears only once the earlier requirement is met.
        host.step("tap submit_button");
        assertEquals("请先上传人脸照", toast());
        steps(host, "tap selfie_image", "tap 从相册选择", "pick examples/idcard.jpg", "tap submit_button");
        assertEquals("请先签署协议", toast());
        steps(host, "tap protocol_button", "tap protocol_head_right", "tap signature_submit", "tap protocol_btn");
        // The device has no position yet: the fix it waits for never comes, and nothing is sent.
        steps(host, "tap submit_button", "tap 前往定位", "wait 500");
        // Entry 0 still reads FAIL rather than the ING that a completed submission stores in the
        // first test.
        assertEquals("FAIL", audit(backend).get("status").getAsString());
    }
}
