/*
 * Shows the merchant's life screen. It inflates the layout, binds views through ButterKnife, moves
 * the header below the status bar and gives three card layouts rounded corners with a shadow. Each
 * time the fragment is reported visible, a merchant number must be present in the BaseInfo from
 * ObjectUtils before LifePresenter is asked for the total trade amount. That amount comes back
 * through getTotalTradeSuccess. Two of the cards open routed screens through ARouter, and the view
 * binding is released in onDestroyView.
 */
package com.brisaria.jst.mch.life.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.life.presenter.LifePresenter;
import com.brisaria.jst.mch.life.view.fragment.i.ILife;

public class LifeFragment extends BaseFragment implements ILife {
    /**
     * Created in onCreateView after binding, with this fragment as the ILife callback that
     * receives total trade results.
     */
    private LifePresenter presenter;
    @BindView(R.id.life_head)
    LinearLayout lifeHead;
    @BindView(R.id.life_iv)
    ImageView lifeIv;
    @BindView(R.id.life_tv)
    TextView lifeTv;
    @BindView(R.id.life_total_trade)
    TextView lifeTotalTrade;
    @BindView(R.id.life_ql)
    QMUILinearLayout lifeQl;
    @BindView(R.id.life_img_lq_ql)
    QMUILinearLayout lifeImgLqQl;
    @BindView(R.id.life_img_cardap_ql)
    QMUILinearLayout lifeImgCardapQl;
    /**
     * Returned by ButterKnife.bind; unbinding nulls the bound view fields and detaches the click
     * listeners.
     */
    Unbinder unbinder;

    public LifeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life, null, false);
        // Binding has to come before initView, which reads lifeHead and the three QMUI layouts;
        // before binding those fields are null.
        unbinder = ButterKnife.bind(this, view);
        initView();
        presenter = new LifePresenter(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            BaseInfo baseInfo = ObjectUtils.getObject(new BaseInfo());
            // A null or empty merchant number shows a zero total without calling the presenter;
            // only a non-empty one triggers a fetch.
            if (baseInfo.getMchNo() == null || "".equals(baseInfo.getMchNo())) {
                lifeTotalTrade.setText("¥0.00");
            } else {
                presenter.getTotalTrade();
            }
        }
    }

    private void initView() {
        // The cast means the parent of lifeHead must be a LinearLayout; the top margin equal to
        // the status bar height pushes the header below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lifeHead.getLayoutParams();
        layoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);
        lifeHead.setLayoutParams(layoutParams);

        // The same corner radius (10 dp), shadow elevation (8 dp) and shadow alpha are applied to
        // all three cards; at a density of 3.0, 10 dp is about 30 px.
        int radius = QMUIDisplayHelper.dp2px(getContext(), 10);
        int offset = QMUIDisplayHelper.dp2px(getContext(), 8);
        float shadowAlpha = 0.45f;

        lifeQl.setRadiusAndShadow(radius, offset, shadowAlpha);
        lifeImgLqQl.setRadiusAndShadow(radius, offset, shadowAlpha);
        lifeImgCardapQl.setRadiusAndShadow(radius, offset, shadowAlpha);
    }

    @OnClick(R.id.life_ql)
    public void lifeQl() {
        // Opens the screen registered under this route path.
        ARouter.getInstance()
                .build("/jst/mch/trading")
                .navigation();

    }

    @OnClick(R.id.life_img_lq_ql)
    public void lifeImgLqQl() {
        ARouter.getInstance()
                .build("/jst/mch/limit")
                .navigation();
    }

    @OnClick(R.id.life_img_cardap_ql)
    public void lifeImgCardapQl() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getTotalTradeSuccess(String totalAmount) {
        // Formats the amount with RxDataTool.getAmountValue and prefixes the yuan sign.
        lifeTotalTrade.setText("¥" + RxDataTool.getAmountValue(totalAmount));
    }

    /**
     * A failed request leaves whatever total was shown before.
     */
    @Override
    public void getTotalTradeFail() {

    }
}
