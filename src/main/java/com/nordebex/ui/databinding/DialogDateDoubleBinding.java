/*
 * Binds the dialog_date_double layout: a LinearLayout root, affirm, close and reset text views, a
 * DateView, and text views for start, end and interval. Both inflate overloads inflate without
 * attaching, optionally add the root to the given parent, and pass it to bind. bind looks the
 * seven children up by id one after another and calls the private constructor only when none is
 * null; otherwise it throws naming the first absent id.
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

public final class DialogDateDoubleBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateInterval;

  @NonNull
  public final TextView tvDateStart;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private DialogDateDoubleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDateAffirm,
      @NonNull TextView btnDateClose, @NonNull TextView btnDateReset, @NonNull DateView dvDate,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateInterval, @NonNull TextView tvDateStart) {
    this.rootView = rootView;
    this.btnDateAffirm = btnDateAffirm;
    this.btnDateClose = btnDateClose;
    this.btnDateReset = btnDateReset;
    this.dvDate = dvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateInterval = tvDateInterval;
    this.tvDateStart = tvDateStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateDoubleBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Breaking out of this labelled block is the sole path to the error code; lookups run in the
    // order shown, which fixes which id a layout missing several views reports.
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

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_interval;
      TextView tvDateInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInterval == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogDateDoubleBinding((LinearLayout) rootView, btnDateAffirm, btnDateClose,
          btnDateReset, dvDate, tvDateEnd, tvDateInterval, tvDateStart);
    }
    // If both tv_date_end and tv_date_start are missing, tv_date_end is checked first, so the
    // message ends in id/tv_date_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
