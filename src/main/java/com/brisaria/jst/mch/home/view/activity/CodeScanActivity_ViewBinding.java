/*
 * Finds CodeScanActivity's header and scanner view by id in the given view tree and assigns them
 * to its fields. unbind sets both back to null and refuses a second call. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class CodeScanActivity_ViewBinding implements Unbinder {
  private CodeScanActivity target;

  @UiThread
  public CodeScanActivity_ViewBinding(CodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanActivity_ViewBinding(CodeScanActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has a different type.
    target.codescanHead = Utils.findRequiredViewAsType(source, R.id.codescan_head, "field 'codescanHead'", HeadView.class);
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
  }

  @Override
  public void unbind() {
    CodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codescanHead = null;
    target.zxingview = null;
  }
}
