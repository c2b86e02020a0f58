/*
 * A ViewGroup that sizes itself without looking at children: on each axis it takes the parent's
 * size when the mode is EXACTLY, and otherwise only the padding on that axis. It lays out no
 * children.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchView extends ViewGroup {

    /**
     * Resolved once, when the class is first loaded, so every instance shares the same pixel size.
     */
    private static final int TEXT_SIZE = Utils.getDimen(R.dimen.sp_15);
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int HINT_COLOR = Color.parseColor("#CCCCCC");
    private View iconView;
    private EditText editText;
    private View searchBtn;
    private View cancelBtn;
    private String hintColor;
    private boolean interior;
    private int icon;
    private int iconWidth;
    private int iconHeight;
    private String editHint;
    private int editColor;
    private int editSize;
    private int inputType;
    private String searchBtnText;
    private int searchBtnColor;
    private int searchBtnBackground;
    private int searchBtnSize;
    private int searchBtnWidth;
    private int searchBtnHeight;
    private int searchBtnRadius;
    private String cancelBtnText;
    private int cancelBtnColor;
    private int cancelBtnBackground;
    private int cancelBtnSize;
    private int cancelBtnWidth;
    private int cancelBtnHeight;
    private int cancelBtnRadius;


    private static final String SEARCH_TEXT = "搜索";
    private static final String CANCEL_TEXT = "取消";
    private boolean isExpanded = false;

    private void init() {

    }

    public SearchView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width and height are decided separately by the same rule, so a view can be exact on one axis
     * and padding-only on the other.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int measureWidth, measureHeight;

        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            //父容器为给定的尺寸大小
            case MeasureSpec.EXACTLY:
                measureWidth = widthSize;
                break;
            //父容器为不大于某尺寸的大小
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            default:
                // AT_MOST, UNSPECIFIED and any other mode share this branch, so a wrap_content
                // view is only as wide as its padding. With left and right padding of 8, it is 16
                // wide whatever the parent offers.
                measureWidth = paddingLeft + paddingRight;
                break;
        }
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                measureHeight = heightSize;
                break;
            //父容器为不大于某尺寸的大小
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            default:
                // Same rule as the width: with top 6 and bottom 6, a wrap_content height is 12.
                measureHeight = paddingTop + paddingBottom;
                break;
        }
        // onMeasure must call setMeasuredDimension before returning, or the framework throws
        // IllegalStateException.
        setMeasuredDimension(measureWidth, measureHeight);
    }

}
