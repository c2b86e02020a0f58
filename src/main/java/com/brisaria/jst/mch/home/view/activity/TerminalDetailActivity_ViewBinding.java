/*
 * Generated ButterKnife binder for TerminalDetailActivity. It assigns every detail TextView, the
 * header and the two section containers from a view tree, and sets them all back to null on unbind
 * so that the activity no longer holds its views. The constructor that takes only the activity
 * binds against its decor view, and the other constructor accepts any root view.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class TerminalDetailActivity_ViewBinding implements Unbinder {
  private TerminalDetailActivity target;

  /**
   * Binds against the window's decor view, so it must run after setContentView.
   */
  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.terminaldetailHead = Utils.findRequiredViewAsType(source, R.id.terminaldetail_head, "field 'terminaldetailHead'", HeadView.class);
    target.terminalMchNum = Utils.findRequiredViewAsType(source, R.id.terminal_mch_num, "field 'terminalMchNum'", TextView.class);
    target.terminalMchName = Utils.findRequiredViewAsType(source, R.id.terminal_mch_name, "field 'terminalMchName'", TextView.class);
    target.terminalBindTime = Utils.findRequiredViewAsType(source, R.id.terminal_bind_time, "field 'terminalBindTime'", TextView.class);
    target.terminalNum = Utils.findRequiredViewAsType(source, R.id.terminal_num, "field 'terminalNum'", TextView.class);
    target.terminalSnNum = Utils.findRequiredViewAsType(source, R.id.terminal_sn_num, "field 'terminalSnNum'", TextView.class);
    target.terminalBrand = Utils.findRequiredViewAsType(source, R.id.terminal_brand, "field 'terminalBrand'", TextView.class);
    target.terminalModel = Utils.findRequiredViewAsType(source, R.id.terminal_model, "field 'terminalModel'", TextView.class);
    target.terminalType = Utils.findRequiredViewAsType(source, R.id.terminal_type, "field 'terminalType'", TextView.class);
    target.terminalStatus = Utils.findRequiredViewAsType(source, R.id.terminal_status, "field 'terminalStatus'", TextView.class);
    target.terminalActivateTime = Utils.findRequiredViewAsType(source, R.id.terminal_activate_time, "field 'terminalActivateTime'", TextView.class);
    target.terminalActivateMoney = Utils.findRequiredViewAsType(source, R.id.terminal_activate_money, "field 'terminalActivateMoney'", TextView.class);
    target.terminalOrderNum = Utils.findRequiredViewAsType(source, R.id.terminal_order_num, "field 'terminalOrderNum'", TextView.class);
    target.terminalOrderAcount = Utils.findRequiredViewAsType(source, R.id.terminal_order_acount, "field 'terminalOrderAcount'", TextView.class);
    // These two are LinearLayout containers rather than TextViews; the activity toggles their
    // visibility by activation status.
    target.terminalIsactivate = Utils.findRequiredViewAsType(source, R.id.terminal_isactivate, "field 'terminalIsactivate'", LinearLayout.class);
    target.terminalIsBind = Utils.findRequiredViewAsType(source, R.id.terminal_isBind, "field 'terminalIsBind'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TerminalDetailActivity target = this.target;
    // Unbinding twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binder stops holding the activity even before
    // the fields are cleared.
    this.target = null;

    // Each bound field is set to null so the activity releases its view references.
    target.terminaldetailHead = null;
    target.terminalMchNum = null;
    target.terminalMchName = null;
    target.terminalBindTime = null;
    target.terminalNum = null;
    target.terminalSnNum = null;
    target.terminalBrand = null;
    target.terminalModel = null;
    target.terminalType = null;
    target.terminalStatus = null;
    target.terminalActivateTime = null;
    target.terminalActivateMoney = null;
    target.terminalOrderNum = null;
    target.terminalOrderAcount = null;
    target.terminalIsactivate = null;
    target.terminalIsBind = null;
  }
}
