/*
 * Binds the modify_name layout: a LinearLayout root with a title bar, a short-name text field and
 * a submit button. inflate builds the tree and calls bind, which finds the three ids in order. It
 * returns the binding, or throws a NullPointerException naming the first one missing.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_modify_name, resolved once in bind.
 */
public final class ActivityModifyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText shortNameEdit;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind once all three views are found non-null.
   */
  private ActivityModifyNameBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText shortNameEdit, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.shortNameEdit = shortNameEdit;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params to the root but the root is not attached to it here.
    // addView runs only when attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.activity_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNameBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.short_name_edit;
      EditText shortNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (shortNameEdit == null) {
        break missingId;
      }

      // Reached only if title_bar and short_name_edit were both found; failing here leaves id at
      // submit_button for the error.
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityModifyNameBinding((LinearLayout) rootView, titleBar, shortNameEdit, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
