/*
 * Binds the login_cret layout: a title bar, three DrawableEditText inputs for ID card, phone and
 * verification code, a TimeButton and a plain login button, all under a LinearLayout root. inflate
 * creates the tree and passes it to bind, which resolves the six ids in order. It returns the
 * binding, or throws a NullPointerException naming the first id not found.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;
import com.nordebex.ui.widget.DrawableEditText;
import com.nordebex.ui.widget.TimeButton;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_login_cret, resolved once in bind.
 */
public final class ActivityLoginCretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three inputs share the DrawableEditText type, so only the ids they are looked up under in
   * bind tell them apart.
   */
  @NonNull
  public final DrawableEditText idCardInput;

  @NonNull
  public final DrawableEditText phoneInput;

  @NonNull
  public final DrawableEditText verifyCodeInput;

  @NonNull
  public final TimeButton getCodeButton;

  @NonNull
  public final Button loginButton;

  /**
   * Private; each argument arrives from bind after a null check, so all six public fields are
   * non-null for the life of the binding.
   */
  private ActivityLoginCretBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull DrawableEditText idCardInput, @NonNull DrawableEditText phoneInput, @NonNull DrawableEditText verifyCodeInput, @NonNull TimeButton getCodeButton, @NonNull Button loginButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.idCardInput = idCardInput;
    this.phoneInput = phoneInput;
    this.verifyCodeInput = verifyCodeInput;
    this.getCodeButton = getCodeButton;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCretBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_cret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCretBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.id_card_input;
      DrawableEditText idCardInput = ViewBindings.findChildViewById(rootView, id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      DrawableEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      DrawableEditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // The TimeButton is looked up like the other views. A missing get_code_button stops bind
      // before login_button is checked, so only get_code_button is reported.
      id = R.id.get_code_button;
      TimeButton getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      return new ActivityLoginCretBinding((LinearLayout) rootView, titleBar, idCardInput, phoneInput, verifyCodeInput, getCodeButton, loginButton);
    }
    // Turns the numeric id into its package:id/name form, such as one ending in id/phone_input
    // when the ID card input exists but the phone input does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
