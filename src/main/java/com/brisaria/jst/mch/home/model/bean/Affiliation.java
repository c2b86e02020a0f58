/*
 * Holds a terminal number and the type of basis used to link it, as two independent string fields
 * with plain accessors and no validation.
 */
package com.brisaria.jst.mch.home.model.bean;

public class Affiliation {
    //终端号
    private String deviceSn;
    //关联依据类型
    private String relationGistType;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getRelationGistType() {
        return relationGistType;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setRelationGistType(String relationGistType) {
        this.relationGistType = relationGistType;
    }
}
