/*
 * Presenter that fetches a single Terminal for the device id supplied by the ITerminalDetail view,
 * through TerminalLoader, and passes the result or an error message back to the view. No loading
 * indicator is shown, and the constructor only stores the view and creates the loader without
 * calling any view method.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Terminal;
import com.brisaria.jst.mch.home.model.loader.TerminalLoader;
import com.brisaria.jst.mch.home.view.activity.i.ITerminalDetail;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class TerminalDetailPresenter {

    private ITerminalDetail iTerminalDetail;
    private TerminalLoader terminalLoader;

    public TerminalDetailPresenter(ITerminalDetail iTerminalDetail) {
        this.iTerminalDetail = iTerminalDetail;
        terminalLoader = new TerminalLoader();
    }

    /**
     * Reads the device id at call time. A Fault shows its own message, HTTP or timeout errors show
     * the fixed network-error text, and any other error calls getTerminalFail.
     */
    public void getTerminal(){
        terminalLoader.getTerminalDetail(iTerminalDetail.getDeviceId()).subscribe(new Consumer<Terminal>() {
            @Override
            public void accept(Terminal terminal) throws Exception {
                iTerminalDetail.getTerminalSuccess(terminal);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault){
                    iTerminalDetail.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iTerminalDetail.showFail("网络错误");
                }else {
                    iTerminalDetail.getTerminalFail();
                }
            }
        });
    }

}
