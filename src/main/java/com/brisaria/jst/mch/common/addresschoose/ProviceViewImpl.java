package com.brisaria.jst.mch.common.addresschoose;

import com.brisaria.jst.mch.common.bean.City;

/**
 * Gets the province and city picked in ProviceSelectView.
 */
public interface ProviceViewImpl {
    void setAddress(City province, City city);
}
