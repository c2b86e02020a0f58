package com.brisaria.jst.mch.common.loader.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.BaseInfo;

/**
 * The view of BaseInfoPresenter: the loaded base info, or a failure.
 */
public interface IBaseInfo extends IBase {

    void getBaseInfoSuccess(BaseInfo baseInfo);

    void getBaseInfFail();
}
