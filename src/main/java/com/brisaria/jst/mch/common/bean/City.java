package com.brisaria.jst.mch.common.bean;

import java.util.List;

/**
 * 省/市: a name and its area code; a province also lists its cities.
 */
public class City {

    private String name;
    private String code;
    private List<City> cityList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<City> getCityList() {
        return cityList;
    }
}
