/*
 * Binds the layout_cell views to typed fields, but the binding's root is the caller's parent
 * rather than a view from this layout. inflate adds the layout's views into parent and then has
 * bind search the parent for them. A binding built this way returns parent from getRoot(). All six
 * child views must be found under that view, or bind throws a NullPointerException naming the
 * first missing id.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordebex.ui.R;

public final class LayoutCellBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the cell's views were placed into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flCellAccessoryView;

  @NonNull
  public final AppCompatImageView ivCellLeft;

  @NonNull
  public final AppCompatImageView ivCellTipsDot;

  @NonNull
  public final AppCompatImageView ivCellTipsNew;

  @NonNull
  public final TextView tvCellDetail;

  @NonNull
  public final TextView tvCellTitle;

  private LayoutCellBinding(@NonNull View rootView,
      @NonNull FrameLayout flCellAccessoryView, @NonNull AppCompatImageView ivCellLeft,
      @NonNull AppCompatImageView ivCellTipsDot, @NonNull AppCompatImageView ivCellTipsNew,
      @NonNull TextView tvCellDetail, @NonNull TextView tvCellTitle) {
    this.rootView = rootView;
    this.flCellAccessoryView = flCellAccessoryView;
    this.ivCellLeft = ivCellLeft;
    this.ivCellTipsDot = ivCellTipsDot;
    this.ivCellTipsNew = ivCellTipsNew;
    this.tvCellDetail = tvCellDetail;
    this.tvCellTitle = tvCellTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because parent is both the container the views are added to and
    // the root that bind searches. A null parent would leave the views unattached and give bind
    // nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, because bind works on parent directly.
    inflater.inflate(R.layout.layout_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the id reported on failure is the earliest missing one:
      // accessory frame, left icon, dot, new tag, detail, then title.
      id = R.id.fl_cell_accessory_view;
      FrameLayout flCellAccessoryView = ViewBindings.findChildViewById(rootView, id);
      if (flCellAccessoryView == null) {
        break missingId;
      }

      id = R.id.iv_cell_left;
      AppCompatImageView ivCellLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCellLeft == null) {
        break missingId;
      }

      id = R.id.iv_cell_tips_dot;
      AppCompatImageView ivCellTipsDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCellTipsDot == null) {
        break missingId;
      }

      id = R.id.iv_cell_tips_new;
      AppCompatImageView ivCellTipsNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCellTipsNew == null) {
        break missingId;
      }

      id = R.id.tv_cell_detail;
      TextView tvCellDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCellDetail == null) {
        break missingId;
      }

      id = R.id.tv_cell_title;
      TextView tvCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTitle == null) {
        break missingId;
      }

      return new LayoutCellBinding(rootView, flCellAccessoryView, ivCellLeft, ivCellTipsDot,
          ivCellTipsNew, tvCellDetail, tvCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
