/*
 * Fills ExtractActivity's header and two icon fields from the layout, and hooks the two option
 * areas to extractFast and extractNormal with debouncing click listeners. unbind clears those
 * fields, detaches the listeners and can run only once.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class ExtractActivity_ViewBinding implements Unbinder {
  private ExtractActivity target;

  /**
   * Option container views kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View extractFastView;

  private View extractNormalView;

  public ExtractActivity_ViewBinding(ExtractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtractActivity_ViewBinding(final ExtractActivity target, View source) {
    this.target = target;

    target.extractHead = Utils.findRequiredViewAsType(source, R.id.extract_head, "field 'extractHead'", HeadView.class);
    target.extractFastIv = Utils.findRequiredViewAsType(source, R.id.extract_fast_iv, "field 'extractFastIv'", ImageView.class);
    target.extractNormalIv = Utils.findRequiredViewAsType(source, R.id.extract_normal_iv, "field 'extractNormalIv'", ImageView.class);
    View view;
    // The clickable area is a different view from the icon it updates, so both ids must exist in
    // the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.extract_fast, "method 'extractFast'");
    extractFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extractFast();
      }
    });
    view = Utils.findRequiredView(source, R.id.extract_normal, "method 'extractNormal'");
    extractNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extractNormal();
      }
    });
  }

  @Override
  public void unbind() {
    ExtractActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extractHead = null;
    target.extractFastIv = null;
    target.extractNormalIv = null;

    extractFastView.setOnClickListener(null);
    extractFastView = null;
    extractNormalView.setOnClickListener(null);
    extractNormalView = null;
  }
}
