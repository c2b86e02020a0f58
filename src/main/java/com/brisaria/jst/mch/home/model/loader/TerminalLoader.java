/*
 * Wraps TerminalService calls for listing, adding and looking up devices and for per-device
 * withdrawal, turning each into an Observable of its payload. Every method uses the same chain:
 * observe the service call, map it through DataLoad to the declared type, and hand errors to
 * AutoLoginLoad through retryWhen. The list, add and detail calls send a fixed "1" as isept, while
 * the three withdrawal calls send only the device serial number.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.DeviceBalance;
import com.brisaria.jst.mch.home.model.bean.Terminal;
import com.brisaria.jst.mch.home.model.bean.WithdrawStatus;
import com.brisaria.jst.mch.home.model.service.TerminalService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class TerminalLoader extends ObjectLoader {

    /**
     * Service instance created once in the constructor and reused by every method.
     */
    private TerminalService terminalService;

    public TerminalLoader() {
        terminalService = EncryptRetrofitServiceManager.getInstance().create(TerminalService.class);
    }

    /**
     * 查询终端列表
     */
    public Observable<ListData<Terminal>> getTerminalList(int pageNo,int pageSize) {
        // pageNo and pageSize go to the server unchanged as form fields; no range check is made
        // here.
        return observe(terminalService.getTerminalList("1",pageNo,pageSize))
                .map(new DataLoad<ListData<Terminal>>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * 添加终端
     *
     * @param deviceSN 设备序列号
     */
    public Observable<String> addTerminal(String deviceSN) {
        return observe(terminalService.addTerminal("1",deviceSN))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * 查询终端详情
     *
     * @param deviceId 设备id
     */
    public Observable<Terminal> getTerminalDetail(int deviceId) {
        return observe(terminalService.getTerminalDetail("1",deviceId))
                .map(new DataLoad<Terminal>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * 获取终端提现列表
     *
     * @param deviceSn 设备序列号
     */
    public Observable<List<DeviceBalance>> getWithdrawList(String deviceSn) {
        return observe(terminalService.getWithdrawList(deviceSn))
            .map(new DataLoad<List<DeviceBalance>>())
            .retryWhen(new AutoLoginLoad());
    }

    /**
     * 终端提现
     */
    public Observable<String> deviceWithdraw(String deviceSn) {
        // Because retryWhen subscribes again on retry, a retried withdrawal sends the withdraw
        // POST again.
        return observe(terminalService.deviceWithdraw(deviceSn))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * 终端提现状态
     */
    public Observable<WithdrawStatus> getWithdrawStatus(String deviceSn){
        // Like the other withdrawal calls, the lookup is by serial number, unlike
        // getTerminalDetail, which takes a numeric device id.
        return observe(terminalService.getWithdrawStatus(deviceSn))
                .map(new DataLoad<WithdrawStatus>())
                .retryWhen(new AutoLoginLoad());
    }


}
