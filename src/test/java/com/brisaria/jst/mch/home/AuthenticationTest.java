/*
 * Walks the four-step merchant application wizard and checks what the stub stores after each step.
 * page() reads the wizard pager's index, text() reads a view on the top activity, and record()
 * returns the stub's first unfinished application. sign() draws one stroke on the signature pad.
 * The test seeds a real name and a stored BaseInfo. Each step checks its first refusal, is filled
 * in, and must move the pager on and save its step data. Opening the wizard again reloads the
 * saved data, and step 4 submits the merchant.
 */
package com.brisaria.jst.mch.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.widget.MyViewPager;
import com.brisaria.jst.mch.home.view.activity.AuthenticationActivity;
import com.brisaria.jst.mch.host.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.brisaria.jst.mch.home.AuthNameTest.account;
import static com.brisaria.jst.mch.home.AuthNameTest.photo;
import static com.brisaria.jst.mch.home.AuthNameTest.toast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationTest {

    private static int page(Host host) {
        // 0 is step 1; each saved step moves the index on by one.
        return ((MyViewPager) host.top().findViewById(R.id.authentication_vp)).getCurrentItem();
    }

    private static String text(Host host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private static JsonObject record(Backend backend) {
        // The first unfinished record, the one this wizard started in the fresh data.
        return backend.data().getAsJsonArray("unfinished").get(0).getAsJsonObject();
    }

    /** Signs on the pad with a stroke, as a finger does. */
    private static void sign(Host host) {
        // The pad is looked up in the top window, the signing dialog, rather than in the activity.
        View pad = host.topWindow().findViewById(R.id.signature_pad);
        // All three events share one down time and are timed 0, 50 and 100 ms after it, moving
        // from (10,10) to (90,40).
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 90, 40, 0));
    }

    @Test
    public void fourStepsAreSavedInOrderAndReloaded() throws Exception {
        Backend backend = TestBackend.start();
        Host host = AuthNameTest.login();
        // The real name this account already has, and the base info the Home tab stores.
        account(backend, "13600000003").add("realName", JsonParser.parseString("{legalName:'王五',"
                + "legalCertificateNo:'11010519900307123X',legalCertificateBegin:'2020-01-01',legalCertificateEnd:'00000000',"
                + "certificateFront:'F0101',certificateReverse:'F0102',handHeldPhoto:'F0103'}"));
        // Stage "3" and the mobile are stored as the Home tab would store them.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setMobile("13600000003");
        baseInfo.setStage("3");
        ObjectUtils.saveObject(baseInfo);

        // The model extra "01" is passed when opening the wizard.
        host.step("open /jst/mch/authentication model=01");
        // Step 1. The tabs don't move the wizard.
        host.step("tap 资质信息");
        // The wizard stays on its first page.
        assertEquals(0, page(host));
        host.step("tap basicinfo_next_btn");
        assertEquals("请输入商户名称", toast());
        // The category is picked through three levels; the last one's code, 5499, is what step 1
        // saves as mccCode.
        host.step("tap basicinfo_mcc");
        host.step("tap 零售");
        host.step("tap 便利店");
        host.step("tap 便利店(5499)");
        host.step("tap basicinfo_mch_address");
        // Accepts the region the picker first shows.
        host.step("tap provice_confirm");
        host.step("type basicinfo_mch_address_et 西单大街1号");
        host.step("tap basicinfo_next_btn");
        assertEquals("请查看并签署电子协议", toast());
        // Opens the agreement, signs it in the pad dialog, submits the signature, then confirms
        // the agreement.
        host.step("tap basicinfo_protocol");
        host.step("tap protocol_head_right");
        sign(host);
        host.step("tap signature_submit");
        host.step("tap protocol_btn");
        host.step("tap basicinfo_next_btn");
        // The saved step moves the wizard to page 1.
        assertEquals(1, page(host));
        JsonObject basic = record(backend).getAsJsonObject("steps").getAsJsonObject("1");
        assertEquals("5499", basic.get("mccCode").getAsString());
        // agreementPhoto is a comma-separated list of three entries.
        assertEquals(3, basic.get("agreementPhoto").getAsString().split(",").length);

        // Step 2: the card number's bin picks the bank.
        host.step("tap settlement_btn");
        assertEquals("请上传银行卡正面照", toast());
        photo(host, "settlement_bank_front");
        host.step("type settlement_bank_num 6222020200112233445");
        // The bank name is filled in from the typed number.
        assertEquals("中国工商银行", text(host, R.id.settlement_bank_name_tv));
        host.step("tap settlement_btn");
        assertEquals("请选择开户城市", toast());
        host.step("tap settlement_bank_city_ll");
        host.step("tap provice_confirm");
        host.step("tap settlement_bank_subname_ll");
        host.step("tap 中国工商银行北京西单支行");
        host.step("tap settlement_btn");
        assertEquals(2, page(host));
        // Picking the branch stores its code in step 2.
        assertEquals("102100000030", record(backend).getAsJsonObject("steps").getAsJsonObject("2").get("branchCode").getAsString());

        // Step 3: the ID and agreement photos come from the real name and step 1.
        host.step("tap qualification_btn");
        // Only the shop-front photo has to be supplied here.
        assertEquals("请上传门头照", toast());
        // After the photo is added, the next tap saves step 3 and the pager moves to page 3.
        photo(host, "img_sign_ql");
        host.step("tap qualification_btn");
        assertEquals(3, page(host));

        // A wizard opened again reloads what the record holds.
        host.step("open /jst/mch/authentication model=01");
        // The reopened wizard shows the merchant name saved in step 1.
        assertEquals(basic.get("mchName").getAsString(), text(host, R.id.basicinfo_mchname));
        // Back returns to the first wizard, still on step 4.
        host.step("back");

        // Step 4 submits the merchant for review.
        host.step("tap sninfo_btn");
        // An empty SN is refused first.
        assertEquals("请输入终端SN号", toast());
        host.step("type sninfo_sn_et SN20240001");
        host.step("tap sninfo_btn");
        // Submitting marks the record submitted and appends a merchant whose audit status is
        // "ING".
        assertEquals("submitted", record(backend).get("status").getAsString());
        JsonElement merchants = backend.data().get("merchants");
        // The new merchant is the last in the stub's list.
        JsonObject merchant = merchants.getAsJsonArray().get(merchants.getAsJsonArray().size() - 1).getAsJsonObject();
        assertEquals("ING", merchant.get("auditStatus").getAsString());
        assertEquals(basic.get("mchName").getAsString(), merchant.get("mchName").getAsString());
        // "我的商户" lists it first, submitted today
        host.step("open /jst/mch/merchant");
        assertEquals(basic.get("mchName").getAsString(), text(host, R.id.item_mch_name));
        // Only the first ten characters, the date, are compared with today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(host, R.id.item_mch_time).substring(0, 10));
    }
}
