/*
 * Builds a row-style view group from XML attributes of the CellView styleable. Each constructor
 * chains to the three-argument one, which calls initAttrs to read every attribute once into pixel
 * sizes, colors, strings and resource ids, with fallbacks for text size, text color and divider.
 * initAttrs then calls init, which turns a left icon resource into a child view. Attribute reading
 * must finish before init runs, because init depends on leftIcon, leftWidth and leftHeight.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.DisplayHelper;

public class CellLayout extends ViewGroup {

    /**
     * Converted with DisplayHelper.dpToPx once, when the class is initialised, and used as pixel
     * fallbacks in initAttrs.
     */
    private static final int DEFAULT_TEXT_SIZE = DisplayHelper.dpToPx(15);
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    /**
     * Unlike the other defaults, this is a raw pixel count and is not converted from dp.
     */
    private static final int DEFAULT_INTERVAL_HEIGHT = 1;
    private static final int DEFAULT_SPACE = DisplayHelper.dpToPx(5);
    private static final int DEFAULT_LINE_HEIGHT = DisplayHelper.dpToPx(2);
    private static final int DEFAULT_INTERVAL_COLOR = Color.parseColor("#EEEEEE");

    /**
     * 左侧icon资源
     */
    private Drawable leftDrawable;
    /**
     * A value of 0 means no left icon, so init adds no child; a width or height of 0 means the
     * drawable's own size is used.
     */
    private int leftIcon;
    private int leftWidth;
    private int leftHeight;

    /**
     * 右侧icon资源
     */
    private Drawable rightDrawable;
    private int rightIcon;
    private int rightWidth;
    private int rightHeight;

    /**
     * 主标题文字
     */
    private String mainText;
    private int mainSize;
    private int mainColor;

    /**
     * 副标题
     */
    private String subheadText;
    private int subheadColor;
    private int subheadSize;

    /**
     * 右侧文字
     */
    private String rightText;
    private int rightSize;
    private int rightColor;

    /**
     * 分割线高度
     */
    private int intervalHeight;
    private int intervalLeft;
    private int intervalRight;
    private int intervalColor;

    /**
     * view上红点大小
     */
    private int redSize;

    private int redType;

    private View leftView;
    private TextView mainTextView;
    private TextView subheadTextView;
    private TextView rightTextView;
    private View rightView;
    private Switch rightSwitch;
    private View interval;
    private int rightViewWidth;
    private int rightViewHeight;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The superclass is set up before initAttrs, since reading attributes and adding children need
     * the context and resources.
     */
    public CellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // When attrs is null, as from the code-only constructor, the returned array holds no
        // values, so every field takes the fallback passed to its getter.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CellView);
        if (null != typedArray) {
            leftIcon = typedArray.getResourceId(R.styleable.CellView_left_icon, 0);
            leftWidth = typedArray.getDimensionPixelSize(R.styleable.CellView_left_icon_width, 0);
            leftHeight = typedArray.getDimensionPixelSize(R.styleable.CellView_left_icon_height, 0);

            mainText = typedArray.getString(R.styleable.CellView_main_text);
            mainSize = typedArray.getDimensionPixelSize(R.styleable.CellView_main_size, DEFAULT_TEXT_SIZE);
            mainColor = typedArray.getColor(R.styleable.CellView_main_color, DEFAULT_TEXT_COLOR);

            subheadText = typedArray.getString(R.styleable.CellView_subhead_text);
            subheadSize = typedArray.getDimensionPixelSize(R.styleable.CellView_subhead_size, DEFAULT_TEXT_SIZE);
            subheadColor = typedArray.getColor(R.styleable.CellView_subhead_color, DEFAULT_TEXT_COLOR);

            rightText = typedArray.getString(R.styleable.CellView_right_text);
            rightSize = typedArray.getDimensionPixelSize(R.styleable.CellView_right_size, DEFAULT_TEXT_SIZE);
            rightColor = typedArray.getColor(R.styleable.CellView_right_color, DEFAULT_TEXT_COLOR);

            rightIcon = typedArray.getResourceId(R.styleable.CellView_right_icon, 0);
            rightWidth = typedArray.getDimensionPixelSize(R.styleable.CellView_right_icon_width, 0);
            rightHeight = typedArray.getDimensionPixelSize(R.styleable.CellView_right_icon_height, 0);

            intervalHeight = typedArray.getDimensionPixelSize(R.styleable.CellView_interval_height, DEFAULT_INTERVAL_HEIGHT);
            intervalColor = typedArray.getColor(R.styleable.CellView_interval_color, DEFAULT_INTERVAL_COLOR);
            intervalLeft = typedArray.getDimensionPixelSize(R.styleable.CellView_interval_left, 0);
            intervalRight = typedArray.getDimensionPixelSize(R.styleable.CellView_interval_right, 0);

            redSize = typedArray.getDimensionPixelSize(R.styleable.CellView_red_dot_size, 0);
            // Recycled only after the last read; any getter called on the array after this is not
            // valid.
            typedArray.recycle();
        }
        // Runs whether or not attributes were read, so init always sees the final field values.
        init();
    }

    private void init() {
        if (0 != leftIcon) {
            // Reuses an existing leftView rather than creating a second one.
            if (leftView == null) {
                leftView = new View(getContext());
            }
            leftDrawable = getResources().getDrawable(leftIcon);
            // An absent or zero size falls back to the drawable: a 48 px wide icon with no
            // left_icon_width gives leftWidth 48, while left_icon_width of 24dp keeps its
            // converted pixel value.
            if (0 == leftWidth) {
                leftWidth = leftDrawable.getIntrinsicWidth();
            }
            if (0 == leftHeight) {
                leftHeight = leftDrawable.getIntrinsicHeight();
            }

            leftView.setBackground(leftDrawable);
            // The icon is shown as the view's background, so these fixed pixel params decide how
            // the drawable is stretched.
            leftView.setLayoutParams(new ViewGroup.LayoutParams(leftWidth, leftHeight));
            addView(leftView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the default measurement using the given specs; child views are not
        // measured here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
