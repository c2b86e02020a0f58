/*
 * Lays out a horizontal stepper of a minus button, a numeric EditText and a plus button, clipped
 * to a rounded rectangle. The constructors read size, colour and radius attributes, then build the
 * three children. The buttons change number and write it into the text. The text watcher then
 * parses every change, clamps it to min and max, toggles the buttons and rewrites the text with
 * the cursor restored. number, min and max are shared by the click handlers, the watcher and the
 * setters, and new min or max values take effect on the next text change.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.nordebex.ui.R;
import com.nordebex.ui.utils.DataTool;

/**
 * 数字编辑
 */
public class NumberEditView extends ViewGroup implements View.OnFocusChangeListener {

    private ImageView subtractBtn, addBtn;
    private EditText editText;
    /**
     * All three start at 1, so until setMin and setMax are called every entry clamps to 1.
     */
    private int min = 1, max = 1, number = 1;
    private NumberTextWatcher textWatcher;
    /**
     * Read once from XML attributes, as pixel sizes or a colour, defaulting to 0.
     */
    private int btnWidth, viewRadius, numberSize, numberColor;
    /**
     * Rounded clip path, rebuilt in onSizeChanged and applied in dispatchDraw.
     */
    private Path mPath;
    private RectF mRectF;

    public NumberEditView(Context context) {
        this(context, null);
    }

    public NumberEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);

    }

    public int getNumber() {
        return number;
    }

    private void init() {
        mPath = new Path();
        mRectF = new RectF();

        // Clears any existing children so the view holds only the three added here, in the order
        // onLayout relies on: minus, text, plus.
        removeAllViews();
        //减号按钮
        subtractBtn = new ImageView(getContext());
        subtractBtn.setBackgroundResource(R.drawable.img_number_bg);
        subtractBtn.setImageResource(R.drawable.icon_subtract);
        addView(subtractBtn);
        //输入框
        editText = new EditText(getContext());
        editText.setOnFocusChangeListener(this);
        editText.setIncludeFontPadding(false);
        editText.setSingleLine(true);
        editText.setMaxLines(1);
        editText.setMaxEms(5);
        editText.setPadding(0, 0, 0, 0);
        //输入类型
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        //内容背景颜色
        editText.setBackgroundColor(Color.parseColor("#FAFAFA"));
        //内容对齐方式
        editText.setGravity(Gravity.CENTER);
        //内容字体颜色
        editText.setTextColor(numberColor);
        //字体大小
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize);
        //添加输入内容改变监听
        textWatcher = new NumberTextWatcher();
        editText.addTextChangedListener(textWatcher);
        editText.setText(String.valueOf(number));
        addView(editText);
        //加号按钮
        addBtn = new ImageView(getContext());
        addBtn.setBackgroundResource(R.drawable.img_number_bg);
        addBtn.setImageResource(R.drawable.icon_add);
        addView(addBtn);

        //添加点击事件
        subtractBtn.setOnClickListener(v -> editText.setText(String.valueOf(--number)));
        // The button handlers change number before the text is written, and the watcher then
        // clamps it. Example: with min 1, max 5 and number 5, plus makes 6; the watcher clamps it
        // back to 5 and disables plus.
        addBtn.setOnClickListener(v -> editText.setText(String.valueOf(++number)));
    }

    private void initAttrs(AttributeSet attrs) {
        // Attributes are read before init because init uses numberColor and numberSize for the
        // text.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumberEditView);
        if (a != null) {
            btnWidth = a.getDimensionPixelSize(R.styleable.NumberEditView_btnWidth, 0);
            viewRadius = a.getDimensionPixelSize(R.styleable.NumberEditView_viewRadius, 0);
            numberSize = a.getDimensionPixelSize(R.styleable.NumberEditView_numberSize, 0);
            numberColor = a.getColor(R.styleable.NumberEditView_numberColor, 0);
            a.recycle();
        }
        init();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clips the children to the rounded path so the corners follow viewRadius; save and
        // restore keep the clip from reaching later drawing.
        canvas.save();
        //控制组件自身的圆角弧度
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //控制父布局里的组件的具体位置
        int left = getPaddingLeft();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int vH = getMeasuredHeight();
            int height = view.getMeasuredHeight();
            int width = view.getMeasuredWidth();
            int top, bottom;
            int contentH = vH - getPaddingTop() - getPaddingBottom();
            // Buttons fill the full padded height, while the text is centred and capped at that
            // height.
            if (view.equals(subtractBtn) || view.equals(addBtn)) {
                top = getPaddingTop();
                bottom = vH - getPaddingBottom();
            } else if (view.equals(editText)) {
                //输入框垂直居中
                int h = Math.min(height, contentH);
                top = getPaddingTop() + (contentH - h) / 2;
                bottom = top + h;
            } else {
                // Any child other than the three gets no layout and takes no width.
                continue;
            }
            view.layout(left, top, left + width, bottom);
            left += width;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sums of top+bottom and left+right padding, despite the names.
        int paddingTop = getPaddingTop() + getPaddingBottom();
        int paddingLeft = getPaddingLeft() + getPaddingRight();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //宽度累加，高度取最大值
        int viewWidthSize = paddingLeft, viewHeightSize = paddingTop;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int tempWidth = 0, tempHeight = 0;
            if (view.equals(subtractBtn) || view.equals(addBtn)) {
                // Buttons request btnWidth, and the text requests the width left after both
                // buttons and the padding. Example: width 300, btnWidth 60, padding 10 on each
                // side gives 300 - 120 - 20 = 160.
                tempWidth = btnWidth;
                tempHeight = height;
            } else if (view.equals(editText)) {
                tempWidth = width - 2 * btnWidth - getPaddingLeft() - getPaddingRight();
                tempHeight = height;
            }
            // Converts each requested size into a child spec, bounded by the parent spec minus
            // padding.
            int childSpecW = getChildMeasureSpec(widthMeasureSpec, paddingLeft, tempWidth);
            int childSpecH = getChildMeasureSpec(heightMeasureSpec, paddingTop, tempHeight);
            view.measure(childSpecW, childSpecH);
            //测量当前View的宽高，以及总长度
            int tW = view.getMeasuredWidth();
            int tH = view.getMeasuredHeight();
            viewWidthSize += tW;
            viewHeightSize = Math.max(viewHeightSize, tH);
            //设置属性
            setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : viewWidthSize, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : viewHeightSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //每次组件大小变化时更新裁剪圆角范围,这里是四个角的角度大小
        mPath.reset();
        mRectF.set(0, 0, w, h);
        mPath.addRoundRect(mRectF, viewRadius, viewRadius, Path.Direction.CW);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Moves the cursor to the end of the trimmed text 50 ms after any focus change, posted on
        // the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(editText.getText().toString().trim().length());
            }
        }, 50);
    }

    /**
     * The text write passes through the watcher, so the stored value is clamped. Example: with min
     * 1, setNumber(0) leaves getNumber returning 1.
     */
    public void setNumber(int number) {
        this.number = number;
        editText.setText(String.valueOf(number));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Holds the cursor index to restore after the watcher rewrites the text.
     */
    private class NumberTextWatcher implements TextWatcher {
        private int i = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // An insertion or replacement stores start + after, and a pure deletion stores start.
            // Example: typing one digit at index 1 gives start 1, after 1, so the cursor goes to
            // 2.
            if (count <= 0) {
                i = start + after;
            } else {
                if (after <= 0) {
                    i = start - after;
                } else {
                    i = start + after;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            number = DataTool.stringToInt(editText.getText().toString().trim());

            // The min check runs first, so a value at or below min becomes min with minus
            // disabled. Otherwise a value at or above max becomes max with plus disabled.
            if (number <= min) {
                subtractBtn.setEnabled(false);
                addBtn.setEnabled(true);
                number = min;
            } else if (number >= max) {
                addBtn.setEnabled(false);
                subtractBtn.setEnabled(true);
                number = max;
            } else {
                subtractBtn.setEnabled(true);
                addBtn.setEnabled(true);
            }
            // The watcher is removed while the clamped text is written, because setText would
            // otherwise call afterTextChanged again; it is added back afterwards.
            editText.removeTextChangedListener(textWatcher);
            editText.setText(String.valueOf(number));
            // The saved index is kept between 0 and the new text length. Example: with max 50,
            // typing 6 after 45 gives i = 3, the text becomes 50, and i is capped to 2.
            if (i < 0) {
                i = 0;
            } else if (i > String.valueOf(number).length()) {
                i = String.valueOf(number).length();
            }

            editText.setSelection(i);
            editText.addTextChangedListener(textWatcher);
        }
    }

}
