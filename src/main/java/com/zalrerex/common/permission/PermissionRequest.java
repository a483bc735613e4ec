/*
 * Pairs a set of permissions with its callback and derives the request code that
 * PermissionsManager uses to store and match the pending request; equality and hashing use only
 * that code.
 */
package com.zalrerex.common.permission;

public class PermissionRequest {
    private PermissionCallback callback;
    private String[] permissions;
    private int reqeustCode;

    public PermissionRequest(String[] permissions, PermissionCallback callback) {
        this.callback = callback;
        this.permissions = permissions;
        // Keeps the low 16 bits, since Android only accepts request codes in that range; a
        // callback hashCode of 0x12345678 yields 0x5678. The callback must be non-null here
        // because its hashCode is read.
        this.reqeustCode = callback.hashCode() & 0x0000ffff;
    }

    public PermissionCallback getCallback() {
        return callback;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getReqeustCode() {
        return reqeustCode;
    }

    @Override
    public boolean equals(Object permissionRequest) {
        // Two requests with the same code are equal even if their permissions differ.
        return permissionRequest != null && permissionRequest instanceof PermissionRequest
                && reqeustCode == ((PermissionRequest) permissionRequest).reqeustCode;
    }

    @Override
    public int hashCode() {
        return reqeustCode;
    }
}
