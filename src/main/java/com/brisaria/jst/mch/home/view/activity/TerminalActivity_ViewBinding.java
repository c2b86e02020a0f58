/*
 * Generated ButterKnife binder that assigns the header and list fields of TerminalActivity from a
 * view tree and clears them again on unbind.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class TerminalActivity_ViewBinding implements Unbinder {
  private TerminalActivity target;

  public TerminalActivity_ViewBinding(TerminalActivity target) {
    // Looks the views up from the window's decor view, so it works only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalActivity_ViewBinding(TerminalActivity target, View source) {
    this.target = target;

    target.terminalHead = Utils.findRequiredViewAsType(source, R.id.terminal_head, "field 'terminalHead'", HeadView.class);
    target.terminalLrev = Utils.findRequiredViewAsType(source, R.id.terminal_lrev, "field 'terminalLrev'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    TerminalActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terminalHead = null;
    target.terminalLrev = null;
  }
}
