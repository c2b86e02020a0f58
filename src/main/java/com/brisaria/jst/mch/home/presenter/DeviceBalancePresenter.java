/*
 * Drives the device balance screen with three requests through TerminalLoader, each keyed by the
 * device serial number that the view reports at call time. The constructor calls initLoad on the
 * view before any request can start. Only the withdrawal shows a loading indicator, and both of
 * its outcomes dismiss it before any other view callback runs. All three requests sort errors the
 * same way: a Fault's message, a generic network text for HTTP errors and timeouts, or the
 * request's own failure callback.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.DeviceBalance;
import com.brisaria.jst.mch.home.model.bean.WithdrawStatus;
import com.brisaria.jst.mch.home.model.loader.TerminalLoader;
import com.brisaria.jst.mch.home.view.activity.i.IDeviceBalance;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class DeviceBalancePresenter {
    private IDeviceBalance iDeviceBalance;
    private TerminalLoader terminalLoader;

    public DeviceBalancePresenter(IDeviceBalance iDeviceBalance){
        this.iDeviceBalance = iDeviceBalance;
        terminalLoader = new TerminalLoader();
        // initLoad runs during construction, so the view must already be able to set up its
        // loading UI when the presenter is created.
        iDeviceBalance.initLoad();
    }

    public void getWithdrawList(){
        // The serial number is read each time the request starts, so a change in the view is
        // picked up on the next call without rebuilding the presenter.
        terminalLoader.getWithdrawList(iDeviceBalance.getDeviceSn()).subscribe(new Consumer<List<DeviceBalance>>() {
            @Override
            public void accept(List<DeviceBalance> list) throws Throwable {
                iDeviceBalance.getDeviceBalanceSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (throwable instanceof Fault){
                    iDeviceBalance.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iDeviceBalance.showFail("网络错误");
                }else {
                    iDeviceBalance.getDeviceBalanceFail();
                }
            }
        });
    }

    public void getWithdrawStatus(){
        // A failure here reports through getWithdrawStatusFail, which is separate from the list
        // failure callback, so the view can handle the two requests independently.
        terminalLoader.getWithdrawStatus(iDeviceBalance.getDeviceSn()).subscribe(new Consumer<WithdrawStatus>() {
            @Override
            public void accept(WithdrawStatus withdrawStatus) throws Throwable {
                iDeviceBalance.getWithdrawStatusSuccess(withdrawStatus);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (throwable instanceof Fault){
                    iDeviceBalance.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iDeviceBalance.showFail("网络错误");
                }else {
                    iDeviceBalance.getWithdrawStatusFail();
                }
            }
        });
    }

    public void deviceWithdraw(){
        iDeviceBalance.showLoad();
        // The string the request emits is not used; reaching onNext is taken as a successful
        // withdrawal.
        terminalLoader.deviceWithdraw(iDeviceBalance.getDeviceSn()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                iDeviceBalance.dissLoad();
                iDeviceBalance.deviceWithdrawSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The indicator is dismissed before branching, so it is cleared whichever error
                // path runs. Leaving this out would keep the loader on screen after a failed
                // withdrawal.
                iDeviceBalance.dissLoad();
                if (throwable instanceof Fault){
                    iDeviceBalance.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iDeviceBalance.showFail("网络错误");
                }else {
                    iDeviceBalance.deviceWithdrawFail();
                }
            }
        });
    }
}
