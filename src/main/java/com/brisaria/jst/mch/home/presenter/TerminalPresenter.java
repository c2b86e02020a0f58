/*
 * Presenter for a terminal list screen. It requests pages of terminals and adds a terminal by
 * serial number through one TerminalLoader, reporting each result to the ITerminal view. The page
 * number and page size are read from the view on every call. Adding a terminal is wrapped in
 * showLoad and dissLoad, while listing shows no indicator.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Terminal;
import com.brisaria.jst.mch.home.model.loader.TerminalLoader;
import com.brisaria.jst.mch.home.view.activity.i.ITerminal;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class TerminalPresenter {

    private ITerminal iTerminal;
    private TerminalLoader terminalLoader;

    public TerminalPresenter(ITerminal iTerminal) {
        this.iTerminal = iTerminal;
        terminalLoader = new TerminalLoader();
        iTerminal.initLoad();
    }

    /**
     * Requests the page given by getPageNo and getPageSize, and passes the whole ListData wrapper
     * to getTerminalListSuccess.
     */
    public void getTerminalList(){
        terminalLoader.getTerminalList(iTerminal.getPageNo(),iTerminal.getPageSize()).subscribe(new Consumer<ListData<Terminal>>() {
            @Override
            public void accept(ListData<Terminal> terminalListData) throws Exception {
                iTerminal.getTerminalListSuccess(terminalListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault){
                    iTerminal.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iTerminal.showFail("网络错误");
                }else {
                    iTerminal.getTerminalListFail();
                }
            }
        });
    }

    /**
     * Adds the terminal for the view's device SN. The response string is ignored, and only success
     * or failure is reported to the view.
     */
    public void addTerminal(){
        iTerminal.showLoad();
        terminalLoader.addTerminal(iTerminal.getDeviceSn()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iTerminal.dissLoad();
                iTerminal.addTerminalSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Hides the indicator before mapping the error: a Fault shows its text, HTTP or
                // timeout errors show the fixed network text, and anything else calls
                // addTerminalFail.
                iTerminal.dissLoad();
                if (throwable instanceof Fault){
                    iTerminal.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iTerminal.showFail("网络错误");
                }else {
                    iTerminal.addTerminalFail();
                }
            }
        });
    }

}
