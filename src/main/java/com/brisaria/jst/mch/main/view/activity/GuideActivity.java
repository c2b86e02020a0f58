/*
 * Shows a three-page swipeable introduction in full screen and, from its last page, opens the main
 * screen route. onCreate hides the system bars, binds the views and calls initView, which inflates
 * the three page layouts into mViewList, hands that list to ViewPagerAdatper and hooks page
 * changes to setTab. setTab keeps the indicators and the button in step with the current page, so
 * the button is visible only on the third page. The back key is swallowed, so back cannot close
 * the guide.
 */
package com.brisaria.jst.mch.main.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jst/mch/guide")
public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_indicator_page1)
    TextView guideIndicatorPage1;
    @BindView(R.id.guide_indicator_page2)
    TextView guideIndicatorPage2;
    @BindView(R.id.guide_indicator_page3)
    TextView guideIndicatorPage3;
    @BindView(R.id.guide_vp)
    ViewPager guideVp;
    @BindView(R.id.guide_btn)
    TextView guideBtn;
    /**
     * Holds the three page views in display order; an index into it is the pager position that
     * setTab receives.
     */
    private List<View> mViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();

        StatusBarUtils.with(this)
                .init();

        setContentView(R.layout.activity_guide);
        // Must follow setContentView, because binding finds the views by id in the inflated layout
        // and initView uses them right away.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        mViewList = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so a page has no container until the adapter adds it in
        // instantiateItem.
        View view1 = inflater.inflate(R.layout.layout_guide_page1, null);
        View view2 = inflater.inflate(R.layout.layout_guide_page2, null);
        View view3 = inflater.inflate(R.layout.layout_guide_page3, null);

        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);

        //初始化适配器
        ViewPagerAdatper mAdapter = new ViewPagerAdatper(mViewList);
        guideVp.setAdapter(mAdapter);
        guideVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                setTab(position);
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The listener fires only when the page changes, so the first page's state is set here.
        // Without this call no indicator would be selected and the button would keep its layout
        // visibility.
        setTab(0);
    }

    @OnClick(R.id.guide_btn)
    public void guideBtn() {
        // finish runs only in onArrival. If the route is lost or interrupted, the guide stays open
        // and only a log entry records it.
        ARouter.getInstance().build("/jst/mch/main").navigation(this, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {
                Log.e("ARouter", "启动页跳转主界面失败" + postcard.getTag());
            }

            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                Log.e("ARouter", "启动页跳转主界面中断");
            }
        });
    }

    /**
     * 根据当前页设置指示器和按钮状态
     */
    private void setTab(int id) {
        // All three are cleared first, so exactly one indicator ends up selected for ids 0 to 2.
        guideIndicatorPage1.setSelected(false);
        guideIndicatorPage2.setSelected(false);
        guideIndicatorPage3.setSelected(false);
        // Example: position 2 selects the third indicator and shows the button, while 0 and 1 make
        // it INVISIBLE, which keeps its layout space. Any other id leaves all indicators
        // unselected and the button as it was.
        switch (id) {
            case 0:
                guideIndicatorPage1.setSelected(true);
                guideBtn.setVisibility(View.INVISIBLE);
                break;
            case 1:
                guideIndicatorPage2.setSelected(true);
                guideBtn.setVisibility(View.INVISIBLE);
                break;
            case 2:
                guideIndicatorPage3.setSelected(true);
                guideBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * ViewPager适配器
     */
    class ViewPagerAdatper extends PagerAdapter {
        private List<View> mViewList;

        public ViewPagerAdatper(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();//页卡数
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is the page key returned to ViewPager, which is why isViewFromObject
            // can compare by identity.
            container.addView(mViewList.get(position));//添加页卡
            return mViewList.get(position);// 返回该view
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list, so a later instantiateItem for that
            // position re-adds the same object.
            container.removeView(mViewList.get(position));//删除页卡
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    // 隐藏虚拟按键（底部按键），并且全屏。
    protected void hideBottomUIMenu() {

        // 隐藏虚拟按键，并且全屏

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api

            // API 12 to 18 hides the navigation and status bars, and user interaction clears these
            // flags again.
            View v = this.getWindow().getDecorView();

            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        } else if (Build.VERSION.SDK_INT >= 19) {

            // for new api versions.

            View decorView = getWindow().getDecorView();

            // API 19 and up adds IMMERSIVE_STICKY, so bars swiped in hide again by themselves. API
            // 11 and below matches neither branch and keeps its bars.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(uiOptions);

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the guide can only be left through the button. Other keys keep their
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 什么也不做，按下返回键无效
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
