/*
 * Connects LifeFragment's annotated fields and click handlers to views in the inflated layout, and
 * is returned to the fragment as its Unbinder. The constructor looks up each required id, fails if
 * a view is missing or of the wrong type, and stores each clickable view so its listener can be
 * removed later. unbind must run once per binding: it nulls every field it filled in the fragment
 * and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.brisaria.jst.mch.life.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.jst.mch.R;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there is what detects a repeat call.
   */
  private LifeFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View lifeQlView;

  private View lifeImgLqQlView;

  private View lifeImgCardapQlView;

  @UiThread
  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    View view;
    target.lifeHead = Utils.findRequiredViewAsType(source, R.id.life_head, "field 'lifeHead'", LinearLayout.class);
    target.lifeIv = Utils.findRequiredViewAsType(source, R.id.life_iv, "field 'lifeIv'", ImageView.class);
    target.lifeTv = Utils.findRequiredViewAsType(source, R.id.life_tv, "field 'lifeTv'", TextView.class);
    target.lifeTotalTrade = Utils.findRequiredViewAsType(source, R.id.life_total_trade, "field 'lifeTotalTrade'", TextView.class);
    // A view that both fills a field and takes a click is found once and then cast, with a message
    // naming both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.life_ql, "field 'lifeQl' and method 'lifeQl'");
    target.lifeQl = Utils.castView(view, R.id.life_ql, "field 'lifeQl'", QMUILinearLayout.class);
    lifeQlView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lifeQl();
      }
    });
    view = Utils.findRequiredView(source, R.id.life_img_lq_ql, "field 'lifeImgLqQl' and method 'lifeImgLqQl'");
    target.lifeImgLqQl = Utils.castView(view, R.id.life_img_lq_ql, "field 'lifeImgLqQl'", QMUILinearLayout.class);
    lifeImgLqQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lifeImgLqQl();
      }
    });
    view = Utils.findRequiredView(source, R.id.life_img_cardap_ql, "field 'lifeImgCardapQl' and method 'lifeImgCardapQl'");
    target.lifeImgCardapQl = Utils.castView(view, R.id.life_img_cardap_ql, "field 'lifeImgCardapQl'", QMUILinearLayout.class);
    lifeImgCardapQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lifeImgCardapQl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.lifeHead = null;
    target.lifeIv = null;
    target.lifeTv = null;
    target.lifeTotalTrade = null;
    target.lifeQl = null;
    target.lifeImgLqQl = null;
    target.lifeImgCardapQl = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // a reference to it.
    lifeQlView.setOnClickListener(null);
    lifeQlView = null;
    lifeImgLqQlView.setOnClickListener(null);
    lifeImgLqQlView = null;
    lifeImgCardapQlView.setOnClickListener(null);
    lifeImgCardapQlView = null;
  }
}
