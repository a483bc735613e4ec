/*
 * Public entry point that builds a live RTC session around one view container. init creates the
 * LiveRtcManager, the whiteboard presenter and the multimedia presenter, and wires them to each
 * other and to this object. The same container serves as the video, document and desktop area, and
 * it is also registered as the multimedia container. Pause, reload, kick and force-out stop the
 * multimedia view, and release releases it, alongside the BaseLiveSdk handling. The getters return
 * null until init has created the manager.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.BaseLiveSdk;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.presenter.IMultiMediaView;
import com.zalrerex.sdk.presenter.MultiMediaViewPresenter;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.widget.ContainerWidget;
import com.zalrerex.sdk.widget.PptWidget;

public class LiveRtcSdk extends BaseLiveSdk<LiveRtcManager> implements IMultiMediaView {
    private MultiMediaViewPresenter multiMediaPresenter;
    /**
     * Created with this object before init runs, passed to the manager in init, and set to null by
     * release.
     */
    private LiveOperatorsDispatcher operatorsDispatcher = new LiveRtcSdkDispatcher(this);

    public LiveRtcSdk(Context context, ViewGroup videoContainer, ViewGroup whiteboardContainer, String liveId) {
        init(context, videoContainer, whiteboardContainer, liveId);
    }

    public LiveRtcSdk(ViewGroup videoContainer, ViewGroup whiteboardContainer, String liveId) {
        // The context is taken from the video container, so videoContainer must not be null.
        init(videoContainer, whiteboardContainer, liveId);
    }

    @Override
    public void OnMemberForceout() {
        // Multimedia playback is stopped before the base class handles the force-out.
        stopMultiMediaView();
        super.OnMemberForceout();
    }

    /**
     * 初始化视图-rtc视频窗口为播放器窗口
     *
     * @param videoContainer       视频/文档/桌面统一容器
     * @param whiteboardContainer  whiteboardContainer is no use
     */
    @Override
    protected final void initView(final ViewGroup videoContainer, ViewGroup whiteboardContainer) {
        ZalreRexLogger.i("初始化视图");

        // One container serves as view, desktop and PPT container; the whiteboardContainer
        // argument is not used.
        this.viewContainer = videoContainer;
        this.desktopContainer = videoContainer;
        whiteboardPresenter.setPPTContainer(viewContainer);
        whiteboardPresenter.setWhiteboardLoadFailDrawable(MtConfig.pptLoadFailDrawable);
        pptWidget = new PptWidget(liveContext, videoContainer);
    }

    @Override
    public void addMultiMediaViewContainer(ViewGroup multiMediaPlayerContainer) {
        // Ignored before createMultiMediaPresenter has run, and for a null container.
        if (multiMediaPresenter == null || multiMediaPlayerContainer == null) return;
        multiMediaPresenter.addMultiMediaViewContainer(multiMediaPlayerContainer);
    }

    @Override
    public void createMultiMediaPresenter(Context context) {
        multiMediaPresenter = new MultiMediaViewPresenter(context);
    }

    public RtcInfo getRtcInfo() {
        if (liveManager == null) {
            return null;
        }
        return liveManager.getRtcInfo();
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        if (liveManager == null) {
            return null;
        }
        return liveManager.getRtcOperatorProxy();
    }

    /**
     * 初始化
     *
     * @param context              上下文
     * @param videoContainer       视频容器
     * @param liveId               直播id
     */
    public void init(Context context, ViewGroup videoContainer, ViewGroup whiteboardContainer, String liveId) {
        super.init(context, liveId);
        ZalreRexLogger.i("直播初始化");

        // Order matters here: the whiteboard presenter must exist before initView uses it, and
        // initView sets desktopContainer before that container is handed to the manager.
        liveManager = new LiveRtcManager(context);
        whiteboardPresenter = new WhiteboardPresenterImpl(context);
        whiteboardPresenter.setPageCommandCallback(this);
        widget = new ContainerWidget(context, videoContainer);
        initView(videoContainer, whiteboardContainer);

        liveManager.setDesktopViewContainer(desktopContainer);
        liveManager.init(whiteboardPresenter, null, operatorsDispatcher);

        // The multimedia presenter is created after the manager's init, because
        // setMultiMediaDispatcher only takes effect once init has built the manager's interaction
        // dispatcher.
        createMultiMediaPresenter(context);
        addMultiMediaViewContainer(videoContainer);
        liveManager.setMultiMediaDispatcher(multiMediaPresenter);

        // Kick and force-out events come back to this object and are handled by onMemberKick and
        // OnMemberForceout.
        liveManager.setOnMemberKickListener(this);
        liveManager.setOnMemberForceoutListener(this);
    }

    /**
     * 初始化
     *
     * @param videoContainer       视频/文档/桌面容器
     * @param liveId               直播id
     */
    public void init(ViewGroup videoContainer, ViewGroup whiteboardContainer, String liveId) {
        this.init(videoContainer.getContext(), videoContainer, whiteboardContainer, liveId);
    }

    @Override
    public void onMemberKick() {
        ZalreRexLogger.i("被踢出课程");
        stopMultiMediaView();
        super.onMemberKick();
    }

    @Override
    public void onPause() {
        // Does nothing until a liveId has been set, or while the session is not started.
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        if (!started) {
            return;
        }
        super.onPause();
        stopMultiMediaView();

        // After the base pause, the manager is reset, which drops its camera info, and then the
        // whiteboard is cleared.
        liveManager.reset();
        if (whiteboardPresenter != null) {
            whiteboardPresenter.clear();
        }
    }

    @Override
    public void release() {
        // The base release runs first; the multimedia presenter is released afterwards and the
        // dispatcher reference is dropped.
        super.release();
        releaseMultiMediaView();
        operatorsDispatcher = null;
    }

    @Override
    public void releaseMultiMediaView() {
        if (multiMediaPresenter != null) {
            multiMediaPresenter.release();
        }
    }
    @Override
    public void reload() {
        // Multimedia playback is stopped before the base reload.
        stopMultiMediaView();
        super.reload();
    }

    @Override
    public void setDesktopVideoContainer(ViewGroup desktopVideoContainer) {
        // The container is also forwarded to the manager, which hands it to its presenter only
        // during its next handleInitData.
        super.setDesktopVideoContainer(desktopVideoContainer);
        if (liveManager != null) {
            liveManager.setDesktopViewContainer(desktopVideoContainer);
        }
    }

    /**
     * 是否支持蓝牙
     *
     * @param isSupport 是否支持
     */
    public void setIsSupportRemoteBluetooth(boolean isSupport) {
        if (liveManager == null) return;
        liveManager.setIsSupportRemoteBluetooth(isSupport);
    }

    /**
     *  @param multiMediaPlayerContainer 多媒体播放容器
     */
    public void setMultiMediaViewContainer(ViewGroup multiMediaPlayerContainer) {
        if(multiMediaPlayerContainer == null) return;
        addMultiMediaViewContainer(multiMediaPlayerContainer);
    }

    @Override
    public void stopMultiMediaView() {
        if(multiMediaPresenter != null){
            multiMediaPresenter.stopMultiMediaView();
        }
    }
}
