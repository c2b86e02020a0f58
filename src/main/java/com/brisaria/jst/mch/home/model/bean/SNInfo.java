/*
 * Pairs a device serial string with a relationGistType string through plain accessors, with no
 * validation; both stay null until set.
 */
package com.brisaria.jst.mch.home.model.bean;

public class SNInfo {
    private String deviceSn;
    private String relationGistType;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getRelationGistType() {
        return relationGistType;
    }

    public void setRelationGistType(String relationGistType) {
        this.relationGistType = relationGistType;
    }
}
