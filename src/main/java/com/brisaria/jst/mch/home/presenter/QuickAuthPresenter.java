package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.addresschoose.ProviceSelectView;
import com.brisaria.jst.mch.common.base.BaseApplication;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.brisaria.jst.mch.home.model.bean.QuickAuthInfo;
import com.brisaria.jst.mch.home.model.loader.QuickAuthLoader;
import com.brisaria.jst.mch.home.view.activity.i.QuickAuthView;
import com.brisaria.jst.mch.mine.model.loader.BankLoader;

import java.net.SocketTimeoutException;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Quick merchant authentication: the merchant's record, photo uploads (ID card and bank card
 * photos read by OCR), the bank list, card bin and branches, the provinces and cities, the
 * e-signed agreement, and the submission.
 */
public class QuickAuthPresenter {

    private final QuickAuthView view;
    private final QuickAuthLoader quickAuthLoader;
    private final BankLoader bankLoader;
    private final UpLoadLoader upLoadLoader;

    public QuickAuthPresenter(QuickAuthView view) {
        this.view = view;
        quickAuthLoader = new QuickAuthLoader();
        bankLoader = new BankLoader();
        upLoadLoader = new UpLoadLoader();
        view.initLoad();
    }

    private void showFail(Throwable e) {
        if (e instanceof Fault) {
            view.showFail(e.getMessage());
        } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
            view.showFail("网络错误");
        }
    }

    public void loadAuthInfo() {
        // A merchant without a record answers no data, which DataLoad hands on as "".
        quickAuthLoader.getAuthInfo(view.getMchNo()).subscribe((Object info) -> {
            if (info instanceof QuickAuthInfo) {
                view.showAuthInfo((QuickAuthInfo) info);
            } else {
                view.onAuthInfoEmpty();
            }
        }, e -> {
            showFail(e);
            view.onAuthInfoFailed();
        });
    }

    public void loadBanks() {
        bankLoader.getBankList().subscribe(view::showBanks, e -> view.onBanksFailed());
    }

    /** Provinces with their cities, from the app's province list. */
    public void loadCities() {
        try {
            view.showCities(ProviceSelectView.readProvinces(BaseApplication.getIns()));
        } catch (IllegalStateException e) {
            view.onCitiesFailed();
        }
    }

    public void queryCardBin() {
        bankLoader.getCardBin(view.getBankCardNo()).subscribe(view::showCardBin, e -> view.onCardBinFailed());
    }

    public void queryBranches() {
        bankLoader.getSubBankList(view.getBankCode(), view.getCityCode()).subscribe(view::showBranches, e -> {
            showFail(e);
            view.onBranchesFailed();
        });
    }

    public void uploadImage() {
        view.showLoad();
        upLoadLoader.UpLoad(view.getUserType(), "IN_IMG", view.getUrl()).subscribe(response -> {
            view.dissLoad();
            view.onUploadSuccess(response);
        }, e -> {
            view.dissLoad();
            showFail(e);
            view.onUploadFailed();
        });
    }

    /** Uploads the photo, then has the uploaded file read as the view's OCR type. */
    public void uploadOcrImage() {
        view.showLoad();
        upLoadLoader.UpLoad(view.getUserType(), "IN_IMG", view.getUrl())
                .flatMap(response -> quickAuthLoader.ocr(view.getMchNo(), view.getOcrType(), response.getOthers()))
                .subscribe(result -> {
                    view.dissLoad();
                    view.onOcrSuccess(result);
                }, e -> {
                    view.dissLoad();
                    showFail(e);
                    view.onOcrFailed();
                });
    }

    /** Has an agreement made for the merchant and opens its signing page. */
    public void requestAgreement() {
        view.showLoad();
        quickAuthLoader.agreement(view.getMchNo()).subscribe(url -> {
            view.dissLoad();
            view.openAgreementPage(url);
        }, e -> {
            view.dissLoad();
            showFail(e);
            view.onAgreementFailed();
        });
    }

    /** Checks that the agreement of the view's number is signed, then the record can go. */
    public void submit() {
        view.showLoad();
        quickAuthLoader.agreementStatus(view.getMchNo(), view.getAgreementNo()).subscribe(s -> {
            view.dissLoad();
            view.onAgreementSigned();
        }, e -> {
            view.dissLoad();
            showFail(e);
            view.onSubmitFailed();
        });
    }

    public void confirmSubmit() {
        Map<String, String> params = view.getAuthParams();
        params.put("mchNo", view.getMchNo());
        params.put("agreementNo", view.getAgreementNo());
        view.showLoad();
        quickAuthLoader.submit(params).subscribe(s -> {
            view.dissLoad();
            view.onSubmitSuccess();
        }, e -> {
            view.dissLoad();
            showFail(e);
            view.onSubmitFailed();
        });
    }
}
