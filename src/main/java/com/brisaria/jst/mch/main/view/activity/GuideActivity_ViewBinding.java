/*
 * Connects GuideActivity's annotated fields and its button click to views under a root, and
 * disconnects them again. The constructor stores each view into the activity's fields and wires
 * the button to guideBtn; unbind undoes this once.
 */
package com.brisaria.jst.mch.main.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideBtnView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guideVp'", ViewPager.class);
    target.guideIndicatorPage1 = Utils.findRequiredViewAsType(source, R.id.guide_indicator_page1, "field 'guideIndicatorPage1'", TextView.class);
    target.guideIndicatorPage2 = Utils.findRequiredViewAsType(source, R.id.guide_indicator_page2, "field 'guideIndicatorPage2'", TextView.class);
    target.guideIndicatorPage3 = Utils.findRequiredViewAsType(source, R.id.guide_indicator_page3, "field 'guideIndicatorPage3'", TextView.class);
    // The button is looked up once and serves both the field and the click handler. A missing id
    // or a wrong view type throws here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.guide_btn, "field 'guideBtn' and method 'guideBtn'");
    target.guideBtn = Utils.castView(view, R.id.guide_btn, "field 'guideBtn'", TextView.class);
    guideBtnView = view;
    // The debouncing listener ignores a second click in quick succession, which guards the
    // navigation in guideBtn against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideBtn();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second call throws; clearing target right after the check is what makes a repeat
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideVp = null;
    target.guideIndicatorPage1 = null;
    target.guideIndicatorPage2 = null;
    target.guideIndicatorPage3 = null;
    target.guideBtn = null;

    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
