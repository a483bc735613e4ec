package com.zalrerex.sdk.rtc.entity;

import com.zalrerex.sdk.config.MtConfig;

/**
 * A user on stage, as the server sends it; the xid is also the user's RTC uid.
 */
public class RtcUserEntity {
    private int xid;
    private String nickname;
    private boolean video;
    private boolean audio;
    private int drawPower;

    public int getXid() {
        return xid;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public int getDrawPower() {
        return drawPower;
    }

    public void setDrawPower(int drawPower) {
        this.drawPower = drawPower;
    }

    /** Whether this is the local user */
    public boolean isMe() {
        // The int xid is compared as text, so a null MtConfig.xid, or one written differently such
        // as with leading zeros, never matches.
        return String.valueOf(xid).equals(MtConfig.xid);
    }
}
