/*
 * Inflates or wraps the permission layout and exposes its policy text and its two buttons as
 * typed, non-null fields. Both inflate overloads hand the inflated root to bind. bind looks up
 * policy_text, login_button and exit_button in that order and builds the binding only when all
 * three are present.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;

/**
 * Holds typed references to the bound views of R.layout.activity_permission, resolved once in bind.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button exitButton;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView policyText, @NonNull Button loginButton, @NonNull Button exitButton) {
    this.rootView = rootView;
    this.policyText = policyText;
    this.loginButton = loginButton;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed to false, passing a parent still gives the root layout params suited
    // to that parent. The explicit addView is what attaches the root when asked, and it needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The block ends in a return,
    // so the throw is reached only through a break, which means a view was missing.
    missingId: {
      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, policyText, loginButton, exitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
