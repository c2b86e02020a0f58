/*
 * Base activity that locks the screen to portrait, registers with ViewManager on create and
 * unregisters on destroy, and offers fragment transaction helpers plus a loading dialog and
 * failure toast. A static field keeps the most recently started instance for getActivity. Touch
 * input is throttled: an ACTION_DOWN within 300 ms of the last accepted one is swallowed. initLoad
 * must run before showLoad, loadIsShowing or dissLoad, because the dialog is only created there.
 */
package com.nordebex.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nordebex.ui.R;
import com.nordebex.ui.base.i.IBase;
import com.nordebex.ui.widget.PromptToast;
import com.nordebex.ui.widget.dialog.LoadingDialog;

import java.util.Objects;

@Keep
public abstract class BaseActivity extends AppCompatActivity implements IBase {


    /**
     * Set in onStart and cleared in onDestroy only if it still points at this instance, so
     * destroying an older activity does not clear a newer one.
     */
    private static BaseActivity activity;
    private LoadingDialog loadingDialog;

    /**
     * Repeated calls keep the first dialog; the show, query and dismiss methods use loadingDialog
     * without a null check.
     */
    @Override
    public void initLoad() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activity = this;
    }

    /**
     * The simple class name is both the tag and the back stack name, and the add is recorded on
     * the back stack, so popping undoes it.
     */
    protected void addFragment(BaseFragment fragment, @IdRes int frameId) {
        Objects.requireNonNull(fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .add(frameId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Show, hide and remove are not put on the back stack, so a back press does not reverse them.
     */
    protected void showFragment(BaseFragment fragment) {
        Objects.requireNonNull(fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .show(fragment)
                .commit();
    }

    protected void removeFragment(BaseFragment fragment) {
        Objects.requireNonNull(fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commit();
    }

    /**
     * Replace removes whatever fragments sit in frameId and records this on the back stack, so
     * popping restores them.
     */
    protected void replaceFragment(BaseFragment fragment, @IdRes int frameId) {
        Objects.requireNonNull(fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(frameId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    protected void hideFragment(BaseFragment fragment) {
        Objects.requireNonNull(fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .hide(fragment)
                .commit();
    }

    /**
     * At one entry or fewer the activity finishes rather than popping the last fragment and
     * leaving the container empty; after a single addFragment the count is 1, so this calls
     * finish.
     */
    protected void popFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * 用于解决快速点击问题
     */
    private long exitTime = 0;
    private static final long EXITTIME = 300;

    /**
     * Only ACTION_DOWN is gated; when isClick rejects it the event is consumed here and never
     * reaches the views, while move and up events still pass through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean click = isClick();
            if (click) {
                return super.dispatchTouchEvent(ev);
            } else {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * exitTime changes only on acceptance. Example: downs at 1000, 1200 and 1350 ms give accept,
     * reject (200 ≤ 300), accept (350 > 300). Starting at 0 accepts the first touch, and any
     * outside call also uses up the window.
     */
    public boolean isClick() {
        if ((System.currentTimeMillis() - exitTime) > EXITTIME) {
            exitTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Values for the theme attributes the library's dialogs read, where the theme has none.
        getTheme().applyStyle(R.style.ui_theme_attrs, false);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //竖屏

        // ViewManager is told to finish this same instance in onDestroy.
        ViewManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this)
            activity = null;
        ViewManager.getInstance().finishActivity(this); // 结束Activity
    }

    /**
     * Returns null before any onStart and after that instance is destroyed.
     */
    public static Activity getActivity() {
        return activity;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled as a back press; true marks it handled.
        onBackPressed();
        return true;
    }

    @Override
    public void showLoad() {
        loadingDialog.show();
    }

    public boolean loadIsShowing() {
        return loadingDialog.isShowing();
    }

    @Override
    public void dissLoad() {
        loadingDialog.dismiss();
    }

    @Override
    public void showFail(String msg) {
        PromptToast.makeText(this, msg)
                .show();
    }
}
