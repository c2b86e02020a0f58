/*
 * A view contract with two callbacks, one taking a branch list and one for an error, and two
 * getters returning a city code and a bank code.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.nordebex.ui.base.i.IBase;

import java.util.List;

public interface BranchView extends IBase {

    void showBranches(List<Branch> branches);

    void showError();

    String getCityCode();

    String getBankCode();
}
