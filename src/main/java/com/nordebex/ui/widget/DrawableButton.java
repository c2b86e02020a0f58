/*
 * Draws an optional icon and optional multi-line text as one block, with the icon on one of four
 * sides of the text. The constructors read XML attributes through initAttrs, which then calls init
 * to load the drawable and build the paints. onMeasure adds up text bounds, icon size and
 * intervalSpec into viewRect, the content size without padding, then applies padding and the
 * minimum sizes. onDraw places a viewRect-sized showRect inside the view according to gravity,
 * lays out iconRect and one rect per text line, and draws them. onDraw relies on viewRect, and on
 * any icon size that onMeasure filled in, so a measure pass must run before drawing.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.DisplayHelper;
import com.nordebex.ui.utils.LangHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 *TextView+ImageView
 */
public class DrawableButton extends View {
    /**
     * Source-only int set for iconPosition, limited to the four ICON_POSITION_* constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ICON_POSITION_LEFT,ICON_POSITION_BOTTOM,ICON_POSITION_RIGHT,ICON_POSITION_TOP})
    public @interface IconPosition{
    }
    /**
     * Source-only int set for gravity, limited to CENTER, LEFT, RIGHT, TOP and BOTTOM.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CENTER,LEFT,RIGHT,TOP,BOTTOM})
    public @interface Gravity{
    }
    public static final int ICON_POSITION_LEFT=0;
    public static final int ICON_POSITION_TOP=1;
    public static final int ICON_POSITION_RIGHT=2;
    public static final int ICON_POSITION_BOTTOM=3;
    /**
     * The gravity values are ordered differently from the icon-position values (TOP is 2 here but
     * 1 there, RIGHT is 3 here but 2 there), so the two sets cannot be swapped for each other.
     */
    public static final int CENTER=0;
    public static final int LEFT=1;
    public static final int RIGHT=3;
    public static final int TOP=2;
    public static final int BOTTOM=4;
    /**
     * Starts as ICON_POSITION_LEFT and is overwritten by the iconPosition attribute in initAttrs.
     */
    int iconPosition=ICON_POSITION_LEFT;

    public DrawableButton(Context context) {
        this(context,null);
    }
    /**
     * Loaded by init from the icon resource when icon is non-zero; onMeasure and onDraw treat null
     * as "no icon".
     */
    private Drawable iconDrawable;
    private int icon;
    /**
     * A value of 0 means "use the drawable's intrinsic size"; onMeasure replaces 0 with that size
     * and keeps it for later passes and for onDraw.
     */
    private int iconWidth;
    private int iconHeight;
    private String text;
    private int textSize;
    private ColorStateList textColor;
    /**
     * Last color resolved from textColor for the current drawable state; it is copied into each
     * new textPaint built by init.
     */
    private int curTextColor;
    private int minWidth;
    private int minHeight;
    private int gravity;
    /**
     * 文字行间距
     */
    private int lineHeight;
    /**
     * 图片与文字之间的交互间距
     */
    private int intervalSpec;
    private Paint drawPaint;
    private Paint textPaint;
    /**
     * showRect is the content block in view coordinates, recomputed in every onDraw. viewRect
     * holds only the content size, at origin 0,0, and is written by onMeasure.
     */
    private Rect showRect=new Rect();
    private Rect viewRect=new Rect();
    private Rect iconRect=new Rect();
    /**
     * Holds one rect per text line; entry i belongs to line i of text.split("\n").
     */
    private List<Rect> textRect=new ArrayList<>();

    /**
     * The vector drawable is scaled to fill the given bounds.
     */
    private void drawIcon(Canvas canvas,VectorDrawable iconDrawable,Rect iconRect){
        iconDrawable.setBounds(iconRect);
        iconDrawable.draw(canvas);
    }
    /**
     * The whole bitmap is used as the source rect and scaled into iconRect with drawPaint.
     */
    private void drawIcon(Canvas canvas,Paint drawPaint,BitmapDrawable iconDrawable,Rect iconRect){
        Bitmap bitmap = iconDrawable.getBitmap();
        canvas.drawBitmap(bitmap,new Rect(0,0,bitmap.getWidth(),bitmap.getHeight()),iconRect,drawPaint);
    }
    private void drawText(Canvas canvas,String text,Paint textPaint,Rect textRect){
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Align.CENTER already centers horizontally. For the vertical position, this puts the
        // middle of the font's full top-to-bottom extent on the rect's center. For example, with
        // top=-30, bottom=8 and centerY=100, the baseline is 100+19-8=111, so the extent runs from
        // 81 to 119 and its midpoint is 100.
        float baseline = textRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(text, textRect.centerX(), baseline, textPaint);
    }
    /**
     * Splits on newlines and measures each line on its own. The heights come from the actual
     * glyphs, so lines with different characters can have different heights.
     */
    private List<Rect> getTextBoundList(Paint textPaint,String text){
        String[] ops = text.split("\n");
        List<Rect> list = new ArrayList<>();
        for (String op : ops) {
            list.add(getTextBounds(textPaint,op));
        }
        return list;
    }
    private Rect getTextBounds(Paint textPaint,String text){
        Rect width=new Rect();
        // The result is relative to the baseline origin; callers use only its width and height.
        textPaint.getTextBounds(text,0,text.length(),width);
        return width;
    }
    /**
     * Adds each line's height plus lineHeight, then removes the trailing gap once. For example,
     * lines of height 20 and 22 with lineHeight 5 give (25+27)-5=47.
     */
    private int getTextHeight(Paint textPaint,String text){
        List<Rect> list = getTextBoundList(textPaint, text);
        int height=0;
        for (Rect rect : list) {
            height+=rect.height()+lineHeight;
        }
        return height-lineHeight;
    }
    /**
     * The block width is the width of the widest line.
     */
    private int getTextWidth(Paint textPaint,String text){
        List<Rect> list = getTextBoundList(textPaint, text);
        int width=0;
        for (Rect rect : list) {
            width=Math.max(width,rect.width());
        }
        return width;
    }
    /**
     * Builds only the parts that exist: textPaint stays unset when text is null or empty, and
     * measure and draw touch it only behind the same check. Each call makes a fresh textPaint from
     * the current curTextColor and textSize.
     */
    private void init(){
        if(icon!=0){
            drawPaint=new Paint();
            iconDrawable=getResources().getDrawable(icon);
        }
        if(!LangHelper.isNullOrEmpty(text)){
            // Resolves curTextColor before the new paint copies it.
            if(textColor!=null){
                updateTextColors();
            }
            textPaint=new Paint();
            textPaint.setColor(curTextColor);
            textPaint.setTextSize(textSize);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
    /**
     * Picks the color for the current drawable state, falling back to 0 when no state matches, and
     * invalidates only when the color actually changes. The null check covers calls from init,
     * which happen before textPaint exists.
     */
    private void updateTextColors(){
        int[] textColorStateList = getDrawableState();
        boolean flag=false;
        int colorForState = textColor.getColorForState(textColorStateList, 0);
        if(colorForState!=curTextColor){
            curTextColor=colorForState;
            if(textPaint!=null){
                textPaint.setColor(colorForState);
            }
            flag=true;
        }
        if(flag){
            invalidate();
        }
    }
    /**
     * A relayout is needed because onMeasure adds the icon along a different axis for left/right
     * than for top/bottom.
     */
    public void setIconPosition(int iconPosition) {
        this.iconPosition = iconPosition;
        requestLayout();
        invalidate();
    }

    public DrawableButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }



    public DrawableButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }
    private void initAttrs(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableButton);
        if(typedArray!=null){
            icon=typedArray.getResourceId(R.styleable.DrawableButton_icon,0);
            iconWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableButton_iconWidth, 0);
            iconHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableButton_iconHeight, 0);
            text=typedArray.getString(R.styleable.DrawableButton_text);
            textSize=typedArray.getDimensionPixelSize(R.styleable.DrawableButton_textSize,0);
            textColor=typedArray.getColorStateList(R.styleable.DrawableButton_textColor);
            // The lineHeight default of 5 is in raw pixels, while the intervalSpec default is 5dp
            // converted to pixels.
            lineHeight=typedArray.getDimensionPixelSize(R.styleable.DrawableButton_lineHeight,5);
            intervalSpec=typedArray.getDimensionPixelSize(R.styleable.DrawableButton_intervalSpec,DisplayHelper.dpToPx(5));
            iconPosition=typedArray.getInt(R.styleable.DrawableButton_iconPosition,ICON_POSITION_LEFT);
            minWidth=typedArray.getDimensionPixelSize(R.styleable.DrawableButton_minWidth,0);
            minHeight=typedArray.getDimensionPixelSize(R.styleable.DrawableButton_minHeight,0);
            gravity=typedArray.getInt(R.styleable.DrawableButton_gravity,CENTER);
            // Recycled before init, which reads only the fields copied above.
            typedArray.recycle();

        }
        init();
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Only a stateful list can give a different color when the pressed, focused or similar
        // state changes.
        if(textColor!=null && textColor.isStateful()){
            updateTextColors();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared on every draw because the layout below appends one rect per line; without this,
        // the indexes would point at stale rects.
        textRect.clear();
        super.onDraw(canvas);
        int area_width=getMeasuredWidth();
        int area_height=getMeasuredHeight();
        int showRectLeft,showRectRight,showRectTop,showRectBottom;
        int paddingLeft=getPaddingLeft();
        int paddingTop=getPaddingTop();
        int paddingRight=getPaddingRight();
        int paddingBottom=getPaddingBottom();
        // Places a viewRect-sized block. Padding is applied only on the side named by gravity; a
        // centered axis ignores padding. For example, with CENTER, a width of 200 and a content
        // width of 81, the block spans 100-40=60 to 140, which is 80 wide because of integer
        // halving.
        switch (gravity){
            case LEFT:
                showRectLeft=paddingLeft;
                showRectRight=paddingLeft+viewRect.width();
                showRectTop=area_height/2-viewRect.height()/2;
                showRectBottom=area_height/2+viewRect.height()/2;
                break;
            case RIGHT:
                showRectRight=area_width-paddingRight;
                showRectLeft=area_width-paddingRight-viewRect.width();
                showRectTop=area_height/2-viewRect.height()/2;
                showRectBottom=area_height/2+viewRect.height()/2;
                break;
            case BOTTOM:
                showRectLeft=area_width/2-viewRect.width()/2;
                showRectRight=area_width/2+viewRect.width()/2;
                showRectBottom=area_height-paddingBottom;
                showRectTop=area_height-paddingBottom-viewRect.height();
                break;
            case TOP:
                showRectLeft=area_width/2-viewRect.width()/2;
                showRectRight=area_width/2+viewRect.width()/2;
                showRectTop=paddingTop;
                showRectBottom=paddingTop+viewRect.height();
                break;
            case CENTER:
            default:
                showRectLeft=area_width/2-viewRect.width()/2;
                showRectRight=area_width/2+viewRect.width()/2;
                showRectTop=area_height/2-viewRect.height()/2;
                showRectBottom=area_height/2+viewRect.height()/2;
                break;
        }
        showRect.left=showRectLeft;
        showRect.right=showRectRight;
        showRect.top=showRectTop;
        showRect.bottom=showRectBottom;
        // With no icon, the line boxes stack down from showRect.top and start at showRect.left;
        // each line is then drawn centered in its own box.
        if(iconDrawable==null){
            if(!LangHelper.isNullOrEmpty(text)){
                List<Rect> textBoundList = getTextBoundList(textPaint, text);
                int dy=showRect.top;
                for (Rect rect : textBoundList) {
                    Rect rect1=new Rect();
                    rect1.left= showRect.left;
                    rect1.right=showRect.left+rect.width();
                    rect1.top = dy;
                    rect1.bottom = dy+rect.height();
                    textRect.add(rect1);
                    dy+=rect.height()+lineHeight;
                }
            }
        }else{
            // The icon sits at the left edge, centered vertically. The text block is centered
            // vertically, with each line's box aligned to showRect.right, so the leftover width,
            // including intervalSpec, ends up between icon and text.
            if(iconPosition==ICON_POSITION_LEFT){
                iconRect.left=showRect.left;
                iconRect.top=showRect.centerY()-iconHeight/2;
                iconRect.right=showRect.left+iconWidth;
                iconRect.bottom=showRect.centerY()+iconHeight/2;
                if(!LangHelper.isNullOrEmpty(text)) {
                    List<Rect> textBoundList = getTextBoundList(textPaint, text);
                    int dy = showRect.centerY() - getTextHeight(textPaint, text) / 2;
                    for (Rect rect : textBoundList) {
                        Rect rect1 = new Rect();
                        rect1.left = showRect.right - rect.width();
                        rect1.right = showRect.right;
                        rect1.top = dy;
                        rect1.bottom = dy + rect.height();
                        textRect.add(rect1);
                        dy += rect.height() + lineHeight;
                    }
                }
            }else if(iconPosition==ICON_POSITION_TOP){
                // The icon is centered at the top. dy starts at bottom minus the text height, so
                // the text block sits against showRect.bottom.
                iconRect.left=showRect.centerX()-iconWidth/2;
                iconRect.top=showRect.top;
                iconRect.right=showRect.centerX()+iconWidth/2;
                iconRect.bottom=showRect.top+iconHeight;
                if(!LangHelper.isNullOrEmpty(text)) {
                    List<Rect> textBoundList = getTextBoundList(textPaint, text);
                    int dy = showRect.bottom - getTextHeight(textPaint, text);
                    for (Rect rect : textBoundList) {
                        Rect rect1 = new Rect();
                        rect1.left = showRect.centerX() - rect.width() / 2;
                        rect1.right = showRect.centerX() + rect.width() / 2;
                        rect1.top = dy;
                        rect1.bottom = dy + rect.height();
                        textRect.add(rect1);
                        dy += rect.height() + lineHeight;
                    }
                }
            }else if(iconPosition==ICON_POSITION_RIGHT){
                // This mirrors the left case: the icon is at the right edge and the line boxes
                // start at showRect.left.
                iconRect.left=showRect.right-iconWidth;
                iconRect.top=showRect.centerY()-iconHeight/2;
                iconRect.right=showRect.right;
                iconRect.bottom=showRect.centerY()+iconHeight/2;
                if(!LangHelper.isNullOrEmpty(text)) {
                    List<Rect> textBoundList = getTextBoundList(textPaint, text);
                    int dy = showRect.centerY() - getTextHeight(textPaint, text) / 2;
                    for (Rect rect : textBoundList) {
                        Rect rect1 = new Rect();
                        rect1.left = showRect.left;
                        rect1.right = showRect.left + rect.width();
                        rect1.top = dy;
                        rect1.bottom = dy + rect.height();
                        textRect.add(rect1);
                        dy += rect.height() + lineHeight;
                    }
                }
            }else if(iconPosition==ICON_POSITION_BOTTOM){
                // The icon is centered at the bottom, and the text stacks down from showRect.top.
                iconRect.left=showRect.centerX()-iconWidth/2;
                iconRect.top=showRect.bottom-iconHeight;
                iconRect.right=showRect.centerX()+iconWidth/2;
                iconRect.bottom=showRect.bottom;
                if(!LangHelper.isNullOrEmpty(text)) {
                    List<Rect> textBoundList = getTextBoundList(textPaint, text);
                    int dy = showRect.top;
                    for (Rect rect : textBoundList) {
                        Rect rect1 = new Rect();
                        rect1.left = showRect.centerX() - rect.width() / 2;
                        rect1.right = showRect.centerX() + rect.width() / 2;
                        rect1.top = dy;
                        rect1.bottom = dy + rect.height();
                        textRect.add(rect1);
                        dy += rect.height() + lineHeight;
                    }
                }
            }
        }
        // VectorDrawable and BitmapDrawable use their own helpers. Any other drawable type is
        // drawn directly into iconRect.
        if(iconDrawable!=null){
            if(iconDrawable instanceof VectorDrawable){
                drawIcon(canvas, (VectorDrawable) iconDrawable,iconRect);
            }else if(iconDrawable instanceof BitmapDrawable){
                drawIcon(canvas,drawPaint, (BitmapDrawable) iconDrawable,iconRect);
            }else{
                iconDrawable.setBounds(iconRect);
                iconDrawable.draw(canvas);
            }
        }
        if(!LangHelper.isNullOrEmpty(text)){
            // Splits the same text again, so index i lines up with the textRect entries built
            // earlier in this same call.
            String[] ops = text.split("\n");
            for (int i = 0; i < ops.length; i++) {
                String op = ops[i];
                drawText(canvas,op,textPaint,textRect.get(i));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used only when a mode is EXACTLY; otherwise the content size is
        // reported as computed.
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth=0;
        int measuredHeight=0;
        if(!LangHelper.isNullOrEmpty(text)){
            measuredWidth+=getTextWidth(textPaint,text);
            measuredHeight+=getTextHeight(textPaint,text);
        }
        if(iconDrawable!=null){
            if(iconPosition==ICON_POSITION_LEFT||iconPosition==ICON_POSITION_RIGHT){
                // A side icon widens the content. When iconWidth is 0, the intrinsic width is
                // stored as well as added. For example, text 100 wide, an intrinsic width of 48
                // and an intervalSpec of 10 give 158 once the gap is added below.
                if(iconWidth!=0)measuredWidth+=iconWidth;
                else measuredWidth+=iconWidth=iconDrawable.getIntrinsicWidth();
                if(iconHeight==0){
                    iconHeight=iconDrawable.getIntrinsicHeight();
                }
                measuredHeight=Math.max(measuredHeight,iconHeight);
            }else if(iconPosition==ICON_POSITION_TOP||iconPosition==ICON_POSITION_BOTTOM){
                if(iconWidth==0){
                    iconWidth=iconDrawable.getIntrinsicWidth();
                }
                // A top or bottom icon stacks on the text: the width takes the larger of the two,
                // and the height takes their sum.
                measuredWidth=Math.max(measuredWidth,iconWidth);
                if(iconHeight==0){
                    iconHeight=iconDrawable.getIntrinsicHeight();
                }
                measuredHeight+=iconHeight;
            }
        }
        // The gap is added only when both an icon and text exist, and along the axis where they
        // sit next to each other.
        if(iconDrawable!=null&&!LangHelper.isNullOrEmpty(text)){
            if(iconPosition==ICON_POSITION_LEFT||iconPosition==ICON_POSITION_RIGHT){
                measuredWidth+=intervalSpec;
            }else if(iconPosition==ICON_POSITION_TOP||iconPosition==ICON_POSITION_BOTTOM){
                measuredHeight+=intervalSpec;
            }
        }
        // Stores the content size before padding; onDraw uses it as the size of showRect.
        viewRect=new Rect(0,0,measuredWidth,measuredHeight);
        measuredWidth+=getPaddingLeft()+getPaddingRight();
        measuredHeight+=getPaddingTop()+getPaddingBottom();
        // The minimums are compared after padding is added, and 0 turns a minimum off.
        if(minWidth>0&&measuredWidth<minWidth){
            measuredWidth=minWidth;
        }
        if(minHeight>0&&measuredHeight<minHeight){
            measuredHeight=minHeight;
        }
        // An EXACTLY spec overrides both the content size and the minimums.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec)==MeasureSpec.EXACTLY?width:measuredWidth,
                MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.EXACTLY?height:measuredHeight);
    }

    /**
     * Only a redraw is needed, because showRect is recomputed in onDraw from the existing
     * viewRect.
     */
    public void setGravity(int gravity){
        this.gravity=gravity;
        invalidate();
    }

    /**
     * init loads the new drawable and also rebuilds textPaint.
     */
    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
        init();
        requestLayout();
        invalidate();
    }

    /**
     * Passing 0 makes the next measure use the drawable's intrinsic height.
     */
    public void setIconHeight(@Px int iconHeight) {
        this.iconHeight = iconHeight;
        requestLayout();
        invalidate();
    }
    public void setIconHeightById(@DimenRes int resid){
        this.iconHeight = getResources().getDimensionPixelSize(resid);
        requestLayout();
        invalidate();
    }

    public void setIconWidth(@Px int iconWidth) {
        this.iconWidth = iconWidth;
        requestLayout();
        invalidate();
    }

    public void setIconWidthById(@DimenRes int resid){
        this.iconWidth = getResources().getDimensionPixelSize(resid);
        requestLayout();
        invalidate();
    }

    public void setIntervalSpec(@Px int intervalSpec) {
        this.intervalSpec = intervalSpec;
        requestLayout();
        invalidate();
    }
    public void setIntervalSpecById(@DimenRes int resid){
        this.intervalSpec = getResources().getDimensionPixelSize(resid);
        requestLayout();
        invalidate();
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        requestLayout();
        invalidate();
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        requestLayout();
        invalidate();
    }

    /**
     * init makes sure a textPaint exists for non-empty text before the requested measure uses it.
     */
    public void setText(String text) {
        this.text = text;
        init();
        requestLayout();
    }

    /**
     * The new list is applied at once through updateTextColors, and again on each stateful
     * drawable-state change or through init.
     */
    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        // When null is passed, curTextColor and the paint keep their last color.
        if(textColor!=null){
            updateTextColors();
        }
        invalidate();
    }

    /**
     * The new size reaches drawing only through the fresh paint built by init; a relayout follows
     * because the text bounds change.
     */
    public void setTextSize(@Px int textSize) {
        this.textSize = textSize;
        init();
        requestLayout();
        invalidate();
    }
    /**
     * Works like setTextSize, with the pixel size read from a dimension resource.
     */
    public void setTextSizeById(@DimenRes int resid){
        this.textSize = getResources().getDimensionPixelSize(resid);
        init();
        requestLayout();
        invalidate();
    }
}
