package com.zalrerex.sdk.rtc.entity;

/**
 * The teacher's invitation of a user on stage; its status is "await" until the user answers.
 */
public class RtcInviteEntity {
    /**
     * Gson fills these fields; here the xid is a string, unlike in RtcUserEntity.
     */
    private String xid;
    private String inviteStatus;

    public String getXid() {
        return xid;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }
}
