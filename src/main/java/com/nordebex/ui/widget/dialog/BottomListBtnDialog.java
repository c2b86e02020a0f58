/*
 * Shows a full-width popup at the bottom of the screen with a vertical stack of text buttons and a
 * close view, built from a layout whose container holds the buttons. Buttons are added one at a
 * time through addButton, which attaches its own listener, or all at once through setBtnText
 * followed by setOnClickListener, whose listener count must match the current buttons. show dims
 * the host activity window and restores it on dismissal, then calls an optional InDismissListener.
 * The builder methods return this, so calls can be chained.
 */
package com.nordebex.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.DisplayHelper;

public class BottomListBtnDialog extends PopupWindow {
    private LinearLayout llBtnContainer;
    private TextView close;
    /**
     * Must be an Activity by the time show runs, since show and its dismiss listener cast it to
     * reach the window.
     */
    private Context context;
    private InDismissListener inDismissListener;
    /**
     * Shared by every getAttrDimen call, so each resolution overwrites the previous result instead
     * of allocating a new TypedValue.
     */
    private TypedValue sTmpValue; // 节省内存

    public BottomListBtnDialog(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list_btn, null);
        setContentView(contentView);
        initView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.take_photo_anim);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it. Returning false passes every touch,
                // including ones inside, on to normal dispatch, so the buttons still get clicks.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void initView(View view) {
        llBtnContainer = view.findViewById(R.id.ll_btn_container);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> dismiss());
    }

    /**
     * Inserts one button at index position of the container: 0 puts it on top, and the current
     * child count appends it at the bottom. The button keeps the listener given here, unlike the
     * buttons built by setBtnText.
     */
    public BottomListBtnDialog addButton(int position, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        // Height comes from the theme attribute dp_50 and is 0 when the theme does not define it.
        // The 1dp bottom margin leaves a gap under each button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getAttrDimen(context, R.attr.dp_50));
        params.setMargins(0, 0, 0, DisplayHelper.dp2px(context, 1));
        button.setBackgroundColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(params);
        button.setText(text);
        button.setTextColor(Color.parseColor("#333333"));
        // The unit is pixels because getAttrDimen has already converted the attribute to px.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAttrDimen(context, R.attr.config_text_size_large));
        button.setOnClickListener(listener);
        llBtnContainer.addView(button, position);
        return this;
    }

    /**
     * Resolves a dimension attribute from the context theme to whole pixels and returns 0 when the
     * theme lacks it. complexToDimensionPixelSize rounds the value, and any nonzero value below
     * one pixel becomes 1.
     */
    public int getAttrDimen(Context context, int attrRes) {
        if (sTmpValue == null) {
            sTmpValue = new TypedValue();
        }

        TypedValue outValue = sTmpValue;
        Resources.Theme theme = context.getTheme();
        if (!theme.resolveAttribute(attrRes, outValue, true))
            return 0;
        return TypedValue.complexToDimensionPixelSize(outValue.data, DisplayHelper.getDisplayMetrics(context));
    }

    /**
     * Replaces every existing button, including any from addButton, with one button per string in
     * the given order. The new buttons have no click listener until setOnClickListener is called.
     * With no arguments the container is left empty.
     */
    public BottomListBtnDialog setBtnText(String... text) {
        llBtnContainer.removeAllViews();
        for (int i = 0; i < text.length; i++) {
            TextView button = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getAttrDimen(context, R.attr.dp_50));
            params.setMargins(0, 0, 0, DisplayHelper.dp2px(context, 1));
            button.setBackgroundColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(params);
            button.setText(text[i]);
            button.setTextColor(Color.parseColor("#333333"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAttrDimen(context, R.attr.config_text_size_large));
            llBtnContainer.addView(button);
        }
        return this;
    }

    public BottomListBtnDialog setOnClickListener(View.OnClickListener... listeners) {
        // Listeners are matched to buttons by index, so the count must equal the current number of
        // buttons. With three buttons, exactly three listeners are needed; otherwise it throws
        // before attaching any.
        if (listeners.length != llBtnContainer.getChildCount()) {
            throw new UnsupportedOperationException("按钮监听数量错误");
        }
        for (int i = 0; i < llBtnContainer.getChildCount(); i++) {
            llBtnContainer.getChildAt(i).setOnClickListener(listeners[i]);
        }
        return this;
    }

    /**
     * Shows the popup centred at the bottom of parent's window and lowers the host activity window
     * alpha to 0.3 to dim the content behind it.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);

        // Reinstalled on every show. On any later dismissal it calls the InDismissListener first
        // and then sets the window alpha back to 1.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (inDismissListener != null) {
                    inDismissListener.inDismiss();
                }
                Activity activity = (Activity) context;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    public void setInDismissListener(InDismissListener inDismissListener) {
        this.inDismissListener = inDismissListener;
    }

    public interface InDismissListener {
        void inDismiss();
    }
}
