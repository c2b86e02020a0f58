/*
 * Binds the dialog_bottom_list_btn layout, holding its LinearLayout root plus the close text view
 * and the RoundLinearLayout button container. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind, which finds the two children by id and
 * hands them to the constructor.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.RoundLinearLayout;

public final class DialogBottomListBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RoundLinearLayout llBtnContainer;

  private DialogBottomListBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull RoundLinearLayout llBtnContainer) {
    this.rootView = rootView;
    this.close = close;
    this.llBtnContainer = llBtnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_list_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListBtnBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups run in order close then ll_btn_container; a null from either breaks here to the
    // throw below with id still naming it.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      RoundLinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast to LinearLayout can still throw
      // ClassCastException.
      return new DialogBottomListBtnBinding((LinearLayout) rootView, close, llBtnContainer);
    }
    // If close is absent the message ends in id/close and ll_btn_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
