/*
 * Shows a trading failure message given at construction and closes when its cancel button is
 * clicked.
 */
package com.brisaria.jst.mch.life.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisaria.jst.mch.R;

public class TradingFailDialog extends Dialog {
    @BindView(R.id.tradingfail_content)
    TextView tradingfailContent;
    /**
     * Kept until onCreate, because the text view does not exist before the layout is set.
     */
    private String content;

    public TradingFailDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tradingfail);
        // Binding must follow setContentView so the views can be found; setting the text earlier
        // would hit a null field.
        ButterKnife.bind(this);
        tradingfailContent.setText(content);
    }

    @OnClick(R.id.tradingfail_cancel)
    public void tradingfailCancel() {
        dismiss();
    }
}
