/*
 * Wraps an engine made by RtcEngineFactory behind RtcEnginePresenter and turns stage events into
 * engine calls. connectRtc joins the channel named by the teacher's id, using the local xid as
 * uid. up and down move users on and off stage. The media methods update the cached RtcUserEntity
 * and, for the local user, switch the local video or audio stream. upUsers and the teacher entity
 * are the state those methods read, and adding or removing the local user there also sets the
 * shared apply status. Engine callbacks for joining, rejoining, interruption and the desktop's
 * first frame go to the two listeners that were set.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.media.AudioManager;
import android.view.SurfaceView;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.rtc.RtcEngineFactory;
import com.zalrerex.rtc.RtcEnginePresenter;
import com.zalrerex.rtc.openlive.agora.RtcEngineHandler;
import com.zalrerex.rtc.openlive.config.RtcVideoType;
import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;
import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;
import com.zalrerex.rtc.openlive.model.RtcAudioVolumeInfo;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.desktop.DesktopController;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.VideoProfile;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The class's RTC room over the engine layer: the channel is named after the teacher (zhubo),
 * each user's uid is their xid. The local user joins as audience and becomes a host on stage;
 * the users on stage are kept by xid, and the local user's being on stage sets the apply status.
 */
public class RtcController implements RtcEventListener, RtcInitCallback {
    private final Context context;
    private final String channel;
    /**
     * The concrete handler is kept so that adjustPlaybackSignalVolume can reach it; every other
     * call goes through engine.
     */
    private final IRtcEngine engineHandler;
    private final IRtcEngine engine;
    /**
     * Users on stage, keyed by xid, in the order they went up; putting the same xid again replaces
     * the entry but keeps its original position.
     */
    private final Map<Integer, RtcUserEntity> upUsers = new LinkedHashMap<>();
    /**
     * Set by addZhuboEntity. media checks it before upUsers, so the teacher's media changes apply
     * even when the teacher is not in upUsers.
     */
    private RtcUserEntity zhubo;
    /**
     * Read by down to decide whether the local user leaves the channel or stays in it as audience.
     */
    private boolean isMix;
    private boolean isSupportRemoteBluetooth;
    private OnRtcJoinAndFirstFrameListener joinListener;
    private OnRtcStatusListener statusListener;
    private DesktopController desktopController;

    /**
     * The engine is initialised with MtConfig.rtcAppId, so that value must be set before
     * construction, as BaseLiveManager's load does. zhuboId becomes the channel name, and init
     * reports back to this object's onInitSuccess or onInitFail.
     */
    public RtcController(Context context, String zhuboId, VideoProfile videoProfile) {
        this.context = context;
        this.channel = zhuboId;
        engineHandler = RtcEngineFactory.create(context, RtcEngineFactory.RTC_TYPE_AGORA);
        engine = new RtcEnginePresenter(engineHandler);
        engine.setRtcEventListener(this);
        engine.init(MtConfig.rtcAppId, this);
        engine.setVideoProfile(videoProfile.toRtcVideoProfile());
    }

    /**
     * Joins the channel: as a host when the user given is the local user on stage, else as
     * audience; with remote Bluetooth support the call's audio goes to a Bluetooth headset.
     */
    public void connectRtc(RtcUserEntity userEntity) {
        // Only an entity marked as the local user counts; null or any other user joins as
        // audience, with no stage entry added.
        boolean up = userEntity != null && userEntity.isMe();
        if (up) {
            addUpUserEntity(userEntity);
            engine.enableLocalVideo(userEntity.isVideo());
            engine.muteLocalAudioStream(!userEntity.isAudio());
        }
        if (isSupportRemoteBluetooth) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setBluetoothScoOn(true);
        }
        // Role 2 is the one up also sets; role 3 is the one switchAudience sets.
        engine.configEngine(up ? 2 : 3);
        // The uid is MtConfig.xid parsed as an int, so an xid that is not a decimal number throws
        // NumberFormatException.
        engine.joinChannel(null, channel, Integer.parseInt(MtConfig.xid));
    }

    public void disconnectRtc() {
        engine.leaveChannel();
    }

    public void switchAudience() {
        engine.configEngine(3);
    }

    /** Puts the user on stage and gives their video: the local camera for the local user. */
    public SurfaceView up(boolean isSelf, RtcUserEntity userEntity) {
        // The entity is stored before its video is set up, so later media events find it. For
        // another user only a remote view is made. isSelf is not read; the entity's isMe decides.
        addUpUserEntity(userEntity);
        if (!userEntity.isMe()) {
            return engine.setUpVideo(userEntity.getXid(), RtcVideoType.VIDEO_REMOTE);
        }
        // For the local user the role switches to 2, and the camera and microphone follow the
        // entity's flags before the local view is returned.
        engine.configEngine(2);
        engine.enableLocalVideo(userEntity.isVideo());
        engine.muteLocalAudioStream(!userEntity.isAudio());
        return engine.setUpVideo(userEntity.getXid(), RtcVideoType.VIDEO_LOCAL);
    }

    /** Takes the user off stage; the local user leaves a mixed-stream room, else becomes audience. */
    public void down(boolean isSelf, RtcUserEntity userEntity) {
        // Removing the local user's entry also resets the apply status to NONE.
        removeUpUserEntity(userEntity.getXid());
        if (!userEntity.isMe()) {
            return;
        }
        if (this.isMix) {
            disconnectRtc();
        } else {
            switchAudience();
        }
    }

    /**
     * A kick is handled exactly like going down.
     */
    public void kicked(boolean isSelf, RtcUserEntity userEntity) {
        down(isSelf, userEntity);
    }

    public void addUpUserEntity(RtcUserEntity userEntity) {
        // Setting UP here, and not only in up, means connectRtc and addUpUserMap also mark the
        // local user as on stage.
        upUsers.put(userEntity.getXid(), userEntity);
        if (userEntity.isMe()) {
            RtcInfoRepository.getInstance().setUserApplyStatus(ApplyStatus.UP);
        }
    }

    /**
     * Each user is replayed through addUpUserEntity so the local user's status is set; entries are
     * merged into the stage list, not replacing it.
     */
    public void addUpUserMap(Map<Integer, RtcUserEntity> users) {
        if (users == null) {
            return;
        }
        for (RtcUserEntity user : users.values()) {
            addUpUserEntity(user);
        }
    }

    /**
     * Returns null when that xid was not on stage, and the apply status is then left untouched.
     */
    public RtcUserEntity removeUpUserEntity(int xid) {
        RtcUserEntity removed = upUsers.remove(xid);
        if (removed != null && removed.isMe()) {
            RtcInfoRepository.getInstance().setUserApplyStatus(ApplyStatus.NONE);
        }
        return removed;
    }

    public RtcUserEntity getUpUserEntity(int xid) {
        return upUsers.get(xid);
    }

    public void addZhuboEntity(RtcUserEntity zhuboEntity) {
        this.zhubo = zhuboEntity;
    }

    /**
     * Empties the stage list; unlike removeUpUserEntity, it leaves the apply status as it was.
     */
    public void rtcUpUserListClear() {
        upUsers.clear();
    }

    public void clearRtcUpUserCache() {
        upUsers.clear();
    }

    /**
     * These four callbacks ignore isSelf and type; each method itself fixes whether video or audio
     * changes and to which state.
     */
    public RtcUserEntity openVideo(int uid, boolean isSelf, int type) {
        return media(uid, true, true);
    }

    public RtcUserEntity closeVideo(int uid, boolean isSelf, int type) {
        return media(uid, true, false);
    }

    public RtcUserEntity openAudio(int uid, boolean isSelf, int type) {
        return media(uid, false, true);
    }

    public RtcUserEntity closeAudio(int uid, boolean isSelf, int type) {
        return media(uid, false, false);
    }

    /** Turns the local user's video on or off; null when not on stage */
    public RtcUserEntity switchVideo(boolean open) {
        // Returns null, and leaves the engine unchanged, when the local user is neither the
        // teacher entity nor on stage.
        return media(Integer.parseInt(MtConfig.xid), true, open);
    }

    public RtcUserEntity switchAudio(boolean open) {
        return media(Integer.parseInt(MtConfig.xid), false, open);
    }

    /** The user on stage (or the teacher) of the uid, with the video or audio turned on or off */
    private RtcUserEntity media(int uid, boolean video, boolean open) {
        // Example: with a teacher entity of xid 7, uid 7 changes that entity even if upUsers also
        // holds 7; any other uid uses its stage entry.
        RtcUserEntity user = zhubo != null && zhubo.getXid() == uid ? zhubo : upUsers.get(uid);
        if (user == null) {
            return null;
        }
        if (video) {
            user.setVideo(open);
        } else {
            user.setAudio(open);
        }
        // Only the local user's change reaches the engine; a remote user's flag is only recorded
        // in their entity.
        if (user.isMe() && video) {
            engine.enableLocalVideo(open);
        } else if (user.isMe()) {
            engine.muteLocalAudioStream(!open);
        }
        return user;
    }

    public RtcUserEntity updateDrawPower(int xid, int drawPower) {
        // Only users on stage are updated; the teacher entity is not checked here.
        RtcUserEntity user = upUsers.get(xid);
        if (user != null) {
            user.setDrawPower(drawPower);
        }
        return user;
    }

    public void switchCamera() {
        engine.switchCamera();
    }

    public void adjustPlaybackSignalVolume(int volume) {
        // The volume reaches the engine only when the factory made that concrete handler type;
        // otherwise the call does nothing.
        if (engineHandler instanceof RtcEngineHandler) {
            ((RtcEngineHandler) engineHandler).adjustPlaybackSignalVolume(volume);
        }
    }

    /** The remote video of a uid that is not on stage, such as the teacher's shared desktop */
    public SurfaceView setUpRemoteVideo(int uid) {
        // This does not add the uid to upUsers.
        return engine.setUpVideo(uid, RtcVideoType.VIDEO_REMOTE);
    }

    public boolean getIsMix() {
        return isMix;
    }

    public void setIsMix(boolean isMix) {
        this.isMix = isMix;
    }

    public void setIsSupportRemoteBluetooth(boolean isSupport) {
        this.isSupportRemoteBluetooth = isSupport;
    }

    public void setOnRtcJoinAndFirstFrameListener(OnRtcJoinAndFirstFrameListener listener) {
        this.joinListener = listener;
    }

    public void setOnRtcStatusListener(OnRtcStatusListener listener) {
        this.statusListener = listener;
    }

    public void setDesktopController(DesktopController desktopController) {
        this.desktopController = desktopController;
    }

    /** Leaves the channel and ends the engine */
    public void release() {
        // The stage list is cleared, but the apply status is not reset here.
        upUsers.clear();
        engine.release();
    }

    @Override
    public void onInitSuccess() {
    }

    @Override
    public void onInitFail(String msg) {
        // An init failure is logged only; no listener hears of it.
        ZalreRexLogger.e("RTC engine init failed: " + msg);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (joinListener != null) {
            joinListener.onJoinChannelSuccess();
        }
    }

    @Override
    public void onRejoinChannelSuccess() {
        if (statusListener != null) {
            statusListener.onReConnectSuccess();
        }
    }

    @Override
    public void onConnectionInterrupted() {
        if (statusListener != null) {
            statusListener.onConnectionInterrupted();
        }
    }

    /**
     * A lost connection reaches the status listener the same way as an interruption.
     */
    @Override
    public void onConnectionLost() {
        onConnectionInterrupted();
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid) {
        // Only the first frame from the desktop controller's uid is reported, and only when both
        // the join listener and the controller are set.
        if (joinListener != null && desktopController != null && uid == desktopController.getDesktopUid()) {
            joinListener.onDesktopSuccess();
        }
    }

    /**
     * These engine callbacks are accepted and do nothing here.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onFirstLocalVideoFrame() {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override
    public void onStreamPublish(int error) {
    }

    @Override
    public void onNetworkQuality(int quality) {
    }

    @Override
    public void onAudioVolumeIndication(int totalVolume, RtcAudioVolumeInfo[] speakers) {
    }

    @Override
    public void onError(int code) {
        // Engine errors are logged with their code and not passed on.
        ZalreRexLogger.e("RTC engine error " + code);
    }

    /**
     * Set through setOnRtcJoinAndFirstFrameListener; hears the channel join and the first decoded
     * frame of the shared desktop.
     */
    public interface OnRtcJoinAndFirstFrameListener {
        void onJoinChannelSuccess();

        void onDesktopSuccess();
    }
}
