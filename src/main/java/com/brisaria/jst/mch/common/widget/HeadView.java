/*
 * Title-bar widget that inflates a fixed head layout into itself and shows a title, left texts and
 * icon, and right text and icon, each hidden when empty. Initial values come from XML attributes
 * read in the constructor; init then inflates, binds the child views through ButterKnife and
 * applies them with setUI. The chained setters only store values, and the same holds for setAlpha,
 * so callers must call setUI again for changes to appear. Click listeners follow the same rule,
 * being attached only inside setUI.
 */
package com.brisaria.jst.mch.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisaria.jst.mch.R;

/**
 * 头部控件
 */
public class HeadView extends LinearLayout {

    @BindView(R.id.head_left_tv)
    TextView headLeftTv;
    @BindView(R.id.head_left_iv)
    ImageView headLeftIv;
    @BindView(R.id.head_left_fl)
    FrameLayout headLeftFl;
    @BindView(R.id.head_left_another_tv)
    TextView headLeftAnotherTv;
    @BindView(R.id.head_left_another_fl)
    FrameLayout headLeftAnotherFl;

    @BindView(R.id.head_right_tv)
    TextView headRightTv;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.head_right_fl)
    FrameLayout headRightFl;

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_type_normal)
    RelativeLayout headTypeNormal;
    @BindView(R.id.head_root)
    FrameLayout headRoot;

    /**
     * The inflater must be set before initAttrs, because initAttrs ends by calling init, which
     * inflates the layout.
     */
    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        layoutInflater = LayoutInflater.from(context);
        initAttrs(attrs);
    }


    /**
     * Both shorter constructors delegate here, so every construction path reads attributes,
     * inflates and binds exactly once.
     */
    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private View view;
    private android.view.LayoutInflater layoutInflater;
    private String title;
    private int titleColor;// 标题颜色
    private String lefttext;//左侧文字
    private String leftAnotherText;//左侧次文字控件
    private String righttext;//右侧文字
    private int rightdraw;//右侧图标
    private int leftdraw;//左侧图标
    private View.OnClickListener leftOnClick;//左侧点击事件
    private View.OnClickListener leftAnotherOnClick;//左侧次点击事件
    private View.OnClickListener rightOnClick;//右侧点击事件
    private View.OnClickListener chooseOnClick;//选择点击事件

    private int headBakground;
    private int rightTextColor;

    /**
     * Attributes are read by raw index, so each index depends on the declared order of the
     * HeadView styleable array; reordering that array silently swaps values. Resource ids default
     * to 0 for the icons, meaning no icon.
     */
    private void initAttrs(AttributeSet attr) {

        TypedArray mTypedArray = getContext().obtainStyledAttributes(attr, R.styleable.HeadView);

        if (mTypedArray != null) {
            headBakground = mTypedArray.getResourceId(1, R.color.whiteFF);
            // The alpha field initializer to 255 has already run before this constructor body, so
            // the attribute value read here is not overwritten; the default is also 255.
            alpha = mTypedArray.getInt(0, 0xff);

            leftdraw = mTypedArray.getResourceId(3, 0);
            lefttext = mTypedArray.getString(4);
            leftAnotherText = mTypedArray.getString(2);

            rightdraw = mTypedArray.getResourceId(5, 0);
            righttext = mTypedArray.getString(6);
            title = mTypedArray.getString(8);
            titleColor = mTypedArray.getResourceId(9, R.color.gray3E);
            rightTextColor = mTypedArray.getResourceId(7, R.color.gray3E);

            mTypedArray.recycle();
        }
        init();
    }

    private void init() {
        // Inflating with a null parent drops the layout's root params, hence the explicit
        // MATCH_PARENT params on the next line.
        view = layoutInflater.inflate(R.layout.layout_head, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Binding must come before setUI, which dereferences every bound field, and before addView
        // so the fields are ready when the view is attached.
        ButterKnife.bind(this, view);
        setUI();
        addView(view);
    }


    /**
     * Toggles the right icon's selected state, which a state-list background can render
     * differently.
     */
    public void setRightSelect(boolean isRightSelect) {
        headRightIv.setSelected(isRightSelect);
    }

    public boolean isRightSelect() {
        return headRightIv.isSelected();
    }

    private int alpha = 255;

    /**
     * Only stores the 0–255 value; it reaches the background on the next setUI call. This is an
     * int overload, separate from View.setAlpha(float).
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setRightVisibility(int state) {
        headRightFl.setVisibility(state);
    }


    public int getRightVisibility() {
        return headRightFl.getVisibility();
    }


    /**
     * Re-applies all stored fields to the bound views and can be called repeatedly after the
     * setters.
     */
    public void setUI() {
        headTypeNormal.setVisibility(VISIBLE);
        headTypeNormal.setBackgroundResource(headBakground);
        // mutate gives this background its own drawable state, so the alpha change does not spread
        // to other views using the same resource.
        headTypeNormal.getBackground().mutate().setAlpha(alpha);
        //标题 颜色
        headTitle.setText(title);
        // titleColor holds a color resource id, not a color value, so it is resolved through
        // getResources here and for the left texts.
        headTitle.setTextColor(getResources().getColor(titleColor));

        //左侧控件色值
        headLeftTv.setTextColor(getResources().getColor(titleColor));
        //右侧控件色值
        headRightTv.setTextColor(getResources().getColor(rightTextColor));

        //初始化左侧文字控件
        if ((lefttext != null) && !("".equals(lefttext))) {
            // A null or empty string hides the view with GONE, so it takes no space.
            headLeftTv.setVisibility(VISIBLE);
            headLeftTv.setText(lefttext);
        } else headLeftTv.setVisibility(GONE);

        //初始化左侧第二文字控件
        if ((leftAnotherText != null) && !("".equals(leftAnotherText))) {
            headLeftAnotherFl.setVisibility(VISIBLE);
            headLeftAnotherTv.setTextColor(getResources().getColor(titleColor));
            headLeftAnotherTv.setText(leftAnotherText);
        } else headLeftAnotherFl.setVisibility(GONE);

        //左侧图标
        if (leftdraw == 0) {
            // A resource id of 0 is the "no icon" marker from initAttrs and setLeftdraw.
            headLeftIv.setVisibility(GONE);
        } else {
            headLeftIv.setVisibility(VISIBLE);
            headLeftIv.setBackgroundResource(leftdraw);
        }
        //左侧点击事件
        if (leftOnClick != null)
            headLeftFl.setOnClickListener(leftOnClick);

        // A null listener is skipped, so passing null does not clear a listener set earlier.
        if (leftAnotherOnClick != null)
            headLeftAnotherFl.setOnClickListener(leftAnotherOnClick);


        //初始化第右侧文字控件
        if ((righttext != null) && !("".equals(righttext))) {
            headRightTv.setVisibility(VISIBLE);
            headRightTv.setText(righttext);
        } else {
            headRightTv.setVisibility(GONE);
        }

        //右侧图标
        if (rightdraw == 0)
            headRightIv.setVisibility(GONE);
        else {
            headRightIv.setVisibility(VISIBLE);
            headRightIv.setBackgroundResource(rightdraw);
        }

        //右侧点击事件
        if (rightOnClick != null)
            headRightFl.setOnClickListener(rightOnClick);


    }

    /**
     * Like the other setters, stores the value and returns this for chaining; nothing changes on
     * screen until setUI runs.
     */
    public HeadView setTitle(String title) {
        this.title = title;
        return this;
    }

    public HeadView setLefttext(String lefttext) {
        this.lefttext = lefttext;
        return this;
    }

    public HeadView setLeftAnothertext(String leftAnotherText) {
        this.leftAnotherText = leftAnotherText;
        return this;
    }

    public HeadView setRighttext(String righttext) {
        this.righttext = righttext;
        return this;
    }

    public HeadView setRightdraw(int rightdraw) {
        this.rightdraw = rightdraw;
        return this;
    }

    //设置顶部margin值
    public void setMarginTop(int topmargin) {

        // LayoutParams here means LinearLayout.LayoutParams, so this requires the view to be
        // attached with params of that type; otherwise the cast or the null params throw.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        layoutParams.setMargins(0, topmargin, 0, 0);
        this.setLayoutParams(layoutParams);
    }


    public HeadView setLeftdraw(int leftdraw) {
        this.leftdraw = leftdraw;
        return this;
    }

    public HeadView setLeftOnClick(View.OnClickListener onClick) {
        this.leftOnClick = onClick;
        return this;
    }

    public HeadView setLeftAnotherOnClick(View.OnClickListener onClick) {
        this.leftAnotherOnClick = onClick;
        return this;
    }

    public HeadView setRightOnClick(View.OnClickListener onClick) {
        this.rightOnClick = onClick;
        return this;
    }

    public HeadView setChooseOnClick(View.OnClickListener onClick) {
        this.chooseOnClick = onClick;
        return this;
    }


}
