/*
 * Screen that inflates activity_faqs and binds a HeadView and an X5WebView through ButterKnife.
 * Nothing in onCreate loads content into the web view or adds a header listener.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.X5WebView;

public class FAQsActivity extends BaseActivity {

    @BindView(R.id.faqs_head)
    HeadView faqsHead;
    @BindView(R.id.faqs_wv)
    X5WebView faqsWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        // bind must come after setContentView, because the views must be inflated before they can
        // be found.
        ButterKnife.bind(this);
    }
}
