/*
 * Presenter that loads branch lists for the ISubBank view, keyed by the view's bank short number
 * and city code, and sends the List of Branch or an error back to it. The view's initLoad is
 * called at construction and again on every request, and each request is wrapped in showLoad and
 * dissLoad.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.view.activity.i.ISubBank;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.brisaria.jst.mch.mine.model.loader.BankLoader;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class SubBankPresenter {

    private ISubBank iSubBank;
    private BankLoader bankLoader;

    public SubBankPresenter(ISubBank iSubBank) {
        this.iSubBank = iSubBank;
        bankLoader = new BankLoader();
        iSubBank.initLoad();
    }

    public void getSubBankList(){
        // Each query runs the view's initLoad again before showing the indicator, repeating the
        // call the constructor already made once.
        iSubBank.initLoad();
        iSubBank.showLoad();
        bankLoader.getSubBankList(iSubBank.getBankShortNo(),iSubBank.getCityCode()).subscribe(new Consumer<List<Branch>>() {
            @Override
            public void accept(List<Branch> subBanks) throws Exception {
                iSubBank.dissLoad();
                iSubBank.getSubBankSuccess(subBanks);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // dissLoad comes before the error mapping, so the indicator closes whether the
                // failure is a Fault, a network error or any other exception.
                iSubBank.dissLoad();
                if (throwable instanceof Fault){
                    iSubBank.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iSubBank.showFail("网络错误");
                }else {
                    iSubBank.getSubBankFail();
                }
            }
        });
    }

}
