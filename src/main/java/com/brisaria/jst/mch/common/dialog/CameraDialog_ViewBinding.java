/*
 * Assigns CameraDialog's five button fields by looking up each required view id in the inflated
 * content, and clears them again on unbind. ButterKnife.bind creates this object, so each id must
 * exist in the layout as a TextView, otherwise construction throws.
 */
package com.brisaria.jst.mch.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class CameraDialog_ViewBinding implements Unbinder {
  private CameraDialog target;

  public CameraDialog_ViewBinding(CameraDialog target, View source) {
    this.target = target;

    target.ocr = Utils.findRequiredViewAsType(source, R.id.ocr, "field 'ocr'", TextView.class);
    target.album = Utils.findRequiredViewAsType(source, R.id.album, "field 'album'", TextView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraDialog target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ocr = null;
    target.album = null;
    target.camera = null;
    target.close = null;
    target.phone = null;
  }
}
