package com.tbruyelle.rxpermissions3;

/**
 * Stand-in for rxpermissions3's Permission (com.tbruyelle.rxpermissions3, not served): the
 * outcome of one permission request, as RxPermissions emits it.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
