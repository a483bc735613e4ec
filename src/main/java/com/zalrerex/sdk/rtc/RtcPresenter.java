/*
 * Connects the room's RTC pieces and relays their events to the app. init builds a RtcController
 * and a DesktopController for it, and reuses or creates the PlatformParser, RtcEmitter and
 * RtcOperatorImpl. This class registers itself as the listener of each one, so every up/down,
 * invite, media, connection and desktop event passes through here. Each event updates the
 * controller first and then goes to the app listeners set through the setters or looked up in
 * init. The RtcInfoRepository singleton holds the shared apply status, auto-up flag and aspect
 * ratio. reset tears the engine objects down, and release also drops the listeners.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.rtc.desktop.DesktopController;
import com.zalrerex.sdk.rtc.desktop.DesktopDispatcher;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcRespondInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.entity.VideoProfile;
import com.zalrerex.sdk.rtc.impl.RtcEmitter;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import java.util.List;

/**
 * Rtc逻辑处理类
 */
public class RtcPresenter implements RtcController.OnRtcJoinAndFirstFrameListener, DesktopController.DesktopModeListener,
        RtcOperatorImpl.RtcOperatorListener, OnRtcStatusListener, PlatformParser.DrawPowerListener,
        PlatformParser.PlatformStatusListener, PlatformParser.PlatformJoinListener,
        PlatformParser.PlatformMemberListener {

    //底层视频处理类
    private RtcController rtcController;
    /**
     * Gets desktopDispatcher from whichever of init or setLiveCmdDispatcher runs second, so the
     * two can be called in either order.
     */
    private LiveCmdDispatcher cmdDispatcher;
    private RtcOperatorImpl rtcOperator;
    /**
     * Wraps rtcOperator. It is created in the same step, so the two are replaced together.
     */
    private RtcOperatorProxy operatorProxy;
    /**
     * Reused across init calls until reset nulls it. After that, init builds a new one.
     */
    private PlatformParser platformParser;
    private RtcEmitter rtcEmitter;
    /**
     * Snapshot of the room state at entry. handlerInitStatus replays it, and reset drops it.
     */
    private UserCameraInfo userCameraInfo;
    /**
     * Looked up from ListenerManager in init rather than set through a setter, as is
     * memberListener.
     */
    private OnRtcMediaStatusListener mediaStatusListener;
    private OnRtcMemberListener memberListener;
    private OnRtcStatusListener statusListener;
    /**
     * Second receiver of onUp, onDown and onKicked. It is always called after memberListener.
     */
    private PlatformParser.InnerRtcListener innerRtcListener;
    private PlatformParser.DrawPowerListener drawPowerListener;
    private RtcController.OnRtcJoinAndFirstFrameListener joinListener;
    private DesktopController.DesktopModeListener desktopModeListener;

    /**
     * Built in init around rtcController. It also feeds desktopDispatcher, so the three share one
     * lifetime.
     */
    private DesktopController desktopController;
    private DesktopDispatcher desktopDispatcher;

    /**
     * Reads the process-wide repository, so the values are whatever init or the setters last wrote
     * there.
     */
    public RtcInfo getRtcInfo() {
        return RtcInfoRepository.getInstance().getRtcInfo();
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        return operatorProxy;
    }

    /**
     * Delegates with remote Bluetooth support turned off.
     */
    public void init(Context context, String zhuboId, UserCameraInfo camera, boolean isMix) {
        init(context, zhuboId, camera, isMix, false);
    }

    /**
     * Must run before the event methods do anything: until rtcController exists, most of them
     * return early or return null.
     */
    public void init(Context context, String zhuboId, UserCameraInfo camera, boolean isMix, boolean isSupportRemoteBluetooth) {
        userCameraInfo = camera;
        // The camera's raw apply status is parsed into an ApplyStatus value and stored in the
        // shared repository. onUp and onClose later branch on it.
        setUserApplyStatus(ApplyStatus.parse(camera.getUserApplyStatus()));
        RtcInfoRepository.getInstance().setAutoUp(camera.getAutoUp());//设置 用户进入直播间是否自动上麦
        VideoProfile videoProfile = camera.getVideoProfile();
        VideoProfile.AspectRatio aspectRatio = videoProfile.getAspectRatio();
        // Only the aspect ratio's width and height are copied into the repository. The full
        // profile goes to the controller below.
        RtcInfoRepository.getInstance().setVideoProfile(new RtcInfo.VideoProfile(aspectRatio.getW(), aspectRatio.getH()));

        // Both listeners are fetched by numeric key from the global ListenerManager and cast to
        // the expected interfaces.
        memberListener = (OnRtcMemberListener) ListenerManager.getInstance().getListener(4114);
        mediaStatusListener = (OnRtcMediaStatusListener) ListenerManager.getInstance().getListener(4100);
        rtcController = new RtcController(context, zhuboId, camera.getVideoProfile());
        rtcController.setIsSupportRemoteBluetooth(isSupportRemoteBluetooth);

        rtcController.addZhuboEntity(camera.getZhuboEntity());
        rtcController.addUpUserMap(camera.getUpUserEntityHashMap());
        rtcController.setIsMix(isMix);
        rtcController.setOnRtcJoinAndFirstFrameListener(this);
        rtcController.setOnRtcStatusListener(this);

        // The desktop controller gets the RTC controller, and the RTC controller gets it back
        // through setDesktopController, so each can reach the other.
        desktopController = new DesktopController(null, rtcController);
        desktopController.setDesktopModeListener(this);
        rtcController.setDesktopController(desktopController);

        desktopDispatcher = new DesktopDispatcher(desktopController, true);

        // Covers the case where setLiveCmdDispatcher ran before init.
        if (cmdDispatcher != null) {
            cmdDispatcher.setRtcDesktopDispatcher(desktopDispatcher);
        }

        // The parser, emitter and operator are created only when missing, but their listeners are
        // rebound to this instance on every init.
        if (platformParser == null) {
            platformParser = new PlatformParser();
        }
        platformParser.setPlatformJoinListener(this);
        platformParser.setDrawPowerListener(this);
        // PlatformMemberListener extends InnerRtcListener, so this instance is one.
        platformParser.setInnerRtcListener(this);
        platformParser.setPlatformMemberListener(this);
        if (rtcEmitter == null) {
            rtcEmitter = new RtcEmitter();
        }
        // The emitter sends through the same parser whose callbacks come back here.
        rtcEmitter.setPlatformParser(platformParser);
        if (rtcOperator == null) {
            rtcOperator = new RtcOperatorImpl();
            operatorProxy = new RtcOperatorProxy(rtcOperator);
            rtcOperator.setListener(this);
        }
        // Installs the whiteboard's global drawable ID generator as a side effect of init.
        DrawableIDGenerateTool.setIDGenerator(new DrawableIDGenerator());
    }

    /**
     * 设置用户申请上麦状态
     * @see com.zalrerex.sdk.rtc.consts.ApplyStatus
     */
    public void setUserApplyStatus(int userApplyStatus) {
        // Stored in the shared repository, where onUp reads it to choose the mixed-mode branch and
        // onClose reads it to decide whether to leave.
        RtcInfoRepository.getInstance().setUserApplyStatus(userApplyStatus);
    }

    /**
     * 己端下麦
     * @see RtcUserEntity
     */
    @Override
    public RtcUserEntity onDown() {
        // Called by the operator when the local user leaves. It returns the removed entity, or
        // null if the user was not recorded as up.
        return downSelf();
    }

    /**
     * 调节播放音量
     * @param volume -
     */
    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        // Volume is passed unchanged to the controller.
        if (rtcController == null) {
            return;
        }
        rtcController.adjustPlaybackSignalVolume(volume);
    }

    /**
     * 己端下麦
     */
    private RtcUserEntity downSelf() {
        if (rtcController == null) {
            return null;
        }
        // MtConfig.xid is parsed as an int, so a non-numeric xid throws NumberFormatException
        // here.
        RtcUserEntity downUserEntity = rtcController.removeUpUserEntity(Integer.parseInt(MtConfig.xid));
        // Without mixing, the client stays in the channel and only switches to the audience role.
        // With mixing, it disconnects, matching the connectRtc call made when it went up.
        if (!rtcController.getIsMix()) {
            rtcController.switchAudience();
        } else {
            rtcController.disconnectRtc();
        }
        // Only the inner listener hears about a self-down, and only when an entity was actually
        // removed. memberListener is not called on this path.
        if (innerRtcListener != null && downUserEntity != null) {
            innerRtcListener.onDown(downUserEntity.isMe(), downUserEntity);
        }
        return downUserEntity;
    }

    /**
     * 下麦(其它成员)
     * @param isSelf   是否是自己
     * @param userEntity -
     */
    @Override
    public void onDown(boolean isSelf, RtcUserEntity userEntity) {
        if (rtcController == null) {
            return;
        }
        // The controller updates its own state before either listener is told. The inner listener
        // gets userEntity.isMe() rather than the isSelf argument.
        rtcController.down(isSelf, userEntity);
        if (memberListener != null) {
            memberListener.onDown(userEntity);
        }
        if (innerRtcListener != null) {
            innerRtcListener.onDown(userEntity.isMe(), userEntity);
        }
    }

    /**
     * 踢人下麦
     */
    @Override
    public void onKicked(boolean isSelf, RtcUserEntity userEntity) {
        if (rtcController == null) {
            return;
        }
        // Same order as onDown: controller, then memberListener.onKick, then
        // innerRtcListener.onKicked.
        rtcController.kicked(isSelf, userEntity);
        if (memberListener != null) {
            memberListener.onKick(userEntity);
        }
        if (innerRtcListener != null) {
            innerRtcListener.onKicked(userEntity.isMe(), userEntity);
        }
    }

    /**
     * Without mixing, the controller builds a view, and memberListener hears only if a non-null
     * view came back. With mixing, the result depends on who went up and on the local apply
     * status.
     */
    @Override
    public void onUp(boolean isSelf, RtcUserEntity userEntity) {
        if (rtcController == null) {
            return;
        }
        SurfaceView surfaceView;
        if (!rtcController.getIsMix()) {
            surfaceView = rtcController.up(isSelf, userEntity);
            if (surfaceView != null && memberListener != null) {
                memberListener.onUp(userEntity, surfaceView);
            }
        } else {
            // In mixed mode the local user's own "up" event means this client has to join the RTC
            // channel itself; the user's view is produced later by onJoinChannelSuccess once the
            // join completes.
            if (isSelf) {//混流-up的情况，需要连rtc
                rtcController.addUpUserEntity(userEntity);
                rtcController.connectRtc(userEntity);
            } else {
                // A remote user going up while the local user is not up is only recorded, and the
                // app gets a null view. For example, status NONE with a remote up leads to
                // addUpUserEntity and then onUp(user, null).
                if (RtcInfoRepository.getInstance().getUserApplyStatus() != ApplyStatus.UP) {
                    rtcController.addUpUserEntity(userEntity);
                    if (memberListener != null) {
                        memberListener.onUp(userEntity, null);
                    }
                } else {
                    surfaceView = rtcController.up(isSelf, userEntity);
                    if (surfaceView != null && memberListener != null) {
                        memberListener.onUp(userEntity, surfaceView);
                    }
                }
            }
        }
        //抛给innerListener
        if (innerRtcListener != null) {
            innerRtcListener.onUp(userEntity.isMe(), userEntity);
        }
    }

    /**
     * 上麦(有人上麦)
     */
    public void addUpUserEntity(RtcUserEntity rtcUserEntity, boolean isNeedCallback) {
        rtcController.addUpUserEntity(rtcUserEntity);
        if (isNeedCallback) {
            if (memberListener != null) {
                memberListener.onUp(rtcUserEntity, null);
            }
        }
    }

    @Override
    public void onRespondInvite(boolean isSelf, RtcRespondInviteEntity rtcRespondInviteEntity) {

    }

    @Override
    public void onInvite(boolean isSelf, RtcInviteEntity rtcInviteEntity) {
        // Only the local user's own invites whose status is "await" reach the UI; every other
        // invite is ignored.
        if (memberListener != null && isSelf && rtcInviteEntity != null
                && TextUtils.equals("await", rtcInviteEntity.getInviteStatus())) {
            memberListener.onInvite();
        }
    }

    @Override
    public void onReConnectSuccess() {
        // Connection events carry no local state change and go straight to the app's status
        // listener when one is set.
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

    @Override
    public void onOpen() {
        if (statusListener != null) {
            statusListener.onOpen();
        }
    }

    @Override
    public void onClose() {
        // The status is read before it is reset below. An up user leaves first through downSelf,
        // then the non-mixed up list is emptied, then the status becomes NONE, and only then is
        // the app told.
        int status = RtcInfoRepository.getInstance().getUserApplyStatus();
        if (status == ApplyStatus.UP) {
            downSelf();
        }
        if (!rtcController.getIsMix()) {
            rtcController.rtcUpUserListClear();
        }
        setUserApplyStatus(ApplyStatus.NONE);
        if (statusListener != null) {
            statusListener.onClose();
        }
    }

    @Override
    public void onOpenVideo(int uid, boolean isSelf, int type) {

        if (rtcController == null) {
            return;
        }
        // The controller returns the affected user, or null when it has none for the uid. Only a
        // non-null result reaches the media listener. The three handlers below follow the same
        // pattern.
        RtcUserEntity rtcUserEntity = rtcController.openVideo(uid, isSelf, type);
        if (rtcUserEntity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onVideoOpen(rtcUserEntity);
        }
    }

    @Override
    public void onCloseVideo(int uid, boolean isSelf, int type) {
        if (rtcController == null) {
            return;
        }
        RtcUserEntity rtcUserEntity = rtcController.closeVideo(uid, isSelf, type);
        if (rtcUserEntity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onVideoClose(rtcUserEntity);
        }
    }

    @Override
    public void onOpenAudio(int uid, boolean isSelf, int type) {
        if (rtcController == null) {
            return;
        }
        RtcUserEntity rtcUserEntity = rtcController.openAudio(uid, isSelf, type);
        if (rtcUserEntity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onAudioOpen(rtcUserEntity);
        }
    }

    @Override
    public void onCloseAudio(int uid, boolean isSelf, int type) {
        if (rtcController == null) {
            return;
        }
        RtcUserEntity rtcUserEntity = rtcController.closeAudio(uid, isSelf, type);
        if (rtcUserEntity == null) {
            return;
        }
        if (mediaStatusListener != null) {
            mediaStatusListener.onAudioClose(rtcUserEntity);
        }
    }

    /**
     * 切换摄像头
     */
    @Override
    public void onSwapVideo() {
        if (rtcController == null) {
            return;
        }
        // Delegates to the controller's switchCamera.
        rtcController.switchCamera();
    }

    @Override
    public RtcUserEntity onSwitchVideo(boolean isOpen) {
        if (rtcController == null) {
            return null;
        }
        // Returns the updated local entity so the operator can report it.
        return rtcController.switchVideo(isOpen);
    }

    @Override
    public RtcUserEntity onSwitchAudio(boolean isOpen) {
        if (rtcController == null) {
            return null;
        }
        return rtcController.switchAudio(isOpen);
    }

    /**
     * 处理房间状态
     */
    public void handlerInitStatus() {
        if (userCameraInfo == null) {
            return;
        }
        String status = userCameraInfo.getStatus();
        if (!TextUtils.isEmpty(status) && ("start".equals(status) || "up".equals(status))) {
            onOpen();
        } else if ("stop".equals(status)) {
            onClose();
        }

        // A non-zero draw power is replayed for the local xid as a notice.
        if (userCameraInfo.getDrawPower() != 0) {
            receiveDrawPower(Integer.parseInt(MtConfig.xid), userCameraInfo.getDrawPower(), true);
        }
        List<RtcInviteEntity> inviteEntityList = userCameraInfo == null ? null : userCameraInfo.getInviteList();
        if (inviteEntityList == null || inviteEntityList.isEmpty()) {
            return;
        }
        // Only the first invite addressed to the local xid is replayed, and it is passed as the
        // local user's own invite so that onInvite can pass it through.
        for (RtcInviteEntity entity : inviteEntityList) {
            if (TextUtils.equals(MtConfig.xid, entity.getXid())) {
                onInvite(true, entity);
                break;
            }
        }
    }

    @Override
    public void receiveDrawPower(int xid, int drawPower, boolean isNotice) {
        if (drawPowerListener != null) {
            drawPowerListener.receiveDrawPower(xid, drawPower, isNotice);
        }
    }

    /**
     * 用户授权改变时调用
     */
    public RtcUserEntity updateDrawPower(int xid, int drawPower) {
        // Returns the entity whose draw power the controller updated, or null when it has none or
        // before init.
        if (rtcController != null) {
            return rtcController.updateDrawPower(xid, drawPower);
        }
        return null;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Drops the app listeners only after reset has torn down the engine objects, so no
        // callback fired during teardown is lost.
        reset();
        mediaStatusListener = null;
        memberListener = null;
        statusListener = null;
        innerRtcListener = null;
        drawPowerListener = null;
        joinListener = null;
        cmdDispatcher = null;
    }

    /**
     * 重置
     */
    public void reset() {
        // clear runs first because it clears the up-user cache through rtcController, which is
        // released and nulled just below.
        clear();
        userCameraInfo = null;
        if (rtcController != null) {
            rtcController.release();
            rtcController = null;
        }
        if (rtcEmitter != null) {
            rtcEmitter.destroy();
            rtcEmitter = null;
        }
        if (rtcOperator != null) {
            rtcOperator.clearListener();
            rtcOperator = null;
        }
        if (platformParser != null) {
            platformParser.release();
            platformParser = null;
        }

        if (desktopController != null) {
            desktopController.release();
            desktopController = null;
        }
    }

    /**
     * 清除缓存数据
     */
    public void clear() {
        // Wipes the shared repository and cached state but keeps the objects, unlike reset.
        RtcInfoRepository.getInstance().release();
        clearRtcUpUserCache();
        if (desktopController != null) {
            desktopController.clear();
        }
        if (desktopDispatcher != null) {
            desktopDispatcher.clear();
        }
    }

    public void setOnRtcStatusListener(OnRtcStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Receives onUp, onDown and onKicked after memberListener does.
     */
    public void setOnInnerRtcListener(PlatformParser.InnerRtcListener innerRtcListener) {
        this.innerRtcListener = innerRtcListener;
    }

    public void setOnInnerDrawPowerListener(PlatformParser.DrawPowerListener drawPowerListener) {
        this.drawPowerListener = drawPowerListener;
    }

    public void setOnRtcJoinAndFirstFrameListener(RtcController.OnRtcJoinAndFirstFrameListener listener) {
        this.joinListener = listener;
    }

    public void clearRtcUpUserCache() {
        if (rtcController != null) {
            rtcController.clearRtcUpUserCache();
        }
    }

    /**
     * Starts the channel join. The local view appears later, in onJoinChannelSuccess. No guard
     * here, so init must have run.
     */
    public void connectRtc(RtcUserEntity userEntity) {
        rtcController.connectRtc(userEntity);
    }

    public void disConnectRtc() {
        if (rtcController != null) {
            rtcController.disconnectRtc();
        }
    }

    @Override
    public void onJoinChannelSuccess() {
        // The app hears about the join first. Then the local up user's view is built, and finally
        // the desktop dispatcher is unblocked and flushes what it held.
        if (joinListener != null) {
            joinListener.onJoinChannelSuccess();
        }

        if (rtcController != null) {
            if (!TextUtils.isEmpty(MtConfig.xid)) {
                // This is reached after the channel join that connectRtc started. If the local
                // user is recorded as up, their view is created now with isSelf true, because no
                // surface can be built before the join.
                RtcUserEntity rtcUserEntity = rtcController.getUpUserEntity(Integer.parseInt(MtConfig.xid));
                if (rtcUserEntity != null) {
                    // isSelf is forced to true, because the entity was looked up by the local xid.
                    SurfaceView surfaceView = rtcController.up(true, rtcUserEntity);
                    if (surfaceView != null) {
                        if (memberListener != null) {
                            memberListener.onUp(rtcUserEntity, surfaceView);
                        }
                    }
                }
            }
        }

        if (desktopDispatcher != null) {
            desktopDispatcher.setBlocked(false);
            desktopDispatcher.flush();
        }
    }

    @Override
    public void onDesktopSuccess() {
        // A successful desktop share switches the video mode to RTC, passing 0L, before the join
        // listener is told.
        desktopController.switchVideoMode(VideoModeType.RTC_MODE, 0L);
        if (joinListener != null) {
            joinListener.onDesktopSuccess();
        }

    }

    public void setDesktopVideoContainer(ViewGroup desktopContainer) {
        if (desktopController != null) {
            desktopController.setVideoContainer(desktopContainer);
        }
    }

    @Override
    public void startRtcDesktop() {
        // Only forwards. Starting the desktop is left to the app listener.
        if (desktopModeListener != null) {
            desktopModeListener.startRtcDesktop();
        }
    }

    @Override
    public void stopRtcDesktop() {
        // Stops the local desktop only if one was started, then notifies the app either way.
        if (desktopController.isStartedRtcDesktop()) {
            desktopController.stopRtcDesktop();
        }

        if (desktopModeListener != null) {
            desktopModeListener.stopRtcDesktop();
        }
    }

    @Override
    public void videoModeSwitchSuccess() {
        // Forwards the mode-switch result to the app listener.
        if (desktopModeListener != null) {
            desktopModeListener.videoModeSwitchSuccess();
        }
    }

    public void setOnDesktopModeChangeListener(DesktopController.DesktopModeListener listener) {
        this.desktopModeListener = listener;
    }

    public void setLiveCmdDispatcher(LiveCmdDispatcher cmdDispatcher) {
        // Also hands over the desktop dispatcher when init has already created it.
        this.cmdDispatcher = cmdDispatcher;

        if (cmdDispatcher != null && desktopDispatcher != null) {
            cmdDispatcher.setRtcDesktopDispatcher(desktopDispatcher);
        }
    }
}
