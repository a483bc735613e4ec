/*
 * PermissionReq calls one of these two methods for each request.
 */
package com.dravirix.dravirix_educate.utils.permission;

public interface PermissionResult {

    void onGranted();

    void onDenied();
}
