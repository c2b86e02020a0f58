/*
 * Connects MineFragment's BindView fields and OnClick methods to views in the inflated layout. The
 * constructor finds each view by id, assigns the fields, and attaches a click listener to each
 * clickable view that forwards to the matching fragment method. Views with listeners are kept in
 * fields so unbind can detach them. unbind reverses all of this once: it nulls the fragment's view
 * fields and clears every listener. The fragment calls it from onDestroyView through the Unbinder
 * that ButterKnife.bind returned.
 */
package com.brisaria.jst.mch.mine.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * These references are kept only so unbind can remove their click listeners.
   */
  private View mineExtractView;
  private View mineChooseMchView;
  private View mineNoticeLlView;
  private View mineSafetyLlView;
  private View mineUserinfoView;
  private View mineUserinfoLlView;
  private View mineBindmchView;
  private View mineSettlementView;
  private View mineAgencyView;
  private View mineRecommendView;
  private View mineServiceView;
  private View mineServicePhoneView;
  private View mineUserView;
  private View mineProtocolView;

  /**
   * source is the inflated root view. Each lookup throws if the id is missing or the view has the
   * wrong type, with the quoted description in the message. A layout change that drops a bound id
   * therefore fails here, at bind time, rather than later in a click or callback.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineStatusbar = Utils.findRequiredView(source, R.id.mine_statusbar, "field 'mineStatusbar'");
    target.mineUserinfoAv = Utils.findRequiredViewAsType(source, R.id.mine_userinfo_av, "field 'mineUserinfoAv'", ImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineTel = Utils.findRequiredViewAsType(source, R.id.mine_tel, "field 'mineTel'", TextView.class);
    target.mineAccount = Utils.findRequiredViewAsType(source, R.id.mine_account, "field 'mineAccount'", TextView.class);
    target.mineMchNo = Utils.findRequiredViewAsType(source, R.id.mine_mch_no, "field 'mineMchNo'", TextView.class);
    target.mineBalanceTv = Utils.findRequiredViewAsType(source, R.id.mine_balance_tv, "field 'mineBalanceTv'", TextView.class);
    // Views that are both a field and a click target are found untyped first and then cast, so one
    // reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.mine_extract, "field 'mineExtract' and method 'mineExtract'");
    target.mineExtract = Utils.castView(view, R.id.mine_extract, "field 'mineExtract'", TextView.class);
    mineExtractView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has finished
    // being handled, which keeps fast double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineExtract();
      }
    });
    target.mineGraStatus = Utils.findRequiredViewAsType(source, R.id.mine_gra_status, "field 'mineGraStatus'", TextView.class);
    target.mineExpectDate = Utils.findRequiredViewAsType(source, R.id.mine_expect_date, "field 'mineExpectDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_choose_mch, "field 'mineChooseMch' and method 'mineChooseMch'");
    target.mineChooseMch = Utils.castView(view, R.id.mine_choose_mch, "field 'mineChooseMch'", LinearLayout.class);
    mineChooseMchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineChooseMch();
      }
    });
    target.mineServicePhoneTv = Utils.findRequiredViewAsType(source, R.id.mine_service_phone_tv, "field 'mineServicePhoneTv'", TextView.class);
    // Views used only for clicks have no fragment field, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.mine_notice_ll, "method 'mineNoticeLl'");
    mineNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineNoticeLl();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_safety_ll, "method 'mineSafetyLl'");
    mineSafetyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineSafetyLl();
      }
    });
    // The user info row and its inner layout both call mineUserinfo, so a tap on either opens the
    // same screen.
    view = Utils.findRequiredView(source, R.id.mine_userinfo, "method 'mineUserinfo'");
    mineUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_userinfo_ll, "method 'mineUserinfo'");
    mineUserinfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bindmch, "method 'mineBindmch'");
    mineBindmchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineBindmch();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settlement, "method 'mineSettlement'");
    mineSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineSettlement();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_agency, "method 'mineAgency'");
    mineAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineAgency();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recommend, "method 'mineRecommend'");
    mineRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service, "method 'mineService'");
    mineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineService();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service_phone, "method 'mineServicePhone'");
    mineServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineServicePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user, "method 'mineUser'");
    mineUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_protocol, "method 'mineProtocol'");
    mineProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineProtocol();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the fragment's fields can still be
    // nulled below.
    MineFragment target = this.target;
    // A second call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. Any fragment callback that arrives later
    // must check them, as getBaseInfoSuccess does with mineName.
    target.mineStatusbar = null;
    target.mineUserinfoAv = null;
    target.mineName = null;
    target.mineTel = null;
    target.mineAccount = null;
    target.mineMchNo = null;
    target.mineBalanceTv = null;
    target.mineExtract = null;
    target.mineGraStatus = null;
    target.mineExpectDate = null;
    target.mineChooseMch = null;
    target.mineServicePhoneTv = null;

    // Removing the listeners cuts the link from each view back to the fragment, so a late click
    // cannot call into a fragment whose views are gone.
    mineExtractView.setOnClickListener(null);
    mineExtractView = null;
    mineChooseMchView.setOnClickListener(null);
    mineChooseMchView = null;
    mineNoticeLlView.setOnClickListener(null);
    mineNoticeLlView = null;
    mineSafetyLlView.setOnClickListener(null);
    mineSafetyLlView = null;
    mineUserinfoView.setOnClickListener(null);
    mineUserinfoView = null;
    mineUserinfoLlView.setOnClickListener(null);
    mineUserinfoLlView = null;
    mineBindmchView.setOnClickListener(null);
    mineBindmchView = null;
    mineSettlementView.setOnClickListener(null);
    mineSettlementView = null;
    mineAgencyView.setOnClickListener(null);
    mineAgencyView = null;
    mineRecommendView.setOnClickListener(null);
    mineRecommendView = null;
    mineServiceView.setOnClickListener(null);
    mineServiceView = null;
    mineServicePhoneView.setOnClickListener(null);
    mineServicePhoneView = null;
    mineUserView.setOnClickListener(null);
    mineUserView = null;
    mineProtocolView.setOnClickListener(null);
    mineProtocolView = null;
  }
}
