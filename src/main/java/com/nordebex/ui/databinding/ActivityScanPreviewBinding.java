/*
 * Wraps the inflated activity_scan_preview layout in one object that holds typed references to its
 * views, so callers skip repeated lookups. Both inflate overloads end in bind, which looks each
 * required child up by id under the root, stops at the first one absent and otherwise passes them
 * all to the private constructor. rlActRoot is not looked up; it is the root itself. All fields
 * are final, so a binding reflects the tree as it was when bound.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordebex.ui.R;
import com.nordebex.ui.scan.view.ScanActionMenuView;
import com.nordebex.ui.scan.view.ScanResultPointView;
import com.nordebex.ui.scan.view.ViewfinderView;

public final class ActivityScanPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScanActionMenuView actionMenuView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ScanResultPointView resultPointView;

  /**
   * Same object as rootView, cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlActRoot;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScanActionMenuView actionMenuView, @NonNull View fakeStatusBar,
      @NonNull PreviewView previewView, @NonNull ScanResultPointView resultPointView,
      @NonNull RelativeLayout rlActRoot, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.actionMenuView = actionMenuView;
    this.fakeStatusBar = fakeStatusBar;
    this.previewView = previewView;
    this.resultPointView = resultPointView;
    this.rlActRoot = rlActRoot;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attach is false, so inflate returns the
    // layout's own root, which bind casts; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_scan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPreviewBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it; only full
    // success reaches the return inside.
    missingId: {
      id = R.id.action_menu_view;
      ScanActionMenuView actionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuView == null) {
        break missingId;
      }

      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.result_point_view;
      ScanResultPointView resultPointView = ViewBindings.findChildViewById(rootView, id);
      if (resultPointView == null) {
        break missingId;
      }

      // No lookup or null check here because the root view was already given; a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rlActRoot = (RelativeLayout) rootView;

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityScanPreviewBinding((RelativeLayout) rootView, actionMenuView,
          fakeStatusBar, previewView, resultPointView, rlActRoot, viewfinderView);
    }
    // getResourceName returns the package:type/entry form, so a missing preview view yields a
    // message ending in id/previewView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
