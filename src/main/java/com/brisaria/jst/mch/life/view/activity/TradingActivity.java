/*
 * Two-tab screen. A ViewPager holds a TradingFragment at index 0 and a TradingEposFragment at
 * index 1, and two LinearLayouts act as tab headers. Tab clicks and swipes both go through setTab,
 * which clears both selections, selects the tab for the index and moves the pager there. initView
 * must run before initViewPage, because the latter ends with setTab, which needs both headers and
 * the pager.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.base.LazyFragment;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.life.view.adapter.LazyFragmentAdapter;
import com.brisaria.jst.mch.life.view.fragment.TradingEposFragment;
import com.brisaria.jst.mch.life.view.fragment.TradingFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jst/mch/trading")
public class TradingActivity extends BaseActivity {
    private LinearLayout tradingGeneral, tradingEpos;
    private ViewPager tradingVp;
    private List<LazyFragment> mFragments;
    private LazyFragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading);
        StatusBarUtils.with(this)
                .setDrawable(R.drawable.status_bg)
                .init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initViewPage();
    }

    private void initView() {
        tradingGeneral = findViewById(R.id.trading_general);
        tradingEpos = findViewById(R.id.trading_epos);
        tradingVp = findViewById(R.id.trading_vp);
        // Tab indices here must match the order in which the fragments are added in initViewPage.
        tradingGeneral.setOnClickListener(view -> setTab(0));
        tradingEpos.setOnClickListener(view -> setTab(1));
        tradingVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping reaches setTab as well, so the header selection follows the page.
                // setCurrentItem to the page already shown does not fire onPageSelected again, so
                // this does not loop.
                setTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initViewPage() {
        mFragments = new ArrayList<>();
        TradingFragment tradingFragment = new TradingFragment();
        mFragments.add(tradingFragment);
        TradingEposFragment tradingEposFragment = new TradingEposFragment();
        mFragments.add(tradingEposFragment);
        // With only two pages, a limit of 1 keeps both fragments attached whichever page is
        // showing.
        tradingVp.setOffscreenPageLimit(1);
        mAdapter = new LazyFragmentAdapter(getSupportFragmentManager(), mFragments);
        tradingVp.setAdapter(mAdapter);
        // Marks the first tab selected at start, since the headers have no selection yet.
        setTab(0);
    }

    private void setTab(int i) {
        // Both tabs are cleared first so that exactly one ends up selected for index 0 or 1. Any
        // other index leaves both cleared.
        tradingGeneral.setSelected(false);
        tradingEpos.setSelected(false);
        switch (i) {
            case 0:
                tradingGeneral.setSelected(true);
                break;
            case 1:
                tradingEpos.setSelected(true);
                break;
        }
        // The pager is moved after the header state is set; for a swipe it is already on this
        // page.
        tradingVp.setCurrentItem(i);
    }
}
