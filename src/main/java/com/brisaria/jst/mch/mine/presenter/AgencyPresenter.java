/*
 * Submits an agency application: the details are read from the IAgency view, sent through
 * AgencyLoader, and the outcome is reported back to the same view. The view's loading indicator is
 * prepared once, in the constructor. It is shown before the request and dismissed before any
 * result or error callback runs.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.mine.model.loader.AgencyLoader;
import com.brisaria.jst.mch.mine.view.activity.i.IAgency;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class AgencyPresenter {

    private IAgency iAgency;

    private AgencyLoader agencyLoader;

    public AgencyPresenter(IAgency iAgency) {
        this.iAgency = iAgency;
        agencyLoader = new AgencyLoader();
        // initLoad runs during construction, so the view must already be able to handle it at the
        // moment it creates this presenter.
        iAgency.initLoad();
    }

    public void applyAgency() {
        iAgency.showLoad();
        agencyLoader.applyAgency(iAgency.getApplName(),
                iAgency.getApplCompany(),
                iAgency.getApplProvinceCode(),
                iAgency.getApplProvinceName(),
                iAgency.getApplCityCode(),
                iAgency.getApplCityName(),
                iAgency.getApplMobile(),
                iAgency.getApplWechat()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAgency.dissLoad();
                iAgency.applyAgencySuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iAgency.dissLoad();
                // Errors are sorted in order. A Fault shows its own message, and an HTTP error or
                // socket timeout shows a fixed Chinese message. Only any other Throwable reaches
                // applyAgencyFail, so the first two branches never call it.
                if (e instanceof Fault) {
                    iAgency.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iAgency.showFail("网络错误");
                    return;
                }
                iAgency.applyAgencyFail();
            }
        });
    }
}
