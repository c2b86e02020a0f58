/*
 * Binds ProtocolActivity's seven required views from a layout root and wires the header's right
 * area and the bottom button to the activity's click handlers through debouncing listeners. The
 * two clickable views are kept so unbind can detach their listeners after nulling the activity's
 * fields, and unbind may run only once.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.MyScrollView;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it; the same holds for
   * protocolBtnView.
   */
  private View protocolHeadRightView;

  private View protocolBtnView;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Searches from the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    target.protocolHead = Utils.findRequiredViewAsType(source, R.id.protocol_head, "field 'protocolHead'", HeadView.class);
    target.protocolIv1 = Utils.findRequiredViewAsType(source, R.id.protocol_iv1, "field 'protocolIv1'", ImageView.class);
    target.protocolIv2 = Utils.findRequiredViewAsType(source, R.id.protocol_iv2, "field 'protocolIv2'", ImageView.class);
    target.protocolIv3 = Utils.findRequiredViewAsType(source, R.id.protocol_iv3, "field 'protocolIv3'", ImageView.class);
    View view;
    // One lookup serves both the field and the click binding; the description names both for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.protocol_head_right, "field 'protocolHeadRight' and method 'protocolHeadRight'");
    target.protocolHeadRight = Utils.castView(view, R.id.protocol_head_right, "field 'protocolHeadRight'", LinearLayout.class);
    protocolHeadRightView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not open two signature dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocolHeadRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_btn, "field 'protocolBtn' and method 'protocolBtn'");
    target.protocolBtn = Utils.castView(view, R.id.protocol_btn, "field 'protocolBtn'", TextView.class);
    protocolBtnView = view;
    // Debounced the same way, so one tap starts one upload chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocolBtn();
      }
    });
    target.protocolSv = Utils.findRequiredViewAsType(source, R.id.protocol_sv, "field 'protocolSv'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // target is nulled here, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocolHead = null;
    target.protocolIv1 = null;
    target.protocolIv2 = null;
    target.protocolIv3 = null;
    target.protocolHeadRight = null;
    target.protocolBtn = null;
    target.protocolSv = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    protocolHeadRightView.setOnClickListener(null);
    protocolHeadRightView = null;
    protocolBtnView.setOnClickListener(null);
    protocolBtnView = null;
  }
}
