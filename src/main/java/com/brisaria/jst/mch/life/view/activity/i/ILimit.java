/*
 * Callbacks through which a view receives the fetched trade limit, or learns that fetching it
 * failed.
 */
package com.brisaria.jst.mch.life.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.life.model.bean.Limit;

public interface ILimit extends IBase {

    /**
     * 获取交易限额成功
     */
    void getLimitSuccess(Limit limit);

    /**
     * 获取交易限额失败
     */
    void getLimitFail();
}
