package com.zalrerex.sdk;

import com.zalrerex.sdk.widget.MtVideoView;

/**
 * The SDK's process-wide state: the video view that plays now, for the play time.
 */
public class HtSdk {
    private static final HtSdk instance = new HtSdk();
    private volatile MtVideoView videoView;

    public static HtSdk getInstance() {
        return instance;
    }

    /** A view tells when it starts playing (true) and when it is destroyed (false). */
    public void setPlayingVideoView(MtVideoView view, boolean playing) {
        if (playing) {
            videoView = view;
        } else if (videoView == view) {
            videoView = null;
        }
    }

    /** The playing video's position in seconds, 0 without one */
    public float getVideoFloatCurrentTime() {
        // Read once, as another thread may clear it meanwhile.
        MtVideoView view = videoView;
        // Milliseconds to seconds: 1500 gives 1.5.
        return view == null ? 0 : view.getCurrentPosition() / 1000f;
    }
}
