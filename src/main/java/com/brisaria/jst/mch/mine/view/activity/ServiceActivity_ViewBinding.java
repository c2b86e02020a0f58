/*
 * Binds the title bar and web view of a ServiceActivity into its fields by view id, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view, so it works only
 * after the activity's content view has been set.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.X5WebView;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.serviceHead = Utils.findRequiredViewAsType(source, R.id.service_head, "field 'serviceHead'", HeadView.class);
    target.serviceWv = Utils.findRequiredViewAsType(source, R.id.service_wv, "field 'serviceWv'", X5WebView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceHead = null;
    target.serviceWv = null;
  }
}
