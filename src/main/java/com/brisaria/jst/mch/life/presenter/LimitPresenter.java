/*
 * Connects an ILimit view to LimitLoader. getLimit subscribes to the loader's Limit stream and
 * passes a successful result straight to getLimitSuccess. Errors are sorted three ways: a Fault
 * shows its own message, HTTP errors and socket timeouts show one fixed message, and everything
 * else goes to getLimitFail.
 */
package com.brisaria.jst.mch.life.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.life.model.bean.Limit;
import com.brisaria.jst.mch.life.model.loader.LimitLoader;
import com.brisaria.jst.mch.life.view.activity.i.ILimit;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class LimitPresenter {

    private ILimit iLimit;
    private LimitLoader limitLoader;

    public LimitPresenter(ILimit iLimit) {
        this.iLimit = iLimit;
        limitLoader = new LimitLoader();
    }
    /**
     * No parameters are taken from the view, so calling this again simply repeats the same
     * request.
     */
    public void getLimit(){
        limitLoader.getLimit().subscribe(new Consumer<Limit>() {
            @Override
            public void accept(Limit limit) throws Exception {
                iLimit.getLimitSuccess(limit);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A Fault's message is shown as it is, so its text must already be fit to display.
                if (throwable instanceof Fault) {
                    iLimit.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iLimit.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    // Only this branch leads the view to its own failure handling.
                    iLimit.getLimitFail();
                }
            }
        });
    }
}
