/*
 * Contract for a helper that swaps a case view, by view or resource id, over a data view and
 * restores it.
 */
package com.brisaria.jst.mch.common.vary;

import android.content.Context;
import android.view.View;

public interface ICaseViewHelper {

    Context getContext();
    View getCurrentView();
    View getDataView();
    void showCaseLayout(View caseView);
    void showCaseLayout(int resId);
    void restoreLayout();
    View inflate(int resId);
}
