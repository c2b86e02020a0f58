/*
 * Binds SetPasswordActivity's header and two password fields and routes setpwd_btn clicks to
 * setpwdBtn. Only the button view is kept, so unbind can remove its listener.
 */
package com.brisaria.jst.mch.login.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View setpwdBtnView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the root, so any id in the content view is found.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.setpwdHead = Utils.findRequiredViewAsType(source, R.id.setpwd_head, "field 'setpwdHead'", HeadView.class);
    target.setpwdPwdEt = Utils.findRequiredViewAsType(source, R.id.setpwd_pwd_et, "field 'setpwdPwdEt'", EditText.class);
    target.setpwdConfpwdEt = Utils.findRequiredViewAsType(source, R.id.setpwd_confpwd_et, "field 'setpwdConfpwdEt'", EditText.class);
    // The button has no activity field, only a handler, so a missing id fails naming the method.
    view = Utils.findRequiredView(source, R.id.setpwd_btn, "method 'setpwdBtn'");
    setpwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setpwdBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setpwdHead = null;
    target.setpwdPwdEt = null;
    target.setpwdConfpwdEt = null;

    // Removing the listener drops the captured activity reference held by the button.
    setpwdBtnView.setOnClickListener(null);
    setpwdBtnView = null;
  }
}
