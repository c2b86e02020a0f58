/*
 * ListView that sizes itself to the full height of all its rows instead of the height offered by
 * its parent; the constructors only pass through to ListView.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.RequiresApi;

public class ExpandableListView extends ListView{

    public ExpandableListView(Context context) {
        super(context);
    }

    /**
     * Ignores the incoming height spec and passes AT_MOST Integer.MAX_VALUE >> 2, under which
     * ListView adds up its rows' heights. The shift keeps the value inside the 30 bits a
     * MeasureSpec keeps for size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //按内容高度完全展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

    }

    public ExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
