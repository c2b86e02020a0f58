/*
 * Links MainActivity's pager, three bottom tabs and tab bar to views found under a root. A click
 * on any tab is routed to ChooseInterface with the clicked view. The tab views are also kept here,
 * so unbind can detach their listeners before releasing the activity.
 */
package com.brisaria.jst.mch.main.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.MyViewPager;
import com.brisaria.jst.mch.main.view.widget.BottomTab;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabHomeView;

  private View tabLifeView;

  private View tabMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up in the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", MyViewPager.class);
    // Each tab is looked up once for both its field and its listener. A missing id, or a view of
    // another type, throws at bind time.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'ChooseInterface'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", BottomTab.class);
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so ChooseInterface tells the tabs apart by its id.
        target.ChooseInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_life, "field 'tabLife' and method 'ChooseInterface'");
    target.tabLife = Utils.castView(view, R.id.tab_life, "field 'tabLife'", BottomTab.class);
    tabLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChooseInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'ChooseInterface'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", BottomTab.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChooseInterface(p0);
      }
    });
    // mainTab is bound only as a field; it gets no click handler.
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.tabHome = null;
    target.tabLife = null;
    target.tabMine = null;
    target.mainTab = null;

    // Each listener captured the activity, so it is removed to drop that reference along with the
    // fields.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabLifeView.setOnClickListener(null);
    tabLifeView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
