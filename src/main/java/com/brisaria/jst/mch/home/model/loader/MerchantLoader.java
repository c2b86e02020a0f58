/*
 * Wraps the server calls that manage the merchants bound to the current account: listing bound
 * merchants, binding, unbinding, switching the active merchant and reading the balance. Each
 * passes the fixed "1" first, then goes through observe, DataLoad mapping and an AutoLoginLoad
 * retry. The loader keeps no state beyond its service proxy, so the server decides the current
 * merchant.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.Merchant;
import com.brisaria.jst.mch.home.model.service.MerchantService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class MerchantLoader extends ObjectLoader {

    /**
     * Created once per loader instance from the shared EncryptRetrofitServiceManager.
     */
    private MerchantService merchantService = EncryptRetrofitServiceManager.getInstance().create(MerchantService.class);

    /**
     * 获取账号绑定的商户列表
     *
     * @return
     */
    public Observable<List<Merchant>> getBindMerchantList() {
        // Returns a List of Merchant beans, the same element type as getMerchantList but from a
        // separate service call.
        return observe(merchantService.getBindMerchantList("1")).map(new DataLoad<List<Merchant>>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 解绑商户
     *
     * @return
     */
    public Observable<String> unBindMch(String mchCode) {
        // Only the merchant code follows the fixed "1"; the server's reply is mapped to a String.
        return observe(merchantService.unBindMch("1", mchCode)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 绑定商户
     *
     * @param mchCode
     * @param mchName
     * @param phoneCode
     * @return
     */
    public Observable<String> bindMerchant(String mchCode, String mchName, String phoneCode) {
        // Code, name and phone code follow the fixed "1" in that order. All three are Strings, so
        // a wrong order still compiles.
        return observe(merchantService.bindMerchant("1", mchCode, mchName, phoneCode)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 获取当前登陆人所绑定的商户编号
     *
     * @return
     */
    public Observable<List<Merchant>> getMerchantList() {
        // Another List of Merchant beans, fetched separately from getBindMerchantList.
        return observe(merchantService.getMerchantList("1")).map(new DataLoad<List<Merchant>>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 切换商户
     *
     * @param code
     * @return
     */
    public Observable<String> changeMch(String code) {
        // The code is forwarded unchanged, and nothing in this loader records which merchant is
        // now active.
        return observe(merchantService.changeMch("1", code)).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 获取商户当前账户余额
     *
     * @return
     */
    public Observable<String> getBalance() {
        // The balance arrives as a String, so no numeric parsing or rounding happens here.
        return observe(merchantService.getBalance("1")).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }
}
