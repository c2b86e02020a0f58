/*
 * Wraps the card-management server calls: listing cards, adding one, reading the merchant's card
 * holder details and sending a card code. Each request starts with the fixed argument "1" and ends
 * with DataLoad mapping and an AutoLoginLoad retry. For getMchCardInfo, the wrapping is applied in
 * a different order from the other three calls.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.Card;
import com.brisaria.jst.mch.home.model.bean.CardUser;
import com.brisaria.jst.mch.home.model.service.CardService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class CardLoader extends ObjectLoader {

    private CardService cardService = EncryptRetrofitServiceManager.getInstance().create(CardService.class);

    /**
     * 卡管 列表
     * @return
     */
    public Observable<List<Card>> getCardList() {
        return observe(cardService.getCardList("1")).map(new DataLoad<List<Card>>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 添加卡
     * @param cardNo
     * @param cardCode
     * @param cardNumberName
     * @return
     */
    public Observable<String> addCard(String  cardNo,  String cardCode, String  cardNumberName) {
        // Card number, code and name follow the fixed "1" in that order. All three are Strings, so
        // a wrong order still compiles.
        return observe(cardService.addCard("1",cardNo,cardCode,cardNumberName)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

    public Observable<CardUser> getMchCardInfo() {
        // Here map and retryWhen are applied inside observe, not after it. On retry, RxJava
        // resubscribes only the service call and the map, and whatever observe adds sits
        // downstream of the retry.
        return observe(cardService.getMchCardInfo("1") .map(new DataLoad<CardUser>()).retryWhen(new AutoLoginLoad()));
    }

    /**
     * 增加验证码
     * @param cardCode
     * @return
     */
    public Observable<String> addCardCode(String  cardCode) {
        // Sends only the card code after the fixed "1"; the response is mapped to a String.
        return observe(cardService.addCardCode("1",cardCode)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

}
