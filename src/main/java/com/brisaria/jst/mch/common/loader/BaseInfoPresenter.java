/*
 * Bridges BaseInfoLoader and an IBaseInfo view: getBaseInfo subscribes, stores the outcome through
 * ObjectUtils, then reports it. Failure stores a fresh BaseInfo and reports a Fault's message or a
 * generic failure.
 */
package com.brisaria.jst.mch.common.loader;

import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.i.IBaseInfo;
import com.nordebex.ui.utils.ObjectUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class BaseInfoPresenter {
    private IBaseInfo iBaseInfo;
    private BaseInfoLoader baseInfoLoader;

    public BaseInfoPresenter(IBaseInfo iBaseInfo) {
        this.iBaseInfo = iBaseInfo;
        baseInfoLoader = new BaseInfoLoader();
    }


    public void getBaseInfo() {
        baseInfoLoader.getBaseInfo().subscribe(new Consumer<BaseInfo>() {
            @Override
            public void accept(BaseInfo data) throws Exception {
                // Saved before the view is told, so code run from the callback can already read
                // the new data back.
                ObjectUtils.saveObject(data);
                iBaseInfo.getBaseInfoSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Overwrites any earlier saved data, so a failed fetch leaves no stale details for
                // later reads.
                ObjectUtils.saveObject(new BaseInfo());
                if (throwable instanceof Fault) {
                    Fault fault=(Fault)throwable;
                    iBaseInfo.showFail(fault.getMessage());
                } else {
                    iBaseInfo.getBaseInfFail();
                }
            }
        });
    }
}
