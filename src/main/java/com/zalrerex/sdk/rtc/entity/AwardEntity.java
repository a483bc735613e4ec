package com.zalrerex.sdk.rtc.entity;

/**
 * An award the teacher gave to a user.
 */
public class AwardEntity {
    /**
     * Gson fills these fields from the award event; there are no setters.
     */
    private String xid;
    private String nickname;

    public String getXid() {
        return xid;
    }

    public String getNickname() {
        return nickname;
    }
}
