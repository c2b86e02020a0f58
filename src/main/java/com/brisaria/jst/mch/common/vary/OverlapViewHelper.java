package com.brisaria.jst.mch.common.vary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a case view (empty, no network) in the place of the data view: the case view takes the
 * data view's slot in its parent, and restoreLayout puts the data view back.
 */
public class OverlapViewHelper implements ICaseViewHelper {

    private final View dataView;
    private View currentView;

    public OverlapViewHelper(View view) {
        this.dataView = view;
        this.currentView = view;
    }

    @Override
    public Context getContext() {
        return dataView.getContext();
    }

    @Override
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public View getDataView() {
        return dataView;
    }

    @Override
    public void showCaseLayout(View caseView) {
        if (caseView == currentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        parent.removeViewAt(index);
        if (caseView.getParent() != null) {
            ((ViewGroup) caseView.getParent()).removeView(caseView);
        }
        parent.addView(caseView, index, dataView.getLayoutParams());
        currentView = caseView;
    }

    @Override
    public void showCaseLayout(int resId) {
        showCaseLayout(inflate(resId));
    }

    @Override
    public void restoreLayout() {
        showCaseLayout(dataView);
    }

    @Override
    public View inflate(int resId) {
        return LayoutInflater.from(getContext()).inflate(resId, null);
    }
}
