package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.module.LiveData;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardDispatcher;
import com.zalrerex.sdk.socket.SocketManager;

import java.util.Arrays;

import io.socket.emitter.Emitter;

/**
 * The older live manager: the class's video is the teacher's camera stream (MtConfig.videoCmd),
 * played while the class is live by the video presenter given, else by its own
 * LiveVideoViewPresenterImpl; the class's other parts (desktop, modules, documents, share, media)
 * log what the server sends them.
 */
public class LiveManager extends BaseLiveManager {
    /**
     * The same object as liveData.
     */
    protected LiveData liveInfo;
    protected Part desktopPresenter;
    protected Part modulePresenter;
    protected Part docPresenter;
    protected Part sharePresenter;
    protected Part mediaPresenter;

    public LiveManager(Context context) {
        super(context);
    }

    @Override
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher operatorsDispatcher) {
        // super.init comes first, so init() sees the video presenter the caller gave.
        super.init(whiteboardDispatcher, videoDispatcher, operatorsDispatcher);
        init();
    }

    protected void init() {
        if (videoPresenter == null) {
            // No presenter given: this class makes and later destroys its own.
            videoPresenter = new LiveVideoViewPresenterImpl(context);
        }
        // The parts listen next to the other listeners of these events and only log; they replace
        // none of them.
        desktopPresenter = new Part("live:cmd");
        modulePresenter = new Part("interaction");
        docPresenter = new Part("page");
        sharePresenter = new Part("award");
        mediaPresenter = new Part("rtc");
    }

    @Override
    protected void handleInitData() throws IllegalAccessException {
        liveInfo = liveData;
        if (liveStatus != null) {
            // The room's status is read before success is reported; syncLiveStatus then starts the
            // live only for "start", after the app heard onInitSuccess.
            liveAction = liveStatus.getAction();
        }
        initRtc();
        if (initListener != null) {
            initListener.onInitSuccess();
        }
        syncLiveStatus();
    }

    /** Sets up the class's RTC stage, where it has one. */
    protected void initRtc() throws IllegalAccessException {
    }

    @Override
    public void liveStart() {
        super.liveStart();
        // The listener hears the start before the video starts; videoPresenter is set by init, so
        // this needs init first.
        videoPresenter.cameraVideoStart(MtConfig.videoCmd);
    }

    @Override
    public void liveStop() {
        super.liveStop();
        videoPresenter.cameraVideoStop();
    }

    @Override
    public void release() {
        super.release();
        // Only presenters of this class, this manager's own included, are destroyed here; others
        // given by the app stay its own to release.
        if (videoPresenter instanceof VideoViewPresenterImpl) {
            ((VideoViewPresenterImpl) videoPresenter).destroy();
        }
    }

    /** A part of the class: it logs its socket event until destroyed. */
    protected static final class Part {
        private final String event;
        private final Emitter.Listener listener;

        Part(final String event) {
            this.event = event;
            // Logs the event name with all its arguments.
            listener = args -> ZalreRexLogger.i(event + " " + Arrays.toString(args));
            SocketManager.getInstance().on(event, listener);
        }

        public void destroy() {
            SocketManager.getInstance().off(event, listener);
        }
    }
}
