/*
 * Binds the dialog_date_switch layout: a LinearLayout root, text views for affirm, close, day,
 * month and reset, a DateView, and text views for start, end and interval. The one-argument
 * inflate passes a null parent and no attach to the three-argument form, which inflates,
 * optionally adds the root to the parent, and calls bind. bind resolves the nine children by id in
 * a fixed order and returns a binding only if all are found; the first missing one ends the search
 * and is named in a NullPointerException.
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

public final class DialogDateSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDateAffirm;

  @NonNull
  public final TextView btnDateClose;

  @NonNull
  public final TextView btnDateDay;

  @NonNull
  public final TextView btnDateMonth;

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
   * Only bind calls this, so every field is non-null once a binding exists; the fields are final
   * and keep the views found at bind time.
   */
  private DialogDateSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDateAffirm,
      @NonNull TextView btnDateClose, @NonNull TextView btnDateDay, @NonNull TextView btnDateMonth,
      @NonNull TextView btnDateReset, @NonNull DateView dvDate, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateInterval, @NonNull TextView tvDateStart) {
    this.rootView = rootView;
    this.btnDateAffirm = btnDateAffirm;
    this.btnDateClose = btnDateClose;
    this.btnDateDay = btnDateDay;
    this.btnDateMonth = btnDateMonth;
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
  public static DialogDateSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_switch, parent, false);
    // Adding here rather than inside inflate keeps the returned view the layout root even when
    // attaching, since inflate with attach true would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSwitchBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Nine lookups run in the order shown; a null from any one breaks straight to the throw,
    // skipping those after it.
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

      id = R.id.btn_date_day;
      TextView btnDateDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDateDay == null) {
        break missingId;
      }

      id = R.id.btn_date_month;
      TextView btnDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnDateMonth == null) {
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

      // The root is cast to LinearLayout here and throws ClassCastException if the layout's root
      // is another type.
      return new DialogDateSwitchBinding((LinearLayout) rootView, btnDateAffirm, btnDateClose,
          btnDateDay, btnDateMonth, btnDateReset, dvDate, tvDateEnd, tvDateInterval, tvDateStart);
    }
    // For example, a layout lacking btn_date_day but having affirm and close yields a message
    // ending in id/btn_date_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
