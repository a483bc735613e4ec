package com.zalrerex.sdk.rtc.entity;

import com.zalrerex.sdk.config.MtConfig;

import java.util.HashMap;
import java.util.List;

/**
 * The stage of the class as the server gives it to the local user when the class loads: the
 * stage status ("start" or "up" open, "stop" closed), the user's apply status ("apply", "up"),
 * auto up (1), draw power, the video profile, the teacher, the users on stage by xid and the
 * open invitations.
 */
public class UserCameraInfo {
    private String status;
    private String userApplyStatus;
    private int autoUp;
    private int drawPower;
    private VideoProfile videoProfile;
    private RtcUserEntity zhubo;
    /**
     * Gson can set this to null from the JSON, so getUpUserEntity and clear still check for null.
     */
    private HashMap<Integer, RtcUserEntity> upUsers = new HashMap<>();
    private List<RtcInviteEntity> inviteList;

    public String getStatus() {
        return status;
    }

    public String getUserApplyStatus() {
        return userApplyStatus;
    }

    public int getAutoUp() {
        return autoUp;
    }

    public int getDrawPower() {
        return drawPower;
    }

    public VideoProfile getVideoProfile() {
        return videoProfile;
    }

    public RtcUserEntity getZhuboEntity() {
        return zhubo;
    }

    /**
     * The live map is returned, so changes by the caller change this info.
     */
    public HashMap<Integer, RtcUserEntity> getUpUserEntityHashMap() {
        return upUsers;
    }

    public RtcUserEntity getUpUserEntity(int xid) {
        // The int key is boxed to Integer, so the lookup matches on the xid value.
        return upUsers == null ? null : upUsers.get(xid);
    }

    public boolean isCurrentUserUp() {
        // Integer.parseInt throws NumberFormatException when MtConfig.xid is null or not a number.
        return getUpUserEntity(Integer.parseInt(MtConfig.xid)) != null;
    }

    public List<RtcInviteEntity> getInviteList() {
        return inviteList;
    }

    /** Forgets the users on stage and the invitations */
    public void clear() {
        // Status, apply status, draw power and the teacher are kept.
        if (upUsers != null) {
            upUsers.clear();
        }
        if (inviteList != null) {
            inviteList.clear();
        }
    }
}
