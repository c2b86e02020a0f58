/*
 * Builds placeholder views for failed or empty content by inflating a layout and optionally
 * attaching a click listener to a child view or to the root. Every public overload delegates to
 * getBtnView. Overloads that take no layout pass layout_error or layout_empty, and those that name
 * no click target pass 0, which selects the root.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.nordebex.ui.R;
import com.nordebex.ui.base.BaseApplication;

public class EmptyView {

    /**
     * 创建可复用的view
     */
    public static View getBtnView(Context context, @LayoutRes int res,@IdRes int clickView, View.OnClickListener click) {
        // With a null context, the application's current top context is used instead, so callers
        // may pass null.
        if (context == null) {
            context = BaseApplication.getIns().getNowTopContext();
        }
        // Inflating with a null parent means the root's XML layout_ attributes are not applied;
        // the caller supplies layout params when adding the view.
        View mView = LayoutInflater.from(context).inflate(res, null);
        View viewById = null;
        // A clickView of 0 makes the whole inflated view clickable; any other id is looked up
        // inside the layout.
        if (clickView != 0){
            viewById = mView.findViewById(clickView);
        }else{
            viewById = mView;
        }
        // With a null listener the view is returned without a click handler.
        if (null != click) {
            viewById.setOnClickListener(click);
        }
        return mView;
    }

    /**
     * 获取加载失败view
     */
    public static View getErrorView(Context context) {
        return getBtnView(context, R.layout.layout_error,0, null);
    }

    /**
     * 获取列表为空view
     */
    public static View getmEmptyView(Context context) {
        return getBtnView(context, R.layout.layout_empty,0, null);
    }

    /**
     * 获取加载失败view
     */
    public static View getErrorView(Context context, @LayoutRes int res ) {
        return getBtnView(context, res,0, null);
    }


    /**
     * 获取列表为空view
     */
    public static View getmEmptyView(Context context, @LayoutRes int res) {
        return getBtnView(context, res,0, null);
    }

    /**
     * 获取加载失败view
     */
    public static View getErrorView(Context context, View.OnClickListener click) {
        return getBtnView(context, R.layout.layout_error,0, click);
    }

    /**
     * 获取列表为空view
     */
    public static View getmEmptyView(Context context, @LayoutRes int res,@IdRes int clickView, View.OnClickListener click) {
        return getBtnView(context, res,clickView, click);
    }

    /**
     * 获取加载失败view
     */
    public static View getErrorView(Context context, @LayoutRes int res,@IdRes int clickView, View.OnClickListener click) {
        return getBtnView(context, res,clickView, click);
    }
}
