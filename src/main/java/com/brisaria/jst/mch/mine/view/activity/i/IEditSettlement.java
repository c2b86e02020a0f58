/*
 * View contract for editing settlement details: it supplies a card number, a file type, a url and
 * a field map. It receives bank list, card bin, upload and save results through success and fail
 * callbacks.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.CardBin;

import java.util.List;
import java.util.Map;

public interface IEditSettlement extends IBase {

    String getCardNo();

    String getFileType();

    String getUrl();

    /**
     * Values are typed Object, so callers can put any kind of value into the map.
     */
    Map<String, Object> getMap();

    void getBankSuccess(List<Bank> bankList);

    void getBankFail();

    void getCardBinSuccess(CardBin cardBin);

    void getCardBinFaul();

    void upLoadSuccess(BaseResponse<String> response);

    void upLoadFail();

    void editSettlementSuccess();

    void editSettlementFail();

}
