/*
 * Reads and edits the merchant's settlement account through SettlementService, turning each
 * service call into an Observable of its payload. Both methods use the same chain: wrap the call
 * with observe, map it through DataLoad to the declared type, then pass errors to AutoLoginLoad
 * through retryWhen.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.Settlement;
import com.brisaria.jst.mch.home.model.service.SettlementService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class SettlementLoader extends ObjectLoader {

    private SettlementService settlementService;

    public SettlementLoader() {
        settlementService = EncryptRetrofitServiceManager.getInstance().create(SettlementService.class);
    }

    /**
     * 查询结算账号
     */
    public Observable<Settlement> getSettlement() {
        // Sends a fixed "1" as isept; if AutoLoginLoad triggers a retry, the Observable is
        // subscribed again and the request is issued again.
        return observe(settlementService.getSettlement("1"))
            .map(new DataLoad<Settlement>())
            .retryWhen(new AutoLoginLoad());
    }

    /**
     * 编辑结算账号
     */
    public Observable<String> editSettlement(Map<String,Object> map) {
        return observe(settlementService.editSettlement("1",map))
                .map(new DataLoad<String>())
                .retryWhen(new AutoLoginLoad());
    }
}
