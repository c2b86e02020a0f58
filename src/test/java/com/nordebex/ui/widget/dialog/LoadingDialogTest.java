/*
 * Checks that LoadingDialog shows in a live activity and that dismiss still hides it after the
 * activity has been asked to finish.
 */
package com.nordebex.ui.widget.dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void dialogOfAFinishingActivityIsDismissed() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The activity is now finishing, and dismiss must not be skipped on that account.
        activity.finish();
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
