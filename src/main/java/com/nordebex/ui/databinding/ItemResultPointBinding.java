/*
 * Binds the item_result_point layout to typed fields. Both inflate overloads end in bind, which
 * finds the two image views under the root and throws a NullPointerException naming the first
 * absent id.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordebex.ui.R;

public final class ItemResultPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPointArrow;

  @NonNull
  public final ImageView ivPointBg;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemResultPointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPointArrow, @NonNull ImageView ivPointBg,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivPointArrow = ivPointArrow;
    this.ivPointBg = ivPointBg;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from the
    // parent. Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_result_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_point_arrow;
      ImageView ivPointArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPointArrow == null) {
        break missingId;
      }

      id = R.id.iv_point_bg;
      ImageView ivPointBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBg == null) {
        break missingId;
      }

      // rlRoot is not looked up: it is the root itself, so rlRoot and getRoot() return the same
      // object. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemResultPointBinding((RelativeLayout) rootView, ivPointArrow, ivPointBg,
          rlRoot);
    }
    // Reached only by a break, when id holds the first missing id. For example, it is iv_point_bg
    // when the arrow was found but the background was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
