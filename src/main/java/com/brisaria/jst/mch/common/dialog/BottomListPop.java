/*
 * Shows a titled list of strings in a full-width popup at the bottom of the screen and dims the
 * host activity while it is open. The constructor stores its arguments, then inflates and fills
 * the layout through initUI, so the title, list and item listener are fixed at construction. show
 * places the popup, lowers the window alpha and registers the dismiss listener that restores it.
 */
package com.brisaria.jst.mch.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.adapter.BottomListPopupAdapter;
import com.brisaria.jst.mch.common.base.BaseActivity;

import java.util.List;

public class BottomListPop extends PopupWindow {

    private String title;
    private List<String> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    private Context context;

    public BottomListPop(final Context context, String title, List<String> list, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.list = list;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        this.context = context;

        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null, fully transparent background lets taps outside the popup dismiss it without
        // drawing a visible frame.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置动画
        setAnimationStyle(R.style.BottomListAnim);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_bottomlist, null, false);
        // initUI reads the title, list and context fields, so they must be assigned above before
        // this call.
        initUI(view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 初始化UI
     */
    private void initUI(View view) {
        TextView titleTv = view.findViewById(R.id.bottomlist_title);
        ListView listView = view.findViewById(R.id.bottomlist_lv);

        titleTv.setText(title);
        listView.setAdapter(new BottomListPopupAdapter(list, context));
        // Item clicks go to the caller's listener unchanged; the popup does not dismiss itself on
        // a selection, so the listener must call dismiss if needed.
        listView.setOnItemClickListener(onItemClickListener);
    }

    public void show(View showView) {
        showAtLocation(showView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The context must be a BaseActivity; otherwise this cast throws ClassCastException after
        // the popup is already on screen.
        BaseActivity activity = (BaseActivity) context;

        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.3f;
        activity.getWindow().setAttributes(params);
        // Set again on every show, replacing any earlier dismiss listener; it puts alpha back to 1
        // so the activity is undimmed once the popup closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                BaseActivity activity = (BaseActivity) context;
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }
}
