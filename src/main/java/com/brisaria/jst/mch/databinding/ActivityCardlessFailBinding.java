/*
 * Binds the cardless_fail layout: a LinearLayout root holding a title bar, two text views and a
 * modify button. inflate builds the tree and calls bind, which resolves those four ids in order.
 * It returns the binding, or throws a NullPointerException naming the first id missing.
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
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_cardless_fail, resolved once in bind.
 */
public final class ActivityCardlessFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final Button modifyButton;

  /**
   * Private; every argument comes from bind after its null check, so all four public fields are
   * non-null once a binding exists.
   */
  private ActivityCardlessFailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView noticeView,
      @NonNull TextView resultText, @NonNull Button modifyButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.noticeView = noticeView;
    this.resultText = resultText;
    this.modifyButton = modifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardlessFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardlessFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cardless_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardlessFailBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Order matters only for the error. With notice_view and modify_button both absent, the break
    // at notice_view means result_text and modify_button are never looked up, so only notice_view
    // is reported.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.modify_button;
      Button modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      return new ActivityCardlessFailBinding((LinearLayout) rootView, titleBar, noticeView, resultText, modifyButton);
    }
    // The numeric id is turned into its package:id/name form, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
