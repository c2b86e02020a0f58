/*
 * Runs a four-page wizard in a view pager with a tab strip, passing the extras received through
 * the route to each page. onCreate sets the layout, binds the views, injects the extras and then
 * builds the pager. The tab strip is set to not accept clicks and the pager to not scroll, which
 * leaves back() and next() as the shown ways to change page. The header back button and the
 * hardware back key both step one page back, and finish the activity only from the first page.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.MyViewPager;
import com.brisaria.jst.mch.common.widget.tablayout.SlidingTabLayout;
import com.brisaria.jst.mch.home.view.fragment.AddSNInfoFragment;
import com.brisaria.jst.mch.home.view.fragment.BasicInfoFragment;
import com.brisaria.jst.mch.home.view.fragment.QualificationInfoFragment;
import com.brisaria.jst.mch.home.view.fragment.SettlementInfoFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jst/mch/authentication", extras = 10004)
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.authentication_tab)
    SlidingTabLayout authenticationTab;
    @BindView(R.id.authentication_vp)
    MyViewPager authenticationVp;
    /**
     * Filled from the intent by ARouter injection in onCreate, and null when the extra is absent.
     * getItem passes it to every page.
     */
    protected String model;
    protected String mchNo;
    protected String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Binding must follow setContentView, because it looks up views in the window, and must
        // come before initView, which uses the pager and tab fields.
        ButterKnife.bind(this);
        // Injection runs before initView, so the adapter already sees the extras when it builds
        // the pages.
        ARouter.getInstance().inject(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();// 沉浸式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ViewManager.getInstance().addAct(this);
        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @OnClick(R.id.authentication_head_break)
    public void authenticationHeadBreak() {
        // This is the same rule as the back key: step back from any later page, and close from the
        // first.
        if (authenticationVp.getCurrentItem() > 0){
            back();
        } else {
            finish();
        }
    }

    @OnClick(R.id.authentication_head_close)
    public void authenticationHeadClose() {
        finish();
    }

    /**
     * Fragments and titles are paired by index; for example, index 2 is QualificationInfoFragment
     * under the third title.
     */
    private void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BasicInfoFragment());
        fragmentList.add(new SettlementInfoFragment());
        fragmentList.add(new QualificationInfoFragment());
        fragmentList.add(new AddSNInfoFragment());
        List<String> titles = new ArrayList<>();
        titles.add("基本信息");
        titles.add("结算信息");
        titles.add("资质信息");
        titles.add("服务归属");
        authenticationVp.setAdapter(new MyAdapter(getSupportFragmentManager(), titles, fragmentList));
        authenticationTab.setCanClick(false);
        authenticationTab.setViewPager(authenticationVp);
        authenticationVp.setNoScroll(true);
        // With four pages, a limit of 4 covers every other page, so no fragment is destroyed while
        // the user moves between steps.
        authenticationVp.setOffscreenPageLimit(4);
    }

    /**
     * getCount uses the title list, so the fragment list must be at least as long, or getItem
     * throws.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> titles;

        public MyAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragmentList.get(position);
            Bundle bundle = new Bundle();
            // The keys differ from the fields: mchNo reaches the pages under "no".
            bundle.putString("model", AuthenticationActivity.this.model);
            bundle.putString("no", AuthenticationActivity.this.mchNo);
            bundle.putString("from", AuthenticationActivity.this.from);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回上一步
     */
    public void back() {
        // Moves one page left, for example from index 2 to 1; at index 0 the page stays the same.
        if (authenticationVp.getCurrentItem() > 0){
            authenticationVp.setCurrentItem(authenticationVp.getCurrentItem() - 1);
        } else {
            authenticationVp.setCurrentItem(authenticationVp.getCurrentItem());
        }
    }

    public void next(){
        // Moves one page right, for example from index 1 to 2.
        if (authenticationVp.getCurrentItem() < 4){
            authenticationVp.setCurrentItem(authenticationVp.getCurrentItem() + 1);
        } else {
            authenticationVp.setCurrentItem(authenticationVp.getCurrentItem());
        }
    }

    public void finishActivity(){
        ARouter.getInstance().build("/jst/mch/merchant").navigation();
        ViewManager.getInstance().findActivitys();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (authenticationVp.getCurrentItem() > 0){
                    back();
                } else {
                    finish();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Returns true for back only, other keys reach default handling. Back follows the same
        // step-back-or-finish rule as the header button.
        return true;
    }
    
}
