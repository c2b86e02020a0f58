/*
 * Supplies a device Sn and receives the outcomes of three separate requests: balance records,
 * withdraw status and a device withdrawal. Each request has its own success and fail callback.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.DeviceBalance;
import com.brisaria.jst.mch.home.model.bean.WithdrawStatus;

import java.util.List;

public interface IDeviceBalance extends IBase{

    String getDeviceSn();

    void getDeviceBalanceSuccess(List<DeviceBalance> records);
    void getDeviceBalanceFail();

    void getWithdrawStatusSuccess(WithdrawStatus withdrawStatus);
    void getWithdrawStatusFail();

    void deviceWithdrawSuccess();
    void deviceWithdrawFail();
}
