/*
 * Fetches the branch list for the view's bank code and city code and hands it to the view. The
 * view's loading indicator stays up only while the request runs, and errors are sorted into server
 * faults, network failures and everything else.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.view.activity.i.BranchView;
import com.brisaria.jst.mch.mine.model.loader.BankLoader;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Loads the branches of the view's bank in the view's city.
 */
public class BranchPresenter {

    private final BranchView view;
    private final BankLoader bankLoader;

    public BranchPresenter(BranchView view) {
        this.view = view;
        bankLoader = new BankLoader();
        // initLoad runs once, at construction, ahead of any showLoad from loadBranches.
        view.initLoad();
    }

    public void loadBranches() {
        view.showLoad();
        bankLoader.getSubBankList(view.getBankCode(), view.getCityCode()).subscribe(branches -> {
            view.dissLoad();
            view.showBranches(branches);
        }, e -> {
            // The loader is hidden before any report. A Fault shows its own message, HTTP errors
            // and timeouts get the fixed network message, and any other error falls to showError.
            view.dissLoad();
            if (e instanceof Fault) {
                view.showFail(e.getMessage());
            } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
                view.showFail("网络错误");
            } else {
                view.showError();
            }
        });
    }
}
