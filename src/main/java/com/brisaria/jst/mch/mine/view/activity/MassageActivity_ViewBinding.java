/*
 * Connects a MassageActivity to its layout. The constructors find the header, its right-hand text
 * view and the list by id and store them in the activity's fields. They then attach a click
 * listener on the header's right container that forwards each click to massageHeadRightLl. unbind
 * undoes both steps, nulling the fields and detaching the listener, and it can succeed only once
 * per binding.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class MassageActivity_ViewBinding implements Unbinder {
  private MassageActivity target;

  /**
   * Keeps the click target so unbind can remove the listener it attached.
   */
  private View view2131296788;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MassageActivity_ViewBinding(MassageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MassageActivity_ViewBinding(final MassageActivity target, View source) {
    this.target = target;

    View view;
    target.massageHead = Utils.findRequiredViewAsType(source, R.id.massage_head, "field 'massageHead'", HeadView.class);
    target.massageHeadRightTv = Utils.findRequiredViewAsType(source, R.id.massage_head_right_tv, "field 'massageHeadRightTv'", TextView.class);
    target.massageLrev = Utils.findRequiredViewAsType(source, R.id.massage_lrev, "field 'massageLrev'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.massage_head_right_ll, "method 'massageHeadRightLl'");
    view2131296788 = view;
    // The debounced listener lets fast repeated taps reach massageHeadRightLl only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.massageHeadRightLl(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MassageActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.massageHead = null;
    target.massageHeadRightTv = null;
    target.massageLrev = null;

    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
