/*
 * Binds the header and the two text fields of EditSubBankActivity and routes clicks on the submit
 * button to onEditsubbankBtnClicked. unbind clears the fields and detaches that listener.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class EditSubBankActivity_ViewBinding implements Unbinder {
  private EditSubBankActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View viewEditsubbankBtn;

  public EditSubBankActivity_ViewBinding(EditSubBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSubBankActivity_ViewBinding(final EditSubBankActivity target, View source) {
    this.target = target;

    View view;
    target.editsubbankHead = Utils.findRequiredViewAsType(source, R.id.editsubbank_head, "field 'editsubbankHead'", HeadView.class);
    target.editsubbankNameEt = Utils.findRequiredViewAsType(source, R.id.editsubbank_name_et, "field 'editsubbankNameEt'", EditText.class);
    target.editsubbankCodeEt = Utils.findRequiredViewAsType(source, R.id.editsubbank_code_et, "field 'editsubbankCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editsubbank_btn, "method 'onEditsubbankBtnClicked'");
    viewEditsubbankBtn = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid taps do
    // not post the branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditsubbankBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditSubBankActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editsubbankHead = null;
    target.editsubbankNameEt = null;
    target.editsubbankCodeEt = null;

    viewEditsubbankBtn.setOnClickListener(null);
    viewEditsubbankBtn = null;
  }
}
