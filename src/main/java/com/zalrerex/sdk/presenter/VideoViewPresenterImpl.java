package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.widget.MtVideoView;

/**
 * The class's video in the older live manager: the teacher's camera stream, or the shared desktop,
 * played from the video command's address in one player in its video container; the app's
 * OnVideoChangeListener (ListenerManager key 4116) hears the mode changes.
 */
public class VideoViewPresenterImpl implements VideoDispatcher {
    public OnVideoChangeListener videoChangeListener;
    protected final ViewGroup videoContainer;
    private final MtVideoView videoView;

    public VideoViewPresenterImpl(Context context) {
        // The listener is looked up once here; one registered later is seen only if the field is
        // set.
        videoChangeListener = ListenerManager.getInstance().getListener(4116, OnVideoChangeListener.class);
        videoContainer = new FrameLayout(context);
        videoView = new MtVideoView(context);
        // The container holds only this player; the app puts the container on screen.
        videoContainer.addView(videoView);
    }

    /**
     * Only tells the listener; the player is not switched here.
     */
    public void videoModeChange(int originMode, int targetMode) {
        if (videoChangeListener != null) {
            videoChangeListener.onVideoModeChanging(originMode, targetMode);
        }
    }

    @Override
    public void cameraVideoStart(String videoCmd) {
        // Visibility is left alone, so after cameraVideoStop the video plays hidden until
        // openCamera shows it.
        videoView.setVideoPath(videoCmd, true);
    }

    @Override
    public void cameraVideoStop() {
        videoView.stop();
        // INVISIBLE keeps the player's place in the layout.
        videoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openCamera() {
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startShareDesktopVideo(String videoCmd) {
        videoView.setVideoPath(videoCmd, true);
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * The player is destroyed before the container is emptied; this object is not used again
     * afterwards.
     */
    public void destroy() {
        videoView.destroy();
        videoContainer.removeAllViews();
    }
}
