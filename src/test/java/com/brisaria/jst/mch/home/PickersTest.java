/*
 * Opens each picker screen by its route and checks both its list contents and what it posts on the
 * default EventBus. setUp starts the backend, saves a User with account, password and a lapsed
 * token, creates the Host and registers a Received subscriber. tearDown unregisters it, so the
 * shared default bus does not keep delivering to it after the test. Received records every
 * delivered event, so tests read answers by index in posting order.
 */
package com.brisaria.jst.mch.home;

import android.app.Activity;
import android.webkit.WebView;

import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.bean.CityInfo;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.home.view.activity.AgreementActivity;
import com.brisaria.jst.mch.home.view.activity.BankActivity;
import com.brisaria.jst.mch.home.view.activity.BranchActivity;
import com.brisaria.jst.mch.home.view.activity.CityActivity;
import com.brisaria.jst.mch.home.view.activity.EditBranchActivity;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.nordebex.ui.utils.ObjectUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quick authentication's pickers, opened by their routes; each answers on the bus. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** What the pickers post, as the quick authentication screen receives it. */
    public static class Received {
        /**
         * A subscriber method on Object receives every event the bus delivers to this instance, in
         * posting order.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }
    }

    private final Received received = new Received();
    private Host host;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        User user = new User();
        user.setLoginType("1");
        user.setAccount("13800000001");
        user.setPassword("abc12345");
        user.setToken("lapsed");
        ObjectUtils.saveObject(user);
        host = new Host();
        // Registered after the Host exists and before any route opens, so nothing posted during a
        // test is missed.
        EventBus.getDefault().register(received);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(received);
    }

    /**
     * Texts of the view with the given id name, in screen order; the equality checks depend on
     * that order.
     */
    private List<String> rows(String list) {
        return Host.texts(host.find(list));
    }

    @Test
    public void aSearchedCityIsPostedWithItsProvince() throws Exception {
        // With isFiltration=Hide, searching 香港 finds nothing; with NoHide it finds 香港 under its
        // region heading.
        host.step("open /jst/mch/city isFiltration=Hide");
        host.step("type search_edit 香港");
        assertFalse(rows("city_list").contains("香港"));
        host.step("open /jst/mch/city isFiltration=NoHide");
        Activity city = host.top();
        assertTrue(city instanceof CityActivity);
        host.step("type search_edit 香港");
        assertEquals(Arrays.asList("香港特别行政区", "香港"), rows("city_list"));
        // the search keeps the cities whose own or province's name holds the text
        host.step("type search_edit 浙江");
        assertEquals(Arrays.asList("浙江省", "杭州市", "宁波市", "温州市"), rows("city_list"));
        host.step("type search_edit 宁波");
        assertEquals(Arrays.asList("浙江省", "宁波市"), rows("city_list"));
        // back to the whole list: each province heads its cities once
        host.step("type search_edit ");
        // An empty search restores the full list; a frequency of 1 shows the province heading is
        // not repeated after the earlier filters.
        assertEquals(1, Collections.frequency(rows("city_list"), "浙江省"));
        host.step("tap 杭州市");
        // The tap posts a CityInfo with province code 330000 and city code 330100, and it closes
        // the picker.
        CityInfo info = (CityInfo) received.events.get(0);
        assertEquals("330000", info.getParentCity().getCode());
        assertEquals("330100", info.getCity().getCode());
        assertTrue(city.isFinishing());
    }

    @Test
    public void aBranchOfTheBankInTheCityIsPickedOrTyped() throws Exception {
        // bankCode and cityCode limit the list: the Beijing ICBC branch is shown and a Hangzhou
        // one is not.
        host.step("open /jst/mch/branch bankCode=ICBC cityCode=110100");
        assertTrue(host.top() instanceof BranchActivity);
        assertTrue(rows("recycler_view").contains("中国工商银行北京西单支行"));
        assertFalse(rows("recycler_view").contains("中国工商银行杭州西湖支行"));
        // The search filters by the typed text: 朝阳 hides the 西单 branch, and 西单 brings it back so
        // it can be tapped.
        host.step("type search_edit 朝阳");
        assertFalse(rows("recycler_view").contains("中国工商银行北京西单支行"));
        host.step("type search_edit 西单");
        host.step("tap 中国工商银行北京西单支行");
        assertEquals("102100000030", ((Branch) received.events.get(0)).getPayBankNo());

        // A second branch list is opened for the typed path, and its activity is kept so the test
        // can check that it closes.
        host.step("open /jst/mch/branch bankCode=ICBC cityCode=110100");
        Activity branch = host.top();
        host.step("tap 手动输入");
        assertTrue(host.top() instanceof EditBranchActivity);
        // The trailing space in the typed name is absent from the posted name asserted below.
        host.step("type bank_name_edit 中国工商银行北京东城支行 ");
        host.step("type pay_bank_no_edit 102100000099");
        host.step("tap save_button");
        // Index 1, because the picked branch earlier in this test was posted at index 0.
        Branch typed = (Branch) received.events.get(1);
        assertEquals("中国工商银行北京东城支行", typed.getBankName());
        assertEquals("102100000099", typed.getPayBankNo());
        // the typed branch closes the branch list with it
        assertTrue(branch.isDestroyed());
    }

    @Test
    public void aPickedBankIsPostedAndReturned() throws Exception {
        host.step("open /jst/mch/bank");
        Activity bank = host.top();
        assertTrue(bank instanceof BankActivity);
        host.step("tap 招商银行");
        assertEquals("CMB", ((Bank) received.events.get(0)).getBankId());
        // Besides the bus event, the bank comes back as result code 2000 with a serializable bank
        // extra.
        assertEquals(2000, shadowOf(bank).getResultCode());
        assertEquals("CMB", ((Bank) shadowOf(bank).getResultIntent().getSerializableExtra("bank")).getBankId());
    }

    @Test
    public void theSignedAgreementsReturnUrlPostsItsRequestNumber() throws Exception {
        host.step("open /jst/mch/agreement url=https://sign.example/agreement");
        Activity agreement = host.top();
        assertTrue(agreement instanceof AgreementActivity);
        WebView page = (WebView) host.find("web_view");
        assertEquals("https://sign.example/agreement", shadowOf(page).getLastLoadedUrl());
        // Calling onPageStarted with a return address carrying status=0 and reqNo posts just the
        // reqNo string and finishes the screen.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://h5.pay-portal.example/jpos-h5/sign?status=0&reqNo=R20261217", null);
        assertEquals(Collections.singletonList("R20261217"), received.events);
        assertTrue(agreement.isFinishing());
    }
}
