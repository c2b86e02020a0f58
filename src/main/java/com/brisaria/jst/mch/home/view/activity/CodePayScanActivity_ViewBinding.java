/*
 * Binds CodePayScanActivity's header and scanner view by id, and routes clicks on the gallery icon
 * to onViewClicked through a debouncing listener. unbind nulls the fields and detaches that
 * listener. The clicked view is kept in a field so that unbind can reach it.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class CodePayScanActivity_ViewBinding implements Unbinder {
  private CodePayScanActivity target;

  private View codescanImgView;

  @UiThread
  public CodePayScanActivity_ViewBinding(CodePayScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodePayScanActivity_ViewBinding(final CodePayScanActivity target, View source) {
    this.target = target;

    View view;
    target.codescanHead = Utils.findRequiredViewAsType(source, R.id.codescan_head, "field 'codescanHead'", HeadView.class);
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.codescan_img, "method 'onViewClicked'");
    codescanImgView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodePayScanActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codescanHead = null;
    target.zxingview = null;

    codescanImgView.setOnClickListener(null);
    codescanImgView = null;
  }
}
