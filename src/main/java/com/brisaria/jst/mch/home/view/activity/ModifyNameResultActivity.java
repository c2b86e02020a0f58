/*
 * Shows why a short-name change failed, using the injected mchShortNameFailMsg. It offers a modify
 * button that reopens the short-name editor with the same merchant number and short name. The page
 * registers itself with ViewManager.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;

import com.brisaria.jst.mch.databinding.ActivityModifyNameResultBinding;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/jst/mch/modify_name_result")
public class ModifyNameResultActivity extends BaseActivity {

  private ActivityModifyNameResultBinding binding;
  @Autowired(name = "mchNo")
  protected String mchNo;
  @Autowired(name = "mchShortName")
  protected        String mchShortName;
  @Autowired(name = "mchShortNameFailMsg")
  protected        String mchShortNameFailMsg;


  private void initViews() {
    binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });
    // A null message is passed to setText as is.
    binding.failMsgText.setText(mchShortNameFailMsg);
    binding.modifyButton.setOnClickListener(v -> onModifyClick(v));
  }

  /**
   * Forwards mchNo and mchShortName under the keys ModifyNameActivity reads. This page does not
   * finish itself here.
   */
  private void onModifyClick(View v) {
    ARouter.getInstance().build("/jst/mch/modify_name")
        .withString("mchNo", mchNo)
        .withString("mchShortName", mchShortName)
        .navigation();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityModifyNameResultBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    StatusBarHelper.setStatusBarLightMode(this);
    // Injection must precede initViews, which reads mchShortNameFailMsg.
    ARouter.getInstance().inject(this);
    ViewManager.getInstance().addAct(this);
    initViews();
  }
}
