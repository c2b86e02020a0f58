/*
 * Binds the modify_name_result layout: a title bar, a text view under fail_msg_text and a modify
 * button, all under a LinearLayout root. Both inflate overloads end in bind, which resolves those
 * three ids in order. It returns the binding, or throws a NullPointerException naming the first id
 * it could not find.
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
 * Holds typed references to the bound views of R.layout.activity_modify_name_result, resolved once in bind.
 */
public final class ActivityModifyNameResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView failMsgText;

  @NonNull
  public final Button modifyButton;

  /**
   * Private; bind supplies every argument after its null check, so the public fields are never
   * null once constructed.
   */
  private ActivityModifyNameResultBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView failMsgText, @NonNull Button modifyButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.failMsgText = failMsgText;
    this.modifyButton = modifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added right after inflation, so parent must be
    // non-null in that case. The overload without a parent always passes null and false.
    View root = inflater.inflate(R.layout.activity_modify_name_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNameResultBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fail_msg_text;
      TextView failMsgText = ViewBindings.findChildViewById(rootView, id);
      if (failMsgText == null) {
        break missingId;
      }

      // Checked last, so a missing modify_button is reported only when title_bar and fail_msg_text
      // were both found.
      id = R.id.modify_button;
      Button modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      return new ActivityModifyNameResultBinding((LinearLayout) rootView, titleBar, failMsgText, modifyButton);
    }
    // getResourceName turns the id into its package:id/name form, for example one ending in
    // id/fail_msg_text if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
