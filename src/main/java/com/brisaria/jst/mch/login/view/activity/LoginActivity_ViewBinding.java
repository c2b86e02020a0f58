/*
 * Wires the login screen's views into LoginActivity fields and routes their clicks to the
 * activity's handler methods, in ButterKnife's generated binding style. The constructor looks up
 * each id under a root view and stores the typed view in the activity. It also keeps each
 * clickable view in a field of its own so unbind can detach the listener later. unbind clears both
 * sides and may run only once, since a second call throws.
 */
package com.brisaria.jst.mch.login.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.TimeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity, because login_userage
   * and login_protocol have no activity field at all.
   */
  private View loginPhoneVerifyBtnView;

  private View loginRememberView;

  private View loginBtnView;

  private View loginTypeView;

  private View loginAgreeView;

  private View loginUserageView;

  private View loginProtocolView;

  /**
   * Searches the whole window: the decor view is the root, so any id set by the activity's content
   * view can be found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it and calls back into
   * the activity.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException naming the quoted field when the
    // id is absent under source, and fails if the view is of another type.
    target.loginHead = Utils.findRequiredViewAsType(source, R.id.login_head, "field 'loginHead'", TextView.class);
    target.loginPhoneTelEt = Utils.findRequiredViewAsType(source, R.id.login_phone_tel_et, "field 'loginPhoneTelEt'", EditText.class);
    target.loginPhoneVerifyEt = Utils.findRequiredViewAsType(source, R.id.login_phone_verify_et, "field 'loginPhoneVerifyEt'", EditText.class);
    // The view is fetched once untyped, then cast for the field, so the same instance serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.login_phone_verify_btn, "field 'loginPhoneVerifyBtn' and method 'loginPhoneVerifyBtn'");
    target.loginPhoneVerifyBtn = Utils.castView(view, R.id.login_phone_verify_btn, "field 'loginPhoneVerifyBtn'", TimeButton.class);
    loginPhoneVerifyBtnView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is done,
    // so a quick double tap triggers loginPhoneVerifyBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPhoneVerifyBtn();
      }
    });
    target.loginPhoneLl = Utils.findRequiredViewAsType(source, R.id.login_phone_ll, "field 'loginPhoneLl'", LinearLayout.class);
    target.loginAccountEt = Utils.findRequiredViewAsType(source, R.id.login_account_et, "field 'loginAccountEt'", EditText.class);
    target.loginAccountPws = Utils.findRequiredViewAsType(source, R.id.login_account_pws, "field 'loginAccountPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_remember, "field 'loginRemember' and method 'loginRemember'");
    target.loginRemember = Utils.castView(view, R.id.login_remember, "field 'loginRemember'", LinearLayout.class);
    loginRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginRemember();
      }
    });
    target.loginAccountLl = Utils.findRequiredViewAsType(source, R.id.login_account_ll, "field 'loginAccountLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'loginBtn'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type, "field 'loginType' and method 'loginType'");
    target.loginType = Utils.castView(view, R.id.login_type, "field 'loginType'", TextView.class);
    loginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType();
      }
    });
    // The handler name differs from the field name here, so the description string names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.login_agree, "field 'loginAgree' and method 'onLoginAgreeClicked'");
    target.loginAgree = Utils.castView(view, R.id.login_agree, "field 'loginAgree'", LinearLayout.class);
    loginAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginAgreeClicked();
      }
    });
    // Bound only to a method, so only the view reference is kept and no activity field is set.
    view = Utils.findRequiredView(source, R.id.login_userage, "method 'loginUserage'");
    loginUserageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginUserage();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protocol, "method 'loginProtocol'");
    loginProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginProtocol();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.loginHead = null;
    target.loginPhoneTelEt = null;
    target.loginPhoneVerifyEt = null;
    target.loginPhoneVerifyBtn = null;
    target.loginPhoneLl = null;
    target.loginAccountEt = null;
    target.loginAccountPws = null;
    target.loginRemember = null;
    target.loginAccountLl = null;
    target.loginBtn = null;
    target.loginType = null;
    target.loginAgree = null;

    // Removing listeners matters because each one captured target, and this releases the views'
    // references back to the activity.
    loginPhoneVerifyBtnView.setOnClickListener(null);
    loginPhoneVerifyBtnView = null;
    loginRememberView.setOnClickListener(null);
    loginRememberView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    loginAgreeView.setOnClickListener(null);
    loginAgreeView = null;
    loginUserageView.setOnClickListener(null);
    loginUserageView = null;
    loginProtocolView.setOnClickListener(null);
    loginProtocolView = null;
  }
}
