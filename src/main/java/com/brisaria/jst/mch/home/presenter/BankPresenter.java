/*
 * Loads the list of banks through BankLoader for the IBank view, wrapping the request in showLoad
 * and dissLoad. A Fault shows its own message, HTTP or timeout errors show a fixed network-error
 * text, and other errors go to getBankFail.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.view.activity.i.IBank;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.loader.BankLoader;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class BankPresenter {

    private IBank iBank;
    private BankLoader bankLoader;

    public BankPresenter(IBank iBank) {
        this.iBank = iBank;
        bankLoader = new BankLoader();
        // Called once from the constructor, after the loader exists.
        iBank.initLoad();
    }

    /**
     * 获取银行列表
     */
    public void getBanks(){
        iBank.showLoad();
        bankLoader.getBankList().subscribe(new Consumer<List<Bank>>() {
            @Override
            public void accept(List<Bank> banks) throws Exception {
                // The indicator is closed before the list is handed over, and the error consumer
                // also closes it first.
                iBank.dissLoad();
                iBank.getBankSuccess(banks);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iBank.dissLoad();
                if (throwable instanceof Fault) {
                    iBank.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iBank.showFail("网络错误");
                } else {
                    iBank.getBankFail();
                }
            }
        });
    }
}
