/*
 * Base for the app's activities. It plugs the app's error, login and reload hooks into the ui
 * library's base activity and wraps fragment transactions for subclasses. The add and replace
 * helpers tag each fragment and name its back-stack entry after the fragment's simple class name,
 * so the back button undoes them. Hide, show and remove are committed without a back-stack entry.
 */
package com.brisaria.jst.mch.common.base;

import android.view.View;

import androidx.annotation.IdRes;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.PromptToast;

/**
 * Activity基类: the ui library's base activity, with the app's IBase hooks, the vary view
 * callbacks and the fragment helpers BaseFragment calls.
 */
public abstract class BaseActivity extends com.nordebex.ui.base.BaseActivity implements IBase, VaryViewHelper.VaryViewCallBack {

    @Override
    public void httmError(Throwable t) {
        // Every error passed to this hook gets the same toast, whatever its kind.
        PromptToast.makeText(this, "网络出错了", false).show();
    }

    /**
     * This does nothing by default. Subclasses override it to react to a login timeout.
     */
    @Override
    public void loginTimeOut() {

    }

    @Override
    public View getVaryView() {
        // No vary view by default; a subclass with a loading or empty state returns its own.
        return null;
    }

    @Override
    public void reGetData() {

    }

    protected void addFragment(BaseFragment fragment, @IdRes int frameId) {
        Utils.checkNotNull(fragment);
        // Like every helper here this uses commit, so it must run before the activity saves its
        // state, or the fragment manager throws.
        getSupportFragmentManager().beginTransaction()
                .add(frameId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    protected void replaceFragment(BaseFragment fragment, @IdRes int frameId) {
        Utils.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction()
                .replace(frameId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    protected void hideFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    protected void showFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    protected void removeFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @Override
    protected void popFragment() {
        super.popFragment();
    }
}
