/*
 * Exercises the home tabs, the merchant, terminal, coupon and deposit screens, and the identity
 * gate against a freshly started test backend. The tall screen configuration lets whole lists lay
 * out. login() starts the backend, presets the first-use flags and signs in; home() also dismisses
 * the update offer. Tests drive the UI with step strings on the Host. They check both what is on
 * screen, through texts() and toast(), and what the backend stored, which entry() looks up by a
 * field value.
 */
package com.brisaria.jst.mch.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.TestBackend;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.interceptor.IdentifyInterceptor;
import com.brisaria.jst.mch.home.view.activity.AuditFailActivity;
import com.brisaria.jst.mch.home.view.activity.BannerActivity;
import com.brisaria.jst.mch.home.view.activity.CouponActivity;
import com.brisaria.jst.mch.home.view.activity.DeviceBalanceActivity;
import com.brisaria.jst.mch.home.view.activity.MallActivity;
import com.brisaria.jst.mch.home.view.activity.TerminalActivity;
import com.brisaria.jst.mch.home.view.activity.TerminalDetailActivity;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.main.view.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.gson.JsonObject;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen shows whole lists of merchants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest {

    /**
     * Assigned by login() on each call and null before it, so entry() and backend.data() work only
     * after login or home has run.
     */
    private Backend backend;

    /** Logged in as this account, the privacy dialog and risk warning accepted before. */
    private Host login(String account) throws Exception {
        backend = TestBackend.start();
        // commit() writes synchronously, so both flags are stored before the Host is created and
        // the login route opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstProtocol", false).putBoolean("isFirstWarn", false).commit();
        Host host = new Host();
        host.step("open /jst/mch/login");
        host.step("tap login_agree");
        host.step("type login_account_et " + account);
        host.step("type login_account_pws abc12345");
        host.step("tap login_btn");
        return host;
    }

    /** Logged in, the update offer closed. */
    private Host home(String account) throws Exception {
        Host host = login(account);
        host.step("tap 以后再说");
        return host;
    }

    /**
     * Scans backend.data()[key] in order and returns the first object whose field string equals
     * value. For example, entry("terminals", "deviceSn", "SN20000003") returns that terminal. An
     * absent value fails the test with an AssertionError carrying the value. An element lacking
     * the field throws from get(field).getAsString().
     */
    private JsonObject entry(String key, String field, String value) {
        for (JsonElement element : backend.data().getAsJsonArray(key)) {
            if (value.equals(element.getAsJsonObject().get(field).getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError(value);
    }

    private static String toast() {
        return String.join(" ", Host.toastTexts(ShadowToast.getLatestToast().getView()));
    }

    /**
     * Reads Host.texts of host.topWindow(), which is how tests see dialog texts such as 确认退出？ as
     * well as screen texts.
     */
    private static List<String> texts(Host host) {
        return Host.texts(host.topWindow());
    }

    @Test
    public void tabsSwitchByTapAndSwipeAndBackAsksBeforeLeaving() throws Exception {
        Host host = home("13800000001");
        MainActivity main = host.top(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.main_vp);
        // tab_life moves the pager to page 1. Setting page 0 on the pager directly then checks
        // that the tab selection follows the pager, as it would after a swipe, and not only after
        // a tap.
        host.step("tap tab_life");
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(main.findViewById(R.id.tab_home).findViewById(R.id.bottomtab_tv).isSelected());
        assertFalse(main.findViewById(R.id.tab_life).findViewById(R.id.bottomtab_tv).isSelected());
        // Back on the home tab opens a confirmation instead of leaving; MainActivity finishes only
        // after 退出 is tapped.
        host.step("back");
        assertTrue(texts(host).contains("确认退出？"));
        host.step("tap 退出");
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsNoticeAndBannersAndOpensBannerAndMall() throws Exception {
        Host host = home("13800000001");
        assertTrue(texts(host).contains("系统维护通知"));
        // The User saved on the device holds the OCR key once the home screen has loaded.
        assertEquals("ocr-app-key-0001", ObjectUtils.getObject(new User()).getOcrKey());
        host.step("tap banner_image");
        assertTrue(host.top() instanceof BannerActivity);
        // Both the banner and mall screens receive their page address as the url extra; the mall's
        // address ends with this account's merchant number M0001.
        assertEquals("https://app.example/activity/1.html", host.top().getIntent().getStringExtra("url"));
        host.step("back");
        host.step("tap home_mall");
        assertTrue(host.top() instanceof MallActivity);
        assertEquals("https://mall.example/shop/M0001", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void merchantsQuickBindSwitchBindTerminalAndShowFailedAudit() throws Exception {
        Host host = home("13800000001");
        host.step("tap home_merchant");
        // The first merchant's WeChat audit status shows 审核中 before anything is tapped.
        assertEquals("审核中", ((TextView) host.find("merchant_wechat_audit_status")).getText().toString());
        host.step("tap merchant_bind_btn");
        assertEquals("商户绑定成功", toast());
        // Binding is checked in the backend store as well as by the toast: M0002's bindStatus
        // becomes Y.
        assertEquals("Y", entry("merchants", "mchNo", "M0002").get("bindStatus").getAsString());
        // M0002 is not the merchant in use: binding a terminal to it first offers the switch
        host.step("tap mch_terminal_bind");
        host.step("tap 切换");
        // 切换 changes the account's merchant to M0002 in the backend, so the second bind tap goes
        // straight to the terminal form.
        assertEquals("M0002", entry("accounts", "account", "13800000001").get("mchNo").getAsString());
        host.step("tap mch_terminal_bind");
        // The form comes prefilled with SN20000003, and submitting files that terminal under
        // M0002.
        assertEquals("SN20000003", ((EditText) host.find("addterminal_et")).getText().toString());
        host.step("tap submit");
        assertTrue(host.top() instanceof TerminalActivity);
        assertEquals("M0002", entry("terminals", "deviceSn", "SN20000003").get("mchNo").getAsString());
        assertTrue(texts(host).contains("SN20000003"));
        host.step("back");
        host.step("tap home_merchant");
        // Tapping a merchant by its name here opens the failed-audit screen showing its rejection
        // reason.
        host.step("tap 张三五金店");
        assertTrue(host.top() instanceof AuditFailActivity);
        assertTrue(texts(host).contains("营业执照照片不清晰，请重新上传"));
    }

    @Test
    public void terminalBoundBySnIsListedAndOpensItsDetail() throws Exception {
        Host host = home("13800000001");
        host.step("tap home_terminal");
        host.step("tap 绑定终端");
        // Three submissions cover the cases in order: an empty SN, an SN that is already bound
        // (SN10000002), and a free one (SN20000004) that is added and listed.
        host.step("tap submit");
        assertEquals("请输入SN号", toast());
        host.step("type addterminal_et SN10000002");
        host.step("tap submit");
        assertEquals("该终端已被绑定", toast());
        host.step("type addterminal_et SN20000004");
        host.step("tap submit");
        assertEquals("添加成功", toast());
        assertTrue(texts(host).contains("SN20000004"));
        host.step("tap ll_terminal_status");
        assertTrue(host.top() instanceof TerminalDetailActivity);
        assertTrue(texts(host).contains("T0000004"));
    }

    @Test
    public void scannedBarcodeFillsTheBindDialog() throws Exception {
        Host host = home("13800000001");
        host.step("tap home_terminal");
        host.step("tap 绑定终端");
        host.step("tap addterminal_scan");
        // Draws a 300×120 Code 128 barcode of SN20000004 onto a white 900×900 frame at offset
        // (300, 390), which centres it: (900−300)/2 = 300 and (900−120)/2 = 390.
        BitMatrix code = new Code128Writer().encode("SN20000004", BarcodeFormat.CODE_128, 300, 120);
        Bitmap frame = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                frame.setPixel(300 + x, 390 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ZXingView camera = host.top().findViewById(R.id.zxingview);
        // The frame goes directly to ZXingView.onPreviewFrame. settle() runs before the checks so
        // the decoded SN has reached the form.
        camera.onPreviewFrame(frame);
        host.settle();
        assertTrue(host.top() instanceof TerminalActivity);
        assertEquals("SN20000004", ((EditText) host.find("addterminal_et")).getText().toString());
    }

    @Test
    public void terminalListLoadsTheNextPageThenEnds() throws Exception {
        Host host = home("13800000001");
        // Adds 20 terminals for M0001, with deviceIds 100 to 119 and SNs SN30000 to SN300019,
        // before the list opens.
        for (int i = 0; i < 20; i++) {
            JsonObject terminal = new JsonObject();
            terminal.addProperty("deviceId", 100 + i);
            terminal.addProperty("deviceSn", "SN3000" + i);
            terminal.addProperty("mchNo", "M0001");
            backend.data().getAsJsonArray("terminals").add(terminal);
        }
        host.step("tap home_terminal");
        RecyclerView list = host.top().findViewById(R.id.terminal_lrev);
        int rows = list.getAdapter().getItemCount();
        // Scrolling to the last row makes the adapter grow by 2. Scrolling to the new end adds
        // nothing more and shows the end-of-list text.
        list.scrollToPosition(rows - 1);
        host.settle();
        assertEquals(rows + 2, list.getAdapter().getItemCount());
        list.scrollToPosition(rows + 1);
        host.settle();
        assertEquals(rows + 2, list.getAdapter().getItemCount());
        assertTrue(texts(host).contains("已经全部为你呈现了"));
    }

    @Test
    public void voucherAndDepositWithdrawal() throws Exception {
        Host host = home("13800000001");
        host.step("tap home_terminal");
        host.step("tap 代金券");
        assertTrue(host.top() instanceof CouponActivity);
        List<String> texts = texts(host);
        // The whole text list is the failure message, so a missing amount shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("180.00") && texts.contains("20.00"));
        host.step("back");
        host.step("tap 押金余额");
        assertTrue(host.top() instanceof DeviceBalanceActivity);
        assertTrue(texts(host).contains("重新提现"));
        // The first tap gives one toast and the in-progress status; a second tap while in progress
        // gives another toast, and withdrawals then holds 2 entries.
        host.step("tap ll_device_balance_status");
        assertEquals("提交成功，等待处理", toast());
        assertTrue(texts(host).contains("提现处理中"));
        host.step("tap ll_device_balance_status");
        assertEquals("已提交，等待处理", toast());
        assertEquals(2, backend.data().getAsJsonArray("withdrawals").size());
    }

    @Test
    public void gateStopsGuardedRoutesByRealNameMerchantAndSettlementState() throws Exception {
        // This account must dismiss two prompts, 取消 then 以后再说, before guarded routes are tried.
        Host host = login("13600000003");
        host.step("tap 取消");
        host.step("tap 以后再说");
        // The guarded terminal route does not open: MainActivity stays on top with the real-name
        // prompt.
        host.step("open /jst/mch/terminal");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(texts(host).contains("您还未实名认证"));
        host.step("tap 取消");
        BaseInfo info = new BaseInfo();
        // A saved BaseInfo with stage 3 gets past the real-name check, so the same route now asks
        // for merchant authentication.
        info.setStage("3");
        ObjectUtils.saveObject(info);
        host.step("open /jst/mch/terminal");
        assertTrue(texts(host).contains("您还未认证商户"));
        host.step("tap 取消");
        // passed[0]: the navigation went on; passed[1]: it was stopped (freeing the router's thread)
        boolean[] passed = new boolean[2];
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                passed[0] = true;
            }

            @Override
            public void onInterrupt(Throwable exception) {
                passed[1] = true;
            }
        };
        // Postcards with extras 10001 and 10003 are built by hand so IdentifyInterceptor.process
        // can be called directly and its callback watched.
        Postcard authName = new Postcard();
        authName.setExtra(10001);
        new IdentifyInterceptor().process(authName, callback);
        host.settle();
        // For extra 10001 at stage 3 the interceptor interrupts and shows the real-name-done
        // toast.
        assertFalse(passed[0]);
        assertTrue(passed[1]);
        assertEquals("您已实名认证成功!", toast());
        // With a merchant number and audit status ING, the settlement check interrupts with its
        // in-review toast; with status S the same postcard continues.
        info.setMchNo("M0001");
        info.setAuditStatus("ING");
        ObjectUtils.saveObject(info);
        Postcard settlement = new Postcard();
        settlement.setExtra(10003);
        new IdentifyInterceptor().process(settlement, callback);
        host.settle();
        assertFalse(passed[0]);
        assertEquals("结算卡信息审核中", toast());
        info.setAuditStatus("S");
        ObjectUtils.saveObject(info);
        new IdentifyInterceptor().process(settlement, callback);
        // No settle() is needed here, because onContinue has already run by the time process
        // returns.
        assertTrue(passed[0]);
    }
}
