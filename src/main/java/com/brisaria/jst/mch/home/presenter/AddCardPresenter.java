/*
 * Drives the add-card screen by reading inputs from the IAddCard view, sending them through
 * CardLoader or BankLoader, and reporting each outcome back to the same view. Each public method
 * starts one request and subscribes with a success consumer and an error consumer, and nothing is
 * returned to the caller. Errors are sorted the same way in every method: a Fault shows its own
 * message, an HttpException or SocketTimeoutException shows a fixed network-error text, and
 * anything else goes to that method's own failure callback. The code request and the add-card
 * request are wrapped in showLoad and dissLoad, while the info and BIN lookups are not.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.CardUser;
import com.brisaria.jst.mch.home.model.loader.CardLoader;
import com.brisaria.jst.mch.home.view.activity.i.IAddCard;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.brisaria.jst.mch.mine.model.loader.BankLoader;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class AddCardPresenter {

    /**
     * View that supplies the card number, mobile and entered code and receives every result; it is
     * set once in the constructor.
     */
    private IAddCard iAddCard;
    private CardLoader cardLoader;
    private BankLoader bankLoader;

    public AddCardPresenter(IAddCard iAddCard) {
        this.iAddCard = iAddCard;
        cardLoader = new CardLoader();
        bankLoader = new BankLoader();
        // Called once here, after both loaders exist and before any request method can run.
        iAddCard.initLoad();
    }

    /**
     * 获取卡用户信息
     */
    public void getCardInfo() {
        // No loading indicator is shown for this lookup, so its callbacks only forward the
        // CardUser or report the failure.
        cardLoader.getMchCardInfo().subscribe(new Consumer<CardUser>() {
            @Override
            public void accept(CardUser cardUser) throws Exception {
                iAddCard.getCardInfoSuccess(cardUser);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Fault is tested first, so its own message takes precedence over the generic
                // network text.
                if (throwable instanceof Fault) {
                    iAddCard.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAddCard.showFail("网络错误");
                } else {
                    iAddCard.getCardInfoFail();
                }
            }
        });
    }

    /**
     * 获取卡 BIN
     */
    public void getCardBin() {
        // The card number is read from the view at the moment of the call, so the BIN returned
        // matches whatever the field holds then.
        bankLoader.getCardBin(iAddCard.getBankCardNo()).subscribe(new Consumer<CardBin>() {
            @Override
            public void accept(CardBin cardBin) throws Exception {
                iAddCard.getCardBinSuccess(cardBin);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iAddCard.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAddCard.showFail("网络错误");
                } else {
                    iAddCard.getCardBinFaul();
                }
            }
        });
    }

    /**
     * 获取添加卡验证码
     */
    public void getAddCardCode() {
        iAddCard.showLoad();
        // The code is requested for the mobile number currently entered in the view.
        cardLoader.addCardCode(iAddCard.getUserMobile()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Hiding the indicator comes first in both consumers, so it closes whichever way
                // the request ends.
                iAddCard.dissLoad();
                iAddCard.getAddCardCodeSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAddCard.dissLoad();
                if (throwable instanceof Fault) {
                    iAddCard.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAddCard.showFail("网络错误");
                } else {
                    iAddCard.getAddCardCodeFail();
                }
            }
        });
    }

    /**
     * 添加卡
     */
    public void addCard() {
        iAddCard.showLoad();
        // Card number, mobile and the entered code are all read at call time; this method does not
        // check that getAddCardCode ran first.
        cardLoader.addCard(iAddCard.getBankCardNo(), iAddCard.getUserMobile(), iAddCard.getNoteCode()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAddCard.dissLoad();
                iAddCard.addCardSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAddCard.dissLoad();
                if (throwable instanceof Fault) {
                    iAddCard.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAddCard.showFail("网络错误");
                } else {
                    iAddCard.addCardFail();
                }
            }
        });
    }
}
