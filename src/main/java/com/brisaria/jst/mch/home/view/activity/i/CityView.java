package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.bean.City;
import com.nordebex.ui.base.i.IBase;

import java.util.List;

public interface CityView extends IBase {

    void showCities(List<City> cities);

    void onEmpty();

    /**
     * Which provinces the list holds: "Hide" leaves out Hong Kong, Macao and Taiwan.
     */
    String getType();
}
