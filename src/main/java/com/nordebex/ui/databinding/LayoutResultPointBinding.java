/*
 * Binds the layout_result_point RelativeLayout to five typed fields. Inflation routes to bind,
 * which finds fakeStatusBar2, the frame, the image and the text view below the root. rlResultRoot
 * is taken as the root itself, so getRoot() and rlResultRoot return the same object. The first
 * view not found is reported by resource name in a NullPointerException.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordebex.ui.R;

public final class LayoutResultPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View fakeStatusBar2;

  @NonNull
  public final FrameLayout flResultPointRoot;

  @NonNull
  public final ImageView ivShowResult;

  @NonNull
  public final RelativeLayout rlResultRoot;

  @NonNull
  public final TextView tvCancle;

  private LayoutResultPointBinding(@NonNull RelativeLayout rootView,
      @NonNull View fakeStatusBar2, @NonNull FrameLayout flResultPointRoot,
      @NonNull ImageView ivShowResult, @NonNull RelativeLayout rlResultRoot,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.fakeStatusBar2 = fakeStatusBar2;
    this.flResultPointRoot = flResultPointRoot;
    this.ivShowResult = ivShowResult;
    this.rlResultRoot = rlResultRoot;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is attached once, by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_result_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.fakeStatusBar2;
      View fakeStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar2 == null) {
        break missingId;
      }

      id = R.id.fl_result_point_root;
      FrameLayout flResultPointRoot = ViewBindings.findChildViewById(rootView, id);
      if (flResultPointRoot == null) {
        break missingId;
      }

      id = R.id.iv_show_result;
      ImageView ivShowResult = ViewBindings.findChildViewById(rootView, id);
      if (ivShowResult == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws a
      // ClassCastException before tv_cancle is checked. With a correct root type, a missing
      // tv_cancle is still reported as a NullPointerException below.
      RelativeLayout rlResultRoot = (RelativeLayout) rootView;

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      return new LayoutResultPointBinding((RelativeLayout) rootView, fakeStatusBar2,
          flResultPointRoot, ivShowResult, rlResultRoot, tvCancle);
    }
    // id holds the last id assigned before the break. For example, it is tv_cancle when the first
    // three views were found. The rlResultRoot step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
