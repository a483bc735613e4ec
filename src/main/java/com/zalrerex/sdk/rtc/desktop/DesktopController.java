package com.zalrerex.sdk.rtc.desktop;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.rtc.RtcController;

/**
 * The teacher's desktop shared on the RTC stage: the remote video of the desktop's uid in the
 * video container, hidden until the video mode switches to it. Start and stop come from the
 * DesktopDispatcher; the listener hears them, and stops the share on a stop.
 */
public class DesktopController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup videoContainer;
    private RtcController rtcController;
    private DesktopModeListener listener;
    private SurfaceView desktopView;
    private int desktopUid;

    public DesktopController(ViewGroup videoContainer, RtcController rtcController) {
        this.videoContainer = videoContainer;
        this.rtcController = rtcController;
    }

    void start(int uid) {
        if (rtcController == null) {
            return;
        }
        // Any earlier desktop view is removed first, so a second start replaces the share rather
        // than adding a second view.
        stopRtcDesktop();
        desktopUid = uid;
        desktopView = rtcController.setUpRemoteVideo(uid);
        if (videoContainer != null && desktopView != null) {
            // The view starts hidden, and switchVideoMode shows it only in RTC mode.
            desktopView.setVisibility(View.INVISIBLE);
            videoContainer.addView(desktopView);
        }
        // The listener is told even when no view could be set up.
        if (listener != null) {
            listener.startRtcDesktop();
        }
    }

    /**
     * The view is left in place here; the share ends only when stopRtcDesktop is called.
     */
    void stop() {
        if (listener != null) {
            listener.stopRtcDesktop();
        }
    }

    /**
     * Uid 0 means no share, so a start with uid 0, as from a command without one, counts as not
     * started.
     */
    public boolean isStartedRtcDesktop() {
        return desktopUid != 0;
    }

    /** The uid of the shared desktop's video, 0 when none is shared */
    public int getDesktopUid() {
        return desktopUid;
    }

    public void stopRtcDesktop() {
        desktopUid = 0;
        if (desktopView != null && desktopView.getParent() != null) {
            ((ViewGroup) desktopView.getParent()).removeView(desktopView);
        }
        desktopView = null;
    }

    /** After the delay the desktop shows in RTC mode (hidden otherwise) and the listener hears it. */
    public void switchVideoMode(final int mode, long delay) {
        // The runnable reads desktopView when it runs, not when posted, so a share started or
        // stopped during the delay is the one shown or hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (desktopView != null) {
                    desktopView.setVisibility(mode == VideoModeType.RTC_MODE ? View.VISIBLE : View.INVISIBLE);
                }
                if (listener != null) {
                    listener.videoModeSwitchSuccess();
                }
            }
        }, delay);
    }

    public void setVideoContainer(ViewGroup videoContainer) {
        this.videoContainer = videoContainer;
    }

    public void setDesktopModeListener(DesktopModeListener listener) {
        this.listener = listener;
    }

    public void clear() {
        // Pending mode switches are dropped so that none fires after the clear.
        handler.removeCallbacksAndMessages(null);
        stopRtcDesktop();
    }

    public void release() {
        clear();
        listener = null;
        videoContainer = null;
        // After release, start returns at once until a new controller is built.
        rtcController = null;
    }

    public interface DesktopModeListener {
        void startRtcDesktop();

        void stopRtcDesktop();

        void videoModeSwitchSuccess();
    }
}
