/*
 * Binds SafetyActivity's header, version text and switch fields, and routes clicks on four views
 * to safetyAmend, ssafetyLogin, safetyLogout and onSafetyVersionClicked. Each clickable view is
 * kept in its own field, so unbind can detach exactly the listeners it attached. The required
 * lookups throw if an id is missing or a field's view has another class, and unbind throws if it
 * is called twice.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class SafetyActivity_ViewBinding implements Unbinder {
  private SafetyActivity target;

  /**
   * One field per click target, each paired with its handler by the lookup below.
   */
  private View view2131296954;

  private View view2131297076;

  private View view2131296956;

  private View view2131296751;

  public SafetyActivity_ViewBinding(SafetyActivity target) {
    // Binding on the decor view needs the content view set first, which onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
    this.target = target;

    // view is reused for each click target, and its value is saved to the matching field before
    // the next lookup overwrites it.
    View view;
    target.safetyHead = Utils.findRequiredViewAsType(source, R.id.safety_head, "field 'safetyHead'", HeadView.class);
    target.safetyVersion = Utils.findRequiredViewAsType(source, R.id.safety_version, "field 'safetyVersion'", TextView.class);
    target.safetyRecommendSw = Utils.findRequiredViewAsType(source, R.id.safety_recommend_sw, "field 'safetyRecommendSw'", Switch.class);
    view = Utils.findRequiredView(source, R.id.safety_amend, "method 'safetyAmend'");
    view2131296954 = view;
    // Debouncing means fast repeated taps call safetyAmend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.safetyAmend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ssafety_login_type, "method 'ssafetyLogin'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ssafetyLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_logout, "method 'safetyLogout'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.safetyLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safety_version, "method 'onSafetyVersionClicked'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSafetyVersionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SafetyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safetyHead = null;
    target.safetyVersion = null;
    target.safetyRecommendSw = null;

    // Detaches every listener and drops each stored view, so none of the four views can call back
    // into the released activity.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
