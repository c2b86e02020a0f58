/*
 * Base fragment that runs onFragmentLoad only when its view exists and it is both visible to the
 * user and resumed, and runs onFragmentLoadStop when either condition goes away. Three entry
 * points feed one gate: onCreateView, setUserVisibleHint for pager visibility, and
 * onResume/onPause for the lifecycle. All of them call dispatchUserVisibleHint, which ignores a
 * request that matches currentVisibleState, so each transition fires once. The inflated view is
 * cached in rootView and reused. The loading dialog and prompts behave as in BaseFragment.
 */
package com.brisaria.jst.mch.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.dialog.LoadingDialog;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.PromptToast;

/**
 * 懒加载Fragment基类
 */

public abstract class LazyFragment extends Fragment implements IBase, VaryViewHelper.VaryViewCallBack {

    /**
     * Inflated once and returned again on later onCreateView calls.
     */
    View rootView;
    boolean isViewCreate = false;//view是否创建
    boolean currentVisibleState = false;//当前可见状态

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the cached view is reused, initView runs again on the same view and must
        // tolerate being called more than once.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        initView(rootView);
        // Set before dispatching, so setUserVisibleHint calls that arrive from now on are acted on
        // instead of ignored.
        isViewCreate = true;
        //可见状态
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is dropped here, and onCreateView picks it up
        // later through getUserVisibleHint. Example: the hint turns true first, then view creation
        // dispatches true and onFragmentLoad runs once.
        if (isViewCreate) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to a visible page reloads. If onCreateView already dispatched true,
        // currentVisibleState is true and nothing repeats.
        if (!currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment the user could see is stopped; an off-screen page already has
        // currentVisibleState false.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes a recreated view load again instead of being treated as
        // already visible.
        isViewCreate = false;
        currentVisibleState = false;
    }

    //分发一些信息
    private void dispatchUserVisibleHint(boolean currentVisibleState) {
        // A request with the same state returns here, so load and stop callbacks alternate and
        // never run twice in a row.
        if (this.currentVisibleState == currentVisibleState)
            return;
        this.currentVisibleState = currentVisibleState;

        if (currentVisibleState) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    /**
     * Hook for subclasses to fetch data; the base does nothing.
     */
    protected void onFragmentLoad() {//用于加载数据

    }

    protected void onFragmentLoadStop() {

    }

    private LoadingDialog loadingDialog;

    @Override
    public void initLoad() {
        // As in BaseFragment, showLoad and dissLoad need this to have run first.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void showLoad() {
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
        PromptToast.makeText(getContext(), "网络出错了", false).show();
    }

    @Override
    public View getVaryView() {
        return null;
    }

    @Override
    public void loginTimeOut() {

    }

    @Override
    public void reGetData() {

    }
}
