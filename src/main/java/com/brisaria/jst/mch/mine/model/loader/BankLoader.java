/*
 * Handles bank lookups: the bank list, card-bin details for a card number, and the branches of a
 * bank in a city. Each request wraps its service call with observe and sends errors to
 * AutoLoginLoad through retryWhen. The two list calls unwrap their replies with DataLoad, while
 * the card-bin call unwraps its reply itself.
 */
package com.brisaria.jst.mch.mine.model.loader;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.common.http.TimeOut;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.brisaria.jst.mch.mine.model.service.BankService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class BankLoader extends ObjectLoader {
    private BankService encryptBankService;
    private BankService bankService;

    public BankLoader() {
        encryptBankService = EncryptRetrofitServiceManager.getInstance().create(BankService.class);
        bankService = EncryptRetrofitServiceManager.getInstance().create(BankService.class);
    }

    public Observable<List<Bank>> getBankList() {
        return observe(bankService.getBankList("1"))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }

    public Observable<CardBin> getCardBin(String cardNo) {
        return  observe(encryptBankService.getCardBin("1",cardNo))
                .map(new Function<BaseResponse<CardBin>, CardBin>() {
                    @Override
                    public CardBin apply(BaseResponse<CardBin> baseBankResponse) throws Exception {
                        // isSuccess returns a status code here. A value of 2 fails the stream with
                        // TimeOut carrying the description, and 3 fails it with Fault carrying the
                        // code and the description. Any other value falls through to the data.
                        if(baseBankResponse.isSuccess() == 2){
                            throw new TimeOut(baseBankResponse.getRespDesc());
                        }else if(baseBankResponse.isSuccess()==3){
                            throw new Fault(baseBankResponse.getRespCode(),baseBankResponse.getRespDesc());
                        }
                        // RxJava 3 rejects null from map, so a missing payload is replaced with an
                        // empty CardBin. For example, a reply with status 1 and null data yields
                        // new CardBin() rather than an error.
                        if(baseBankResponse.getData() == null){
                            baseBankResponse.setData(new CardBin());
                        }
                        return baseBankResponse.getData();
                    }
                })
                .retryWhen(new AutoLoginLoad());
    }
    /**
     * bankId and cityCode are passed through unchanged, with no null or empty check here.
     */
    public Observable<List<Branch>> getSubBankList(String bankId, String cityCode) {
        return  observe(bankService.getSubBankList("1",bankId,cityCode))
                .map(new DataLoad<>())
                .retryWhen(new AutoLoginLoad());
    }
}
