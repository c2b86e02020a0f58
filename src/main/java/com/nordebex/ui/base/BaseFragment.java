/*
 * Base fragment that builds its view binding once and turns view creation, the user visible hint,
 * pause and resume into single onFragmentLoad and onFragmentLoadStop calls per visibility change.
 * currentVisibleState is the last state dispatched, and dispatchUserVisibleHint ignores a repeat
 * of it. The loading dialog needs initLoad first, after the fragment is attached.
 */
package com.nordebex.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.nordebex.ui.base.i.IBase;
import com.nordebex.ui.widget.PromptToast;
import com.nordebex.ui.widget.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment implements IBase {

    private LoadingDialog loadingDialog;


    /**
     * Kept across view destruction, so getLayoutBinding runs once per instance and later views
     * return the same root.
     */
    ViewBinding binding;    //需要构造的视图


    protected abstract void initView();
    /**
     * isViewCreate lets setUserVisibleHint dispatch only once a view exists; before that the hint
     * is just stored and onCreateView acts on it.
     */
    boolean isViewCreate = false;
    boolean currentVisibleState = false;
    /**
     * When false, onResume does not dispatch a visible state, so returning from the background
     * does not call onFragmentLoad.
     */
    protected boolean backToRefresh = true;

    /**
     * The equality check means onCreateView, onResume and setUserVisibleHint can all request the
     * same state and each callback still fires once per change.
     */
    private void dispatchUserVisibleHint(boolean isVisibleToUser) {
        if (this.currentVisibleState == isVisibleToUser) {
            return;
        }

        this.currentVisibleState = isVisibleToUser;
        if (isVisibleToUser) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }

    }

    @Override
    public void initLoad() {
        // getContext is null before attach, so this must run after onAttach and before showLoad or
        // dissLoad.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getContext());
    }


    protected void onFragmentLoad() {
    }

    protected void onFragmentLoadStop() {
    }


    /**
     * Stored in onAttach and returned by getHoldingContext.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    //Fragment的View加载完毕的时候调用
    protected void onCreateView() {

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView and the onCreateView hook run on every view creation even when the binding is
        // reused.
        if (binding == null) {
            binding = this.getLayoutBinding(inflater, container);
        }
        initView();
        onCreateView();
        isViewCreate = true;
        // Hint and view are both ready here, so a visible fragment gets onFragmentLoad right after
        // its views are set up.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
        return binding.getRoot();
    }


    //Fragment的View销毁的时候调用
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreate = false;
        // State is reset without calling onFragmentLoadStop, so the next view creation dispatches
        // visible again.
        currentVisibleState = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground while shown sends onFragmentLoadStop.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 用来设置 后台切换回来 不减少 不刷新数据
     *
     * @param backToRefresh
     */
    public void setBackToRefresh(boolean backToRefresh) {
        this.backToRefresh = backToRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (backToRefresh) {
            if (!currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }

    }

    /**
     * The branches repeat the state check dispatchUserVisibleHint does, so only a real change is
     * sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreate) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    protected Context getHoldingContext() {
        return context;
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
        PromptToast.makeText(getContext(), msg)
                .show();
    }

    /**
     * 初始化加载布局
     *
     * @param inflater
     * @param container
     * @return
     */
    protected abstract ViewBinding getLayoutBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

}
