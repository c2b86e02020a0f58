/*
 * Binds the layout_date LinearLayout and its three DatePickerView children for day, month and
 * year. Either inflate overload creates the root and passes it to bind. bind looks the pickers up
 * in that order and throws a NullPointerException naming the first one not found.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.DatePickerView;

public final class LayoutDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePickerView dvDateDay;

  @NonNull
  public final DatePickerView dvDateMonth;

  @NonNull
  public final DatePickerView dvDateYear;

  /**
   * Private, so only bind builds instances, after each picker has been checked for null.
   */
  private LayoutDateBinding(@NonNull LinearLayout rootView, @NonNull DatePickerView dvDateDay,
      @NonNull DatePickerView dvDateMonth, @NonNull DatePickerView dvDateYear) {
    this.rootView = rootView;
    this.dvDateDay = dvDateDay;
    this.dvDateMonth = dvDateMonth;
    this.dvDateYear = dvDateYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from the parent's type.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.dv_date_day;
      DatePickerView dvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (dvDateDay == null) {
        break missingId;
      }

      id = R.id.dv_date_month;
      DatePickerView dvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dvDateMonth == null) {
        break missingId;
      }

      id = R.id.dv_date_year;
      DatePickerView dvDateYear = ViewBindings.findChildViewById(rootView, id);
      if (dvDateYear == null) {
        break missingId;
      }

      // The cast is done here, so a root that is not a LinearLayout throws a ClassCastException
      // only after all three pickers were found.
      return new LayoutDateBinding((LinearLayout) rootView, dvDateDay, dvDateMonth, dvDateYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
