package com.zalrerex.common.permission;

public interface PermissionCallback {
    /** All the permissions asked for are granted */
    void permissionGranted();

    /** At least one permission was denied, or the request was cut short */
    void permissionRefused();
}
