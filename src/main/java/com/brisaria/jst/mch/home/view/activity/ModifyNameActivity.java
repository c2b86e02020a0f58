/*
 * Edits a merchant short name. The edit box is prefilled from the injected mchShortName. The value
 * is checked with a FormValidator, then a confirmation dialog is shown before
 * ModifyNamePresenter.submit runs. The presenter reads its input through getMchNo and
 * getMchShortName and reports through onFinish or onSubmitFail.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.PromptToast;
import com.nordebex.ui.widget.dialog.MessageDialog;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.R;

import com.brisaria.jst.mch.databinding.ActivityModifyNameBinding;
import com.brisaria.jst.mch.common.validator.FormValidator;
import com.brisaria.jst.mch.common.validator.LengthRule;
import com.brisaria.jst.mch.home.presenter.ModifyNamePresenter;
import com.brisaria.jst.mch.home.view.activity.i.ModifyNameView;
import com.brisaria.jst.mch.common.validator.RequiredRule;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.validator.ValidationRule;

@Route(path = "/jst/mch/modify_name")
public class ModifyNameActivity extends BaseActivity implements ModifyNameView {

  private ActivityModifyNameBinding binding;
  @Autowired(name = "mchNo")
  protected        String mchNo;
  @Autowired(name = "mchShortName")
  protected        String mchShortName;
  /**
   * Rebuilt by initValidator, both in onCreate and on every submit click.
   */
  private           FormValidator   nameValidator;
  private ModifyNamePresenter presenter;


  private void initViews() {
    binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });
    binding.shortNameEdit.setText(mchShortName);
    binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
  }

  private void onSubmitClick(View v) {
    // The validator is rebuilt before each check, so it is always bound to the current binding's
    // edit box.
    initValidator();
    // When validation fails, the error listener shows the rule's message as a toast and no dialog
    // appears.
    if (nameValidator.validate()) {
      new MessageDialog(this, "是否确认提交审核？")
          .setNegativeButton("取消")
          .setPositiveButton("确认")
          .setPositiveColor(R.color.colorPrimary)
          .setColors(R.color.gray33)
          .setSizes(R.dimen.sp_15)
          .setOnClickListener((dialog, positive) -> dismissAndSubmit(dialog, positive))
          .show();
    }
  }

  /**
   * The presenter submits only after a positive click, and the dialog is dismissed in either case.
   */
  private void dismissAndSubmit(Dialog dialog, boolean positive) {
    dialog.dismiss();
    if (positive) presenter.submit();
  }

  private void initValidator() {
    nameValidator = new FormValidator();
    // The trimmed-or-not text must be present and between 2 and 4 characters long. A one-character
    // name fails the minimum rule, and a five-character name fails the maximum rule.
    nameValidator.addField(
        binding.shortNameEdit,
        RequiredRule.create().message("请商户简称"),
        LengthRule.min(2L).message("最少输入2个字"),
        LengthRule.max(4L).message("最多输入4个字")
    );
    nameValidator.setOnErrorListener((rule, message) -> showValidateMessage(rule, message));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityModifyNameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    StatusBarHelper.setStatusBarLightMode(this);
    // Injection precedes initViews, which copies mchShortName into the edit box.
    ARouter.getInstance().inject(this);
    ViewManager.getInstance().addAct(this);
    initViews();
    initPresenter();
    initValidator();
  }

  @Override
  public void onFinish() {
    PromptToast.makeText(this, "提交成功，请耐心等待审核！").show();
    // After the success toast, the closing of screens is left to ViewManager.findActivitys.
    ViewManager.getInstance().findActivitys();
  }

  private void showValidateMessage(ValidationRule rule, String message) {
    PromptToast.makeText(this, message).show();
  }

  private void initPresenter() {
    presenter = new ModifyNamePresenter(this);
  }

  @Override
  public void onSubmitFail() {}

  @Override
  public String getMchNo() {
    return mchNo;
  }

  @Override
  public String getMchShortName() {
    return binding.shortNameEdit.getText().toString().trim();
  }
}
