/*
 * Shows each constructor message as its own TextView and offers cancel and confirm buttons,
 * reported through OnCloseListener. The chained setters only store values. Dialog runs onCreate on
 * the first show, which inflates the layout and calls initView to apply them, so the setters must
 * be called before that first show. Per-message colors and sizes are matched to messages by index,
 * and a missing entry or a 0 falls back to theme attributes.
 */
package com.nordebex.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.ResHelper;

public class MessageDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private TextView cancel;
    private TextView submit;
    private OnCloseListener listener;
    private LinearLayout llCommonContent;
    private int positiveColor;
    private String positiveName;
    private String negativeName;
    /**
     * Empty by default, so the index checks in initView fall back to theme values when no setter
     * was called.
     */
    private int[] sizes = new int[0];
    private int[] colors = new int[0];
    /**
     * With no constructor arguments this is empty and the content area stays blank.
     */
    private String[] messages;
    private boolean onlyConfirm = false;

    public MessageDialog(Context context, String... messages) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.messages = messages;
    }

    private void initView() {
        llCommonContent = findViewById(R.id.ll_common_content);
        cancel = findViewById(R.id.cancel);
        submit = findViewById(R.id.submit);

        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Cleared first so the container holds only the views built below.
        llCommonContent.removeAllViews();
        // Example: three messages with setColors(c) give message 0 color c and messages 1 and 2
        // the config_gray_33 theme color; sizes are matched the same way.
        for (int i = 0; i < messages.length; i++) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ResHelper.getAttrDimen(mContext, R.attr.dp_5), 0, 0);
            textView.setLayoutParams(params);
            textView.setText(messages[i]);
            // colors and sizes hold resource ids, resolved through getColor and getDimension;
            // sizes are applied in pixels because getDimension already returns pixels.
            if (colors.length > i && colors[i] != 0) {
                textView.setTextColor(mContext.getResources().getColor(colors[i]));
            } else {
                textView.setTextColor(ResHelper.getAttrColor(mContext, R.attr.config_gray_33));
            }
            if (sizes.length > i && sizes[i] != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(sizes[i]));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResHelper.getAttrDimen(mContext, R.attr.config_text_size));
            }
            llCommonContent.addView(textView);
        }

        if (!TextUtils.isEmpty(positiveName)) {
            submit.setText(positiveName);
        }
        if (positiveColor != 0) {
            submit.setTextColor(mContext.getResources().getColor(positiveColor));
        }
        // onlyConfirm hides the cancel button entirely, so negativeName is then ignored.
        if (onlyConfirm) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(negativeName)) {
                cancel.setText(negativeName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel reports false and then dismisses; confirm reports true but leaves the dialog
        // open, so the listener has to dismiss it.
        if (i == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();
        } else if (i == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    public MessageDialog setColors(int... colors) {
        this.colors = colors;
        return this;
    }

    public MessageDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    public MessageDialog setOnClickListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public MessageDialog setOnlyConfirm(boolean onlyConfirm) {
        this.onlyConfirm = onlyConfirm;
        return this;
    }

    public MessageDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public MessageDialog setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
        return this;
    }

    public MessageDialog setSizes(int... sizes) {
        this.sizes = sizes;
        return this;
    }

    /**
     * confirm is true for the submit button and false for cancel.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
