/*
 * A compound tab view. Attributes from the BottomTab styleable choose an icon drawable, label text
 * and icon size, and then a child layout is inflated and filled in with them. The selected state
 * is passed on to the icon and the label, so their selectors can switch how they look.
 */
package com.brisaria.jst.mch.main.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaria.jst.mch.R;

public class BottomTab extends LinearLayout {
    private Context context;
    private int tabdrawId;
    private String tabString;
    ImageView bottomtabIv;
    TextView bottomtabTv;
    private float iconWidth;
    private float iconHeight;

    public BottomTab(Context context) {
        this(context, null);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // initAttrs ends by calling initUI, so the child views exist before the constructor
        // returns, and setSelected relies on that.
        initAttrs(attrs);
    }

    private void initUI() {

        // The layout is inflated with no parent, so its own layout params are dropped and the
        // explicit LayoutParams below are needed for it to fill this tab.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottomtab, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomtabIv = view.findViewById(R.id.bottomtab_iv);
        bottomtabTv = view.findViewById(R.id.bottomtab_tv);

        bottomtabIv.setLayoutParams(new LayoutParams((int) iconWidth, (int) iconHeight));
        // If the drawable attribute is missing, the id is 0, which leaves the icon with no
        // background.
        bottomtabIv.setBackgroundResource(tabdrawId);
        bottomtabTv.setText(tabString);

        addView(view);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BottomTab);
        if (ta != null) {
            // indices into R.styleable.BottomTab: 0 icon height, 1 icon width, 2 drawable, 3 text
            tabdrawId = ta.getResourceId(2, 0);
            tabString = ta.getString(3);
            // A missing width or height falls back to the dp_20 dimension, given in pixels because
            // that is what getDimension returns.
            iconWidth = ta.getDimension(1, getResources().getDimension(R.dimen.dp_20));
            iconHeight = ta.getDimension(0, getResources().getDimension(R.dimen.dp_20));
            ta.recycle();
        }
        initUI();
    }

    @Override
    public void setSelected(boolean selected) {
        bottomtabTv.setSelected(selected);
        bottomtabIv.setSelected(selected);
    }
}
