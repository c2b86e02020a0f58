/*
 * Shows one notice as an HTML page in a web view. onCreate binds the views, injects the routed
 * Notice, styles the status bar and header, and creates the presenter. Each onStart asks the
 * presenter for the notice, and the presenter answers through getNoticeSuccess or getNoticeFail.
 * getNoticeId supplies the id of the injected notice through the IMassageDetail interface.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;
import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.brisaria.jst.mch.mine.presenter.NoticeDetailPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.IMassageDetail;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Route(path = "/jst/mch/massagedetail")
public class MassageDetailActivity extends BaseActivity implements IMassageDetail {
    @BindView(R.id.massagedetail_head)
    HeadView massagedetailHead;
    @BindView(R.id.massagedetail_wv)
    LollipopFixedWebView massagedetailWv;
    @Autowired
    Notice notice;

    private NoticeDetailPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagedetail);
        ButterKnife.bind(this);
        // Runs in onCreate, so notice is set before onStart triggers the request.
        ARouter.getInstance().inject(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        massagedetailHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();

        this.presenter = new NoticeDetailPresenter(this);

        //设置支持JavaScript
        massagedetailWv.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen fetches the notice again, and each
        // successful fetch reloads the page.
        presenter.getNotice();
    }

    @Override
    public int getNoticeId() {
        return notice.getNoticeId();
    }

    @Override
    public void getNoticeSuccess(Notice n) {
        // Builds the whole document as one string: a UTF-8 head, an optional centred title, an
        // optional grey timestamp, and then the detail body.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>");
        stringBuffer.append("<meta charset='utf-8'\u00a0 content='1'></head><body style='color: black'><p></p>");
        // The title is HTML-escaped, so characters such as < or & show literally. A null or empty
        // title is left out.
        if(n.getTitle() != null && !"".equals(n.getTitle())) {
            stringBuffer.append("<p style='text-align: center;'><span style='color: rgb(0, 0, 0);'>").append(TextUtils.htmlEncode(n.getTitle())).append("</span><br/></p>");
        }
        // A creation time of zero leaves out the timestamp line. Any other value is formatted as
        // epoch milliseconds with the pattern shown, using the China locale.
        if(n.getCreTime() != 0) {
            stringBuffer.append("<p style='text-align: center;'><span style='font-size: 12px; color: rgb(216, 216, 216);'>").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(n.getCreTime())).append("</span> </p>");
        }
        // The detail is inserted without escaping, so any HTML markup in it is rendered. Each
        // newline becomes <br>, so a, newline, b turns into a<br>b.
        stringBuffer.append(n.getDetail().replace("\n", "<br>")).append("</body></html>");

        massagedetailWv.getSettings().setDefaultTextEncodingName("utf-8");
        // Loads the string with a fixed base URL, so relative links and resources inside the
        // detail resolve against that origin. No history URL is passed.
        massagedetailWv.loadDataWithBaseURL("https://portal.example", stringBuffer.toString(), "text/html", "utf-8", null);
    }

    @Override
    public void getNoticeFail() {

    }
}
