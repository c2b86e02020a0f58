/*
 * Lets the user type a bank name and a pay bank number and save them. Saving posts a Branch
 * carrying both trimmed values on the EventBus, then closes screens through ViewManager. The
 * activity registers itself with that same ViewManager in onCreate.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.utils.Utils;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.mine.model.bean.Branch;

import com.brisaria.jst.mch.databinding.ActivityEditBranchBinding;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/jst/mch/edit_branch")
public class EditBranchActivity extends BaseActivity {


    private ActivityEditBranchBinding binding;

    /**
     * Hides the keyboard, then builds the Branch from both edit boxes with surrounding whitespace
     * trimmed. Empty boxes yield empty strings.
     */
    private void saveBranch(View v) {
        Utils.hideInput(this);
        Branch branch = new Branch();
        branch.setBankName(binding.bankNameEdit.getText().toString().trim());
        branch.setPayBankNo(binding.payBankNoEdit.getText().toString().trim());
        EventBus.getDefault().post(branch);
        // Closing goes through ViewManager.finishActivity with argument 2 rather than this
        // activity's own finish.
        ViewManager.getInstance().finishActivity(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditBranchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setStatusBarLightMode(this);
        // Registers this activity with ViewManager, the same manager that saveBranch asks to
        // finish activities.
        ViewManager.getInstance().addAct(this);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.saveButton.setOnClickListener(v -> saveBranch(v));
    }
}
