/*
 * Two callbacks, finish and failed submit, plus two string getters.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.nordebex.ui.base.i.IBase;

public interface ModifyNameView extends IBase {

    void onFinish();

    void onSubmitFail();

    String getMchNo();

    String getMchShortName();
}
