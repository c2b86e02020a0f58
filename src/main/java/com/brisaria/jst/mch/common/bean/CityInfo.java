package com.brisaria.jst.mch.common.bean;

/**
 * 城市列表的一项: a city with its province, and whether it opens or closes its province's group
 * in the list.
 */
public class CityInfo {

    private City city;
    private City parentCity;
    private boolean firstGroup;
    private boolean lastGroup;

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public City getParentCity() {
        return parentCity;
    }

    public void setParentCity(City parentCity) {
        this.parentCity = parentCity;
    }

    public boolean isFirstGroup() {
        return firstGroup;
    }

    public void setFirstGroup(boolean firstGroup) {
        this.firstGroup = firstGroup;
    }

    public boolean isLastGroup() {
        return lastGroup;
    }

    public void setLastGroup(boolean lastGroup) {
        this.lastGroup = lastGroup;
    }
}
