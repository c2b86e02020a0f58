/*
 * Hosts three tab fragments in a pager and, at start, chooses between a warning dialog and an
 * update check. onCreate binds views, builds the pager, creates the presenter, then reads the
 * injected from value and the isFirstWarn flag from the "isFirstUse" preferences, the same file
 * WelcomeActivity writes. setTab is the one place that moves the pager and the bottom tab
 * selection together, for both tab clicks and swipes. Back asks for confirmation before closing.
 */
package com.brisaria.jst.mch.main.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.dialog.CommomDialog;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.utils.UpdateUtil;
import com.brisaria.jst.mch.common.widget.MyViewPager;
import com.brisaria.jst.mch.home.view.fragment.HomeFragment;
import com.brisaria.jst.mch.life.view.fragment.LifeFragment;
import com.brisaria.jst.mch.login.view.dialog.WarnDialog;
import com.brisaria.jst.mch.main.presenter.MainPresenter;
import com.brisaria.jst.mch.main.view.activity.i.IMain;
import com.brisaria.jst.mch.main.view.adapter.FragmentAdapter;
import com.brisaria.jst.mch.main.view.widget.BottomTab;
import com.brisaria.jst.mch.mine.view.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jst/mch/main")
public class MainActivity extends BaseActivity implements IMain{
    @BindView(R.id.main_vp)
    MyViewPager mainVp;
    @BindView(R.id.tab_home)
    BottomTab tabHome;
    @BindView(R.id.tab_life)
    BottomTab tabLife;
    @BindView(R.id.tab_mine)
    BottomTab tabMine;
    @BindView(R.id.main_tab)
    LinearLayout mainTab;

    /**
     * Set by ARouter.inject from the intent; only the value "login" can bring up the warning
     * dialog.
     */
    protected String from;

    private List<BaseFragment> mFragments;
    private FragmentAdapter mAdapter;
    private MainPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtils.with(this)
                .init();
        // Must run before the check below reads from, which is null until then.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initViewPage();
        initPresenter();
        SharedPreferences shared = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
        boolean isFirstWarn = shared.getBoolean("isFirstWarn", true);
        // The dialog appears only when arriving from login with the flag true or absent. Otherwise
        // the update check starts at once; when the dialog is shown, none starts here.
        if (isFirstWarn && "login".equals(from)) {
            new WarnDialog(this, new WarnDialog.OnClickListener() {
                @Override
                public void onClick(String state) {
                    // State "2" counts as agreement and goes to the presenter. Any other state
                    // returns to the login route and closes this screen.
                    if ("2".equals(state)) {
                        presenter.agreeWarn();
                    } else {
                        ARouter.getInstance().build("/jst/mch/login").navigation();
                        finish();
                    }
                }
            }).show();
        } else {
            new UpdateUtil(this).checkUpdate();
        }
        // Added after initViewPage, so the initial setTab(0) does not pass through this listener.
        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                setTab(position);
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void initPresenter(){
        presenter = new MainPresenter(this);
    }

    /**
     * 初始化viewPage
     */
    private void initViewPage() {
        mFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        LifeFragment lifeFragment = new LifeFragment();
        mFragments.add(lifeFragment);
        MineFragment mineFragment = new MineFragment();
        mFragments.add(mineFragment);
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        // A limit of 3 with three fragments keeps every tab's fragment alive off screen, so
        // switching tabs does not rebuild them.
        mainVp.setOffscreenPageLimit(3);
        mainVp.setAdapter(mAdapter);
        mainVp.setNoScroll(false);
        setTab(0);// 进入程序后，以选择主页为默认界面

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10086 reruns the update check.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            new UpdateUtil(this).checkUpdate();
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_life, R.id.tab_mine})
    public void ChooseInterface(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                setTab(0);
                break;
            case R.id.tab_life:
                setTab(1);
                break;
            case R.id.tab_mine:
                setTab(2);
                break;
        }

    }


    /**
     * tab页面的切换
     *
     */
    private void setTab(int id) {
        tabHome.setSelected(false);
        tabLife.setSelected(false);
        tabMine.setSelected(false);

        switch (id) {
            case 0:
                tabHome.setSelected(true);
                break;
            case 1:
                tabLife.setSelected(true);
                break;
            case 2:
                tabMine.setSelected(true);
                break;
        }
        // This fires onPageSelected, which calls setTab again with the same id. That nested call
        // finds the pager already on that item, so no further event follows.
        mainVp.setCurrentItem(id);
    }

    @Override
    public void agreeWarnSuccess() {
        // Success and failure of agreeing both lead to the update check.
        new UpdateUtil(this).checkUpdate();
    }

    @Override
    public void agreeWarnFail() {
        new UpdateUtil(this).checkUpdate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog dismisses itself on either button, and only confirm finishes. The key is
            // consumed either way, so back never closes this screen directly.
            new CommomDialog(MainActivity.this, R.style.dialog, "确认退出？", 1,
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                finish();
                            }
                        }
                    }).setNegativeButton("再看看").setPositiveButton("退出").show();
            return true;
        }
        // Only back is reported as handled; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
