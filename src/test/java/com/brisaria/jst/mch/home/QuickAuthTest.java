/*
 * Walks the quick merchant authentication screen from opening to the stored record. Each test
 * first starts the backend, then loggedIn saves a password User with a lapsed token instead of
 * signing in through screens. Photos come through photo(), and the city and agreement number are
 * posted on the default EventBus. The merchant agreement comes back as an activity result. The
 * test then compares the fields shown on screen and the records the backend stored in quickAuths
 * and quickAgreements.
 */
package com.brisaria.jst.mch.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.addresschoose.ProviceSelectView;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.bean.CityInfo;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.home.view.activity.QuickAuthMchActivity;
import com.brisaria.jst.mch.host.Host;
import com.google.gson.JsonObject;
import com.nordebex.ui.utils.ObjectUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Quick merchant authentication on the replacement's data. The pickers it opens answer as they
 * do: the city and the e-sign agreement by a bus event, the merchant agreement by its result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickAuthTest {

    /**
     * Both tests open the screen with this same route and key=value pairs.
     */
    private static final String OPEN = "open /jst/mch/quick_auth mchNo=M0001 mchName=张三便利店 address=北京市西城区";

    /** A stored password login whose session has lapsed: the first request logs in again. */
    private static Host loggedIn() throws Exception {
        User user = new User();
        user.setLoginType("1");
        user.setAccount("13800000001");
        user.setPassword("abc12345");
        user.setToken("lapsed");
        ObjectUtils.saveObject(user);
        return new Host();
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static String toast() {
        return String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView()));
    }

    /**
     * The same three steps are used for every photo slot, and each slot gets the same example
     * image.
     */
    private static void photo(Host host, String slot) throws Exception {
        host.step("tap " + slot);
        host.step("tap 从相册选择");
        host.step("pick examples/idcard.jpg");
    }

    @Test
    public void theMerchantsQuickAuthenticationIsFilledByOcrAndStored() throws Exception {
        Backend backend = TestBackend.start();
        Host host = loggedIn();
        host.step(OPEN);
        Activity screen = host.top();
        assertTrue(screen instanceof QuickAuthMchActivity);
        assertEquals("张三", text(host, "legal_name_tv"));
        assertEquals("110101199001011234", text(host, "cert_no_tv"));

        // Builds the city answer directly from the first province in readProvinces and its first
        // city, and posts it on the bus as the city picker does.
        City beijing = ProviceSelectView.readProvinces(RuntimeEnvironment.getApplication()).get(0);
        CityInfo city = new CityInfo();
        city.setParentCity(beijing);
        city.setCity(beijing.getCityList().get(0));
        EventBus.getDefault().post(city);
        photo(host, "cert_front_iv");
        photo(host, "cert_back_iv");
        // After the front and back photos, the certificate validity dates are filled in.
        assertEquals("2020-01-15", text(host, "cert_start_tv"));
        assertEquals("2040-01-15", text(host, "cert_end_tv"));
        // the bank card's number brings its bank by card bin, and with the city its branch
        photo(host, "bank_card_front_iv");
        assertEquals("6222020200112233445", text(host, "bank_card_no_et"));
        assertEquals("中国工商银行", text(host, "bank_name_tv"));
        assertEquals("102100000030", text(host, "branch_tv"));
        host.step("type mobile_et 13800000001");

        host.step("tap agreement_layout");
        Activity protocol = host.top();
        // The protocol screen is finished by hand with an OK result carrying the codes and paths.
        // settle() lets the quick auth screen receive that result before next_btn is tapped.
        protocol.setResult(Activity.RESULT_OK, new Intent().putExtra("customerAgreements", "F0004,F0005,F0006")
                .putExtra("customerAgreementPaths", "/mch/IN_IMG/a.jpg,/mch/IN_IMG/b.jpg,/mch/IN_IMG/c.jpg"));
        protocol.finish();
        host.settle();
        host.step("tap next_btn");
        // After next_btn, the backend holds a quickAgreements entry. Its reqNo is read back and
        // posted on the bus, as the agreement screen posts it, which completes the submission.
        String reqNo = backend.data().getAsJsonArray("quickAgreements").get(0).getAsJsonObject().get("reqNo").getAsString();
        EventBus.getDefault().post(reqNo);
        host.settle();
        assertEquals("信息已提交", toast());
        assertTrue(screen.isFinishing());

        // agreementPhoto keeps the agreement codes, not the paths, and agreementNo is the reqNo
        // that was posted.
        JsonObject stored = backend.data().getAsJsonArray("quickAuths").get(0).getAsJsonObject();
        assertEquals("M0001", stored.get("mchNo").getAsString());
        assertEquals("6222020200112233445", stored.get("bankCardNo").getAsString());
        assertEquals("ICBC", stored.get("bankCode").getAsString());
        assertEquals("2040-01-15", stored.get("legalCertificateEnd").getAsString());
        assertEquals("F0004,F0005,F0006", stored.get("agreementPhoto").getAsString());
        assertEquals(reqNo, stored.get("agreementNo").getAsString());
    }

    @Test
    public void aMissingRequiredFieldIsRefusedOnScreen() throws Exception {
        Backend backend = TestBackend.start();
        Host host = loggedIn();
        host.step(OPEN);
        host.step("tap next_btn");
        // The first missing field refused is the certificate start date.
        assertEquals("请选择身份证开始有效期", toast());
        // a picked start date and a long-term card meet the date rules; the card number comes next
        host.step("tap cert_start_layout");
        host.step("tap btn_date_affirm");
        host.step("tap long_term_tv");
        assertEquals("长期", text(host, "cert_end_tv"));
        host.step("tap next_btn");
        assertEquals("请输入银行卡号", toast());
        // quickAgreements is still empty, so neither refused attempt reached the backend.
        assertEquals(0, backend.data().getAsJsonArray("quickAgreements").size());
    }
}
