/*
 * Tab strip whose tabs are TextViews in one LinearLayout inside the scroll view, each taking an
 * equal share of the width. setViewPager builds the tabs from the adapter's count and titles, so
 * the pager needs its adapter before that call or no tabs appear. It also listens for page
 * changes: updateTabs marks the tab for the pager's current item and invalidates the view. onDraw
 * then paints the underline under that tab along the bottom edge.
 */
package com.brisaria.jst.mch.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brisaria.jst.mch.R;

/**
 * Tab strip over a ViewPager: one tab per page title, the current one marked and underlined.
 * Taps on a tab turn the pager only while tabs are clickable (setCanClick), so a step-by-step
 * form can keep the user on its own paging.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * True by default; when false, tab taps do nothing and only the pager changes the page.
     */
    private boolean canClick = true;
    private Paint indicatorPaint = new Paint();
    /**
     * Underline height, 2dp in pixels; e.g. 4px at density 2.0.
     */
    private int indicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the weighted tabs stretch to the strip's full width.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(getResources().getColor(R.color.colorPrimary));
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        addTabs();
    }

    private void addTabs() {
        // Rebuilds from scratch, so calling again after the adapter changes replaces the tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // The colour list follows the selected state, so the current tab's text colour changes
            // with updateTabs.
            tab.setTextColor(getResources().getColorStateList(R.color.widgets_tab_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canClick) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the width equally; e.g. 4 tabs on 1080px get 270px
            // each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == current);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || tabsContainer.getChildCount() == 0) {
            return;
        }
        // Clamped to the last tab when the pager's current item is beyond the tabs built.
        View tab = tabsContainer.getChildAt(Math.min(viewPager.getCurrentItem(), tabsContainer.getChildCount() - 1));
        // Spans the tab's left to right edges and the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
