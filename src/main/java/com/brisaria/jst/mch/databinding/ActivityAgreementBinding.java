/*
 * Wraps the agreement layout in a typed binding. inflate builds the view tree and passes its root
 * to bind, which finds the title bar and the web view and returns a binding holding both. If
 * either is absent, it throws a NullPointerException naming the first id it could not find. bind
 * can also be called alone on a root inflated elsewhere.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;
import com.nordebex.ui.widget.MyWebView;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_agreement, resolved once in bind.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  /**
   * Set only from bind, which casts the given root to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MyWebView webView;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root gets layout params
    // built from it without being added yet. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAgreementBinding((LinearLayout) rootView, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
