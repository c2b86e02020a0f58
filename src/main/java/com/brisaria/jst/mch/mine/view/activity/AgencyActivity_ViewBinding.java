/*
 * Connects AgencyActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that wiring in unbind. The constructor looks up each view by id, casts it to the field's
 * type and assigns it into the activity. It then attaches debouncing listeners that forward clicks
 * on the address row to agencyAddressLl and clicks on the submit button to agencyBtn. The two
 * clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class AgencyActivity_ViewBinding implements Unbinder {
  private AgencyActivity target;

  private View view7f090064;

  private View view7f090065;

  public AgencyActivity_ViewBinding(AgencyActivity target) {
    // The window's decor view is the search root, so the layout must already have been set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyActivity_ViewBinding(final AgencyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, and the quoted description names the
    // field in the error.
    target.agencyHead = Utils.findRequiredViewAsType(source, R.id.agency_head, "field 'agencyHead'", HeadView.class);
    target.agencyName = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'agencyName'", EditText.class);
    target.agencyMchName = Utils.findRequiredViewAsType(source, R.id.agency_mchName, "field 'agencyMchName'", EditText.class);
    target.agencyAddress = Utils.findRequiredViewAsType(source, R.id.agency_address, "field 'agencyAddress'", TextView.class);
    target.agencyPhone = Utils.findRequiredViewAsType(source, R.id.agency_phone, "field 'agencyPhone'", EditText.class);
    target.agencyWx = Utils.findRequiredViewAsType(source, R.id.agency_wx, "field 'agencyWx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agency_address_ll, "method 'agencyAddressLl'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agencyAddressLl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_btn, "method 'agencyBtn'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agencyBtn();
      }
    });
  }

  @Override
  public void unbind() {
    AgencyActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agencyHead = null;
    target.agencyName = null;
    target.agencyMchName = null;
    target.agencyAddress = null;
    target.agencyPhone = null;
    target.agencyWx = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
