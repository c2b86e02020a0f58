/*
 * Fills the three TextView fields of a MerchantAdapter.ViewHolder from its row view and nulls them
 * on unbind. It attaches no listeners, so unbind only clears fields.
 */
package com.brisaria.jst.mch.mine.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class MerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MerchantAdapter.ViewHolder target;

    public MerchantAdapter$ViewHolder_ViewBinding(MerchantAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if a required id is absent from the row layout or is not a TextView; the quoted
        // text names the field in that error.
        target.itemMchName = Utils.findRequiredViewAsType(source, R.id.item_mch_name, "field 'itemMchName'", TextView.class);
        target.itemMchNum = Utils.findRequiredViewAsType(source, R.id.item_mch_num, "field 'itemMchNum'", TextView.class);
        target.merchantUseBtn = Utils.findRequiredViewAsType(source, R.id.merchant_use_btn, "field 'merchantUseBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemMchName = null;
        target.itemMchNum = null;
        target.merchantUseBtn = null;
    }
}
