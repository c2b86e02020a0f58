/*
 * Composite input field that lays out an optional leading icon, an inner single-line EditText, an
 * optional password show/hide toggle and an optional clear button in one horizontal row.
 * Attributes read in the constructor decide which children exist, and init builds them in the
 * order icon, EditText, hide toggle, clear button. onMeasure and onLayout recognise each child by
 * identity against the stored fields. The hasFocus flag, set from the inner EditText's focus
 * callback, is shared by both passes: while it is false the clear button gets no size or position
 * and the EditText takes back its width. Callers reach the text through getText/setText,
 * getEditText or setEditAfterChanged.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nordebex.ui.R;

public class DrawableEditText extends ViewGroup implements View.OnFocusChangeListener {
    //控件间隔
    private int iconSpacing;
    //icon
    private View iconView;
    //desc文字
    private EditText editText;
    //取消
    private View cancelView;
    //隐藏密码
    private View hideView;
    //icon图片
    private Drawable iconDraw;
    //取消
    private Drawable cancelDraw;
    //隐藏
    private Drawable hideDraw;
    //输入框类型
    private int inputType;
    //hint字串
    private String hintText;
    //icon
    private int icon;
    //icon宽
    private int iconWidth;
    //icon高
    private int iconHeight;
    //取消背景宽高
    private int cancelSize;
    //取消背景颜色
    private int cancelColor;
    //隐藏背景宽高
    private int hideSize;
    //隐藏背景颜色
    private int hideColor;
    //editText文本对齐
    private int gravity;

    //desc字体大小
    private int textSize;
    //desc字体颜色
    private int textColor;

    //hint字串颜色
    private int hintColor;
    //hint字串大小
    private int hintSize;

    //是否是搜索框
    private boolean isSearch;
    //是否有取消功能
    private boolean hasCancel = true;
    //是否有隐藏密码功能
    private boolean hasHide = false;

    /**
     * Chains to the three-argument constructor, so every construction path ends in initAttrs and
     * then init.
     */
    public DrawableEditText(Context context) {
        this(context, null);
    }

    /**
     * Builds every child from the attribute fields; removeAllViews first means a repeated call
     * replaces the children instead of stacking duplicates. It must run after initAttrs, because a
     * 0 icon id, size or colour here is read as "attribute absent".
     */
    private void init() {
        removeAllViews();
        if (icon != 0) {
            iconDraw = getResources().getDrawable(icon);
            // Each icon dimension falls back to the drawable's intrinsic size on its own, e.g.
            // iconWidth 48 with no iconHeight gives a 48 px wide view using the image's own
            // height.
            if (iconWidth == 0) {
                iconWidth = iconDraw.getIntrinsicWidth();
            }
            if (iconHeight == 0) {
                iconHeight = iconDraw.getIntrinsicHeight();
            }
            iconView = new View(getContext());
            iconView.setBackground(iconDraw);
            // The icon is a plain View with the drawable as its background, so the image is
            // stretched to iconWidth × iconHeight.
            LayoutParams cancelParams = new LayoutParams(iconWidth, iconHeight);
            iconView.setLayoutParams(cancelParams);
            addView(iconView);
        }

        // init EditView
        editText = new EditText(getContext());
        // Focus is tracked on the inner field; onFocusChange below turns it into hasFocus and the
        // clear button's visibility.
        editText.setOnFocusChangeListener(this);
        editText.setSingleLine(true);//设置单行
        // inputType defaults to TYPE_CLASS_TEXT; with a password variation the text starts masked,
        // which the hide toggle below can switch.
        editText.setInputType(inputType);
        // Removing the EditText's default background lets this container's own background show
        // instead.
        editText.setBackground(null);//内部EditText 背景
        editText.setGravity(gravity);
        // A colour of 0 means no text colour attribute was read, and the field keeps the theme
        // default.
        if (textColor != 0) {
            editText.setTextColor(textColor);
        }
        // textSize was read with getDimensionPixelSize, so COMPLEX_UNIT_PX stops it being scaled a
        // second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//px 字体大小
        if (isSearch) {
            editText.setSingleLine(true);//设置单行
            editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置搜索
        }
        // The hint gets its own pixel size through an AbsoluteSizeSpan; hintSize defaults to
        // textSize, e.g. textSize 42 and hintSize 30 show a 30 px hint while typed text stays 42
        // px. Hint colour is applied only when there is hint text.
        if (!TextUtils.isEmpty(hintText)) {
            SpannableString ss = new SpannableString(hintText);
            ss.setSpan(new AbsoluteSizeSpan(hintSize), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(ss);
            editText.setHintTextColor(hintColor);
        }
        addView(editText);

        //隐藏按钮
        if (hasHide) {
            hideDraw = getResources().getDrawable(R.drawable.ic_hide);
            // The tint is applied only when hideColor was given; hideSize defaults to textSize, so
            // the intrinsic-height fallback is reached only when both are 0.
            if (hideColor != 0) {
                hideDraw.setTint(hideColor);
            }
            if (hideSize == 0) {
                hideSize = hideDraw.getIntrinsicHeight();
            }
            hideDraw.setBounds(0, 0, hideSize, hideSize);
            hideView = new View(getContext());
            hideView.setBackground(hideDraw);
            ViewGroup.LayoutParams cancelParams = new ViewGroup.LayoutParams(hideSize, hideSize);
            hideView.setLayoutParams(cancelParams);
            // The selected state records whether the password is shown: from unselected, a click
            // selects the toggle and swaps in HideReturnsTransformationMethod to show plain text,
            // and the next click restores PasswordTransformationMethod masking.
            hideView.setOnClickListener(v -> {
                if (hideView.isSelected()) {
                    hideView.setSelected(false);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    hideView.setSelected(true);
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            });
            addView(hideView);
        }

        //叉掉按钮
        if (hasCancel) {
            // Same colour and size fallbacks as the hide toggle, except that the intrinsic
            // fallback uses the drawable's width.
            cancelDraw = getResources().getDrawable(R.drawable.ic_cancel);
            if (cancelColor != 0) {
                cancelDraw.setTint(cancelColor);
            }
            if (cancelSize == 0) {
                cancelSize = cancelDraw.getIntrinsicWidth();
            }
            cancelDraw.setBounds(0, 0, cancelSize, cancelSize);
            cancelView = new View(getContext());
            cancelView.setBackground(cancelDraw);
            LayoutParams cancelParams = new LayoutParams(cancelSize, cancelSize);
            cancelView.setLayoutParams(cancelParams);
            // Setting empty text fires any watchers added through setEditAfterChanged, which then
            // receive "".
            cancelView.setOnClickListener(v -> editText.setText(""));
            // Starts GONE; onFocusChange shows it only while the inner field has focus.
            cancelView.setVisibility(GONE);
            addView(cancelView);
        }
    }

    /**
     * Copies every attribute into fields, then calls init to build the children. cancelSize,
     * hideSize and hintSize default to textSize, hasCancel to true, inputType to TYPE_CLASS_TEXT
     * and the EditText gravity to Gravity.TOP.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableEditText);
        if (typedArray != null) {
            icon = typedArray.getResourceId(R.styleable.DrawableEditText_icon, 0);
            iconWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableEditText_iconWidth, 0);
            iconHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableEditText_iconHeight, 0);
            hintText = typedArray.getString(R.styleable.DrawableEditText_hintText);
            textSize = typedArray.getDimensionPixelSize(R.styleable.DrawableEditText_textSize, 0);
            textColor = typedArray.getColor(R.styleable.DrawableEditText_textColor, 0);
            hintColor = typedArray.getColor(R.styleable.DrawableEditText_hintColor, 0);
            hintSize = typedArray.getDimensionPixelSize(R.styleable.DrawableEditText_hintSize, textSize);
            hasCancel = typedArray.getBoolean(R.styleable.DrawableEditText_hasCancel, true);
            cancelColor = typedArray.getColor(R.styleable.DrawableEditText_cancelColor, 0);
            cancelSize = typedArray.getDimensionPixelSize(R.styleable.DrawableEditText_cancelSize, textSize);
            hasHide = typedArray.getBoolean(R.styleable.DrawableEditText_hasHide, false);
            hideColor = typedArray.getColor(R.styleable.DrawableEditText_hideColor, 0);
            hideSize = typedArray.getDimensionPixelSize(R.styleable.DrawableEditText_hideSize, textSize);
            isSearch = typedArray.getBoolean(R.styleable.DrawableEditText_isSearch, false);
            inputType = typedArray.getInt(R.styleable.DrawableEditText_inputType, EditorInfo.TYPE_CLASS_TEXT);
            gravity = typedArray.getInt(R.styleable.DrawableEditText_editGravity, Gravity.TOP);
            iconSpacing = typedArray.getDimensionPixelSize(R.styleable.DrawableEditText_iconSpacing, 0);
            // Recycling before init is fine because init reads only the copied fields.
            typedArray.recycle();
        }
        init();
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Last focus state of the inner EditText; onMeasure and onLayout reserve room for the clear
     * button only while it is true.
     */
    private boolean hasFocus;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On both gaining and losing focus, moves the cursor 50 ms later to the length of the
        // trimmed text, e.g. "abc  " puts it at 3, before the trailing spaces. new Handler() binds
        // to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(editText.getText().toString().trim().length());
            }
        }, 50);
        this.hasFocus = hasFocus;
        // Switching the clear button between VISIBLE and GONE makes the framework request a
        // layout, so onMeasure runs again with the new hasFocus and resizes the EditText.
        if (hasCancel) {
            if (hasFocus) {
                cancelView.setVisibility(VISIBLE);
            } else {
                cancelView.setVisibility(GONE);
            }
        }
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read only after super has set up the context and resources.
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Places children left to right from the left padding, advancing by each child's width plus
     * iconSpacing. The icon, hide toggle and clear button are centred on half the measured height;
     * the EditText spans from 0 to the full height. Because of the add order, the hide toggle sits
     * before the clear button.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            int h = getMeasuredHeight() ;
            int w = getMeasuredWidth() ;
            int height = childAt.getMeasuredHeight();
            int width = childAt.getMeasuredWidth();
            if (childAt.equals(iconView)) {
                childAt.layout(paddingLeft,
                        h / 2 - iconHeight / 2,
                        paddingLeft + width,
                        h / 2 + height / 2
                );
                paddingLeft += (width + iconSpacing);
            } else if (childAt.equals(editText)) {
                childAt.layout(paddingLeft,
                        0,
                        paddingLeft + width,
                        h
                );
                paddingLeft += (width + iconSpacing);
            } else if (childAt.equals(cancelView)) {
                // While unfocused, the clear button (already GONE) is neither positioned nor given
                // horizontal space.
                if (hasFocus) {
                    childAt.layout(paddingLeft,
                            h / 2 - height / 2,
                            paddingLeft + width,
                            h / 2 + height / 2
                    );
                    paddingLeft += (width + iconSpacing);
                }
            } else if (childAt.equals(hideView)) {
                childAt.layout(paddingLeft,
                        h / 2 - height / 2,
                        paddingLeft + width,
                        h / 2 + height / 2
                );
                paddingLeft += (width + iconSpacing);
            }

        }
    }

    /**
     * Gives each child a fixed size and sums widths and spacing for use when the parent does not
     * fix this view's size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int actualWidth = 0;
        int actualHeight = 0;

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeheight = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = paddingLeft + paddingRight;
        int measuredHeight = paddingTop + paddingBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            int width = 0;
            int height = 0;
            if (childAt.equals(iconView)) {
                width = iconWidth;
                height = iconHeight;
            } else if (childAt.equals(editText)) {
                // The EditText takes whatever width is left after the other children and their
                // spacing, e.g. width 600, padding 10+10, icon 40, clear 30, spacing 8 and
                // focused: 600 − 20 − 48 − 38 = 494.
                width = sizeWidth - paddingLeft - paddingRight;
                if (icon != 0) {
                    width -= (iconWidth + iconSpacing);
                }
                if (hasCancel && hasFocus) {
                    width -= (cancelSize + iconSpacing);
                }
                if (hasHide) {
                    width -= (hideSize + iconSpacing);
                }
                // With MATCH_PARENT, getChildMeasureSpec offers the EditText the parent's height
                // minus vertical padding.
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (childAt.equals(cancelView)) {
                // While unfocused, width and height stay 0, so the clear button measures 0 × 0.
                if (hasFocus) {
                    width = cancelSize;
                    height = cancelSize;
                }
            } else if (childAt.equals(hideView)) {
                width = hideSize;
                height = hideSize;
            }

            //自定义子view时可以重写generateLayoutParams获取margin
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight,
                    width);
            // A non-negative size yields an EXACTLY spec of that size whatever limit the parent
            // gives.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom,
                    height);
            childAt.measure(childWidthSpec, childHeightSpec);
            int measuredWidth1 = childAt.getMeasuredWidth();
            int measuredHeight1 = childAt.getMeasuredHeight();
            // Spacing is counted only between children, not after the last one, e.g. icon 40,
            // EditText 494 and clear 30 with spacing 8 sum to 580 plus the horizontal padding.
            if (i < getChildCount() - 1) {
                measuredWidth1 += iconSpacing;
            }
            measuredWidth += measuredWidth1;
            measuredHeight = Math.max(measuredHeight, measuredHeight1);
        }

        // An exact size from the parent wins; under AT_MOST or UNSPECIFIED the summed width and
        // tallest height are reported.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            actualWidth = sizeWidth;
        } else {
            actualWidth = measuredWidth;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            actualHeight = sizeheight;
        } else {
            actualHeight = measuredHeight;
        }
        setMeasuredDimension(actualWidth, actualHeight);
    }

    //对外提供
    public void setEditAfterChanged(EditChangeListener listener) {
        // Each call adds another TextWatcher without removing earlier ones, so every registered
        // listener fires on each change.
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Delivers the trimmed text after every change, including setText and the
                    // clear button, e.g. "  hi " arrives as "hi".
                    listener.afterTextChanged(editText.getText().toString().trim());
                }
            });
        }

    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the trimmed text, so leading and trailing spaces are dropped; getEditText() gives
     * the raw value.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * Not trimmed: setText(" a ") keeps the spaces, while getText() then returns "a".
     */
    public void setText(String str) {
        editText.setText(str);
    }

}
