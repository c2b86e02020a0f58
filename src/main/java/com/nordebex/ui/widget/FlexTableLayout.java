/*
 * Wraps children into rows like flowing text. onMeasure measures each visible child, starts a new
 * row whenever the next child would overflow the content width, and records the rows and their
 * heights in allLines and lineHeights. onLayout reads those lists from the latest measure and
 * places each row's children left to right from the padding, moving down by the row height plus
 * verticalSpacing. When numColumns is set, every child gets the same exact width, sized to split
 * the content width into that many columns.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.nordebex.ui.R;

import java.util.ArrayList;
import java.util.List;

/***
 * 自定义View实现自动折行增高
 */
public class FlexTableLayout extends ViewGroup {
    private List<List<View>> allLines;                  // 记录所有的行，一行一行的存储，用于layout
    private List<Integer> lineHeights;                  // 记录每一行的高度，用于layout
    private int numColumns = -1;                        //列数，<0时不限制列数
    private int horizontalSpacing = 0;                  // 横轴方向的子view之间的间距
    private int verticalSpacing = 0;                    // 竖轴方向的子view之间的间距


    public FlexTableLayout(Context context) {
        this(context, null);
    }

    /**
     * Creates the row lists on first use and empties them on every measure pass, so rows from an
     * earlier measure never pile up.
     */
    private void init() {
        if (allLines == null) {
            allLines = new ArrayList<List<View>>();
        }
        if (lineHeights == null) {
            lineHeights = new ArrayList<Integer>();
        }
        allLines.clear();
        lineHeights.clear();
    }

    /**
     * Both spacings default to 10 px when the attribute is absent, and numColumns to -1.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlexTableLayout);
        if (typedArray != null) {
            horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlexTableLayout_flexHorizontalSpacing, 10);
            verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlexTableLayout_flexVerticalSpacing, 10);
            numColumns = typedArray.getInt(R.styleable.FlexTableLayout_flexNumColumns, -1);
            typedArray.recycle();
        }
    }

    public FlexTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Children are top-aligned within their row; a shorter child leaves a gap below it, up to the
     * row height.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineCount = allLines.size();

        int curL = getPaddingLeft();                     // 当前view的左边位置
        int curT = getPaddingTop();                      // 当前view的顶部位置

        for (int i = 0; i < lineCount; i++) {
            List<View> lineViews = allLines.get(i);
            int lineHeight = lineHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {

                View v = lineViews.get(j);
                if (v.getVisibility() == GONE) {
                    continue;
                }

                int left = curL;
                int top = curT;
                int right = left + v.getMeasuredWidth();
                int bottom = top + v.getMeasuredHeight();

                v.layout(left, top, right, bottom);
                // The next child starts after this one's width plus horizontalSpacing.
                curL = left + v.getMeasuredWidth() + horizontalSpacing;
            }
            // 一行结束，更新curT的值
            curL = getPaddingLeft();
            // Moving down by lineHeight (spacing already removed) plus verticalSpacing matches the
            // height that onMeasure summed.
            curT = curT + lineHeight + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Must run first, because the loop below appends rows to the shared lists.
        init();

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int height = paddingTop + paddingBottom; //测量高度

        // 当前行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeheight = MeasureSpec.getSize(heightMeasureSpec);
        int maxWidth = 0;

        // 当前行的所有view
        List<View> lineViews = new ArrayList<>();

        // 遍历每个子元素
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            ViewGroup.LayoutParams params = child.getLayoutParams();
            //自定义子view时可以重写generateLayoutParams获取margin
            int childWidthSpec = 0;
            // Without a column count, each child's own layout width drives its spec.
            if (numColumns < 0) {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight,
                        params.width);
            } else {
                // Column width is the content width minus the gaps, divided evenly, e.g. width
                // 1000, padding 20+20, spacing 10 and 3 columns: (1000 − 40 − 20) / 3 = 313 px, an
                // exact width for every child.
                int tmpWidth = (sizeWidth - paddingLeft - paddingRight - horizontalSpacing * (numColumns - 1)) / numColumns;
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight,
                        tmpWidth);
            }
            // Height always comes from the child's own layout height, whatever the column mode.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom,
                    params.height);
            child.measure(childWidthSpec, childHeightSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // lineWidth already includes a trailing horizontalSpacing after each placed child, so
            // the check is previous widths plus gaps plus this child against the content width,
            // e.g. with 313 px children and 960 px available: 646 + 313 = 959 fits, then 969 + 313
            // = 1282 wraps.
            if (lineWidth + childWidth > sizeWidth - paddingLeft - paddingRight) {
                allLines.add(lineViews);
                // lineHeight holds the tallest child plus verticalSpacing, so the spacing is
                // removed to store the bare row height.
                lineHeights.add(lineHeight - verticalSpacing);

                maxWidth = Math.max(maxWidth, lineWidth - horizontalSpacing);
                // Non-final rows add their height plus one vertical gap, e.g. rows of 50 and 40
                // with spacing 10 give 60 + 40 = 100 px plus padding.
                height += lineHeight;

                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }
            lineViews.add(child);
            lineWidth = lineWidth + childWidth + horizontalSpacing;
            // Each child's height is padded by verticalSpacing so that the row total already
            // carries the gap below it.
            lineHeight = Math.max(lineHeight, childHeight + verticalSpacing);
        }
        allLines.add(lineViews);
        // The last row is always added. With no visible children, no spacing is subtracted, so the
        // height is just padding.
        lineHeights.add(lineHeight - (!lineViews.isEmpty() ? verticalSpacing : 0));

        // The trailing horizontalSpacing of the last row is removed before comparing widths.
        maxWidth = Math.max(maxWidth, lineWidth - horizontalSpacing);
        height = height + lineHeight - (!lineViews.isEmpty() ? verticalSpacing : 0);

        //如果是wrap_content设置为我们计算的值
        //否则：直接设置为父容器计算的值
        setMeasuredDimension(
                (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) ? sizeWidth : maxWidth,
                (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) ? sizeheight : height);
    }
}
