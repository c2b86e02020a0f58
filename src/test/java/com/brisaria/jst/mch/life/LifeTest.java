/*
 * Drives the trade screens under Robolectric against a test backend. Each test saves a signed-in
 * user, starts the backend, steps a Host through screens and reads texts from its top window. It
 * checks the Life tab total, the POS and EPOS trade lists, the limits page, a date-range picker
 * with paging and reset, and the failure reasons on two detail screens. The last test calls the
 * amount formatter directly.
 */
package com.brisaria.jst.mch.life;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.life.view.activity.LimitActivity;
import com.brisaria.jst.mch.life.view.activity.TradingActivity;
import com.brisaria.jst.mch.life.view.fragment.TradingFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.nordebex.ui.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 360dp by 1000dp screen; rows() reads only rows that are laid out, so the height bounds how
 * many row texts a test can see.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LifeTest {

    /**
     * A returning user of merchant M0001 whose session has run out (the app logs in again with
     * the stored password), with the base info the Home tab stores.
     */
    private static Host signedIn() throws Exception {
        // Account and password are the pair that logs in in LoginTest, and the re-login after the
        // expired token uses them.
        User user = new User();
        user.setLoginType("1");
        user.setAccount("13800000001");
        user.setPassword("abc12345");
        user.setToken("expired");
        // User and BaseInfo are saved before the Host is created and any screen is opened.
        ObjectUtils.saveObject(user);
        BaseInfo info = new BaseInfo();
        // M0001 is the merchant number the first test stamps on each of its trades.
        info.setMchNo("M0001");
        ObjectUtils.saveObject(info);
        return new Host();
    }

    private static String text(Host host, int id) {
        // Reads from the topmost window, so while a dialog is up it looks among the dialog's
        // views; the found view must be a TextView or the cast fails.
        return ((TextView) host.topWindow().findViewById(id)).getText().toString();
    }

    /** The texts of this view in each of the list's rows laid out, and the count of all its rows. */
    private static List<String> rows(Host host, int listId, int textId) {
        RecyclerView list = host.topWindow().findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Only children currently laid out are read, so rows scrolled off or not yet bound give no
        // text.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // Children without the text view, such as a header or footer, are skipped.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        // The count walks the whole adapter instead and leaves out header and footer positions, so
        // it covers every loaded row, not just the visible ones.
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) list.getAdapter();
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            count += adapter.isHeaderOrFooter(i) ? 0 : 1;
        }
        // Putting the count first gives the shape the assertions compare: [count, text of first
        // laid-out row, text of the next, …].
        texts.add(0, String.valueOf(count));
        return texts;
    }

    @Test
    public void lifeTabTotalsTheMonthAndOpensTheTradesAndTheLimits() throws Exception {
        // The backend is started before its data is filled and before any screen asks for trades.
        Backend backend = TestBackend.start();
        // Today's date in the same yyyy-MM-dd form the trades carry, so the undated trades count
        // as today's.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
        // Today's trades of each state, and a successful one long ago.
        String trades = ("[{'kind':'POS','payState':'S','tradeAmount':'1200.00','tradeTime':'10:00:00','cardMedia':'IC'},"
                + "{'kind':'POS','payState':'F','tradeAmount':'50.00','tradeTime':'11:00:00','cardMedia':'MC'},"
                + "{'kind':'POS','payState':'I','tradeAmount':'30.00','tradeTime':'12:00:00','cardMedia':'MC'},"
                + "{'kind':'POS','payState':'N','tradeAmount':'20.00','tradeTime':'13:00:00','cardMedia':'MC'},"
                + "{'kind':'POS','payState':'S','tradeAmount':'999.00','tradeTime':'10:00:00','tradeDate':'2000-01-03'},"
                + "{'kind':'EPOS','tradeStatus':'00','tradeAmount':'20.50','tradeTime':'15:00:00'},"
                + "{'kind':'EPOS','tradeStatus':'01','tradeAmount':'1.00','tradeTime':'14:00:00'},"
                + "{'kind':'EPOS','tradeStatus':'02','tradeAmount':'2.00','tradeTime':'13:00:00'},"
                + "{'kind':'EPOS','tradeStatus':'03','tradeAmount':'3.00','tradeTime':'12:00:00'},"
                + "{'kind':'EPOS','tradeStatus':'04','tradeAmount':'4.00','tradeTime':'11:00:00'},"
                + "{'kind':'EPOS','tradeStatus':'09','tradeAmount':'5.00','tradeTime':'10:00:00'}]").replace('\'', '"');
        // Each trade gets a distinct orderId (T0 to T10) and merchant M0001; only trades without
        // their own tradeDate get today, so the 2000-01-03 one stays outside this month.
        JsonArray list = JsonParser.parseString(trades).getAsJsonArray();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getAsJsonObject().addProperty("orderId", "T" + i);
            list.get(i).getAsJsonObject().addProperty("mchNo", "M0001");
            if (!list.get(i).getAsJsonObject().has("tradeDate")) {
                list.get(i).getAsJsonObject().addProperty("tradeDate", today);
            }
        }
        backend.data().add("trades", list);

        Host host = signedIn();
        host.step("open /jst/mch/main");
        // Dismisses the new-version offer shown on the main screen.
        host.step("tap 以后再说");
        host.step("tap tab_life");
        // 1,220.50 is today's successful POS trade (1,200.00) plus the EPOS trade with status 00
        // (20.50); failed and pending trades and the 999.00 from 2000 are left out.
        assertEquals("¥1,220.50", text(host, R.id.life_total_trade));

        host.step("tap life_ql");
        assertTrue(host.top() instanceof TradingActivity);
        // The POS total alone: of the trades counted, only the 1,200.00 one has state S.
        assertEquals("¥1,200.00", text(host, R.id.trading_num));
        assertEquals(Arrays.asList("4", "未支付", "交易中", "交易失败", "交易成功"), rows(host, R.id.trading_lrev, R.id.item_trade_cardno));
        host.step("tap trading_epos");
        assertEquals("¥20.50", text(host, R.id.trading_epos_num));
        // Six EPOS rows, newest first, statuses 00, 01, 02, 03, 04 and 09 in that order; 09 shows
        // the unknown text.
        assertEquals(Arrays.asList("6", "交易成功", "待支付", "交易失败", "生成二维码成功", "生成二维码失败", "未知"),
                rows(host, R.id.trading_epos_lrev, R.id.item_trade_epos_status));

        // Back returns to the main screen, where the limits entry is tapped.
        host.step("back");
        host.step("tap life_img_lq_ql");
        assertTrue(host.top() instanceof LimitActivity);
        // Daily limit 50,000.00; the remainder 48,800.00 is 50,000.00 − 1,200.00, today's one
        // successful trade.
        assertEquals("¥50,000.00", text(host, R.id.sigle_day_total_limit));
        assertEquals("¥48,800.00", text(host, R.id.sigle_day_surplus_total_limit));
        // That trade's cardMedia is IC, so the IC remainder drops by the same 1,200.00; the MC
        // remainder reads 20,000.00, and none of today's MC trades has state S.
        assertEquals("¥48,800.00", text(host, R.id.icsigle_day_surplus_limit));
        assertEquals("¥20,000.00", text(host, R.id.mcsigle_day_surplus_limit));
    }

    private static void turn(Dialog dialog, int id, int value) {
        NumberPicker wheel = dialog.findViewById(id);
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the dialog's own
        // listener is then called by hand, as a user's scroll would.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static void pick(Dialog dialog, int year, int month, int day) {
        // Writes into whichever date the dialog is editing: the start date at first, the end date
        // once custom_date_end has been tapped.
        turn(dialog, R.id.custom_date_year, year);
        turn(dialog, R.id.custom_date_month, month);
        turn(dialog, R.id.custom_date_day, day);
    }

    @Test
    public void posTradesOfAPickedRangeComePageByPageAndResetGoesBackToThisMonth() throws Exception {
        // No trades are added here; the November trades come from the data TestBackend.start()
        // sets up.
        TestBackend.start();
        Host host = signedIn();
        host.step("open /jst/mch/trading");
        // With no range picked the label shows this month.
        assertEquals("本月", text(host, R.id.trading_time_tv));

        host.step("tap trading_time");
        // The picker is a Dialog, so its wheels are reached through ShadowDialog rather than the
        // activity.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker years = picker.findViewById(R.id.custom_date_year);
        assertEquals(1900, years.getMinValue());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), years.getMaxValue());
        pick(picker, 2026, 11, 1);
        host.step("tap custom_date_end");
        pick(picker, 2026, 11, 30);
        host.step("tap custom_date_confirm");
        // Start and end dates are shown on two lines of the label.
        assertEquals("2026-11-01\n2026-11-30", text(host, R.id.trading_time_tv));
        // 22 of the merchant's 24 trades in November succeeded; another merchant's is not counted.
        assertEquals("¥30,088.92", text(host, R.id.trading_num));
        List<String> rows = rows(host, R.id.trading_lrev, R.id.item_trade_amount);
        // Only 20 of the 24 rows arrive at first, so the list pages; 2,043.29 is the amount of the
        // top row.
        assertEquals("20", rows.get(0));
        assertEquals("2,043.29", rows.get(1));

        RecyclerView list = host.topWindow().findViewById(R.id.trading_lrev);
        // Scrolling to the last adapter position and settling lets the list load its next page,
        // which brings the remaining 4 rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertEquals("24", rows(host, R.id.trading_lrev, R.id.item_trade_amount).get(0));
        // A second scroll past the end loads nothing more: the count stays 24 and the footer shows
        // the all-loaded text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertEquals("24", rows(host, R.id.trading_lrev, R.id.item_trade_amount).get(0));
        assertTrue(Host.texts(list).contains("已经全部为你呈现了"));

        host.step("tap trading_time");
        host.step("tap custom_date_reset");
        assertEquals("本月", text(host, R.id.trading_time_tv));
        // The first fragment of the top activity is taken as the TradingFragment; the cast fails
        // if another fragment comes first.
        TradingFragment fragment = (TradingFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().get(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar first = Calendar.getInstance();
        // After reset the range runs from the first of this month to today; the end is checked
        // before the same Calendar is moved to day 1, e.g. on the 17th the end is the 17th and the
        // start the 1st.
        assertEquals(format.format(first.getTime()), fragment.getEndDate());
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(format.format(first.getTime()), fragment.getStatrDate());
    }

    @Test
    public void failedTradesShowWhyOnTheirDetails() throws Exception {
        TestBackend.start();
        Host host = signedIn();
        // The trade id goes to the detail screen as the trid parameter of the route.
        host.step("open /jst/mch/tradingdetail trid=P202611300033");
        assertEquals("交易失败", text(host, R.id.trading_detail_status));
        assertEquals("¥2,043.29", text(host, R.id.trading_detail_amount));
        // Tapping the status row of a failed trade opens a dialog holding the reason.
        host.step("tap trading_detail_status_ll");
        assertEquals("余额不足", text(host, R.id.tradingfail_content));
        host.step("tap tradingfail_cancel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        host.step("open /jst/mch/tradingeposdetail trid=E202611190005");
        assertEquals("生成二维码失败", text(host, R.id.trading_epos_detail_status));
        assertEquals("微信主扫", text(host, R.id.trading_epos_detail_type));
        // For a failed QR-code trade the reason row is made visible.
        assertEquals(View.VISIBLE, host.topWindow().findViewById(R.id.ll_trading_epos_reason).getVisibility());
        assertEquals("二维码生成失败", text(host, R.id.trading_epos_reason));
    }

    @Test
    public void amountsHaveSeparatorsAndTwoDecimalsAndNonNumbersShowZero() {
        // Grouping separators and two decimals: 1234.5 becomes 1,234.50; null and a non-number
        // both give 0.00.
        assertEquals("1,234.50", RxDataTool.getAmountValue("1234.5"));
        assertEquals("0.00", RxDataTool.getAmountValue((String) null));
        assertEquals("0.00", RxDataTool.getAmountValue("--"));
    }
}
