/*
 * Extends LiveManager with on-stage RTC support for mode type 6. initRtc builds an RtcPresenter
 * from the user camera info in liveInfo. liveStart then either connects the current user or
 * registers the users already up. Callbacks from the presenter switch the video mode between
 * camera, RTC and desktop, and turn command sync and video-command interception on
 * liveCmdDispatcher on or off. Connection status events are counted by QualityStatistical and
 * relayed to the OnRtcStatusListener found in ListenerManager, and awards go to the award
 * listener.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.media.player.stats.VisitorCallback;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.presenter.IMultiMediaViewDispatcher;
import com.zalrerex.sdk.presenter.InterActionDispatcher;
import com.zalrerex.sdk.presenter.InterActionEmitter;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.presenter.live.LiveVideoViewPresenterImpl;
import com.zalrerex.sdk.rtc.desktop.DesktopController;
import com.zalrerex.sdk.rtc.draw.InnerDrawPowerListener;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.AwardEmitter;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;

import java.util.Map;

public final class RtcLiveManager extends LiveManager implements
        RtcController.OnRtcJoinAndFirstFrameListener, DesktopController.DesktopModeListener, AwardEmitter.OnInnerAwardListener, OnRtcStatusListener, PlatformParser.InnerRtcListener {

    /**
     * Null until initRtc runs in mode 6 with camera info present; each use in this class checks
     * for null.
     */
    private RtcPresenter rtcPresenter;
    /**
     * Read from liveInfo in initRtc. It is cleared on liveStop and release, and set to null on
     * reset so the next initRtc reads it again.
     */
    private UserCameraInfo userCameraInfo;

    private AwardEmitter awardEmitter;
    /**
     * Looked up in initRtc. While it is null, connection events only send statistics.
     */
    private OnRtcStatusListener rtcStatusListener;
    private InterActionDispatcher interActionDispatcher;
    private InterActionEmitter interActionEmitter;

    /**
     * The last target passed to switchVideoMode; -1 means no switch yet, and release sets it back
     * to -1.
     */
    private int videoMode = -1;

    /**
     * The new mode is stored even when there is no VideoViewPresenterImpl to notify, so the mode
     * checks in onDown still work.
     */
    private void switchVideoMode(int before, int after) {
        this.videoMode = after;
        if (videoPresenter == null || !(videoPresenter instanceof VideoViewPresenterImpl)) {
            return;
        }

        ((VideoViewPresenterImpl) videoPresenter).videoModeChange(before, after);
    }

    public RtcLiveManager(Context context) {
        super(context);
    }

    /**
     * The dispatcher is created before the emitter that wraps it. setMultiMediaDispatcher called
     * before init is ignored.
     */
    @Override
    protected final void init() {
        super.init();

        awardEmitter = new AwardEmitter();
        awardEmitter.setAwardListener(this);

        interActionDispatcher = new InterActionDispatcher();
        interActionEmitter = new InterActionEmitter(interActionDispatcher);
    }

    public void setMultiMediaDispatcher(IMultiMediaViewDispatcher multiMediaDispatcher) {
        if (interActionDispatcher == null) {
            return;
        }

        interActionDispatcher.setMultiMediaDispatcher(multiMediaDispatcher);
    }

    /**
     * Does nothing beyond the base class unless modeType is 6. It then reads camera info, sets the
     * command mode, pushes the interaction list, and builds and wires the RTC presenter.
     */
    @Override
    protected final void initRtc() throws IllegalAccessException {
        super.initRtc();

        if (MtConfig.modeType != 6) {
            return;
        }

        if (liveInfo != null) {
            userCameraInfo = liveInfo.getUserCameraInfo();
        }
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setModeType(6);
        }

        // Without camera info no presenter is built, so getRtcOperator and getRtcInfo return null
        // and the RTC steps in liveStart are skipped.
        if (userCameraInfo == null) {
            ZalreRexLogger.e("UserCameraInfo is null");
            return;
        }

        if (interActionDispatcher != null) {
            interActionDispatcher.dispatchInterActionList(liveInfo.getInterActionList());
        }

        rtcPresenter = new RtcPresenter();
        rtcPresenter.init(context, roomInfo.getZhuboId(), userCameraInfo, true);
        // Requires videoPresenter to be a LiveVideoViewPresenterImpl here; any other type throws
        // ClassCastException.
        rtcPresenter.setDesktopVideoContainer(((LiveVideoViewPresenterImpl) videoPresenter).getDesktopVideoContainer());
        rtcPresenter.setLiveCmdDispatcher(liveCmdDispatcher);
        rtcPresenter.setOnRtcJoinAndFirstFrameListener(this);

        // Fetched once per initRtc, so a listener registered under 4112 later is not seen until
        // initRtc runs again.
        rtcStatusListener = (OnRtcStatusListener) ListenerManager.getInstance().getListener(4112);

        OnWhiteboardPowerListener whiteboardPower = (OnWhiteboardPowerListener) ListenerManager.getInstance().getListener(4101);
        // Draw-power changes are combined with the whiteboard presenter and with the listener
        // registered under 4101.
        rtcPresenter.setOnInnerDrawPowerListener(new InnerDrawPowerListener(rtcPresenter, (WhiteboardPresenterImpl) whiteboardPresenter, whiteboardPower));

        // This manager receives the presenter's inner RTC, desktop-mode and status events.
        rtcPresenter.setOnInnerRtcListener(this);
        rtcPresenter.setOnDesktopModeChangeListener(this);
        rtcPresenter.setOnRtcStatusListener(this);
    }

    public RtcOperatorProxy getRtcOperator() {
        if (rtcPresenter != null) {
            return rtcPresenter.getRtcOperatorProxy();
        }

        return null;
    }

    public RtcInfo getRtcInfo() {
        if (rtcPresenter != null) {
            return rtcPresenter.getRtcInfo();
        }

        return null;
    }

    @Override
    public final void liveStart() {
        super.liveStart();

        if (MtConfig.modeType != 6) {
            return;
        }

        if (userCameraInfo == null) {
            return;
        }

        if (userCameraInfo.isCurrentUserUp()) {
            if (liveCmdDispatcher != null) {
                liveCmdDispatcher.setIsCmdSync(false);
                liveCmdDispatcher.setIsInterceptVideoCmd(true);
            }

            switchVideoMode(VideoModeType.CAMERA_MODE, VideoModeType.RTC_MODE);

            // The current user's entity is found by MtConfig.xid parsed as an int; an xid that is
            // not numeric throws NumberFormatException.
            RtcUserEntity rtcUserEntity = userCameraInfo.getUpUserEntity(Integer.parseInt(MtConfig.xid));
            if (rtcPresenter != null) {
                rtcPresenter.connectRtc(rtcUserEntity);
            }

            if (videoPresenter != null) {
                videoPresenter.cameraVideoStop();
            }
        } else {
            if (userCameraInfo.getUpUserEntityHashMap() != null && !userCameraInfo.getUpUserEntityHashMap().isEmpty()) {
                RtcUserEntity upUserEntity;
                for (Map.Entry<Integer, RtcUserEntity> upUserEntry : userCameraInfo.getUpUserEntityHashMap().entrySet()) {
                    upUserEntity = upUserEntry.getValue();
                    // Null entries in the up-user map are skipped.
                    if (rtcPresenter != null && upUserEntity != null) {
                        rtcPresenter.addUpUserEntity(upUserEntity, true);
                    }
                }
            }
        }

        if (rtcPresenter != null) {
            rtcPresenter.handlerInitStatus();
        }
    }

    @Override
    public final void liveStop() {
        super.liveStop();

        if (userCameraInfo != null) {
            userCameraInfo.clear();
        }

        if (rtcPresenter != null) {
            rtcPresenter.disConnectRtc();
            rtcPresenter.clear();
        }
    }

    @Override
    public final void onJoinChannelSuccess() {
        // Reports statistic type 1, then tells the video change listener that the mode has
        // changed.
        QualityStatistical.getInstance().startSendStatistical("", 1);

        videoModeSwitchSuccess();
    }

    @Override
    public final void onDesktopSuccess() {
    }

    @Override
    public final void onUp(boolean isLocal, RtcUserEntity userEntity) {
        if (!isLocal) {
            return;
        }
        VisitorCallback.onRtcStart();
        switchVideoMode(VideoModeType.CAMERA_MODE, VideoModeType.RTC_MODE);

        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(false);
            liveCmdDispatcher.setIsInterceptVideoCmd(true);
        }

        if (videoPresenter != null) {
            videoPresenter.cameraVideoStop();
        }
    }

    @Override
    public final void onDown(boolean isLocal, RtcUserEntity userEntity) {
        if (!isLocal) {
            return;
        }
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(true);
            liveCmdDispatcher.setIsInterceptVideoCmd(false);
        }
        VisitorCallback.onRtcEnd();

        // Each branch notifies the mode change before and after restarting the video.
        if (VideoModeType.DESKTOP_MODE == videoMode) {
            switchVideoMode(VideoModeType.RTC_MODE, VideoModeType.DESKTOP_MODE);

            if (videoPresenter != null) {
                videoPresenter.startShareDesktopVideo(MtConfig.videoCmd);
            }

            switchVideoMode(VideoModeType.RTC_MODE, VideoModeType.DESKTOP_MODE);
            return;
        }

        if (VideoModeType.RTC_MODE == videoMode) {
            switchVideoMode(VideoModeType.RTC_MODE, VideoModeType.CAMERA_MODE);

            if (videoPresenter != null) {
                videoPresenter.cameraVideoStart(MtConfig.videoCmd);
                videoPresenter.openCamera();
            }
            switchVideoMode(VideoModeType.RTC_MODE, VideoModeType.CAMERA_MODE);
            return;
        }
    }

    @Override
    public final void onKicked(boolean isLocal, RtcUserEntity userEntity) {
        if (!isLocal) {
            return;
        }
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(true);
            liveCmdDispatcher.setIsInterceptVideoCmd(false);
        }
        VisitorCallback.onRtcEnd();
        switchVideoMode(VideoModeType.RTC_MODE, VideoModeType.CAMERA_MODE);
        if (videoPresenter != null) {
            videoPresenter.cameraVideoStart(MtConfig.videoCmd);
            videoPresenter.openCamera();
        }
    }

    @Override
    public final void startRtcDesktop() {
        VisitorCallback.onRtcDesktopStart();
        // Entering desktop sharing from RTC; onDown later checks for this stored DESKTOP_MODE.
        switchVideoMode(VideoModeType.RTC_MODE, VideoModeType.DESKTOP_MODE);
    }

    @Override
    public final void stopRtcDesktop() {
        VisitorCallback.onRtcDesktopStop();
        // Leaving desktop sharing puts the stored mode back to RTC.
        switchVideoMode(VideoModeType.DESKTOP_MODE, VideoModeType.RTC_MODE);
    }

    @Override
    public final void receive(AwardEntity entity) {
        // An award is forwarded only when a listener is registered under 4103; otherwise it is
        // dropped.
        if (ListenerManager.getInstance().isContainsListener(4103)) {
            ((OnAwardListener) ListenerManager.getInstance().getListener(4103)).receiveAward(entity);
        }
    }

    @Override
    public final void release() {
        super.release();
        this.videoMode = -1;
        desktopPresenter.destroy();
        modulePresenter.destroy();
        docPresenter.destroy();
        sharePresenter.destroy();
        mediaPresenter.destroy();

        if (null != interActionEmitter) {
            interActionEmitter.destroy();
        }

        if (userCameraInfo != null) {
            userCameraInfo.clear();
        }

        if (rtcPresenter != null) {
            rtcPresenter.release();
        }
    }

    @Override
    public final void reset() {
        super.reset();

        if (rtcPresenter != null) {
            rtcPresenter.reset();
        }

        userCameraInfo = null;
    }

    @Override
    public void onReConnectSuccess() {
        // Reports statistic type 1 even when no status listener is set.
        QualityStatistical.getInstance().startSendStatistical("", 1);
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onReConnectSuccess();
    }

    @Override
    public void onConnectionInterrupted() {
        // Reports statistic type 5 even when no status listener is set.
        QualityStatistical.getInstance().startSendStatistical("", 5);
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onConnectionInterrupted();
    }

    @Override
    public void onOpen() {
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onOpen();
    }

    @Override
    public void onClose() {
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onClose();
    }

    @Override
    public void videoModeSwitchSuccess() {
        if (videoPresenter != null && videoPresenter instanceof VideoViewPresenterImpl) {
            VideoViewPresenterImpl presenter = ((VideoViewPresenterImpl) videoPresenter);
            if (presenter.videoChangeListener != null) {
                presenter.videoChangeListener.onVideoModeChanged();
            }
        }
    }
}
