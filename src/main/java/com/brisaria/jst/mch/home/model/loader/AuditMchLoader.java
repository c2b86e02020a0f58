/*
 * Wraps the server calls for the merchant audit list, failure reasons and device serial binding.
 * Each call goes through ObjectLoader's observe, is mapped by DataLoad to the declared type, and
 * is retried through AutoLoginLoad. Every service call here takes the fixed first argument "1"
 * ahead of any caller values.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.Audit;
import com.brisaria.jst.mch.home.model.service.AuditMchService;

import io.reactivex.rxjava3.core.Observable;

public class AuditMchLoader extends ObjectLoader {

    /**
     * One service proxy is built per loader instance from the shared manager.
     */
    private AuditMchService auditMchService = EncryptRetrofitServiceManager.getInstance().create(AuditMchService.class);


    /**
     * 获取待审核商户列表
     * @return
     */
    public Observable<ListData<Audit>> auditMchList(int pageNum,int pageSize) {
        // pageNum and pageSize pass through unchanged, with no range check here; the result is a
        // ListData page of Audit beans.
        return observe(auditMchService.auditMchList("1", pageNum, pageSize)).map(new DataLoad<ListData<Audit>>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 失败原由
     * @return
     */
    public Observable<String> auditFail(String auditNo) {
        // auditNo is sent after the fixed "1", and the reason comes back as a single String.
        return observe(auditMchService.auditFail("1",auditNo)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }



    /**
     * 跟商户号绑定设备序列号
     * @return
     */
    public Observable<String> fastBindMch(String mchCode) {
        // The merchant code is forwarded unchanged; the call result is a plain String.
        return observe(auditMchService.fastBindMch("1",mchCode)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }


    /**
     * 获取默认绑定序列号
     * @return
     */
    public Observable<String> getDefSN() {
        return observe(auditMchService.getDefSN("1")).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }





}
