package com.zalrerex.sdk.rtc.entity;

/**
 * A user's answer to the teacher's invitation: status "accept" or "refuse".
 */
public class RtcRespondInviteEntity {
    /**
     * The fields have no accessors; they are read and set by field, as Gson does.
     */
    private String xid;
    private String inviteStatus;
}
