/*
 * Fetches a Settlement through SettlementLoader.getSettlement and hands it to the ISettlement
 * view, with no loading indicator and no initLoad call.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Settlement;
import com.brisaria.jst.mch.home.model.loader.SettlementLoader;
import com.brisaria.jst.mch.mine.view.activity.i.ISettlement;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class SettlementPresenter {
    private ISettlement iSettlement;

    private SettlementLoader settlementLoader;

    public SettlementPresenter(ISettlement iSettlement) {
        this.iSettlement = iSettlement;
        settlementLoader = new SettlementLoader();
    }

    public void getSettlement() {
        settlementLoader.getSettlement().subscribe(new Consumer<Settlement>() {
            @Override
            public void accept(Settlement settlement) throws Exception {
                iSettlement.getSettlementSuccess(settlement);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A Fault shows its own message, and an HTTP error or socket timeout shows a fixed
                // one. Only any other error reaches getSettlementFile, the view's fail callback.
                if (e instanceof Fault) {
                    iSettlement.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iSettlement.showFail("网络错误");
                    return;
                }
                iSettlement.getSettlementFile();
            }
        });
    }
}
