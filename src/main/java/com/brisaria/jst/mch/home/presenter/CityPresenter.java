package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.loader.CityLoader;
import com.brisaria.jst.mch.home.view.activity.i.CityView;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Loads the provinces with their cities, of the kind the view's type asks for.
 */
public class CityPresenter {

    private final CityView view;
    private final CityLoader cityLoader;

    public CityPresenter(CityView view) {
        this.view = view;
        cityLoader = new CityLoader();
        view.initLoad();
    }

    public void loadCities() {
        view.showLoad();
        cityLoader.getCities(view.getType()).subscribe(cities -> {
            view.dissLoad();
            if (cities.isEmpty()) {
                view.onEmpty();
            } else {
                view.showCities(cities);
            }
        }, e -> {
            view.dissLoad();
            if (e instanceof Fault) {
                view.showFail(e.getMessage());
            } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
                view.showFail("网络错误");
            }
        });
    }
}
