/*
 * Exposes the audit-related server calls as RxJava Observables. Each method forwards its arguments
 * to the matching AuditService call and wraps the result with ObjectLoader's observe. DataLoad
 * then maps the response to the declared result type, and retryWhen hands errors to AutoLoginLoad,
 * which decides whether the request is subscribed again.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.AgreementPhoto;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.model.service.AuditService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class AuditLoader extends ObjectLoader {

    /**
     * The service proxy is created from the shared EncryptRetrofitServiceManager instance once per
     * loader, when the loader is constructed.
     */
    private AuditService auditService = EncryptRetrofitServiceManager.getInstance().create(AuditService.class);

    /**
     * 验证法人姓名
     * @param map
     * @return
     */
    public Observable<String> authName(Map<String, Object>  map ) {
        // The map goes straight to the service; its keys and values are whatever the caller
        // builds.
        return observe(auditService.authName(map)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

    public Observable<AuthName> getAuthName() {
        // Takes no input and always sends the fixed argument "1".
        return observe(auditService.getAuthName("1")).map(new DataLoad<AuthName>()).retryWhen(new AutoLoginLoad());
    }


    // 审核商户
    public Observable<String> audit(int auditType, String mchCode, String auditRemark, String auditStatus, String auditNo) {
        // The four String arguments are passed by position, so swapping two of them still
        // compiles; keep the order matching AuditService.audit.
        return observe(auditService.audit(auditType, mchCode, auditRemark, auditStatus, auditNo)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }


    /**
     * 获取审核信息
     *
     * @return
     */
    public Observable<UnfinishedInfo> getAuditInfo(int auditType, String auditNo, String mchName) {
        // The result arrives as the UnfinishedInfo bean.
        return observe(auditService.getAuditInfo(auditType, auditNo, mchName)).map(new DataLoad<UnfinishedInfo>()).retryWhen(new AutoLoginLoad());
    }

    public Observable<AgreementPhoto> getAgreement(String type, String auditNo) {
        return observe(auditService.getAgreement(type, auditNo)).map(new DataLoad<AgreementPhoto>()).retryWhen(new AutoLoginLoad());
    }

}
