/*
 * Fetches the card list through CardLoader and passes it to the ICard view. No loading indicator
 * is used; a Fault shows its own message, HTTP or timeout errors show a fixed network-error text,
 * and other errors go to getCardListFail.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Card;
import com.brisaria.jst.mch.home.model.loader.CardLoader;
import com.brisaria.jst.mch.home.view.activity.i.ICard;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class CardPresenter {

    private ICard iCard;
    private CardLoader cardLoader;

    public CardPresenter(ICard iCard) {
        this.iCard = iCard;
        // The constructor does not call initLoad, unlike the add-card presenter.
        cardLoader = new CardLoader();
    }

    /**
     * 卡列表
     */
    public void getCardList() {
        cardLoader.getCardList().subscribe(new Consumer<List<Card>>() {
            @Override
            public void accept(List<Card> cardList) throws Exception {
                // The list is forwarded as received, so an empty list reaches getCardListSuccess
                // rather than the failure path.
                iCard.getCardListSuccess(cardList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iCard.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iCard.showFail("网络错误");
                } else {
                    iCard.getCardListFail();
                }
            }
        });
    }
}
