/*
 * Shared base for fragments hosted by a BaseActivity. It keeps the host from onAttach and hands
 * every add, replace, hide, show, remove and pop request to that activity. It also implements
 * IBase with a loading dialog that is created on demand and with toast prompts for failures.
 * Because the host is only set in onAttach, the transaction helpers work only while the fragment
 * is attached; before that getHoldingActivity returns null. Callers must run initLoad before
 * showLoad or dissLoad, since the dialog is not built until then.
 */
package com.brisaria.jst.mch.common.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.dialog.LoadingDialog;
import com.brisaria.jst.mch.common.utils.Utils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.PromptToast;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment implements IBase, VaryViewHelper.VaryViewCallBack {
    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting context to be a BaseActivity; any other host throws
        // ClassCastException here, at attach time.
        this.mActivity = (BaseActivity) context;
    }

    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    /**
     * Added fragment
     *
     * @param targetFragment to be added fragment
     */
    protected void addFragment(BaseFragment targetFragment, @IdRes int container) {
        // Each helper rejects a null fragment before it reaches the activity's transaction code.
        Utils.checkNotNull(targetFragment);
        getHoldingActivity().addFragment(targetFragment, container);
    }

    /**
     * Replace fragment
     *
     * @param targetFragment to be replaced fragment
     */
    protected void replaceFragment(BaseFragment targetFragment, @IdRes int container) {
        Utils.checkNotNull(targetFragment);
        getHoldingActivity().replaceFragment(targetFragment, container);
    }

    /**
     * Hide fragment
     *
     * @param targetFragment to be hidden fragment
     */
    protected void hideFragment(BaseFragment targetFragment) {
        Utils.checkNotNull(targetFragment);
        getHoldingActivity().hideFragment(targetFragment);

    }

    /**
     * Show fragment
     *
     * @param targetFragment to be shown fragment
     */
    protected void showFragment(BaseFragment targetFragment) {
        Utils.checkNotNull(targetFragment);
        getHoldingActivity().showFragment(targetFragment);
    }

    /**
     * Remove fragment
     *
     * @param targetFragment to be removed fragment
     */
    protected void removeFragment(BaseFragment targetFragment) {
        Utils.checkNotNull(targetFragment);
        getHoldingActivity().removeFragment(targetFragment);
    }

    /**
     * Pop fragment from back stack
     */
    protected void popFragment() {
        // Pops the host's back stack; no fragment is passed, so no null check is needed.
        getHoldingActivity().popFragment();
    }

    /**
     * Created by the first initLoad and reused afterwards; it stays null until then.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initLoad() {
        // The null check keeps a single dialog per fragment, so repeated initLoad calls do not
        // build new ones.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void showLoad() {
        // Requires initLoad to have run; otherwise loadingDialog is null and this throws
        // NullPointerException.
        loadingDialog.show();
    }

    @Override
    public void dissLoad() {
        loadingDialog.dismiss();
    }

    @Override
    public void showFail(String msg) {
        PromptToast.makeText(getContext(), msg, false).show();
    }

    @Override
    public void httmError(Throwable t) {
        // The throwable is not inspected, so every error shows the same fixed network-error
        // prompt.
        PromptToast.makeText(getContext(), "网络出错了", false).show();
    }

    @Override
    public View getVaryView() {
        // The base returns null; subclasses that supply a view to VaryViewHelper override this.
        return null;
    }


    /**
     * Empty defaults for loginTimeOut and reGetData; subclasses override them when they need to
     * react.
     */
    @Override
    public void loginTimeOut() {

    }

    @Override
    public void reGetData() {

    }
}
