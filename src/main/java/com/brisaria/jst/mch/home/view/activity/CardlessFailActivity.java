/*
 * Shows a failure result page reached through ARouter. The page's layout and button depend on the
 * injected register and editable strings. The modify button either reroutes to the quick-auth page
 * or asks for confirmation before calling CardlessFailPresenter.submit. The presenter reports back
 * through onSubmitSuccess, which shows a toast and closes the page.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.PromptToast;
import com.nordebex.ui.widget.dialog.MessageDialog;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.R;

import com.brisaria.jst.mch.databinding.ActivityCardlessFailBinding;
import com.brisaria.jst.mch.home.presenter.CardlessFailPresenter;
import com.brisaria.jst.mch.home.view.activity.i.CardlessFailView;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/jst/mch/cardless_fail")
public class CardlessFailActivity extends BaseActivity implements CardlessFailView {

  private ActivityCardlessFailBinding binding;
  @Autowired(name = "result")
  protected           String result;
  @Autowired(name = "editable")
  protected String editable;
  @Autowired(name = "register")
  protected String register;
  @Autowired(name = "auditId")
  protected String auditId;
  @Autowired(name = "mchName")
  protected String mchName;
  @Autowired(name = "address")
  protected String address;
  private CardlessFailPresenter presenter;


  private void initView() {
    binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });
    // The notice is hidden only when register is exactly "QUICK". A null or any other value leaves
    // it visible, because "QUICK".equals(null) is false.
    if ("QUICK".equals(register)) {
      binding.noticeView.setVisibility(View.GONE);
    } else {
      binding.noticeView.setVisibility(View.VISIBLE);
    }
    binding.resultText.setText(result);
    // The modify button is shown and wired only when editable equals "02". Any other value, null
    // included, hides it and leaves no click listener attached.
    if ("02".equals(editable)) { // 可编辑
      binding.modifyButton.setVisibility(View.VISIBLE);
      binding.modifyButton.setOnClickListener(view -> onSubmitClick(view));
    } else {
      binding.modifyButton.setVisibility(View.GONE);
    }
  }


  /**
   * The dialog is always dismissed, but the presenter submits only on the positive button.
   */
  private void dismissAndConfirm(Dialog dialog, boolean positive) {
    dialog.dismiss();
    if (positive) presenter.submit();
  }

  private void onSubmitClick(View view) {
    // The same "QUICK" test as in initView picks the path. Here auditId is passed on under the key
    // "mchNo", and this page finishes straight after navigation is started.
    if ("QUICK".equals(register)) {
      ARouter.getInstance().build("/jst/mch/quick_auth")
          .withString("mchNo", auditId)
          .withString("mchName", mchName)
          .withString("address", address)
          .navigation();
      finish();
    } else {
      // For any other register value the user must confirm first. The confirmation reaches
      // presenter.submit through dismissAndConfirm.
      new MessageDialog(this, "确认资料已修改并重新提交！")
          .setNegativeButton("取消")
          .setPositiveButton("确认")
          .setPositiveColor(R.color.colorPrimary)
          .setColors(R.color.gray33)
          .setSizes(R.dimen.sp_15)
          .setOnClickListener((dialog, positive) -> dismissAndConfirm(dialog, positive))
          .show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCardlessFailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Injection must come before initView, because initView reads register, result and editable.
    // Without it those fields would still be null.
    ARouter.getInstance().inject(this);
    StatusBarHelper.setStatusBarLightMode(this);
    initView();
    // The presenter is created after initView has attached the click handlers. This works because
    // it is first read only when the user confirms the dialog.
    presenter = new CardlessFailPresenter(this);
  }

  @Override
  public void onSubmitSuccess() {
    PromptToast.makeText(this, "已提交").show();
    finish();
  }

  @Override
  public void onDismiss() {}
}
