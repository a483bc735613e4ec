package com.zalrerex.sdk.rtc;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.rtc.entity.RtcInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcRespondInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import org.json.JSONObject;

/**
 * Turns the server's stage events ({"cmd": ..., the user's fields}) into calls on its listeners:
 * open and close of the stage, up, down and kick, media (type 1 open video, 2 close video,
 * 3 open audio, 4 close audio), invite, respondInvite and drawPower. The flag each call carries
 * is true for the local user's own event: in a mixed-stream class only these connect RTC.
 */
public class PlatformParser {
    private static final Gson GSON = new Gson();
    private PlatformJoinListener joinListener;
    private PlatformMemberListener memberListener;
    private InnerRtcListener innerRtcListener;
    private DrawPowerListener drawPowerListener;

    public void parse(JSONObject event) {
        // A missing xid reads as 0; isSelf holds only when MtConfig.xid is the plain decimal text
        // of the number, e.g. 42 and "42".
        int xid = event.optInt("xid");
        boolean isSelf = String.valueOf(xid).equals(MtConfig.xid);
        // A missing type reads as 0, which no media branch handles.
        int type = event.optInt("type");
        // The whole event is parsed again into each entity, so their fields take the event's JSON
        // names.
        String json = event.toString();
        // optString gives "" for a missing cmd, which falls to default and is dropped.
        switch (event.optString("cmd")) {
            case "open":
                if (joinListener != null) {
                    joinListener.onOpen();
                }
                break;
            case "close":
                if (joinListener != null) {
                    joinListener.onClose();
                }
                break;
            case "media":
                // Checked here because media calls the join listener without a check.
                if (joinListener != null) {
                    media(xid, isSelf, type);
                }
                break;
            case "up":
                if (innerRtcListener != null) {
                    innerRtcListener.onUp(isSelf, GSON.fromJson(json, RtcUserEntity.class));
                }
                break;
            case "down":
                // up, down and kick reach only the inner listener; a member listener hears them
                // only if also set with setInnerRtcListener.
                if (innerRtcListener != null) {
                    innerRtcListener.onDown(isSelf, GSON.fromJson(json, RtcUserEntity.class));
                }
                break;
            case "kick":
                if (innerRtcListener != null) {
                    innerRtcListener.onKicked(isSelf, GSON.fromJson(json, RtcUserEntity.class));
                }
                break;
            case "invite":
                if (memberListener != null) {
                    memberListener.onInvite(isSelf, GSON.fromJson(json, RtcInviteEntity.class));
                }
                break;
            case "respondInvite":
                if (memberListener != null) {
                    memberListener.onRespondInvite(isSelf, GSON.fromJson(json, RtcRespondInviteEntity.class));
                }
                break;
            case "drawPower":
                if (drawPowerListener != null) {
                    // A missing drawPower reads as 0, no power; the isSelf flag goes on as
                    // isNotice.
                    drawPowerListener.receiveDrawPower(xid, event.optInt("drawPower"), isSelf);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Types outside 1 to 4 are dropped; the type is passed on as well.
     */
    private void media(int xid, boolean isSelf, int type) {
        if (type == 1) {
            joinListener.onOpenVideo(xid, isSelf, type);
        } else if (type == 2) {
            joinListener.onCloseVideo(xid, isSelf, type);
        } else if (type == 3) {
            joinListener.onOpenAudio(xid, isSelf, type);
        } else if (type == 4) {
            joinListener.onCloseAudio(xid, isSelf, type);
        }
    }

    public void setPlatformJoinListener(PlatformJoinListener listener) {
        this.joinListener = listener;
    }

    public void setPlatformMemberListener(PlatformMemberListener listener) {
        this.memberListener = listener;
    }

    public void setInnerRtcListener(InnerRtcListener listener) {
        this.innerRtcListener = listener;
    }

    public void setDrawPowerListener(DrawPowerListener listener) {
        this.drawPowerListener = listener;
    }

    /**
     * After release, parse still reads events but calls no one.
     */
    public void release() {
        joinListener = null;
        memberListener = null;
        innerRtcListener = null;
        drawPowerListener = null;
    }

    /** Users going on and off stage; the flag is true for the local user */
    public interface InnerRtcListener {
        void onUp(boolean isSelf, RtcUserEntity userEntity);

        void onDown(boolean isSelf, RtcUserEntity userEntity);

        void onKicked(boolean isSelf, RtcUserEntity userEntity);
    }

    /** The stage's members: up, down and kick, and the invitations */
    public interface PlatformMemberListener extends InnerRtcListener {
        void onInvite(boolean isSelf, RtcInviteEntity rtcInviteEntity);

        void onRespondInvite(boolean isSelf, RtcRespondInviteEntity rtcRespondInviteEntity);
    }

    /** Video and audio of the users on stage, by uid (xid) */
    public interface PlatformStatusListener {
        void onOpenVideo(int uid, boolean isSelf, int type);

        void onCloseVideo(int uid, boolean isSelf, int type);

        void onOpenAudio(int uid, boolean isSelf, int type);

        void onCloseAudio(int uid, boolean isSelf, int type);
    }

    /** The stage opened for users to join, or closed, and the media of those on it */
    public interface PlatformJoinListener extends PlatformStatusListener {
        void onOpen();

        void onClose();
    }

    /** A user may draw on the whiteboard (drawPower not 0), or no longer */
    public interface DrawPowerListener {
        void receiveDrawPower(int xid, int drawPower, boolean isNotice);
    }
}
