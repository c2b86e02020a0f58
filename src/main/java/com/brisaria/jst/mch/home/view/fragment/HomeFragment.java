/*
 * Drives the home screen: inflates and binds the layout, sizes a status-bar spacer, and creates
 * two presenters that the rest of the lifecycle depends on. Every onStart asks the presenters for
 * base info, notices, banners and an OCR key. Their results come back through the IHome and
 * IBaseInfo callbacks, which fill the banner and marquee, may prompt for real-name authentication,
 * and show or hide the mall entries. The mall URL is shared state: getMallUrlSuccess sets it, it
 * is requested only when the mall is authorised, and the mall click reads it. Other clicks route
 * to screens by ARouter path.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.dialog.CommomDialog;
import com.brisaria.jst.mch.common.loader.BaseInfoPresenter;
import com.brisaria.jst.mch.common.loader.i.IBaseInfo;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.common.widget.banner.BannerView;
import com.brisaria.jst.mch.common.widget.banner.holder.HolderCreator;
import com.brisaria.jst.mch.home.model.bean.Banner;
import com.brisaria.jst.mch.home.presenter.HomePresenter;
import com.brisaria.jst.mch.home.view.adapter.BannerViewHolder;
import com.brisaria.jst.mch.home.view.fragment.i.IHome;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import java.io.Serializable;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnRefreshListener, IHome,IBaseInfo {
  @BindView(R.id.home_status)
  View homeStatus;
  @BindView(R.id.home_head)
  LinearLayout homeHead;
  @BindView(R.id.home_banner)
  BannerView homeBanner;
  @BindView(R.id.home_marquee)
  MarqueeView homeMarquee;
  @BindView(R.id.home_mall)
  LinearLayout homeMall;
  @BindView(R.id.home_jsy)
  LinearLayout homeJsy;

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which therefore
   * relies on onCreateView having run.
   */
  Unbinder unbinder;
  private HomePresenter presenter;
  private BaseInfoPresenter baseInfoPresenter;
  /**
   * Stays null until getMallUrlSuccess delivers a value; the mall click does nothing while it is
   * null or empty.
   */
  private String mallUrl;
    private String xwServiceUrl;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the layout_ attributes on the layout's root are not resolved
    // against container; the framework still attaches the returned view.
    View view = inflater.inflate(R.layout.fragment_home, null, false);
    unbinder = ButterKnife.bind(this, view);
    initView();
    // Presenters are built after binding and before onStart, which calls them straight away;
    // building them here also gives each new view fresh presenters.
    initPresenter();
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, not only the first, so returning to this screen refetches all four
    // results and can show the authentication dialog again.
    baseInfoPresenter.getBaseInfo();
    presenter.getMarquee();
    presenter.getBanner();
    presenter.getOcrKey();
  }

  private void initView() {
    // The spacer gets the status bar's height so the head below it is not drawn under the status
    // bar. LinearLayout.LayoutParams assumes the parent is a LinearLayout.
    homeStatus.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        QMUIStatusBarHelper.getStatusbarHeight(getContext())));
  }

  private void initPresenter() {
    presenter = new HomePresenter(this);
      baseInfoPresenter = new BaseInfoPresenter(this);
  }

  public void setBannerDate(final List<Banner> bannerDates){
    homeBanner.setPages(bannerDates, new HolderCreator<BannerViewHolder>() {
      @Override
      public BannerViewHolder createViewHolder() {
        return new BannerViewHolder();
      }
    });
    homeBanner.setBannerPageClickListener(new BannerView.BannerPageClickListener() {
      @Override
      public void onPageClick(View view, int position) {
        // position indexes the same list given to setPages, so a click maps to the banner shown. A
        // null or empty image url means no navigation; otherwise that url is passed on as the
        // "url" extra.
        String imgUrl = bannerDates.get(position).getImgUrl();
        if (imgUrl != null && !"".equals(imgUrl)) {
          ARouter.getInstance().build("/jst/mch/banner")
              .withString("url", imgUrl)
              .navigation();
        }
      }
    });
    homeBanner.start();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onRefresh(final RefreshLayout refreshlayout) {
    refreshlayout.getLayout().postDelayed(new Runnable() {
      @Override
      public void run() {
      }
    }, 5000);
  }

  @OnClick(R.id.home_authentication)
  public void onHomeAuthenticationClicked() {
    // Passes model "01" to the authentication screen; the other entries open their routes with no
    // extras.
    ARouter.getInstance().build("/jst/mch/authentication")
        .withString("model", "01")
        .navigation();
  }

  @OnClick(R.id.home_authname)
  public void onHomeAuthnameClicked() {
    ARouter.getInstance().build("/jst/mch/authname").navigation();
  }

  @OnClick(R.id.home_authcard)
  public void onHomeAuthcardClicked() {
    ARouter.getInstance().build("/jst/mch/authcard").navigation();
  }


  @OnClick(R.id.home_merchant)
  public void onHomeMerchantClicked() {
    ARouter.getInstance().build("/jst/mch/merchant").navigation();
  }

  @OnClick(R.id.home_terminal)
  public void onHomeTerminalClicked() {
    ARouter.getInstance().build("/jst/mch/terminal").navigation();
  }

  @OnClick(R.id.home_order)
  public void homeOrder(){
    ARouter.getInstance().build("/jst/mch/trading")
            .navigation();
  }

  @OnClick(R.id.home_limit)
  public void homeLimit(){
    ARouter.getInstance().build("/jst/mch/limit").navigation();
  }

  @OnClick(R.id.home_mall)
  public void onHomeMallClicked() {
      // Until getMallUrlSuccess has stored a non-empty url, the tap is ignored.
      if(mallUrl != null && !"".equals(mallUrl))
          ARouter.getInstance().build("/jst/mch/mall")
                  .withString("url", mallUrl)
                  .navigation();


  }

  @OnClick(R.id.home_jsy)
  public void onHomeJsylicked(){
    // Always shows the same message; this entry opens no screen.
    PromptToast.makeText(getContext(),"暂不符号申请条件！",false).show();
  }

  @Override
  public void getBannerSuccess(List<Banner> banners) {
    setBannerDate(banners);
  }

  @Override
  public void getBannerFail() {

  }


  @Override
  public void getNoticeSuccess(final List<Notice> notices) {
    // The list is shown and then indexed by item position on click. Each Notice must be
    // Serializable, or the cast throws when the item is tapped.
    homeMarquee.startWithList(notices);
    homeMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
      @Override
      public void onItemClick(int position, TextView textView) {
        ARouter.getInstance().build("/jst/mch/massagedetail")
            .withSerializable("notice", (Serializable) notices.get(position))
            .navigation();
      }
    });
  }

  @Override
  public void getNoticeFail() {

  }

  @Override
  public String getNoticeType() {
    // Fixed value handed out through IHome as the notice type.
    return "MCH_APP";
  }

@Override
    public void getBaseInfoSuccess(BaseInfo baseInfo) {
// Stage "2" opens a cancel/go dialog that is dismissed on either button; only the confirm path
// opens the authname route. The rest of this method runs without waiting for the dialog.
if("2".equals(baseInfo.getStage())){
  new CommomDialog(getContext(), R.style.dialog, "您还未实名认证","是否前往认证",new CommomDialog.OnCloseListener() {
    @Override
    public void onClick(Dialog dialog, boolean confirm) {
      dialog.dismiss();
      if (confirm) {

          ARouter.getInstance().build("/jst/mch/authname")
                  .navigation();
      }
    }
  }).setNegativeButton("取消").setPositiveButton("前往").show();
}

        // Only an exact "Y" shows and enables the mall and jsy entries and fetches the mall url.
        // Any other value, including null, hides them with INVISIBLE, which keeps their space in
        // the layout, and disables their clicks. A previously stored mallUrl is not cleared.
        if("Y".equals(baseInfo.getMallAuth())){
            homeMall.setVisibility(View.VISIBLE);
            homeJsy.setVisibility(View.VISIBLE);
            homeMall.setEnabled(true);
            homeJsy.setEnabled(true);
            presenter.getMallUrl();
        }else {
            homeMall.setVisibility(View.INVISIBLE);
            homeMall.setEnabled(false);
            homeJsy.setVisibility(View.INVISIBLE);
            homeJsy.setEnabled(false);
        }
        xwServiceUrl = baseInfo.getXwServiceUrl();
    }

    @Override
    public void getMallUrlSuccess(String mallUrl) {
        // Saved for onHomeMallClicked; a later call overwrites an earlier url.
        this.mallUrl = mallUrl;
    }

    @Override
    public void getBaseInfFail() {

    }

    @Override
    public void getMallUrlFail() {

    }
}
