/*
 * Shows a two-option picker in which exactly one of the fast and normal icons is marked selected,
 * starting with fast. Tapping either option's area moves the selection to that option, and the
 * header's back control closes the screen.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;

@Route(path = "/jst/mch/extract")
public class ExtractActivity extends BaseActivity {

    @BindView(R.id.extract_head)
    HeadView extractHead;
    @BindView(R.id.extract_fast_iv)
    ImageView extractFastIv;
    @BindView(R.id.extract_normal_iv)
    ImageView extractNormalIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract);
        // Binding must come after setContentView, because the generated binding looks up views in
        // the window's decor view.
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        extractHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setUI();
        initView();
    }

    private void initView() {
        extractFastIv.setSelected(true);
        extractNormalIv.setSelected(false);
    }

    /**
     * Both setSelected calls are needed so the other option is cleared. The choice is held only in
     * the icons' selected flags.
     */
    @OnClick(R.id.extract_fast)
    public void extractFast() {
        extractFastIv.setSelected(true);
        extractNormalIv.setSelected(false);
    }

    @OnClick(R.id.extract_normal)
    public void extractNormal() {
        extractFastIv.setSelected(false);
        extractNormalIv.setSelected(true);
    }
}
