/*
 * Connects an ILife view to LifeLoader. getTotalTrade subscribes to the loader's stream and sends
 * either the string result or the error back to the view. A Fault shows its own message.
 * HttpException and SocketTimeoutException show one fixed message. Any other error calls
 * getTotalTradeFail.
 */
package com.brisaria.jst.mch.life.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.life.model.loader.LifeLoader;
import com.brisaria.jst.mch.life.view.fragment.i.ILife;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class LifePresenter {

    private ILife iLife;
    private LifeLoader lifeLoader;

    public LifePresenter(ILife iLife) {
        this.iLife = iLife;
        lifeLoader = new LifeLoader();
    }
    /**
     * Each call starts a new subscription and reads nothing from the view, so the loader alone
     * decides what is fetched.
     */
    public void getTotalTrade(){
        lifeLoader.getTotalTrade().subscribe(new Consumer<String>() {
            @Override
            public void accept(String totalTrade) throws Exception {
                iLife.getTotalTradeSuccess(totalTrade);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iLife.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iLife.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    iLife.getTotalTradeFail();
                }
            }
        });
    }
}
