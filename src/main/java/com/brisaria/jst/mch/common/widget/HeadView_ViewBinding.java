/*
 * ButterKnife binding for HeadView: the constructor fills the eleven view fields of a HeadView
 * from the views under a source view, and unbind clears them again. HeadView's call to
 * ButterKnife.bind with the inflated head layout reaches the two-argument constructor.
 */
package com.brisaria.jst.mch.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class HeadView_ViewBinding implements Unbinder {
  private HeadView target;

  public HeadView_ViewBinding(HeadView target) {
    // Uses the HeadView itself as the source, searching its own child views.
    this(target, target);
  }

  public HeadView_ViewBinding(HeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // quoted field name appears in that error.
    target.headLeftTv = Utils.findRequiredViewAsType(source, R.id.head_left_tv, "field 'headLeftTv'", TextView.class);
    target.headLeftIv = Utils.findRequiredViewAsType(source, R.id.head_left_iv, "field 'headLeftIv'", ImageView.class);
    target.headLeftFl = Utils.findRequiredViewAsType(source, R.id.head_left_fl, "field 'headLeftFl'", FrameLayout.class);
    target.headLeftAnotherTv = Utils.findRequiredViewAsType(source, R.id.head_left_another_tv, "field 'headLeftAnotherTv'", TextView.class);
    target.headLeftAnotherFl = Utils.findRequiredViewAsType(source, R.id.head_left_another_fl, "field 'headLeftAnotherFl'", FrameLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.headRightFl = Utils.findRequiredViewAsType(source, R.id.head_right_fl, "field 'headRightFl'", FrameLayout.class);
    target.headTypeNormal = Utils.findRequiredViewAsType(source, R.id.head_type_normal, "field 'headTypeNormal'", RelativeLayout.class);
    target.headRoot = Utils.findRequiredViewAsType(source, R.id.head_root, "field 'headRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HeadView target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binder no longer holds the HeadView.
    this.target = null;

    target.headLeftTv = null;
    target.headLeftIv = null;
    target.headLeftFl = null;
    target.headLeftAnotherTv = null;
    target.headLeftAnotherFl = null;
    target.headTitle = null;
    target.headRightTv = null;
    target.headRightIv = null;
    target.headRightFl = null;
    target.headTypeNormal = null;
    target.headRoot = null;
  }
}
