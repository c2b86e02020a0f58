/*
 * A view contract for a flow that spans auth info, uploads, OCR, card bin lookups, banks,
 * branches, cities, agreements and a final submit. Most of these results arrive on a success
 * callback paired with a failure callback. The auth info also has an empty case, and a signed
 * agreement has a callback of its own. The getters at the end hand out the values involved, such
 * as the bank card number, the bank and city codes, the agreement number, the OCR and user types
 * and a file.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.bean.OcrResult;
import com.brisaria.jst.mch.home.model.bean.QuickAuthInfo;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.nordebex.http.model.ApiResult;
import com.nordebex.ui.base.i.IBase;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface QuickAuthView extends IBase {

    void showAuthInfo(QuickAuthInfo quickAuth);

    void onAuthInfoEmpty();

    void onAuthInfoFailed();

    void onUploadSuccess(ApiResult<String> apiResult);

    void onUploadFailed();

    void onOcrSuccess(OcrResult ocrResult);

    void onOcrFailed();

    void showCardBin(CardBin cardBin);

    void onCardBinFailed();

    void showBanks(List<Bank> list);

    void onBanksFailed();

    void showBranches(List<Branch> branches);

    void onBranchesFailed();

    void showCities(List<City> cities);

    void onCitiesFailed();

    void openAgreementPage(String url);

    void onAgreementFailed();

    void onAgreementSigned();

    void onSubmitSuccess();

    void onSubmitFailed();

    /** Named apart from Context.getParams (API 31), which an activity already has. */
    Map<String, String> getAuthParams();

    String getMchNo();

    String getBankCardNo();

    String getBankCode();

    String getCityCode();

    String getAgreementNo();

    String getOcrType();

    String getUserType();

    File getUrl();
}
