/*
 * ButterKnife binding for LimitActivity. The constructor resolves the header, the eight limit
 * TextViews and the ScrollView by id and writes them into the activity's fields. unbind nulls the
 * same ten fields. The activity's onCreate relies on this having run before it touches any of
 * them. A binding is good for one unbind.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class LimitActivity_ViewBinding implements Unbinder {
  private LimitActivity target;

  @UiThread
  public LimitActivity_ViewBinding(LimitActivity target) {
    // Without a source view, the activity window's decor view is searched, which covers the whole
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitActivity_ViewBinding(LimitActivity target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the layout, or the view has a different
    // type, the call throws and names the quoted field.
    target.limitHead = Utils.findRequiredViewAsType(source, R.id.limit_head, "field 'limitHead'", HeadView.class);
    target.sigleDayTotalLimit = Utils.findRequiredViewAsType(source, R.id.sigle_day_total_limit, "field 'sigleDayTotalLimit'", TextView.class);
    target.sigleDaySurplusTotalLimit = Utils.findRequiredViewAsType(source, R.id.sigle_day_surplus_total_limit, "field 'sigleDaySurplusTotalLimit'", TextView.class);
    target.icsigleDayLimit = Utils.findRequiredViewAsType(source, R.id.icsigle_day_limit, "field 'icsigleDayLimit'", TextView.class);
    target.icsigleDaySurplusLimit = Utils.findRequiredViewAsType(source, R.id.icsigle_day_surplus_limit, "field 'icsigleDaySurplusLimit'", TextView.class);
    target.mcsigleDayLimit = Utils.findRequiredViewAsType(source, R.id.mcsigle_day_limit, "field 'mcsigleDayLimit'", TextView.class);
    target.mcsigleDaySurplusLimit = Utils.findRequiredViewAsType(source, R.id.mcsigle_day_surplus_limit, "field 'mcsigleDaySurplusLimit'", TextView.class);
    target.icsigleCountLimit = Utils.findRequiredViewAsType(source, R.id.icsigle_count_limit, "field 'icsigleCountLimit'", TextView.class);
    target.mcsigleCountLimit = Utils.findRequiredViewAsType(source, R.id.mcsigle_count_limit, "field 'mcsigleCountLimit'", TextView.class);
    // The ScrollView is the view returned by the activity's getVaryView, so the helper depends on
    // this assignment.
    target.limitSw = Utils.findRequiredViewAsType(source, R.id.limit_sw, "field 'limitSw'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LimitActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the state check above catches any later unbind.
    this.target = null;

    // All ten fields are nulled so the activity no longer holds references to views from this
    // layout.
    target.limitHead = null;
    target.sigleDayTotalLimit = null;
    target.sigleDaySurplusTotalLimit = null;
    target.icsigleDayLimit = null;
    target.icsigleDaySurplusLimit = null;
    target.mcsigleDayLimit = null;
    target.mcsigleDaySurplusLimit = null;
    target.icsigleCountLimit = null;
    target.mcsigleCountLimit = null;
    target.limitSw = null;
  }
}
