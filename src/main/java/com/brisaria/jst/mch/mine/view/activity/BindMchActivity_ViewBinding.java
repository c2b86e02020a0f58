/*
 * Assigns BindMchActivity's header and list views from its layout, looking each up by id and type,
 * and clears them again in unbind. This screen binds no click handlers here.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class BindMchActivity_ViewBinding implements Unbinder {
  private BindMchActivity target;

  public BindMchActivity_ViewBinding(BindMchActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindMchActivity_ViewBinding(BindMchActivity target, View source) {
    this.target = target;

    target.bindmchHead = Utils.findRequiredViewAsType(source, R.id.bindmch_head, "field 'bindmchHead'", HeadView.class);
    target.bindmchLerv = Utils.findRequiredViewAsType(source, R.id.bindmch_lerv, "field 'bindmchLerv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    BindMchActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindmchHead = null;
    target.bindmchLerv = null;
  }
}
