package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

/**
 * The live class's video: the RTC stage and the shared desktop show in the same container as the
 * teacher's camera stream.
 */
public class LiveVideoViewPresenterImpl extends VideoViewPresenterImpl {

    public LiveVideoViewPresenterImpl(Context context) {
        super(context);
    }

    public ViewGroup getDesktopVideoContainer() {
        // The camera's own container, so a desktop view added here shares it with the camera
        // player.
        return videoContainer;
    }
}
