/*
 * Checks the first screens after launch: on a first run the welcome screen moves on to a
 * three-page guide whose enter button appears only on its last page and which clears the first-use
 * flag. When the flag is cleared and the stored version matches the app's, the guide is skipped
 * and the login gate shows instead.
 */
package com.brisaria.jst.mch.main;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.host.Host;
import com.brisaria.jst.mch.login.view.activity.LoginActivity;
import com.brisaria.jst.mch.main.view.activity.GuideActivity;
import com.brisaria.jst.mch.main.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstRunShowsGuideWhoseLastPageOffersEnter() {
        Host host = new Host();
        // launch() starts the app as Android would and returns the launcher activity.
        assertTrue(host.launch() instanceof WelcomeActivity);
        // After 2.5 seconds of clock the welcome screen has handed over to the guide.
        host.waitFor(2500);
        GuideActivity guide = host.top(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        View enter = guide.findViewById(R.id.guide_btn);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter button stays invisible on the first two pages and becomes visible on the
        // third; each page selects its own indicator.
        assertEquals(View.INVISIBLE, enter.getVisibility());
        pager.setCurrentItem(1);
        assertTrue(guide.findViewById(R.id.guide_indicator_page2).isSelected());
        assertEquals(View.INVISIBLE, enter.getVisibility());
        pager.setCurrentItem(2);
        assertTrue(guide.findViewById(R.id.guide_indicator_page3).isSelected());
        assertEquals(View.VISIBLE, enter.getVisibility());
        Context app = RuntimeEnvironment.getApplication();
        // Read with a default of true, so the guide must have written false.
        assertFalse(app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).getBoolean("isFirstUse", true));
    }

    @Test
    public void guideSeenForThisVersionIsSkipped() {
        Context app = RuntimeEnvironment.getApplication();
        // Both keys are needed to skip the guide: first use done and the stored version equal to
        // the app's version number.
        app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstUse", false).putInt("version", Utils.getVersionNo(app)).commit();
        Host host = new Host();
        host.launch();
        host.waitFor(2500);
        // Straight on to the main screen, whose login gate asks a new user to log in.
        assertTrue(host.top() instanceof LoginActivity);
    }
}
