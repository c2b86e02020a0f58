/*
 * Draws an optional leading span, which is either a rounded rectangle filled from a colour
 * resource or a drawable, and then one line of text, both centred vertically inside the padding.
 * The constructor reads the XML attributes, and init then builds the paints and records the span's
 * resource type. onMeasure sizes the view from the span size, the text bounds and intervalSpace.
 * onDraw paints the span and then the text, shifted right by spanWidth plus intervalSpace. setText
 * replaces the text and causes a new measure and draw.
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
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.DisplayHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 复合文本控件
 */
public class SpanText extends View {

    /**
     * These defaults are converted to pixels once, when the class loads, and are fixed for all
     * instances.
     */
    private static final int DEFAULT_TEXT_SIZE = DisplayHelper.dpToPx(15);
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    private static final int DEFAULT_SPACE = DisplayHelper.dpToPx(5);

    /**
     * A resource id, where 0 means no span. init, onDraw and onMeasure each test it against 0
     * before using any span field.
     */
    private int span;
    private int spanWidth;
    private int spanHeight;
    private int spanRadius;
    private String text;
    private int textSize;
    private int textColor;
    private int intervalSpace;
    private int textStyle;
    private Paint textPaint;
    private Paint spanPaint;
    private Drawable spanDrawable;
    /**
     * The resource type name set by init. Only "color" and "drawable" are drawn, but any nonzero
     * span still moves the text right by spanWidth plus intervalSpace.
     */
    private String spanType;

    public SpanText(@NonNull Context context) {
        this(context, null);
    }

    public SpanText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Any attribute missing from XML takes the default given in its getter below.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SpanText);
        if (typedArray != null) {
            span = typedArray.getResourceId(R.styleable.SpanText_span, 0);
            spanWidth = typedArray.getDimensionPixelSize(R.styleable.SpanText_span_width, 0);
            spanHeight = typedArray.getDimensionPixelSize(R.styleable.SpanText_span_height, 0);
            spanRadius = typedArray.getDimensionPixelSize(R.styleable.SpanText_span_radius, 0);
            text = typedArray.getString(R.styleable.SpanText_span_text);
            textSize = typedArray.getDimensionPixelSize(R.styleable.SpanText_span_size, DEFAULT_TEXT_SIZE);
            textColor = typedArray.getColor(R.styleable.SpanText_span_color, DEFAULT_TEXT_COLOR);
            // Read as an int and later passed to Typeface.create, so it is taken as a Typeface
            // style constant such as Typeface.BOLD.
            textStyle = typedArray.getInt(R.styleable.SpanText_span_style, Typeface.NORMAL);
            intervalSpace = typedArray.getDimensionPixelSize(R.styleable.SpanText_interval_space, DEFAULT_SPACE);
            typedArray.recycle();
        }
        // Runs even when no attributes are obtained, so textPaint exists before onMeasure and
        // onDraw use it.
        init();
    }

    private void init() {
        if (span != 0) {
            spanPaint = new Paint();
            // Gives the type part of the resource name, such as "color" for a colour resource,
            // which decides how onDraw paints the span.
            spanType = getResources().getResourceTypeName(span);
            if ("color".equals(spanType)) {
                int spanColor = getResources().getColor(span);
                spanPaint.setColor(spanColor);
            } else if ("drawable".equals(spanType)) {
                spanDrawable = getResources().getDrawable(span);
                // A drawable span takes its intrinsic size for any dimension left at 0. A 24x24
                // drawable with only span_width 48 ends up 48 wide and 24 high.
                if (spanWidth == 0) {
                    spanWidth = spanDrawable.getIntrinsicWidth();
                }
                if (spanHeight == 0) {
                    spanHeight = spanDrawable.getIntrinsicHeight();
                }
            }
        }
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        // With centre alignment the x passed to drawText is the middle of the text, which is why
        // onDraw passes textBound.centerX().
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, textStyle);
        textPaint.setTypeface(typeface);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Passes the view's drawable state to a stateful span, so the getCurrent call in onDraw
        // picks the matching state-list item.
        if (spanDrawable != null && spanDrawable.isStateful()) {
            spanDrawable.setState(getDrawableState());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int height = getMeasuredHeight() - paddingTop - getPaddingBottom();
        // The span is centred in the height inside the padding. With height 40, spanHeight 20 and
        // paddings 4, its top is 4 + 6 = 10. The text then starts after the span width plus
        // intervalSpace.
        if (span != 0) {
            Rect rect = new Rect(0, 0, spanWidth, spanHeight);
            // Integer division rounds the centring offset down: a leftover of 41 - 20 = 21 gives
            // an offset of 10.
            rect.offset(paddingLeft, paddingTop + (height - spanHeight) / 2);
            // From here on, paddingLeft is the left edge of the text.
            paddingLeft = paddingLeft + spanWidth + intervalSpace;
            if ("color".equals(spanType)) {
                RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                canvas.drawRoundRect(rectF, spanRadius, spanRadius, spanPaint);
            } else if ("drawable".equals(spanType)) {
                // Vector, state-list and gradient drawables are drawn by setting their bounds to
                // rect. A bitmap drawable is drawn through spanPaint, and any other drawable class
                // is not drawn.
                if (spanDrawable instanceof VectorDrawable) {
                    drawIcon(canvas, (VectorDrawable) spanDrawable, rect);
                } else if (spanDrawable instanceof BitmapDrawable) {
                    // spanPaint is created in init whenever span is nonzero, so it is available
                    // here.
                    drawIcon(canvas, spanPaint, (BitmapDrawable) spanDrawable, rect);
                } else if(spanDrawable instanceof StateListDrawable) {
                    Drawable current = spanDrawable.getCurrent();
                    drawIcon(canvas, current, rect);
                } else if (spanDrawable instanceof GradientDrawable) {
                    drawIcon(canvas, spanDrawable, rect);
                }
            }
        }
        Rect textRect = getTextBounds(textPaint, text);
        Rect textBound = new Rect();
        // The text's tight glyph box is centred inside the padded height in the same way as the
        // span.
        int top = paddingTop + (height - textRect.height()) / 2;
        textBound.left = paddingLeft;
        textBound.top = top;
        textBound.right = paddingLeft + textRect.width();
        textBound.bottom = top + textRect.height();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // 计算字体盒子的高度
        float height1 = metrics.bottom - metrics.top;
        // 计算绘制基准点 Y 坐标。bottom 值相当于 descent 值，因此同理可得。
        float baseline = height1 / 2 - metrics.bottom;
        // 加上中心点 Y 坐标，即为绘制基准点 Y 坐标
        baseline += textBound.centerY();
        // Only the draw is skipped for null text; the bounds above came from an empty Rect.
        if (text != null) {
            canvas.drawText(text, textBound.centerX(), baseline, textPaint);
        }
    }

    /**
     * Returns an empty Rect for null text, so measuring and drawing then treat the text as 0 wide
     * and 0 high.
     */
    private Rect getTextBounds(Paint textPaint, String text) {
        if (text == null) {
            return new Rect();
        }
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * setBounds followed by draw scales the drawable to fill rect.
     */
    private void drawIcon(Canvas canvas, Drawable fontIcon, Rect rect) {
        fontIcon.setBounds(rect);
        fontIcon.draw(canvas);
    }

    private void drawIcon(Canvas canvas, Paint paint, BitmapDrawable bitmapDrawable, Rect rect) {
        Bitmap iconBitmap = bitmapDrawable.getBitmap();
        // The source rect covers the whole bitmap, so it is scaled into rect whatever its pixel
        // size.
        canvas.drawBitmap(iconBitmap, new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight()), rect, paint);
    }


    /**
     * Wrapped width is the horizontal padding plus span width, text width and intervalSpace; the
     * interval is added even with no span. With no padding, a 20px span, 60px text and a 5px gap,
     * that is 85. Wrapped height is the larger of spanHeight and text height, with the vertical
     * padding added on top.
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

        int spanH = 0;
        Rect textRect = getTextBounds(textPaint, text);
        int text2SpanWidth, text2SpanHeight;
        if (span != 0) {
            int spanH1 = paddingLeft + +paddingRight + spanWidth;
            // spanH starts at 0, so this simply takes spanHeight. The span affects the height only
            // when a span is set.
            spanH = spanH >= spanHeight ? spanH : spanHeight;
            text2SpanWidth = spanH1 + textRect.width() + intervalSpace;
        } else {
            text2SpanWidth = paddingLeft + +paddingRight + textRect.width() + intervalSpace;
        }
        // A 20px span with 18px text and 4px top and bottom padding gives 28. With no span, spanH
        // stays 0 and only the text height counts.
        text2SpanHeight = (spanH >= textRect.height() ? spanH : textRect.height()) + paddingTop + paddingBottom;
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            //父容器为给定的尺寸大小
            case MeasureSpec.EXACTLY:
                // The parent's exact size is used even when the content is larger; the content is
                // not scaled to fit.
                measureWidth = widthSize;
                break;
            //父容器为不大于某尺寸的大小
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            default:
                // AT_MOST is handled like UNSPECIFIED: the content width is returned even if it
                // exceeds widthSize.
                measureWidth = text2SpanWidth;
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

                measureHeight = text2SpanHeight;
                break;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * Measures again, so a wrap_content size follows the new text.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
        // invalidate also redraws when the size stays the same, for example in an exactly sized
        // view where requestLayout changes nothing.
        invalidate();
    }
}
