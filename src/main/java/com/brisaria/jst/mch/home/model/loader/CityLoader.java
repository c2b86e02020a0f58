package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.service.CityService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class CityLoader extends ObjectLoader {

    private CityService cityService;

    public CityLoader() {
        cityService = EncryptRetrofitServiceManager.getInstance().create(CityService.class);
    }

    public Observable<List<City>> getCities(String type) {
        return observe(cityService.getCities("1", type))
                .map(new DataLoad<List<City>>())
                .retryWhen(new AutoLoginLoad());
    }
}
