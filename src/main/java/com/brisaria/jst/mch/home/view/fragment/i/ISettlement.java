/*
 * Getters supply file type, URL, card number, merchant JSON, model, no, step and token. Results
 * arrive through success and failure pairs for upload, card BIN lookup, the bank list, settlement
 * info and the settlement audit.
 */
package com.brisaria.jst.mch.home.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.CardBin;

import java.util.List;

public interface ISettlement extends IBase {
    String getFileType();

    String getUrl();

    void upLoadSuccess(BaseResponse<String> data);

    void upLoadFail();

    String getCardNo();

    void getCardBinSuccess(CardBin data);

    /**
     * getCardBinFaul is the failure half of the card BIN pair; implementers must use this exact
     * name.
     */
    void getCardBinFaul();

    void getBankSuccess(List<Bank> data);

    void getBankFail();

    String getMchInJson();

    String getModel();

    String getNo();

    void getSettlementSuccess(UnfinishedInfo data);

    void getSettlementFail();

    int getStep();

    String getToken();

    void auditSettlementSuccess();

    void auditSettlementFail();
}
