/*
 * A view contract with two callbacks: a submit success and a dismissal.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.nordebex.ui.base.i.IBase;

public interface CardlessFailView extends IBase {

    void onSubmitSuccess();

    void onDismiss();
}
