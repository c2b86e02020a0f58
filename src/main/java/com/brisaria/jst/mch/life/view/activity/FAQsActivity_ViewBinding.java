/*
 * ButterKnife binding for FAQsActivity. The constructor looks up each bound id in a view tree and
 * assigns it to the activity's fields. unbind clears those fields again. unbind can succeed only
 * once per binding.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.X5WebView;

public class FAQsActivity_ViewBinding implements Unbinder {
  private FAQsActivity target;

  @UiThread
  public FAQsActivity_ViewBinding(FAQsActivity target) {
    // The one-argument form searches the window's decor view, which is the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQsActivity_ViewBinding(FAQsActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, this throws and uses the quoted field
    // name in its message.
    target.faqsHead = Utils.findRequiredViewAsType(source, R.id.faqs_head, "field 'faqsHead'", HeadView.class);
    target.faqsWv = Utils.findRequiredViewAsType(source, R.id.faqs_wv, "field 'faqsWv'", X5WebView.class);
  }

  @Override
  public void unbind() {
    FAQsActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqsHead = null;
    target.faqsWv = null;
  }
}
