/*
 * Bridges a live session's RTC layer to listeners the app registers. handleInitData builds an
 * RtcPresenter from the room's camera info and registers this object as its join, status,
 * desktop-mode and inner RTC callback. liveStart connects that presenter and liveStop disconnects
 * it. Callbacks from the presenter are forwarded to listeners fetched from ListenerManager, to
 * VisitorCallback and to QualityStatistical. init must run first, because it creates the award and
 * interaction emitters and the interaction dispatcher that handleInitData and
 * setMultiMediaDispatcher depend on. Automatic stage application is attempted both when the socket
 * connects and when the RTC channel is joined.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.media.player.stats.VisitorCallback;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.IMultiMediaViewDispatcher;
import com.zalrerex.sdk.presenter.InterActionDispatcher;
import com.zalrerex.sdk.presenter.InterActionEmitter;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.desktop.DesktopController;
import com.zalrerex.sdk.rtc.draw.InnerDrawPowerListener;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.AwardEmitter;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

public class LiveRtcManager extends BaseLiveManager implements RtcController.OnRtcJoinAndFirstFrameListener, DesktopController.DesktopModeListener,
        AwardEmitter.OnInnerAwardListener, OnRtcStatusListener, PlatformParser.InnerRtcListener {
    /**
     * Camera and stage info taken from liveData; it is reassigned on each liveStart, cleared in
     * place on liveStop and set to null by reset, and autoApply does nothing while it is null.
     */
    private UserCameraInfo userCameraInfo;
    /**
     * Created only in handleInitData, and only when camera info exists; it stays null otherwise,
     * so every use is guarded and getRtcOperatorProxy then returns null.
     */
    private RtcPresenter rtcPresenter;
    /**
     * Fetched from ListenerManager once in handleInitData; the status callbacks below forward to
     * it only when it is non-null, and release sets it to null.
     */
    private OnRtcStatusListener rtcStatusListener;
    private OnWhiteboardPowerListener whiteboardPowerListener;
    /**
     * Must be set before handleInitData runs, because the presenter receives the container only
     * there; setting it later changes this field alone.
     */
    private ViewGroup desktopViewContainer;

    private AwardEmitter awardEmitter;
    private InterActionDispatcher interActionDispatcher;
    private InterActionEmitter interActionEmitter;


    public LiveRtcManager(Context context) {
        super(context);
    }

    /**
     * The listener is looked up again on every call, so one registered after init is still
     * reached.
     */
    private void notifyVideoModeChanging(int originMode, int targetMode) {
        if (getVideoChangeListener() != null) {
            getVideoChangeListener().onVideoModeChanging(originMode, targetMode);
        }
    }

    /**
     * 自动申请上讲台
     */
    final synchronized void autoApply() {
        // Every condition must hold: auto-up equals 1, liveAction is "start", the socket is
        // connected, the current user is not already up and the repository status is not UP. The
        // method is synchronized, so the socket-connect path and the channel-join path run these
        // checks one at a time.
        if (userCameraInfo != null && userCameraInfo.getAutoUp() == 1 && "start".equals(liveAction)
                && SocketManager.getInstance().connected()
                && !userCameraInfo.isCurrentUserUp()
                && RtcInfoRepository.getInstance().getUserApplyStatus() != ApplyStatus.UP) {
            ZalreRexLogger.i("自动申请上讲台");
            RtcOperatorProxy rtcOperatorProxy = getRtcOperatorProxy();
            // The proxy is null when no presenter was built, and then no apply is sent.
            if (rtcOperatorProxy != null) {
                rtcOperatorProxy.apply(null);
            }
        }
    }

    /**
     * Returns null unless a listener is registered under key 4116, so every caller must null-check
     * the result.
     */
    private static OnVideoChangeListener getVideoChangeListener() {
        return !ListenerManager.getInstance().isContainsListener(4116)
                ? null : ((OnVideoChangeListener) ListenerManager.getInstance().getListener(4116));
    }

    @Override
    protected final void handleInitData() throws IllegalAccessException {
        // autoApply later requires liveAction to equal "start".
        if (liveStatus != null) {
            liveAction = liveStatus.getAction();
        }
        // liveStart applies the same dispatcher settings again; the net-speed checker type is set
        // only when the dispatcher exists.
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(false);
            liveCmdDispatcher.setIsInterceptVideoCmd(true);
            CheckNetSpeed.getInstance().setType(5);
        }

        // Without camera info no presenter is built, but the init-success callback, the status
        // sync and the list dispatch below still run.
        userCameraInfo = liveData.getUserCameraInfo();
        if (userCameraInfo != null) {
            //初始化 rtc 相关信息
            rtcPresenter = new RtcPresenter();
            rtcPresenter.init(context, roomInfo.getZhuboId(), userCameraInfo, false);
            rtcPresenter.setDesktopVideoContainer(desktopViewContainer);
            rtcPresenter.setOnDesktopModeChangeListener(this);
            rtcPresenter.setLiveCmdDispatcher(liveCmdDispatcher);
            rtcPresenter.setOnRtcJoinAndFirstFrameListener(this);
            rtcPresenter.setOnRtcStatusListener(this);
            rtcPresenter.setOnInnerRtcListener(this);

            // Both listeners are captured at this point, so a listener registered later is not
            // seen until handleInitData runs again.
            rtcStatusListener = (OnRtcStatusListener) ListenerManager.getInstance().getListener(4112);
            whiteboardPowerListener = (OnWhiteboardPowerListener) ListenerManager.getInstance().getListener(4101);
            // The cast throws ClassCastException unless whiteboardPresenter is a
            // WhiteboardPresenterImpl.
            rtcPresenter.setOnInnerDrawPowerListener(new InnerDrawPowerListener(rtcPresenter, (WhiteboardPresenterImpl) whiteboardPresenter, whiteboardPowerListener));
        }
        if (initListener != null) {
            initListener.onInitSuccess();
        }
        syncLiveStatus();
        // Skipped when isReload is set, so a reload does not dispatch the chat list a second time.
        if (!isReload && chatDispatcher != null) {
            chatDispatcher.dispatchChatList(liveData.getChatList());
        }
        // The dispatcher exists only after init, so without init the interaction list is dropped.
        if (interActionDispatcher != null) {
            interActionDispatcher.dispatchInterActionList(liveData.getInterActionList());
        }
    }

    public RtcInfo getRtcInfo() {
        return RtcInfoRepository.getInstance().getRtcInfo();
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        if (rtcPresenter == null) {
            return null;
        }
        return rtcPresenter.getRtcOperatorProxy();
    }

    @Override
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher operatorsDispatcher) {
        super.init(whiteboardDispatcher, videoDispatcher, operatorsDispatcher);
        // Each socket "custom:connect:success" event calls autoApply, so a reconnect retries the
        // stage application.
        SocketManager.getInstance().on("custom:connect:success", new SocketCustomListener() {
            @Override
            protected void onSuccess() {
                autoApply();
            }
        });
        //init awardEmitter
        awardEmitter = new AwardEmitter();
        awardEmitter.setAwardListener(this);
        interActionDispatcher = new InterActionDispatcher();
        // The emitter feeds the dispatcher created just above, and setMultiMediaDispatcher later
        // attaches a view dispatcher to it.
        interActionEmitter = new InterActionEmitter(interActionDispatcher);
    }

    @Override
    public void liveStart() {
        super.liveStart();

        // With no camera info, the method returns after super.liveStart without touching the
        // dispatcher or connecting RTC.
        if (liveData == null || liveData.getUserCameraInfo() == null) return;
        userCameraInfo = liveData.getUserCameraInfo();

        liveCmdDispatcher.setIsCmdSync(false);
        liveCmdDispatcher.setIsInterceptVideoCmd(true);
        RtcInfoRepository.getInstance().setAutoUp(userCameraInfo.getAutoUp());

        // MtConfig.xid is parsed as an int, so a non-numeric value throws NumberFormatException; a
        // null entity is passed on to connectRtc unchanged.
        RtcUserEntity userEntity = userCameraInfo == null ? null : userCameraInfo.getUpUserEntity(Integer.parseInt(MtConfig.xid));
        if (rtcPresenter != null) {
            rtcPresenter.handlerInitStatus();
            rtcPresenter.connectRtc(userEntity);
        }
    }

    @Override
    public void liveStop() {
        super.liveStop();
        // The camera info is cleared in place, then the presenter is disconnected before it is
        // cleared.
        if (userCameraInfo != null) {
            userCameraInfo.clear();
        }
        if (rtcPresenter != null) {
            rtcPresenter.disConnectRtc();
            rtcPresenter.clear();
        }
    }

    @Override
    public void onClose() {
        if (rtcStatusListener == null) return;
        rtcStatusListener.onClose();
    }

    @Override
    public void onConnectionInterrupted() {
        // Statistic type 5 is sent on interruption and type 1 on join or reconnect; in each case
        // it is sent before the listener null-check.
        QualityStatistical.getInstance().startSendStatistical("", 5);
        if (rtcStatusListener == null) return;
        rtcStatusListener.onConnectionInterrupted();
    }

    @Override
    public void onDesktopSuccess() {
    }

    @Override
    public void onDown(boolean isSelf, RtcUserEntity userEntity) {
        // Only the local user's up, down and kick events reach VisitorCallback; events about other
        // users are ignored.
        if (!isSelf) return;
        VisitorCallback.onUserDown();
    }

    @Override
    public void onJoinChannelSuccess() {
        QualityStatistical.getInstance().startSendStatistical("", 1);
        // Joining the channel is the second trigger for autoApply, alongside the socket listener
        // registered in init.
        autoApply();
    }

    @Override
    public void onKicked(boolean isSelf, RtcUserEntity rtcUserEntity) {
        if (!isSelf) return;
        VisitorCallback.onUserDown();
    }

    @Override
    public void onOpen() {
        if (rtcStatusListener == null) return;
        rtcStatusListener.onOpen();
    }

    @Override
    public void onReConnectSuccess() {
        QualityStatistical.getInstance().startSendStatistical("", 1);
        if (rtcStatusListener == null) return;

        rtcStatusListener.onReConnectSuccess();
    }

    @Override
    public void onUp(boolean isSelf, RtcUserEntity userEntity) {
        if (!isSelf) return;
        VisitorCallback.onUserUp();
    }

    @Override
    public void receive(AwardEntity award) {
        // The award is dropped when no listener is registered under key 4103.
        if (ListenerManager.getInstance().isContainsListener(4103)) {
            ((OnAwardListener) ListenerManager.getInstance().getListener(4103)).receiveAward(award);
        }
    }


    @Override
    public void release() {
        // The base is released first, then the presenter and both emitters, and last the listener
        // and container references are set to null.
        super.release();
        //释放资源
        if (rtcPresenter != null) {
            rtcPresenter.release();
        }
        if (awardEmitter != null) {
            awardEmitter.destroy();
        }
        if (interActionEmitter != null) {
            interActionEmitter.destroy();
        }

        whiteboardPowerListener = null;
        rtcStatusListener = null;
        desktopViewContainer = null;

    }

    @Override
    public void reset() {
        // Unlike release, reset keeps the presenter and the listeners but sets the camera info to
        // null, which stops autoApply until handleInitData or liveStart sets it again.
        super.reset();
        if (rtcPresenter != null) {
            rtcPresenter.reset();
        }
        userCameraInfo = null;

    }

    public void setDesktopViewContainer(ViewGroup desktopViewContainer) {
        this.desktopViewContainer = desktopViewContainer;
    }

    public void setIsSupportRemoteBluetooth(boolean isSupport) {

    }

    public void setMultiMediaDispatcher(IMultiMediaViewDispatcher multiMediaDispatcher) {
        // Ignored until init has created the interaction dispatcher.
        if (interActionDispatcher == null) return;
        interActionDispatcher.setMultiMediaDispatcher(multiMediaDispatcher);
    }

    /**
     * 开启桌面直播
     */
    @Override
    public void startRtcDesktop() {
        // Only announces the change from RTC mode to desktop mode; completion is reported
        // separately through videoModeSwitchSuccess.
        VisitorCallback.onDesktopStart();
        notifyVideoModeChanging(VideoModeType.RTC_MODE, VideoModeType.DESKTOP_MODE);
    }


    /**
     * 停止桌面直播
     */
    @Override
    public void stopRtcDesktop() {
        // The reverse of startRtcDesktop: it announces the change from desktop mode back to RTC
        // mode.
        VisitorCallback.onDesktopStop();
        notifyVideoModeChanging(VideoModeType.DESKTOP_MODE, VideoModeType.RTC_MODE);
    }

    @Override
    public void videoModeSwitchSuccess() {
        // Completes a change announced by startRtcDesktop or stopRtcDesktop.
        if (getVideoChangeListener() != null) {
            getVideoChangeListener().onVideoModeChanged();
        }
    }

}
