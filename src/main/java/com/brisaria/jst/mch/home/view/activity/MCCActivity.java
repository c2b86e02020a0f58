/*
 * Lets the user pick an MCC by drilling through a three-level catalogue or by filtering a full
 * list by code, then returns the chosen MCC to the caller as a result. The field tier drives
 * everything: 1 to 3 are catalogue depths and 4 is search mode. Item clicks and back presses move
 * tier up or down and set or clear mccCls and mccBizCls, which the presenter can read through
 * getMccCls and getMccBizCls; getMCCSuccess then shows the list for the current tier. The full
 * list fetched once in onCreate is the only source for search.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.MCC;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.presenter.MCCPresenter;
import com.brisaria.jst.mch.home.view.activity.i.IMCC;
import com.brisaria.jst.mch.home.view.adapter.MCCAdapter;

import java.util.ArrayList;
import java.util.List;

public class MCCActivity extends BaseActivity implements IMCC {

    @BindView(R.id.mcc_head)
    HeadView mccHead;
    @BindView(R.id.mcc_et)
    EditText mccEt;
    @BindView(R.id.mcc_lrev)
    ListView mccLrev;

    private MCCAdapter mccAdapter;
    private MCCPresenter presenter;

    // 一级目录
    private List<MCC> mccs = new ArrayList<>();
    // 二级目录
    private List<MCC> mccList = new ArrayList<>();
    // 三级目录
    private List<MCC> mccBizList = new ArrayList<>();
    //所有MCC
    private List<MCC> mccAlls = new ArrayList<>();

    //当前级别
    private int tier = 0;
    /**
     * Chosen first-level class, set by a click at tier 1 or 2 and cleared on return to tier 1 or
     * on an empty search key.
     */
    private String mccCls;
    private String mccBizCls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initPresenter();
        // tier goes from 0 to 1 before the first getMccList, so getMCCSuccess stores that result
        // as the first-level list while mccCls is still null.
        tier++;
        presenter.getMccList();
        presenter.getAllMccList();
    }

    private void initView() {
        mccHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //三级目录点击返回
                if (tier == 3) {
                    // Back from tier 3 redisplays the cached second-level list without a new
                    // request; mccCls is kept so that level still belongs to the chosen
                    // first-level class.
                    tier--;
                    mccBizCls = null;
                    mccAdapter.setDates(mccList);
                    mccAdapter.setTier(tier);
                    mccAdapter.notifyDataSetChanged();
                }
                //二级目录点击返回,退到一级目录
                else if (tier == 2) {
                    tier--;
                    mccBizCls = null;
                    mccCls = null;
                    mccAdapter.setDates(mccs);
                    mccAdapter.setTier(tier);
                    mccAdapter.notifyDataSetChanged();
                }
                //一级目录点击返回或搜索目录下点击返回,退出此页面
                else if (tier == 1 || tier == 4) {
                    finish();
                }
            }
        }).setUI();
        // The adapter is built while tier is still 0; getMCCSuccess passes the real tier along
        // with each list.
        mccAdapter = new MCCAdapter(this, tier);
        mccAdapter.setDates(mccs);
        mccLrev.setAdapter(mccAdapter);

        //目录点击操作
        mccAdapter.setOnItemClickListener(new MCCAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(MCC mcc) {
                //在一级目录下点击,切换到二级目录
                if (tier == 1) {
                    // tier is raised before the request so getMCCSuccess files the result under
                    // the new level. Example: a click at tier 1 sets mccCls, tier becomes 2, and
                    // the response is stored in mccList.
                    mccCls = mcc.getMccCls();
                    tier++;
                    presenter.getMccList();
                }
                //在二级目录下点击,切换到三级目录显示
                else if (tier == 2) {
                    mccCls = mcc.getMccCls();
                    mccBizCls = mcc.getMccBizCls();
                    tier++;
                    presenter.getMccList();
                }
                //在三级目录下或者搜索展示目录下点击,返回选中的MCC
                else if (tier == 3 || tier == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("mcc", mcc);
                    // The caller receives result code 2001 with the MCC under the extra key mcc;
                    // at tier 4 the clicked item comes from the search results.
                    setResult(2001, intent);
                    finish();
                }
            }
        });
        //增加输入监听
        mccEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs search, so clearing the field drops back to the first level and
                // reloads it.
                String key = mccEt.getText().toString();
                search(key);
            }
        });
        mccEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action hides the keyboard and runs the same search as the watcher;
                // returning true consumes it, and other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) mccEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mccEt
                            .getWindowToken(), 0);
                    String key = mccEt.getText().toString();
                    search(key);
                    return true;
                }
                return false;
            }
        });
    }

    private void initPresenter() {
        presenter = new MCCPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //三级目录返回
            if (tier == 3) {
                tier--;
                mccBizCls = null;
                mccAdapter.setDates(mccList);
                mccAdapter.setTier(tier);
                mccAdapter.notifyDataSetChanged();
            }
            //二级目录返回,退到一级目录
            else if (tier == 2) {
                tier--;
                mccBizCls = null;
                mccCls = null;
                mccAdapter.setDates(mccs);
                mccAdapter.setTier(tier);
                mccAdapter.notifyDataSetChanged();
            }
            //一级目录返回或搜索目录下返回,退出此页面
            else if (tier == 1 || tier == 4) {
                finish();
            }
            // BACK is reported handled, so it never reaches the default handler. The page
            // closes only through finish at tier 1 or 4.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getMccCls() {
        return mccCls;
    }

    @Override
    public String getMccBizCls() {
        return mccBizCls;
    }

    @Override
    public void getMCCSuccess(List<MCC> mccs) {
        // A catalogue response that arrives in search mode is ignored so the search results stay
        // on screen.
        if (tier == 4) {
            return;
        }
        // Each level's list is cached so back navigation can redisplay tiers 1 and 2 without
        // asking again.
        if (tier == 1) {
            this.mccs = mccs;
        } else if (tier == 2) {
            this.mccList = mccs;
        } else if (tier == 3) {
            this.mccBizList = mccs;
        }
        mccAdapter.setDates(mccs);
        mccAdapter.setTier(tier);
        mccAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMCCFail() {
        // A failed load undoes the tier step taken before the request, so tier again matches the
        // list still on screen. At tier 3 only mccBizCls is cleared, at tier 2 only mccCls; at
        // tier 1 nothing changes.
        if (tier == 3) {
            tier--;
            mccBizCls = null;
        } else if (tier == 2) {
            tier--;
            mccCls = null;
        }
    }

    @Override
    public void getAllMCCSuccess(List<MCC> mccs) {
        // Search runs only over this list; until it arrives, any non-empty key yields an empty
        // result.
        mccAlls = mccs;
    }

    @Override
    public void getAllMCCFail() {

    }

    private void search(String key) {
        List<MCC> mccKey = new ArrayList<>();
        // Matching is a case-sensitive substring test on the MCC code, e.g. key "58" matches codes
        // "5812" and "5814".
        if (key != null && !"".equals(key)) {
            for (MCC mcc : mccAlls) {
                if (mcc.getMccCode().indexOf(key) != -1) {
                    mccKey.add(mcc);
                }
            }
            tier = 4;
            mccAdapter.setDates(mccKey);
            mccAdapter.setTier(tier);
            mccAdapter.notifyDataSetChanged();
        } else {
            // An empty key leaves search mode by resetting to a clean tier 1 and requesting the
            // first level, whose response replaces the search list.
            mccCls = null;
            mccBizCls = null;
            tier = 1;
            presenter.getMccList();
        }
    }
}
