/*
 * Looks up the home screen's views in a root view, stores six of them on a HomeFragment and routes
 * taps on nine of them to the fragment's handler methods. The constructor does all binding at
 * once, and unbind undoes it. Between those calls the class shares two kinds of state: the
 * fragment reference, and one field per clicked view, kept so its listener can be removed later.
 * Call unbind exactly once after construction; a second call throws.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.banner.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and handles the clicks. Only unbind sets it to null, and a
   * null here is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these nine fields holds a clicked view only so that unbind can detach its listener.
   * Two of them, home_mall and home_jsy, are also stored on the fragment; the other seven are
   * reachable only through these fields.
   */
  private View view2131231048;

  private View view2131231052;

  private View view2131231062;

  private View view2131231065;

  private View view2131231045;

  private View view2131231072;

  private View view2131231071;

  private View view2131231044;

  private View view2131231018;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the
    // requested class. The quoted text names the affected member in that error.
    target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", LinearLayout.class);
    // The view is fetched once as a plain View, so the same instance can be cast into homeMall,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.home_mall, "field 'homeMall' and method 'onHomeMallClicked'");
    target.homeMall = Utils.castView(view, R.id.home_mall, "field 'homeMall'", LinearLayout.class);
    view2131231048 = view;
    // The debouncing listener drops a tap that arrives before it re-enables itself after the
    // previous one, so a quick double tap runs onHomeMallClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jsy, "field 'homeJsy' and method 'onHomeJsylicked'");
    target.homeJsy = Utils.castView(view, R.id.home_jsy, "field 'homeJsy'", LinearLayout.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeJsylicked();
      }
    });
    // homeStatus is stored as a plain View, so no class check is made on it.
    target.homeStatus = Utils.findRequiredView(source, R.id.home_status, "field 'homeStatus'");
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", BannerView.class);
    target.homeMarquee = Utils.findRequiredViewAsType(source, R.id.home_marquee, "field 'homeMarquee'", MarqueeView.class);
    // Here there is no fragment field; the view is looked up only to attach a handler, so its one
    // reference lives in view2131231062.
    view = Utils.findRequiredView(source, R.id.home_authentication, "method 'onHomeAuthenticationClicked'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeAuthenticationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_authname, "method 'onHomeAuthnameClicked'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeAuthnameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_authcard, "method 'onHomeAuthcardClicked'");
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeAuthcardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_merchant, "method 'onHomeMerchantClicked'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMerchantClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_terminal, "method 'onHomeTerminalClicked'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeTerminalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_order, "method 'homeOrder'");
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_limit, "method 'homeLimit'");
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeLimit();
      }
    });
  }

  /**
   * Copies target to a local, then nulls this.target before clearing anything. If that throws on
   * the second call, no field or listener is touched twice.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // itself stays alive.
    target.homeHead = null;
    target.homeMall = null;
    target.homeJsy = null;
    target.homeStatus = null;
    target.homeBanner = null;
    target.homeMarquee = null;

    // Removing each listener matters because every anonymous listener captures target. A view that
    // kept one would keep the fragment reachable.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
  }
}
