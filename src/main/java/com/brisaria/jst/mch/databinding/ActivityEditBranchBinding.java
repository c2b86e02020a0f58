/*
 * Binds the edit_branch layout: a title bar, two text fields for bank name and pay bank number,
 * and a save button under a LinearLayout root. inflate and bind share one path, in which bind
 * resolves the four ids in order. It returns a binding only if all exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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
 * Holds typed references to the bound views of R.layout.activity_edit_branch, resolved once in bind.
 */
public final class ActivityEditBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText bankNameEdit;

  @NonNull
  public final EditText payBankNoEdit;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so the two EditText arguments, which share a type, are passed only by bind, in the
   * order bankNameEdit then payBankNoEdit.
   */
  private ActivityEditBranchBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText bankNameEdit, @NonNull EditText payBankNoEdit, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.bankNameEdit = bankNameEdit;
    this.payBankNoEdit = payBankNoEdit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately and
    // only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBranchBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bank_name_edit;
      EditText bankNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEdit == null) {
        break missingId;
      }

      // Checked after bank_name_edit, so when both fields are missing the error names
      // bank_name_edit, not pay_bank_no_edit.
      id = R.id.pay_bank_no_edit;
      EditText payBankNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (payBankNoEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, matching the getRoot return type; another
      // root type throws ClassCastException.
      return new ActivityEditBranchBinding((LinearLayout) rootView, titleBar, bankNameEdit, payBankNoEdit, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
