/*
 * Serializable description of one industry category: numeric id, industry code, classification and
 * major class, name, description, extension code, extension name, and creation and update times.
 * Because the class is Serializable, an instance can be written whole into a Bundle or Intent
 * extra. Every field has a plain getter and setter with no checks.
 */
package com.brisaria.jst.mch.common.bean;

import java.io.Serializable;

/**
 * 行业详情
 */

public class MCC implements Serializable {
    //标识
    private int mccId;
    //行业编号
    private String mccCode;
    //行业分类
    private String mccCls;
    //行业大类
    private String mccBizCls;
    //行业名称
    private String mccName;
    //行业描述
    private String mccDesc;
    //拓展编号
    private String mccCdExt;
    //创建时间
    private long creTime;
    //更新时间
    private long updTime;

    //行业分类 拓展名称
    private String clsExtName;

    /**
     * An int, so an unset id reads 0 rather than null.
     */
    public int getMccId() {
        return mccId;
    }

    public void setMccId(int mccId) {
        this.mccId = mccId;
    }

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public String getMccCls() {
        return mccCls;
    }

    public void setMccCls(String mccCls) {
        this.mccCls = mccCls;
    }

    public String getMccBizCls() {
        return mccBizCls;
    }

    public void setMccBizCls(String mccBizCls) {
        this.mccBizCls = mccBizCls;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getMccDesc() {
        return mccDesc;
    }

    public void setMccDesc(String mccDesc) {
        this.mccDesc = mccDesc;
    }

    public String getMccCdExt() {
        return mccCdExt;
    }

    public void setMccCdExt(String mccCdExt) {
        this.mccCdExt = mccCdExt;
    }

    /**
     * creTime and updTime are longs stored as given; when unset they read 0.
     */
    public long getCreTime() {
        return creTime;
    }

    public void setCreTime(long creTime) {
        this.creTime = creTime;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * clsExtName is independent of mccCls; setting one does not update the other.
     */
    public String getClsExtName() {
        return clsExtName;
    }

    public void setClsExtName(String clsExtName) {
        this.clsExtName = clsExtName;
    }
}
