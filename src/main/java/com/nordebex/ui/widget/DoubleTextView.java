/*
 * Draws a main text and a subhead text in one view, either side by side or stacked, placed inside
 * the padded area by one of six gravity values. XML attributes are read once in the constructor,
 * then init builds a TextPaint for each non-empty text, coloured from its ColorStateList for the
 * current drawable state. onMeasure wraps both texts with getStringInfo, sizes them with
 * getTextBoundList and sets intervalSpec; onDraw repeats the same wrapping against the measured
 * size, places each block by orientation and gravity, and drawText paints it line by line. Most
 * setters rebuild the paints and request layout or a redraw.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.DisplayHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Vector;

import androidx.annotation.Nullable;

/**
 * 主副标题TextView
 */

public class DoubleTextView extends View {

    public static final int HORIZONTAL = 0;//横向

    public static final int VERTICAL = 1;//纵向

    /**
     * Gravity values, stored in the gravity field; they reuse the numbers of the orientation
     * values, so a number only has meaning together with the field that holds it.
     */
    public static final int CENTER = 0;//居中

    public static final int LEFT = 1;//居左

    public static final int TOP = 2;//置顶

    public static final int RIGHT = 3;//居右

    public static final int BOTTOM = 4;//置底

    public static final int SPACE_BETWEEN = 5;//两端对齐

    /**
     * Pixel defaults are computed once, when the class loads, through DisplayHelper.dpToPx.
     */
    private static final int DEFAULT_TEXT_SIZE = DisplayHelper.dpToPx(15);

    /**
     * Colour used when no ColorStateList attribute is given; it is also the starting value of both
     * resolved colours.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    private static final int DEFAULT_SPACE = DisplayHelper.dpToPx(5);

    private static final int DEFAULT_LINE_HEIGHT = DisplayHelper.dpToPx(2);

    /**
     * Null when the attribute is absent; curMainColor then keeps its last value.
     */
    private ColorStateList mainColor;

    /**
     * Last colour resolved from mainColor; updateMainColors compares against it so an unchanged
     * state causes no redraw.
     */
    private int curMainColor = DEFAULT_TEXT_COLOR;

    private String mainString;

    private int mainSize;

    /**
     * Passed as the style to Typeface.create, where 0 is normal and the Typeface style constants
     * select bold or italic.
     */
    private int mainStyle;

    /**
     * Stays null until a non-empty main text has been set; the bounds and draw code treat a null
     * paint as nothing to show.
     */
    private TextPaint mainPaint;

    private ColorStateList subheadColor;

    private int curSubheadColor = DEFAULT_TEXT_COLOR;

    private String subheadString;

    private int subheadSize;

    private int subheadStyle;

    private TextPaint subheadPaint;

    private int orientation;//横向、纵向

    private int gravity;//对齐方式(居中、居左、置顶、居右、置底、两端对齐)

    /**
     * Extra gap added between wrapped lines, not the height of a line; getTextBoundList and
     * drawText both add it after each line.
     */
    private int lineHeight;

    /**
     * Gap actually used for layout: onMeasure sets it to interval when both texts are non-empty
     * and to 0 otherwise, and onDraw reads it, so drawing relies on a prior measure.
     */
    private int intervalSpec;//间距

    private int interval;//设定的间距

    public DoubleTextView(Context context) {
        this(context, null);
    }

    public DoubleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Missing attributes fall back to the DEFAULT_ constants, HORIZONTAL orientation and
     * SPACE_BETWEEN gravity; styles default to 0.
     */
    private void initAttrs(AttributeSet attrs) {
        Context context = getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView);
        if (a != null) {
            mainString = a.getString(R.styleable.DoubleTextView_mainText);
            mainSize = a.getDimensionPixelSize(R.styleable.DoubleTextView_mainSize, DEFAULT_TEXT_SIZE);
            mainColor = a.getColorStateList(R.styleable.DoubleTextView_mainColor);
            mainStyle = a.getInt(R.styleable.DoubleTextView_mainStyle, 0);
            subheadString = a.getString(R.styleable.DoubleTextView_subheadText);
            subheadSize = a.getDimensionPixelSize(R.styleable.DoubleTextView_subheadSize, DEFAULT_TEXT_SIZE);
            subheadColor = a.getColorStateList(R.styleable.DoubleTextView_subheadColor);
            subheadStyle = a.getInt(R.styleable.DoubleTextView_subheadStyle, 0);
            orientation = a.getInt(R.styleable.DoubleTextView_textOrientation, HORIZONTAL);
            gravity = a.getInt(R.styleable.DoubleTextView_textGravity, SPACE_BETWEEN);
            lineHeight = a.getDimensionPixelSize(R.styleable.DoubleTextView_textLineHeight, DEFAULT_LINE_HEIGHT);
            interval = a.getDimensionPixelSize(R.styleable.DoubleTextView_interval, DEFAULT_SPACE);
            // The TypedArray must be recycled after its last read, so every attribute is read
            // before this call.
            a.recycle();
        }
        // Runs after the attributes are stored so the paints pick up their sizes, colours and
        // styles.
        init();
    }

    /**
     * Marker annotations for setter parameters; SOURCE retention keeps them out of the class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {
    }

    /**
     * Builds a fresh TextPaint for each non-empty text on every call, replacing the previous one;
     * an empty text leaves its old paint in place, and drawing skips it because the string check
     * fails.
     */
    private void init() {
        if (!TextUtils.isEmpty(mainString)) {
            // Resolving first sets curMainColor, so the new paint below starts with the colour for
            // the current state.
            if (mainColor != null) {
                updateMainColors();
            }
            mainPaint = new TextPaint();
            mainPaint.setColor(curMainColor);
            mainPaint.setTextSize(mainSize);
            mainPaint.setStyle(Paint.Style.FILL);
            mainPaint.setAntiAlias(true);
            // With CENTER alignment, the x passed to Canvas.drawText is the line's horizontal
            // centre, which drawText supplies as textRect.centerX().
            mainPaint.setTextAlign(Paint.Align.CENTER);
            Typeface typeface = Typeface.create(Typeface.SANS_SERIF, mainStyle);
            mainPaint.setTypeface(typeface);
        }
        if (!TextUtils.isEmpty(subheadString)) {
            if (subheadColor != null) {
                updateSubheadColors();
            }
            subheadPaint = new TextPaint();
            subheadPaint.setColor(curSubheadColor);
            subheadPaint.setTextSize(subheadSize);
            subheadPaint.setStyle(Paint.Style.FILL);
            subheadPaint.setAntiAlias(true);
            subheadPaint.setTextAlign(Paint.Align.CENTER);
            Typeface typeface = Typeface.create(Typeface.SANS_SERIF, subheadStyle);
            subheadPaint.setTypeface(typeface);
        }
    }

    /**
     * Picks the colour for the current drawable state and redraws only if it differs from
     * curMainColor. A list with normal and pressed entries gives a new colour on press, so the
     * view invalidates.
     */
    private void updateMainColors() {
        boolean inval = false;
        int[] drawableState = getDrawableState();
        // A state that matches no entry yields 0, which is fully transparent.
        int color = mainColor.getColorForState(drawableState, 0);
        if (color != curMainColor) {
            curMainColor = color;
            inval = true;
            if (mainPaint != null) {
                mainPaint.setColor(color);
            }
        }
        if (inval) {
            invalidate();
        }
    }

    private void updateSubheadColors() {
        boolean inval = false;
        int[] drawableState = getDrawableState();
        int color = subheadColor.getColorForState(drawableState, 0);
        if (color != curSubheadColor) {
            curSubheadColor = color;
            inval = true;
            if (subheadPaint != null) {
                subheadPaint.setColor(color);
            }
        }
        if (inval) {
            invalidate();
        }
    }

    /**
     * Only stateful lists can change with state, so fixed colours are not looked up again.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mainColor != null && mainColor.isStateful()) {
            updateMainColors();
        }
        if (subheadColor != null && subheadColor.isStateful()) {
            updateSubheadColors();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int pr = getPaddingRight();
        int pb = getPaddingBottom();
        int selfWidth = getMeasuredWidth();
        int selfHeight = getMeasuredHeight();
        // The area inside the padding, taken from the measured size; every placement below is
        // relative to it.
        RectF contentRect = new RectF(pl, pt, selfWidth - pr, selfHeight - pb);
        RectF mainRectF = new RectF();
        // The subhead is wrapped first, at the full content width, because in horizontal mode the
        // main text gets only the space left after it.
        RectF subheadRectF = getTextBoundList(subheadPaint, subheadString, contentRect.width());
        RectF mainRect = new RectF();
        RectF subheadRect = new RectF();
        if (HORIZONTAL == orientation) {
            // Main text wraps at the content width minus the subhead and gap. Content 200, subhead
            // 60 and gap 5 give a wrap width of 135.
            mainRectF = getTextBoundList(mainPaint, mainString, contentRect.width() - subheadRectF.width() - intervalSpec);
            // A wrapped line can still exceed its limit, for example when one character alone is
            // wider; the main box is then cut to the space left so the subhead is not pushed past
            // the right edge.
            if (mainRectF.width() + subheadRectF.width() > contentRect.width()) {
                mainRectF.right = contentRect.width() - subheadRectF.width() - intervalSpec;
            }
            // Width of the whole row, used to centre or right-align the pair as one unit.
            float realWidth = mainRectF.width() + intervalSpec + subheadRectF.width();
            switch (gravity) {
                case CENTER:
                    // Content left 10, width 200 and row width 150 put the main text at 35, with
                    // the subhead after it plus the gap; each text is centred vertically on its
                    // own height.
                    float mainRectL = contentRect.left + (contentRect.width() - realWidth) / 2;
                    float mainRectT = contentRect.top + (contentRect.height() - mainRectF.height()) / 2;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    float subheadRectL = mainRect.right + intervalSpec;
                    float subheadRectT = contentRect.top + (contentRect.height() - subheadRectF.height()) / 2;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // The row starts at the content's left edge; both texts are centred vertically.
                case LEFT:
                    mainRectL = contentRect.left;
                    mainRectT = contentRect.top + (contentRect.height() - mainRectF.height()) / 2;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = mainRect.right + intervalSpec;
                    subheadRectT = contentRect.top + (contentRect.height() - subheadRectF.height()) / 2;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // The row is centred horizontally and both texts share the content's top edge.
                case TOP:
                    mainRectL = contentRect.left + (contentRect.width() - realWidth) / 2;
                    mainRectT = contentRect.top;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = mainRect.right + intervalSpec;
                    subheadRectT = contentRect.top;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // The row ends at the content's right edge.
                case RIGHT:
                    mainRectL = contentRect.right - realWidth;
                    mainRectT = contentRect.top + (contentRect.height() - mainRectF.height()) / 2;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = mainRect.right + intervalSpec;
                    subheadRectT = contentRect.top + (contentRect.height() - subheadRectF.height()) / 2;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // Each text sits on the content's bottom edge, measured by its own height, so
                // texts of different heights align at the bottom.
                case BOTTOM:
                    mainRectL = contentRect.left + (contentRect.width() - realWidth) / 2;
                    mainRectT = contentRect.bottom - mainRectF.height();
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = mainRect.right + intervalSpec;
                    subheadRectT = contentRect.bottom - subheadRectF.height();
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // The main text is flush left and the subhead flush right; the gap plays no part
                // in placement here.
                case SPACE_BETWEEN:
                    mainRectL = contentRect.left;
                    mainRectT = contentRect.top + (contentRect.height() - mainRectF.height()) / 2;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = contentRect.right - subheadRectF.width();
                    subheadRectT = contentRect.top + (contentRect.height() - subheadRectF.height()) / 2;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;
            }
        } else if (VERTICAL == orientation) {
            // In vertical mode the main text is stacked above the subhead and may use the full
            // content width.
            mainRectF = getTextBoundList(mainPaint, mainString, contentRect.width());
            float realHeight = mainRectF.height() + intervalSpec + subheadRectF.height();
            switch (gravity) {
                case CENTER:
                    float mainRectL = contentRect.left + (contentRect.width() - mainRectF.width()) / 2;
                    // Content top 0, height 100, main height 20, gap 5 and subhead height 15 give
                    // a block 40 high, so main starts at 30 and subhead at 55.
                    float mainRectT = contentRect.top + (contentRect.height() - realHeight) / 2;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    float subheadRectL = contentRect.left + (contentRect.width() - subheadRectF.width()) / 2;
                    float subheadRectT = mainRect.bottom + intervalSpec;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // Both texts are flush left, and the stacked block is centred vertically.
                case LEFT:
                    mainRectL = contentRect.left;
                    mainRectT = contentRect.top + (contentRect.height() - realHeight) / 2;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = contentRect.left;
                    subheadRectT = mainRect.bottom + intervalSpec;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // The block starts at the top edge; each text is centred horizontally on its own
                // width.
                case TOP:
                    mainRectL = contentRect.left + (contentRect.width() - mainRectF.width()) / 2;
                    mainRectT = contentRect.top;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = contentRect.left + (contentRect.width() - subheadRectF.width()) / 2;
                    subheadRectT = mainRect.bottom + intervalSpec;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // Both texts are flush right, and the block is centred vertically.
                case RIGHT:
                    mainRectL = contentRect.right - mainRectF.width();
                    mainRectT = contentRect.top + (contentRect.height() - realHeight) / 2;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = contentRect.right - subheadRectF.width();
                    subheadRectT = mainRect.bottom + intervalSpec;
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // The block ends at the content bottom; the subhead is placed from that edge
                // rather than from the main text's bottom.
                case BOTTOM:
                    mainRectL = contentRect.left + (contentRect.width() - mainRectF.width()) / 2;
                    mainRectT = contentRect.bottom - realHeight;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = contentRect.left + (contentRect.width() - subheadRectF.width()) / 2;
                    subheadRectT = contentRect.bottom - subheadRectF.height();
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;

                // Main at the top and subhead at the bottom, each centred horizontally; the gap is
                // not used.
                case SPACE_BETWEEN:
                    mainRectL = contentRect.left + (contentRect.width() - mainRectF.width()) / 2;
                    mainRectT = contentRect.top;
                    mainRect.set(mainRectL, mainRectT, mainRectL + mainRectF.width(), mainRectT + mainRectF.height());
                    subheadRectL = contentRect.left + (contentRect.width() - subheadRectF.width()) / 2;
                    subheadRectT = contentRect.bottom - subheadRectF.height();
                    subheadRect.set(subheadRectL, subheadRectT, subheadRectL + subheadRectF.width(), subheadRectT + subheadRectF.height());
                    break;
            }
        }
        // The main text is wrapped again at its own box width, which is its widest line, so the
        // lines match those found above. A gravity that matches no case leaves both rects empty,
        // and drawText then draws nothing.
        drawText(canvas, mainString, mainPaint, mainRectF.width(), mainRect);
        drawText(canvas, subheadString, subheadPaint, contentRect.width(), subheadRect);
    }

    /**
     * Stops early for a null paint, an empty string or an empty rect, such as a box cut to zero
     * width. Lines are stacked down from rect.top, each starting at rect.left.
     */
    private void drawText(Canvas canvas, String str, TextPaint paint, float width, RectF rect) {
        if (paint == null || TextUtils.isEmpty(str) || rect.isEmpty()) return;
        Vector stringInfoList = getStringInfo(str, paint, width);
        int realHeight = 0;
        for (int i = 0; i < stringInfoList.size(); i++) {
            String line = String.valueOf(stringInfoList.elementAt(i));
            RectF rectF = getTextBounds(paint, line);
            // The line's box spans its own width from rect.left, so drawing at its centre with
            // centre alignment puts the line's left edge at rect.left.
            RectF textRect = new RectF(rect.left, rect.top + realHeight, rect.left + rectF.width(), rect.top + realHeight + rectF.height());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // Offset from the box centre to the baseline. Metrics with top -20 and bottom 5 give a
            // total of 25 and an offset of 12.5 - 5 = 7.5, so the baseline lies 7.5 below the
            // centre.
            float offY = fontTotalHeight / 2 - fontMetrics.bottom;
            float newY = textRect.centerY() + offY;
            canvas.drawText(line, textRect.centerX(), newY, paint);
            // Advances by the line's height plus lineHeight, the same stacking that
            // getTextBoundList uses to size the block.
            realHeight += rectF.height() + lineHeight;
        }
    }

    /**
     * Splits str into lines no wider than width, one character at a time; '\n' ends a line and is
     * dropped. A character stays on the current line while the line's width with it, measured as
     * a whole, is at or under width.
     * With 10px per character and width 30, "abcdefg" gives "abc", "def", "g", and "ab\ncd" gives
     * "ab", "cd"; a trailing '\n' adds no empty last line.
     */
    private Vector getStringInfo(String str, Paint paint, float width) {
        Vector stringInfoList = new Vector();
        int lastLBrkIdx = 0;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char ch = str.charAt(i);
            // Consecutive newlines produce an empty line: "ab\n\ncd" gives "ab", "", "cd".
            if (ch == '\n') {
                stringInfoList.addElement(str.substring(lastLBrkIdx, i));
                lastLBrkIdx = i + 1;
            } else {
                // The line is measured whole, as getTextBounds measures it, so wrapping again at
                // the widest line's width splits no line.
                if (paint.measureText(str, lastLBrkIdx, i + 1) > width) {
                    stringInfoList.addElement(str.substring(lastLBrkIdx, i));
                    lastLBrkIdx = i;
                }
                // Closes the open line at the final character; a final '\n' is handled by the
                // branch above, so it never reaches this line.
                if (i == len - 1) stringInfoList.addElement(str.substring(lastLBrkIdx, len));
            }
        }
        return stringInfoList;
    }

    private RectF getTextBoundList(Paint paint, String str, float width) {
        if (paint == null || TextUtils.isEmpty(str)) return new RectF();
        Vector stringInfoList = getStringInfo(str, paint, width);
        RectF realTextRect = new RectF();
        for (int i = 0; i < stringInfoList.size(); i++) {
            RectF rectF = getTextBounds(paint, String.valueOf(stringInfoList.elementAt(i)));
            // Moves the line below everything stacked so far, including the gaps after earlier
            // lines.
            rectF.offset(0, realTextRect.height());
            // The gap strip after this line; uniting it makes the next line start below the gap.
            RectF rect = new RectF(rectF.left, rectF.bottom, rectF.right, rectF.bottom + lineHeight);
            realTextRect.union(rectF);
            realTextRect.union(rect);
        }
        // Removes the gap after the last line, which has no line below it.
        realTextRect.bottom = realTextRect.bottom - lineHeight;
        return realTextRect;
    }

    /**
     * Width comes from measureText and height from the font metrics (descent minus top), so every
     * line of one paint is equally high, empty lines included.
     */
    private RectF getTextBounds(Paint paint, String str) {
        RectF rectF = new RectF();
        float stringWidth = paint.measureText(str);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float stringHeight = fontMetrics.descent - fontMetrics.top;
        rectF.set(0, 0, stringWidth, stringHeight);
        return rectF;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width leaves the texts unwrapped.
        int widthSize = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        // Used only when the height mode is EXACTLY.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int pt = getPaddingTop();
        int pb = getPaddingBottom();
        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int w = pl + pr;
        int h = pt + pb;
        // The same order as onDraw: subhead first at the content width, then the main text in what
        // is left.
        RectF subheadRectF = getTextBoundList(subheadPaint, subheadString, widthSize - pl - pr);
        // The gap counts only while both texts are set; the set gap comes back once they are.
        intervalSpec = TextUtils.isEmpty(mainString) || TextUtils.isEmpty(subheadString) ? 0 : interval;
        if (HORIZONTAL == orientation) {
            // Matches the wrap width used by onDraw, so measure and draw agree on line breaks.
            RectF mainRectF = getTextBoundList(mainPaint, mainString, widthSize - subheadRectF.width() - intervalSpec - pl - pr);
            // Fractional sums round up so the content fits. Padding 10 with widths 100.5, 40.2 and
            // gap 5 gives 156.
            w += Math.ceil(mainRectF.width() + subheadRectF.width() + intervalSpec);
            h += Math.ceil(Math.max(mainRectF.height(), subheadRectF.height()));
        } else if (VERTICAL == orientation) {
            RectF mainRectF = getTextBoundList(mainPaint, mainString, widthSize - pl - pr);
            // Stacked texts need the wider of the two widths and the sum of the heights plus the
            // gap.
            w += Math.ceil(Math.max(mainRectF.width(), subheadRectF.width()));
            h += Math.ceil(mainRectF.height() + intervalSpec + subheadRectF.height());
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only EXACTLY takes the given size; any other mode reports the content size plus padding.
        int w1 = (widthMode == MeasureSpec.EXACTLY ? widthSize : w);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int h1 = (heightMode == MeasureSpec.EXACTLY ? heightSize : h);
        setMeasuredDimension(w1, h1);
    }

    /**
     * Gravity affects only placement in onDraw, not the measured size, so a redraw is enough.
     */
    public void setGravity(@Gravity int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * Stores the requested gap in interval; intervalSpec is recomputed on the next measure, which
     * is why layout is requested.
     */
    public void setIntervalSpec(int intervalSpec) {
        this.interval = intervalSpec;
        init();
        requestLayout();
        invalidate();
    }

    /**
     * init resolves the new list and rebuilds the paint; colour does not change size, so no layout
     * is requested. Passing null keeps the last resolved colour.
     */
    public void setMainColor(ColorStateList mainColor) {
        this.mainColor = mainColor;
        init();
        invalidate();
    }

    public void setMainSize(int mainSize) {
        this.mainSize = mainSize;
        init();
        requestLayout();
        invalidate();
    }

    /**
     * A null or empty string removes the main text from measuring and drawing, and the gap drops
     * to 0 on the next measure.
     */
    public void setMainString(String mainString) {
        this.mainString = mainString;
        init();
        requestLayout();
        invalidate();
    }

    /**
     * Orientation changes how both size and placement are computed, so both a layout and a redraw
     * are requested.
     */
    public void setOrientation(@OrientationMode int orientation) {
        this.orientation = orientation;
        requestLayout();
        invalidate();
    }

    /**
     * Same as setMainColor, for the subhead.
     */
    public void setSubheadColor(ColorStateList subheadColor) {
        this.subheadColor = subheadColor;
        init();
        invalidate();
    }

    /**
     * A new size changes the wrapped bounds, so the paints are rebuilt and a layout is requested.
     */
    public void setSubheadSize(int subheadSize) {
        this.subheadSize = subheadSize;
        init();
        requestLayout();
        invalidate();
    }

    /**
     * A null or empty string removes the subhead, and the gap drops to 0 on the next measure.
     */
    public void setSubheadString(String subheadString) {
        this.subheadString = subheadString;
        init();
        requestLayout();
        invalidate();
    }
}
