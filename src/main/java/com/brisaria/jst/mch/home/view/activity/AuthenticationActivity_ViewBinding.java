/*
 * Binds the wizard's tab strip and pager to AuthenticationActivity and routes debounced clicks on
 * the two header buttons to authenticationHeadBreak and authenticationHeadClose. A missing id or a
 * wrong view type throws when the constructor runs. unbind may run once: it clears the activity
 * fields and removes both click listeners, whose anonymous classes hold the activity.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.MyViewPager;
import com.brisaria.jst.mch.common.widget.tablayout.SlidingTabLayout;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Kept only so unbind can detach their listeners; the activity has no fields for these buttons.
   */
  private View authenticationHeadBreakView;
  private View authenticationHeadCloseView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The decor view as root lets ids anywhere in the window be found, so setContentView must come
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.authenticationTab = Utils.findRequiredViewAsType(source, R.id.authentication_tab, "field 'authenticationTab'", SlidingTabLayout.class);
    target.authenticationVp = Utils.findRequiredViewAsType(source, R.id.authentication_vp, "field 'authenticationVp'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.authentication_head_break, "method 'authenticationHeadBreak'");
    authenticationHeadBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authenticationHeadBreak();
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_head_close, "method 'authenticationHeadClose'");
    authenticationHeadCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authenticationHeadClose();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationTab = null;
    target.authenticationVp = null;

    authenticationHeadBreakView.setOnClickListener(null);
    authenticationHeadBreakView = null;
    authenticationHeadCloseView.setOnClickListener(null);
    authenticationHeadCloseView = null;
  }
}
