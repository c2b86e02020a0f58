/*
 * Connects MallActivity's header and WebView fields to views found by id in its window and nulls
 * them on unbind. A missing id or wrong view type throws during lookup, naming the field; calling
 * unbind twice throws IllegalStateException.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  public MallActivity_ViewBinding(MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallActivity_ViewBinding(MallActivity target, View source) {
    this.target = target;

    target.mallHead = Utils.findRequiredViewAsType(source, R.id.mall_head, "field 'mallHead'", HeadView.class);
    target.mallWv = Utils.findRequiredViewAsType(source, R.id.mall_wv, "field 'mallWv'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHead = null;
    target.mallWv = null;
  }
}
