/*
 * Logs in as the merchant without real-name status and writes a real name into its stub account.
 * The test then opens the credit-card screen and walks through the refusals in order. An empty
 * number and an unknown card prefix are refused on the device, a debit card is refused by the
 * server, and then a credit card is added. It checks the card the stub stored and the screen's
 * list.
 */
package com.brisaria.jst.mch.home;

import android.widget.ListView;
import android.widget.TextView;

import com.brisaria.jst.backend.Backend;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.TestBackend;
import com.brisaria.jst.mch.home.view.activity.AuthCardActivity;
import com.brisaria.jst.mch.host.Host;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brisaria.jst.mch.home.AuthNameTest.account;
import static com.brisaria.jst.mch.home.AuthNameTest.toast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuthCardTest {

    @Test
    public void creditCardIsAddedWithTheSmsCode() throws Exception {
        Backend backend = TestBackend.start();
        Host host = AuthNameTest.login();
        // Added before the screen opens, since the screen shows the holder name from it. The
        // lenient JSON parser accepts single quotes and bare keys.
        account(backend, "13600000003").add("realName", JsonParser.parseString(
                "{legalName:'王五',legalCertificateNo:'11010519900307123X'}"));
        host.step("open /jst/mch/authcard");
        // Held so its views can still be read after the later steps.
        AuthCardActivity screen = host.top(AuthCardActivity.class);
        assertEquals("王五", ((TextView) screen.findViewById(R.id.authcard_name_tv)).getText().toString());
        host.step("tap authcard_btn");
        assertEquals("请输入信用卡号", toast());
        // A number whose bin names no bank is refused before any request.
        host.step("type authcard_card_et 9999999999999999");
        // A code is typed so that only the card number can cause the refusal.
        host.step("type authcard_code_et 000000");
        host.step("tap authcard_btn");
        assertEquals("无法识别该卡号，请核对", toast());
        // A debit card is refused by the server.
        host.step("type authcard_card_et 6222020200112233445");
        // A code is requested for the account's phone; lastCode reads the one the stub issued.
        host.step("tap authcard_code_btn");
        host.step("type authcard_code_et " + backend.lastCode("13600000003"));
        host.step("tap authcard_btn");
        assertEquals("请使用信用卡认证", toast());
        // Only the number changes; the code typed before is still in its field.
        host.step("type authcard_card_et 6225758800001234");
        host.step("tap authcard_btn");
        assertEquals("添加成功", toast());
        // The stub's first card records the bank name derived from the number and the real name as
        // holder.
        JsonObject card = backend.data().getAsJsonArray("cards").get(0).getAsJsonObject();
        assertEquals("招商银行", card.get("bankName").getAsString());
        assertEquals("王五", card.get("cardholderName").getAsString());
        // The screen's list now shows the added card.
        ListView list = screen.findViewById(R.id.authcard_lv);
        assertEquals(1, list.getAdapter().getCount());
    }
}
