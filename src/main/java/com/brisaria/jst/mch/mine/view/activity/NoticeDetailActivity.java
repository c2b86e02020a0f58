/*
 * Shows a single notice as an HTML page in a web view. The notice id arrives as a route extra that
 * ARouter injects in onCreate. Each time the activity starts, it asks the presenter for the
 * notice's details. The presenter's result arrives in showNotice, which builds the page and loads
 * it.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.DataTool;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import com.brisaria.jst.mch.databinding.ActivityNoticeDetailBinding;
import com.brisaria.jst.mch.mine.presenter.NoticeDetailPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.NoticeDetailView;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/jst/mch/notice_detail")
public class NoticeDetailActivity extends BaseActivity
        implements NoticeDetailView {
    private ActivityNoticeDetailBinding binding;
    @Autowired(name = "noticeId")
    protected String noticeId;
    private NoticeDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs after super.onCreate, so the intent is available, and before onStart, so
        // getNoticeId already holds the extra when the presenter asks for it.
        ARouter.getInstance().inject(this);
        StatusBarHelper.setStatusBarLightMode(this);
        initTitleBar();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches again on every start, so the page is rebuilt whenever the activity returns to
        // the foreground.
        presenter.getNoticeDetail();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                OnTitleBarListener.super.onTitleClick(titleBar);
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                OnTitleBarListener.super.onRightClick(titleBar);
            }
        });
        // The web view is prepared here, before showNotice can load content into it.
        binding.webView.initWebView();
    }

    @Override
    public void showNotice(Notice notice) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>")
                .append("<meta charset='utf-8'\u00a0" + " content='1'>")
                .append("</head><body style='color: black'>")
                .append("<p></p>");
        // The page is built as a fixed header, then an optional centred title, an optional grey
        // timestamp, and the detail text with each newline turned into a <br> tag.
        String title = notice.getTitle();
        // A null or empty title is skipped; otherwise it is HTML-escaped before insertion.
        if (!TextUtils.isEmpty(title)) {
            buffer.append("<p style='text-align: center;'><span style='color: rgb(0, 0, 0);'>").append(TextUtils.htmlEncode(title)).append("</span><br/></p>");
        }
        // 时间
        if (notice.getCreTime() != 0L) {
            // The time is shown only when the creation time is nonzero, formatted as yyyy-MM-dd
            // HH:mm:ss.
            buffer.append("<p style='text-align: center;'><span style='font-size: 12px; color: rgb(216, 216, 216);'>");
            buffer.append(DataTool.getTime("yyyy-MM-dd HH:mm:ss", notice.getCreTime()))
                    .append("</span> </p>");
        }
        // 内容
        buffer.append(notice.getDetail().replace("\n", "<br>")).append("</body></html>");
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // A fixed base URL is given so that relative references inside the detail resolve against
        // it.
        binding.webView.loadDataWithBaseURL("https://www.merchant.example", buffer.toString(), "text/html", "utf-8", null);
    }

    @Override
    public String getNoticeId() {
        // Returns null when no extra was supplied, since the field has no other initial value.
        return this.noticeId;
    }

    @Override
    public void onLoadFailed() {

    }

    private void initPresenter() {
        this.presenter = new NoticeDetailPresenter(this);
    }
}
