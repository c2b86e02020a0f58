package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.addresschoose.ProviceSelectView;
import com.brisaria.jst.mch.common.base.BaseApplication;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.home.view.activity.i.CityView;

import java.util.List;

/**
 * Gives the provinces with their cities of the app's province list, of the kind the view's type
 * asks for (as the province picker does).
 */
public class CityPresenter {

    private final CityView view;

    public CityPresenter(CityView view) {
        this.view = view;
        view.initLoad();
    }

    public void loadCities() {
        List<City> cities = ProviceSelectView.provinces(BaseApplication.getIns(), view.getType());
        if (cities.isEmpty()) {
            view.onEmpty();
        } else {
            view.showCities(cities);
        }
    }
}
