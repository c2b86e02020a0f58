/*
 * Binds the dialog_date layout: a LinearLayout root, three text views for affirm, close and reset,
 * and a DateView. The inflate overloads produce the root and delegate to bind, which resolves the
 * four children by id in a fixed order and builds the binding only if every lookup succeeds, else
 * throws.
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
import com.nordebex.ui.widget.DateView;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDateAffirm;

  @NonNull
  public final TextView btnDateClose;

  @NonNull
  public final TextView btnDateReset;

  @NonNull
  public final DateView dvDate;

  private DialogDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDateAffirm,
      @NonNull TextView btnDateClose, @NonNull TextView btnDateReset, @NonNull DateView dvDate) {
    this.rootView = rootView;
    this.btnDateAffirm = btnDateAffirm;
    this.btnDateClose = btnDateClose;
    this.btnDateReset = btnDateReset;
    this.dvDate = dvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this block; the checks stop at the first missing child, so
    // later ids are never searched.
    missingId: {
      id = R.id.btn_date_affirm;
      TextView btnDateAffirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDateAffirm == null) {
        break missingId;
      }

      id = R.id.btn_date_close;
      TextView btnDateClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDateClose == null) {
        break missingId;
      }

      id = R.id.btn_date_reset;
      TextView btnDateReset = ViewBindings.findChildViewById(rootView, id);
      if (btnDateReset == null) {
        break missingId;
      }

      id = R.id.dv_date;
      DateView dvDate = ViewBindings.findChildViewById(rootView, id);
      if (dvDate == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogDateBinding((LinearLayout) rootView, btnDateAffirm, btnDateClose,
          btnDateReset, dvDate);
    }
    // For example, with btn_date_reset missing, id is R.id.btn_date_reset here and the exception
    // message ends in id/btn_date_reset, even though affirm and close were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
