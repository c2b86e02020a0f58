/*
 * Serves the IMine fragment with four independent requests: the merchant list, a switch of the
 * active merchant to the number the view gives, the balance, and share data. The first three go
 * through MerchantLoader and share data through MineLoader. None of the calls show a loading
 * indicator, and the constructor does not call initLoad. Each error handler shows a Fault's own
 * message, or a fixed network message for HTTP errors and socket timeouts. It calls the request's
 * own fail callback only for any other error, so those fail callbacks do not fire in the first two
 * cases.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Merchant;
import com.brisaria.jst.mch.home.model.loader.MerchantLoader;
import com.brisaria.jst.mch.mine.model.bean.Share;
import com.brisaria.jst.mch.mine.model.loader.MineLoader;
import com.brisaria.jst.mch.mine.view.fragment.i.IMine;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class MinePresenter {

    private IMine iMine;
    private MerchantLoader merchantLoader;
    private MineLoader mineLoader;

    public MinePresenter(IMine iMine) {
        this.iMine = iMine;
        this.merchantLoader = new MerchantLoader();
        this.mineLoader = new MineLoader();
    }

    /**
     * Loads through merchantLoader.getMerchantList, while BindMchPresenter's method of the same
     * name uses getBindMerchantList. The list reaches the view as emitted.
     */
    public void getBindMerchantList() {
        merchantLoader.getMerchantList().subscribe(new Consumer<List<Merchant>>() {
            @Override
            public void accept(List<Merchant> merchants) throws Exception {
                iMine.getMerchantListSuccess(merchants);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iMine.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iMine.showFail("网络错误");
                    return;
                }
                iMine.getMerchantListFail();
            }
        });
    }

    public void changeMch() {
        // The merchant number is read from the view when the request is built. The server's String
        // reply is ignored, and changeMchSuccess receives no data.
        merchantLoader.changeMch(iMine.getMchNo()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iMine.changeMchSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iMine.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iMine.showFail("网络错误");
                    return;
                }
                iMine.changeMchFail();
            }
        });
    }

    public void getBalance() {
        // The balance arrives as a String and is passed to the view untouched, so any parsing or
        // formatting happens in the view.
        merchantLoader.getBalance().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iMine.getBalanceSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iMine.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iMine.showFail("网络错误");
                    return;
                }
                iMine.getBalanceFail();
            }
        });
    }

    public void getShare() {
        // Share data comes from MineLoader rather than MerchantLoader, and the Share object is
        // handed over as emitted.
        mineLoader.getShare().subscribe(new Consumer<Share>() {
            @Override
            public void accept(Share share) throws Exception {
                iMine.getShareSuccess(share);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iMine.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iMine.showFail("网络错误");
                    return;
                }
                iMine.getShareFail();
            }
        });
    }
}
