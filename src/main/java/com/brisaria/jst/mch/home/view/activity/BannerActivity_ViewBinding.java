/*
 * Finds BannerActivity's header and web view by id in a given view tree and assigns them to the
 * activity's fields. unbind clears both fields again. ButterKnife.bind in onCreate uses the
 * one-argument constructor, which searches the window's decor view.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.X5WebView;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and names the field in the message.
    target.bannerHead = Utils.findRequiredViewAsType(source, R.id.banner_head, "field 'bannerHead'", HeadView.class);
    target.bannerWv = Utils.findRequiredViewAsType(source, R.id.banner_wv, "field 'bannerWv'", X5WebView.class);
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHead = null;
    target.bannerWv = null;
  }
}
