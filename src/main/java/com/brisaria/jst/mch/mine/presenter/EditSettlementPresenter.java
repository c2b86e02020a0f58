/*
 * Backs the settlement-account edit screen. It fetches the bank list, looks up card BIN data for
 * the card number the IEditSettlement view holds, uploads an image, and submits the map the view
 * builds. Bank list and card BIN lookups run without an indicator. Submit and upload call initLoad
 * and showLoad first, then dismiss the indicator before reporting. Three loaders live as long as
 * the presenter: BankLoader for banks and card BIN, UpLoadLoader for the image, and
 * SettlementLoader for the submit. Every error handler shows a Fault's own message or a fixed
 * network message for HTTP errors and socket timeouts, and only otherwise calls the matching fail
 * callback.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.brisaria.jst.mch.home.model.loader.SettlementLoader;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.brisaria.jst.mch.mine.model.loader.BankLoader;
import com.brisaria.jst.mch.mine.view.activity.i.IEditSettlement;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class EditSettlementPresenter {

    private IEditSettlement iEditSettlement;

    private BankLoader bankLoader;
    private UpLoadLoader upLoadLoader;
    private SettlementLoader settlementLoader;

    /**
     * Unlike the presenters that call initLoad in their constructor, this one leaves the view
     * untouched until a method runs.
     */
    public EditSettlementPresenter(IEditSettlement iEditSettlement) {
        this.iEditSettlement = iEditSettlement;
        bankLoader = new BankLoader();
        upLoadLoader = new UpLoadLoader();
        settlementLoader = new SettlementLoader();
    }

    public void editSettlement() {
        // initLoad is invoked again before showLoad on every submit, not once per presenter.
        iEditSettlement.initLoad();
        iEditSettlement.showLoad();
        // The map is taken from the view whole. The server's String reply is dropped and only
        // success is reported.
        settlementLoader.editSettlement(iEditSettlement.getMap()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iEditSettlement.dissLoad();
                iEditSettlement.editSettlementSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iEditSettlement.dissLoad();
                if (e instanceof Fault) {
                    iEditSettlement.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iEditSettlement.showFail("网络错误");
                    return;
                }
                iEditSettlement.editSettlementFail();
            }
        });
    }

    public void getBanks() {
        bankLoader.getBankList().subscribe(new Consumer<List<Bank>>() {
            @Override
            public void accept(List<Bank> banks) throws Exception {
                iEditSettlement.getBankSuccess(banks);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iEditSettlement.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iEditSettlement.showFail("网络错误");
                    return;
                }
                iEditSettlement.getBankFail();
            }
        });
    }

    public void getCardBin() {
        // The card number is read once, when the lookup starts, and the CardBin result is handed
        // to the view unchanged.
        bankLoader.getCardBin(iEditSettlement.getCardNo()).subscribe(new Consumer<CardBin>() {
            @Override
            public void accept(CardBin cardBin) throws Exception {
                iEditSettlement.getCardBinSuccess(cardBin);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iEditSettlement.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iEditSettlement.showFail("网络错误");
                    return;
                }
                iEditSettlement.getCardBinFaul();
            }
        });
    }

    public void imgUpLoad() {
        iEditSettlement.initLoad();
        iEditSettlement.showLoad();

        // The view supplies the file type and the file URL. The middle argument is the constant
        // string "IN_IMG", sent with every upload made by this presenter.
        Observable<BaseResponse<String>> observable = upLoadLoader.UpLoad(iEditSettlement.getFileType(), "IN_IMG", iEditSettlement.getUrl());
        // UpLoad can return null instead of an Observable. That case is handled before
        // subscribing: the indicator is dismissed and a fixed Chinese failure message is shown,
        // without calling upLoadFail.
        if (null == observable) {
            iEditSettlement.dissLoad();
            iEditSettlement.showFail("上传失败");
            return;
        }
        observable.subscribe(new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> stringBaseResponse) throws Exception {
                iEditSettlement.dissLoad();
                // The whole BaseResponse is passed on, so the view, not this presenter, reads the
                // upload result from it.
                iEditSettlement.upLoadSuccess(stringBaseResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iEditSettlement.dissLoad();
                if (e instanceof Fault) {
                    iEditSettlement.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iEditSettlement.showFail("网络错误");
                    return;
                }
                iEditSettlement.upLoadFail();
            }
        });
    }
}
