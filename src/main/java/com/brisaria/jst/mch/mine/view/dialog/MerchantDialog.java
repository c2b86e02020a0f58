/*
 * A full-width popup at the bottom of the screen listing the merchants. Item clicks go straight to
 * the caller's listener, and the popup does not close itself on them. Only the cancel button or a
 * touch outside closes it.
 */
package com.brisaria.jst.mch.mine.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.home.model.bean.Merchant;
import com.brisaria.jst.mch.mine.view.adapter.MerchantAdapter;

import java.util.List;

/**
 * 切换商户：底部弹出的商户列表，当前商户标为使用中
 */
public class MerchantDialog extends PopupWindow {

    public MerchantDialog(Context context, List<Merchant> merchants, String selectMchCode,
                          AdapterView.OnItemClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_merchant, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ListView listView = getContentView().findViewById(R.id.merchant_lv);
        // The adapter receives selectMchCode along with the list.
        listView.setAdapter(new MerchantAdapter(context, selectMchCode, merchants));
        listView.setOnItemClickListener(listener);
        getContentView().findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void show(View parent) {
        // The offsets are zero, so the popup sits flush with the bottom of the parent's window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
