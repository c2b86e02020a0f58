/*
 * Shows a searchable, grouped list of cities. CityPresenter is asked to load cities and delivers
 * them through showCities. That method flattens each parent and its child cities into CityInfo
 * rows, marks group boundaries and builds the adapter. Search text filters the rows by parent or
 * city name. Choosing a row posts that CityInfo on the EventBus and closes the screen.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.utils.Utils;
import com.nordebex.ui.widget.EmptyView;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

import com.brisaria.jst.mch.databinding.ActivityCityBinding;
import com.brisaria.jst.mch.home.view.adapter.CityAdapter;
import com.brisaria.jst.mch.home.view.adapter.CityItemDecoration;
import com.brisaria.jst.mch.home.presenter.CityPresenter;
import com.brisaria.jst.mch.home.view.activity.i.CityView;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TextChangeHelper;

@Route(path = "/jst/mch/city")
public class CityActivity extends BaseActivity implements CityView {

  private ActivityCityBinding binding;
  @Autowired(name = "isFiltration")
  protected String isFiltration;

  private CityPresenter presenter;
  private CityAdapter adapter;
  /**
   * cityInfos holds every flattened row. filteredCityInfos is the list instance the adapter
   * displays, refilled in place by filterCities.
   */
  private List<CityInfo> cityInfos         = new ArrayList<>();
  private List<CityInfo> filteredCityInfos = new ArrayList<>();


  /**
   * Recomputes the first and last group flags on the visible rows. For example, parents A, A, B
   * give: row 0 first (A differs from the starting ""), row 1 no flags, row 2 first with row 1
   * marked last. A row is marked last only when a later row starts a new group.
   */
  private void markGroupBoundaries() {
    String lastParentCityName = "";
    for (int i = 0 ; i < filteredCityInfos.size() ; i++) {
      CityInfo info = filteredCityInfos.get(i);
      info.setFirstGroup(false);
      info.setLastGroup(false);
      if (!lastParentCityName.equals(info.getParentCity().getName())) {
        info.setFirstGroup(true);
        if (i > 0) {
          filteredCityInfos.get(i - 1).setLastGroup(true);
        }
        lastParentCityName = info.getParentCity().getName();
      }
    }
  }

  private void initListeners() {
    binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });

    TextChangeHelper.listen(binding.searchEdit, text -> filterCities(text));
    binding.searchEdit.setOnEditorActionListener((v, action, event) -> onEditorAction(v, action, event));
  }

  private void selectCity(CityInfo info) {
    EventBus.getDefault().post(info);
    finish();
  }

  /**
   * Returns true only for the search action, which consumes it. Any other action returns false so
   * the default handling still runs.
   */
  private boolean onEditorAction(TextView view, int action, KeyEvent event) {
    switch (action) {
      case EditorInfo.IME_ACTION_SEARCH:
        Utils.hideInput(this);
        filterCities(binding.searchEdit.getText().toString());
        return true;
      default:
        break;
    }
    return false;
  }

  private void filterCities(String text) {
    // Text changes can arrive before showCities has built the adapter. Until then filtering does
    // nothing.
    if (adapter == null) {
      return;
    }
    filteredCityInfos.clear();
    // Empty text restores every row instead of matching, since every name contains "".
    if (TextUtils.isEmpty(text)) {
      filteredCityInfos.addAll(cityInfos);
      markGroupBoundaries();
      adapter.setList(filteredCityInfos);
      adapter.notifyDataSetChanged();
    } else {
      for (CityInfo info : cityInfos) {
        String name = info.getParentCity().getName();
        String cityName = info.getCity().getName();
        // A row matches when the text is a case-sensitive substring of either its parent's name or
        // its own name. For example, "an" matches a parent named "Yunnan" and so keeps all of that
        // group's cities.
        if (name.contains(text) || cityName.contains(text)) {
          filteredCityInfos.add(info);
        }
      }
      markGroupBoundaries();
      adapter.setList(filteredCityInfos);
      // The empty view is set only when no row matched.
      if (filteredCityInfos.size() <= 0){
         adapter.setEmptyView(EmptyView.getmEmptyView(this));
      }
      adapter.notifyDataSetChanged();
    }

  }

  @Override
  public void showCities(List<City> cities) {
    List<CityInfo> cityInfos = new ArrayList<>();
    for (City c : cities) {
      for (City city : c.getCityList()) {
        CityInfo cityInfo = new CityInfo();
        cityInfo.setCity(city);
        cityInfo.setParentCity(c);
        cityInfos.add(cityInfo);
      }
    }
    this.cityInfos = cityInfos;
    filteredCityInfos.addAll(cityInfos);
    markGroupBoundaries();
    // Tapping a row calls selectCity, which posts the row to the EventBus and finishes.
    adapter = new CityAdapter(info -> selectCity(info));
    adapter.setList(filteredCityInfos);
    binding.cityList.setLayoutManager(new LinearLayoutManager(this));
    binding.cityList.setAdapter(adapter);
    CityItemDecoration decoration = new CityItemDecoration();
    binding.cityList.addItemDecoration(decoration);
  }

  @Override
  public void onEmpty() {}


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Injection runs before the presenter is created, so getType already returns the extra when
    // loadCities runs.
    ARouter.getInstance().inject(this);
    StatusBarHelper.setStatusBarLightMode(this);
    initListeners();
    presenter = new CityPresenter(this);
    presenter.loadCities();
  }

  @Override
  public String getType() {
    return isFiltration;
  }
}
