/*
 * Draws a single settings-style row: an optional left icon, a main title with an optional subtitle
 * stacked below it, optional right text, an optional right icon, an optional strip along the
 * bottom edge and an optional red dot. The constructor reads XML attributes in initAttrs, which
 * then calls init() to build the drawables and paints from those values. onMeasure adds the widths
 * of the elements present and takes the tallest element's height. onDraw places each element
 * inside the padded area and reuses getTextBoundList so that its sizes agree with measuring. Text
 * may span several lines split on "\n", with lineHeight pixels between lines. Setters change one
 * field and then re-run init(), requestLayout() or invalidate() as that field needs.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.DisplayHelper;

public class CellView extends View {
    /**
     * Raw pixels with no dp conversion, unlike the other size defaults, which go through
     * DisplayHelper.dpToPx.
     */
    private static final int DEFAULT_INTERVAL_HEIGHT = 1;
    private static final int DEFAULT_TEXT_SIZE = DisplayHelper.dpToPx(15);
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    private static final int DEFAULT_SPACE = DisplayHelper.dpToPx(5);
    private static final int DEFAULT_LINE_HEIGHT = DisplayHelper.dpToPx(2);
    private static final int DEFAULT_INTERVAL_COLOR = Color.parseColor("#EEEEEE");


    /**
     * 左边的图标
     */
    private int leftIcon;
    /**
     * Plain default Paint, used only when the left drawable is a BitmapDrawable; other drawables
     * draw themselves.
     */
    private Paint leftIconPaint;
    private Drawable leftDraw;
    /**
     * Zero means "use the drawable's intrinsic size"; init() replaces a zero with the intrinsic
     * width or height once the drawable is loaded.
     */
    private int leftDrawWidth;
    private int leftDrawHeight;

    /**
     * 左边的字体
     */
    private String mainText;
    private int mainSize;
    private int mainColor;
    /**
     * Typeface style constant such as Typeface.NORMAL, passed to Typeface.create with the
     * sans-serif family.
     */
    private int mainStyle;
    /**
     * Created by init() only when mainText is non-empty, so it is null before any text has been
     * set; the measuring and drawing helpers return early on a null paint.
     */
    private Paint mainPaint;

    /**
     * 左边的副标题
     */
    private String subheadText;
    private int subheadSize;
    private int subheadColor;
    private int subheadStyle;
    private Paint subheadPaint;

    /**
     * 右边的字体
     */
    private String rightText;
    private int rightSize;
    private int rightColor;
    private int rightStyle;
    private Paint rightTextPaint;

    /**
     * 右边的图标
     */
    private int rightIcon;
    private Paint rightIconPaint;
    /**
     * Loaded from rightIcon by init(); onMeasure and onDraw test it for null to decide whether
     * there is a right icon.
     */
    private Drawable rightDraw;
    private int rightDrawWidth;
    private int rightDrawHeight;

    /**
     * 行间隔
     */
    private int lineHeight;

    /**
     * 纵向间距
     */
    private int verticalSpace;

    /**
     * 横向间距
     */
    private int horizontalSpace;

    /**
     * 是否显示间隔
     */
    private boolean intervalVisibility;

    /**
     * 间隔高度
     */
    private int intervalHeight;

    /**
     * 间隔背景
     */
    private int intervalColor;

    /**
     * Insets of the bottom strip from the view's left and right edges, in pixels; padding does not
     * affect them.
     */
    private int intervalLeft;
    private int intervalRight;

    /**
     * 红点大小
     */
    private int redDotSize;
    /**
     * 是否显示红点
     */
    private boolean showRedDot;


    public CellView(Context context) {
        // Passes a null attribute set, so every field takes its default from initAttrs.
        this(context, null);
    }

    public CellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the attributes and builds the paints before the first measure, which relies on the
        // paints existing.
        initAttrs(attrs);
    }

    /**
     * 利用画笔画图标
     *
     * @param canvas    画布
     * @param paint     画笔
     * @param drawable  需要绘制的图标
     * @param drawRect  绘制目标区域矩形
     */
    private void drawIcon(Canvas canvas, Paint paint, BitmapDrawable drawable, Rect drawRect) {
        // Scales the whole bitmap, from (0,0) to its full size, into drawRect, so leftDrawWidth
        // and leftDrawHeight stretch or shrink it.
        Bitmap bitmap = drawable.getBitmap();
        canvas.drawBitmap(bitmap,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                drawRect, paint);
    }

    /**
     * 利用Drawable自身画图标（矢量图、形状、颜色等）
     *
     * @param canvas 画布
     * @param drawable  需要绘制的图标
     * @param drawRect  绘制目标区域矩形
     */
    private void drawIcon(Canvas canvas, Drawable drawable, Rect drawRect) {
        // A Drawable draws into its bounds, so the bounds must be set before draw() or it would
        // use whatever bounds it had before.
        drawable.setBounds(drawRect);
        drawable.draw(canvas);
    }

    /**
     * 画文字，绘制在绘制区域的中心
     *
     * @param canvas 画布
     * @param text 文字内容
     * @param paint 画笔
     * @param drawRect 绘制目标区域矩形
     */
    private void drawText(Canvas canvas, String text, Paint paint, Rect drawRect) {
        // Nothing to draw for absent text, no paint, or a zero-area target such as when every text
        // line measures empty.
        if (paint == null || TextUtils.isEmpty(text) || drawRect.isEmpty()) {
            return;
        }

        // String.split drops trailing empty strings, so text that ends in "\n" gets no extra blank
        // line.
        String[] split = text.split("\n");

        int height = 0;
        for (String s : split) {
            Rect textBounds = getTextBounds(paint, s);

            // Each line gets its own rectangle as wide as that line, starting at drawRect.left, so
            // lines line up on the left edge.
            Rect lineRect = new Rect(drawRect.left, drawRect.top + height, drawRect.left + textBounds.width(), drawRect.top + height + textBounds.height());
            Paint.FontMetrics fmi = paint.getFontMetrics();
            // Offset from a line's vertical center to the baseline that centers the font's
            // top-to-bottom box; for example top -20 and bottom 5 give 25/2 - 5 = 7.5, so the
            // glyph box runs from center-12.5 to center+12.5.
            float baseOff = (fmi.bottom - fmi.top) / 2 - fmi.bottom;
            float baseOffY = lineRect.centerY() + baseOff;

            //绘制文字中心在当前行矩形的中心
            canvas.drawText(s, lineRect.centerX(), baseOffY, paint);//绘制文字
            // Same step as getTextBoundList: one line's height plus the gap, so drawn lines match
            // the measured block.
            height = height + textBounds.height() + lineHeight;
        }
    }

    /**
     * 获取多行文字的区域
     *
     * @param paint 画笔
     * @param text 文字内容
     * @return 多行文字区域矩形
     */
    private Rect getTextBoundList(Paint paint, String text) {
        // An empty Rect has zero width and height, so a missing text adds nothing to the width and
        // height sums in onMeasure.
        if (paint == null || TextUtils.isEmpty(text)) {
            return new Rect();
        }

        String[] split = text.split("\n");

        Rect rect = new Rect();

        // getTextBounds returns baseline-relative bounds, so the first line's top is negative;
        // each later line is shifted down by the height gathered so far.
        for (String s : split) {
            Rect textRect = getTextBounds(paint, s);
            textRect.offset(0, rect.height());
            // Strip of lineHeight pixels below the line; with a zero lineHeight the strip is empty
            // and union ignores it.
            Rect temp = new Rect(textRect.left, textRect.bottom, textRect.right, textRect.bottom + lineHeight);
            // Rect.union on an empty rect takes the other rect as is, so the first line sets the
            // starting bounds.
            rect.union(textRect);
            rect.union(new Rect(temp));
        }
        // Removes the gap after the last line; for example two 19-pixel lines with a gap of 2 give
        // 19 + 2 + 19 = 40.
        rect.bottom -= lineHeight;
        return rect;
    }

    /**
     * 获取文字区域矩形
     *
     * @param paint 画笔
     * @param text 文字内容
     * @return  返回文字区域矩形
     */
    private Rect getTextBounds(Paint paint, String text) {
        Rect rect = new Rect();
        // Tight glyph bounds of the ink for this one line, not the font's full ascent and descent.
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * 初始化画笔
     */
    private void init() {
        // A resource id of 0 means no icon; leftDraw keeps its earlier value in that case.
        if (leftIcon != 0) {
            leftIconPaint = new Paint();
            leftDraw = getResources().getDrawable(leftIcon);
            // Keeps an explicit size from XML or a setter and falls back to the intrinsic size
            // only when it is 0.
            if (leftDrawWidth == 0) {
                leftDrawWidth = leftDraw.getIntrinsicWidth();
            }
            if (leftDrawHeight == 0) {
                leftDrawHeight = leftDraw.getIntrinsicHeight();
            }
        }

        if (!TextUtils.isEmpty(mainText)) {
            mainPaint = new Paint();
            mainPaint.setColor(mainColor);
            mainPaint.setTextSize(mainSize);
            mainPaint.setStyle(Paint.Style.FILL);
            mainPaint.setAntiAlias(true);
            // Centered alignment is what lets drawText pass the rectangle's centerX as the x
            // position.
            mainPaint.setTextAlign(Paint.Align.CENTER);
            Typeface tf = Typeface.create(Typeface.SANS_SERIF, mainStyle);
            mainPaint.setTypeface(tf);
        }

        if (!TextUtils.isEmpty(subheadText)) {
            subheadPaint = new Paint();
            subheadPaint.setColor(subheadColor);
            subheadPaint.setTextSize(subheadSize);
            subheadPaint.setStyle(Paint.Style.FILL);
            subheadPaint.setAntiAlias(true);
            subheadPaint.setTextAlign(Paint.Align.CENTER);
            Typeface tf = Typeface.create(Typeface.SANS_SERIF, subheadStyle);
            subheadPaint.setTypeface(tf);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightTextPaint = new Paint();
            rightTextPaint.setColor(rightColor);
            rightTextPaint.setTextSize(rightSize);
            rightTextPaint.setStyle(Paint.Style.FILL);
            rightTextPaint.setAntiAlias(true);
            rightTextPaint.setTextAlign(Paint.Align.CENTER);
            Typeface tf = Typeface.create(Typeface.SANS_SERIF, rightStyle);
            rightTextPaint.setTypeface(tf);
        }

        if (rightIcon != 0) {
            rightIconPaint = new Paint();
            rightDraw = getResources().getDrawable(rightIcon);
            if (rightDrawWidth == 0) {
                rightDrawWidth = rightDraw.getIntrinsicWidth();
            }
            if (rightDrawHeight == 0) {
                rightDrawHeight = rightDraw.getIntrinsicHeight();
            }
        }
    }

    /**
     * 初始化声明的属性
     *
     * @param attrs 属性集
     */
    private void initAttrs(AttributeSet attrs) {
        // Attribute values not found in attrs fall back to the default arguments given below.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CellView);
        if (null != typedArray) {
            //左侧图标
            leftIcon = typedArray.getResourceId(R.styleable.CellView_left_icon, 0);
            leftDrawWidth = typedArray.getDimensionPixelSize(R.styleable.CellView_left_icon_width, 0);
            leftDrawHeight = typedArray.getDimensionPixelSize(R.styleable.CellView_left_icon_height, 0);

            //左侧主标题
            mainText = typedArray.getString(R.styleable.CellView_main_text);
            mainSize = typedArray.getDimensionPixelSize(R.styleable.CellView_main_size, DEFAULT_TEXT_SIZE);
            mainColor = typedArray.getColor(R.styleable.CellView_main_color, DEFAULT_TEXT_COLOR);
            mainStyle = typedArray.getInt(R.styleable.CellView_main_style, Typeface.NORMAL);

            //左侧副标题
            subheadText = typedArray.getString(R.styleable.CellView_subhead_text);
            subheadSize = typedArray.getDimensionPixelSize(R.styleable.CellView_subhead_size, DEFAULT_TEXT_SIZE);
            subheadColor = typedArray.getColor(R.styleable.CellView_subhead_color, DEFAULT_TEXT_COLOR);
            subheadStyle = typedArray.getInt(R.styleable.CellView_subhead_style, Typeface.NORMAL);

            //右侧字体
            rightText = typedArray.getString(R.styleable.CellView_right_text);
            rightSize = typedArray.getDimensionPixelSize(R.styleable.CellView_right_size, DEFAULT_TEXT_SIZE);
            rightColor = typedArray.getColor(R.styleable.CellView_right_color, DEFAULT_TEXT_COLOR);
            rightStyle = typedArray.getInt(R.styleable.CellView_right_style, Typeface.NORMAL);

            //右侧图标
            rightIcon = typedArray.getResourceId(R.styleable.CellView_right_icon, 0);
            rightDrawWidth = typedArray.getDimensionPixelSize(R.styleable.CellView_right_icon_width, 0);
            rightDrawHeight = typedArray.getDimensionPixelSize(R.styleable.CellView_right_icon_height, 0);

            //行间隔
            lineHeight = typedArray.getDimensionPixelSize(R.styleable.CellView_line_height, DEFAULT_LINE_HEIGHT);

            //间距
            verticalSpace = typedArray.getDimensionPixelSize(R.styleable.CellView_vertical_space, DEFAULT_SPACE);
            horizontalSpace = typedArray.getDimensionPixelSize(R.styleable.CellView_horizontal_space, DEFAULT_SPACE);

            //间隔
            intervalVisibility = typedArray.getBoolean(R.styleable.CellView_interval_visibility, false);
            intervalHeight = typedArray.getDimensionPixelSize(R.styleable.CellView_interval_height, DEFAULT_INTERVAL_HEIGHT);
            intervalColor = typedArray.getColor(R.styleable.CellView_interval_color, DEFAULT_INTERVAL_COLOR);
            intervalLeft = typedArray.getDimensionPixelSize(R.styleable.CellView_interval_left, 0);
            intervalRight = typedArray.getDimensionPixelSize(R.styleable.CellView_interval_right, 0);

            // Used as the dot's radius in onDraw; a default of 0 keeps the dot hidden even if
            // showRedDot is set.
            redDotSize = typedArray.getDimensionPixelSize(R.styleable.CellView_red_dot_size, 0);

            // A TypedArray must be recycled after use and read no further.
            typedArray.recycle();
        }
        // Runs whether or not attributes were read, so the paints and drawables always match the
        // current fields.
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();

        // Padding counts once across the row; height starts at 0 because only the tallest element
        // matters.
        int width = paddingLeft + paddingRight;
        int height = 0;

        //各文字区域矩形
        Rect mainRect = getTextBoundList(mainPaint, mainText);
        Rect subheadRect = getTextBoundList(subheadPaint, subheadText);
        Rect rightRect = getTextBoundList(rightTextPaint, rightText);

        //左边图标
        if (leftDraw != null) {
            width += leftDrawWidth;
            // Height is the largest element's height, with the vertical padding added at the end.
            // The elements sit side by side, so only widths add up.
            height = Math.max(height, leftDrawHeight);
        }

        //左标题和副标题
        if (!TextUtils.isEmpty(mainText) || !TextUtils.isEmpty(subheadText)) {
            // If there is no main text, mainRect is empty and the union below yields just the
            // shifted subtitle bounds.
            Rect leftRect = new Rect();
            leftRect.set(mainRect);
            // Places the subtitle below the main title by shifting it down to the title's bottom,
            // then merges the two.
            subheadRect.offset(0, mainRect.bottom - subheadRect.top);
            leftRect.union(subheadRect);
            // Adds the gap between title and subtitle.
            leftRect.bottom += verticalSpace;
            width += leftRect.width() + horizontalSpace;
            height = Math.max(height, leftRect.height());
        }

        //右边标题
        if (!TextUtils.isEmpty(rightText)) {
            // The right text and right icon share one horizontalSpace gap, added only when both
            // are present.
            width += rightRect.width();
            width += rightDraw != null ? horizontalSpace : 0;
            height = Math.max(height, rightRect.height());
        }

        //右边图标
        if (rightDraw != null) {
            width += rightDrawWidth;
            height = Math.max(height, rightDrawHeight);
        }

        // Vertical padding is added once after taking the tallest element, matching the width sum
        // above.
        height += paddingTop + paddingBottom;

        // EXACTLY replaces the computed size and AT_MOST caps it. UNSPECIFIED uses the content size
        // computed above.
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Content area inside the padding; text and icons are placed in it, while the bottom strip
        // uses the full measured size.
        Rect drawRect = new Rect(paddingLeft, paddingTop, measuredWidth - paddingRight, measuredHeight - paddingBottom);

        //各文字区域矩形
        Rect mainRect = getTextBoundList(mainPaint, mainText);
        Rect subheadRect = getTextBoundList(subheadPaint, subheadText);
        Rect rightRect = getTextBoundList(rightTextPaint, rightText);

        // Running x position for left-side content; the left icon moves it right by its width plus
        // horizontalSpace.
        int nextLeft = drawRect.left;
        //绘制左边图片
        if (leftDraw != null) {
            Rect drawIconRect = new Rect();
            drawIconRect.left = drawRect.left;
            // Centers within the height inside the padding. For example, height 100, icon 40 and
            // paddings 10 give top = 10 + 20 = 30.
            drawIconRect.top = drawRect.top + (drawRect.height() - leftDrawHeight) / 2;
            drawIconRect.right = drawIconRect.left + leftDrawWidth;
            drawIconRect.bottom = drawIconRect.top + leftDrawHeight;

            // Bitmaps go through the Paint-based overload; vectors, shapes and other drawables
            // draw into their own bounds.
            if (!(leftDraw instanceof BitmapDrawable)) {
                drawIcon(canvas, leftDraw, drawIconRect);
            } else {
                drawIcon(canvas, leftIconPaint, (BitmapDrawable) leftDraw, drawIconRect);
            }

            nextLeft += drawIconRect.width() + horizontalSpace;
        }

        // Stays at (0,0) when neither main nor right text is present, which puts the dot at the
        // view's top-left corner.
        int redDotCenterX = 0;
        int redDotCenterY = 0;

        if (!TextUtils.isEmpty(mainText)) {
            Rect mainTextRect = new Rect();
            mainTextRect.left = nextLeft;
            // Centers the stacked block of title, gap and subtitle; with height 100, title 20, gap
            // 5 and subtitle 16, (100-20-5-16)/2 = 29, so the title starts 29 below the content
            // top.
            mainTextRect.top = drawRect.top + (drawRect.height() - mainRect.height() -(TextUtils.isEmpty(subheadText) ? 0 : verticalSpace) - subheadRect.height()) / 2;
            mainTextRect.right = mainTextRect.left + mainRect.width();
            mainTextRect.bottom = mainTextRect.top + mainRect.height();

            // The dot sits centered on the main text's top-right corner, unless right text moves
            // it below.
            redDotCenterX = mainTextRect.right;
            redDotCenterY = mainTextRect.top;

            drawText(canvas, mainText, mainPaint, mainTextRect);
        }

        if (!TextUtils.isEmpty(subheadText)) {
            Rect subheadTextRect = new Rect();
            subheadTextRect.left = nextLeft;
            // Mirror of the title calculation, measured up from the bottom; in the example the
            // subtitle ends 29 above the bottom, and the integer halving leaves a gap of 6 rather
            // than 5.
            subheadTextRect.bottom = drawRect.bottom - (drawRect.height() - mainRect.height() - (TextUtils.isEmpty(mainText) ? 0 : verticalSpace) - subheadRect.height()) / 2;
            subheadTextRect.top = subheadTextRect.bottom - subheadRect.height();
            subheadTextRect.right = subheadTextRect.left + subheadRect.width();
            drawText(canvas, subheadText, subheadPaint, subheadTextRect);
        }

        if (!TextUtils.isEmpty(rightText)) {
            Rect rightTextRect = new Rect();
            // Right-aligns the text against the right icon's reserved width plus the spacing
            // between them.
            rightTextRect.left = drawRect.right - rightDrawWidth -  (rightDraw != null ? horizontalSpace : 0) - rightRect.width();
            rightTextRect.top = drawRect.top +  (drawRect.height() - rightRect.height()) / 2;
            rightTextRect.right = rightTextRect.left + rightRect.width();
            rightTextRect.bottom = rightTextRect.top + rightRect.height();

            // Right text takes the dot over from the main title, so only one dot is drawn.
            redDotCenterX = rightTextRect.right;
            redDotCenterY = rightTextRect.top;

            drawText(canvas, rightText, rightTextPaint, rightTextRect);
        }

        //绘制右边图片
        if (rightDraw != null) {
            Rect drawIconRect = new Rect();
            drawIconRect.left = drawRect.right - rightDrawWidth;
            // Centered vertically in the padded area, like the left icon.
            drawIconRect.top = drawRect.top + (drawRect.height() - rightDrawHeight) / 2;
            drawIconRect.right = drawIconRect.left + rightDrawWidth;
            drawIconRect.bottom = drawIconRect.top + rightDrawHeight;
            if (!(rightDraw instanceof BitmapDrawable)) {
                drawIcon(canvas, rightDraw, drawIconRect);
            } else {
                drawIcon(canvas, rightIconPaint, (BitmapDrawable) rightDraw, drawIconRect);
            }
        }

        // Drawn after the content, so it paints over anything in the bottom intervalHeight pixels.
        if (intervalVisibility) {
            Rect intervalRect = new Rect();
            intervalRect.left = intervalLeft;
            // Strip spanning the last intervalHeight pixels of the measured height, ignoring
            // bottom padding.
            intervalRect.top = (measuredHeight - intervalHeight);
            intervalRect.right = measuredWidth - intervalRight;
            intervalRect.bottom = measuredHeight;

            Paint paint = new Paint();
            paint.setColor(intervalColor);
            canvas.drawRect(intervalRect, paint);
        }

        // Needs both the flag and a non-zero size.
        if (showRedDot && redDotSize != 0) {
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            RectF ovalLeft = new RectF();
            // redDotSize is the radius, so the dot's diameter is twice the size.
            ovalLeft.left = redDotCenterX - redDotSize;
            ovalLeft.top = redDotCenterY - redDotSize;
            ovalLeft.right = redDotCenterX + redDotSize;
            ovalLeft.bottom = redDotCenterY + redDotSize;
            canvas.drawOval(ovalLeft, paint);
        }
    }

    public void setLeftIcon(int leftIcon) {
        // A value of 0 leaves the previously loaded drawable in place, because init() only loads
        // when the id is non-zero.
        this.leftIcon = leftIcon;
        // init() rebuilds the drawables and paints, so the new value is picked up at the next
        // measure and draw.
        init();
        requestLayout();
        invalidate();
    }

    public void setMainText(String text) {
        this.mainText = text;
        init();
        requestLayout();
        invalidate();
    }

    public void setMainSize(int size) {
        this.mainSize = size;
        init();
        requestLayout();
        invalidate();
    }

    /**
     * Color does not change the size, so layout is not requested; init() rebuilds the paint with
     * the new color.
     */
    public void setMainColor(int color) {
        this.mainColor = color;
        init();
        invalidate();
    }

    public void setRightText(String text) {
        this.rightText = text;
        init();
        requestLayout();
        invalidate();
    }

    public void setRightSize(int size) {
        this.rightSize = size;
        init();
        requestLayout();
        invalidate();
    }

    public void setRightColor(int color) {
        this.rightColor = color;
        init();
        invalidate();
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
        init();
        requestLayout();
        invalidate();
    }

    public void setLeftDrawWidth(int leftDrawWidth) {
        this.leftDrawWidth = leftDrawWidth;
        init();
        requestLayout();
        invalidate();
    }

    public void setLeftDrawHeight(int leftDrawHeight) {
        this.leftDrawHeight = leftDrawHeight;
        init();
        requestLayout();
        invalidate();
    }

    public void setRightDrawWidth(int rightDrawWidth) {
        this.rightDrawWidth = rightDrawWidth;
        init();
        requestLayout();
        invalidate();
    }

    public void setRightDrawHeight(int rightDrawHeight) {
        this.rightDrawHeight = rightDrawHeight;
        init();
        requestLayout();
        invalidate();
    }

    public void setSubheadText(String subheadText) {
        this.subheadText = subheadText;
        init();
        requestLayout();
        invalidate();
    }

    public void setSubheadSize(int subheadSize) {
        this.subheadSize = subheadSize;
        init();
        requestLayout();
        invalidate();
    }

    public void setSubheadColor(int subheadColor) {
        this.subheadColor = subheadColor;
        init();
        invalidate();
    }

    /**
     * Measures and draws again. Spacing values are read directly while measuring and drawing, so
     * init() is not needed.
     */
    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        requestLayout();
        invalidate();
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
        requestLayout();
        invalidate();
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
        requestLayout();
        invalidate();
    }

    /**
     * The strip is not part of measuring, so a redraw is enough.
     */
    public void setIntervalVisibility(boolean intervalVisibility) {
        this.intervalVisibility = intervalVisibility;
        invalidate();
    }

    public void setIntervalHeight(int intervalHeight) {
        this.intervalHeight = intervalHeight;
        invalidate();
    }

    public void setIntervalColor(int intervalColor) {
        this.intervalColor = intervalColor;
        invalidate();
    }

    public void setIntervalLeft(int intervalLeft) {
        this.intervalLeft = intervalLeft;
        invalidate();
    }

    public void setIntervalRight(int intervalRight) {
        this.intervalRight = intervalRight;
        invalidate();
    }

    /**
     * The dot is drawn over the existing area and is not measured, so only a redraw is needed.
     */
    public void setRedDotSize(int redDotSize) {
        this.redDotSize = redDotSize;
        invalidate();
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
        invalidate();
    }
}
