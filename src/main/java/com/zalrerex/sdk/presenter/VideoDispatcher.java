package com.zalrerex.sdk.presenter;

/**
 * The class's video in the older live manager: the teacher's camera stream or a shared desktop,
 * played from the video command's address.
 */
public interface VideoDispatcher {
    /**
     * videoCmd is the address the player opens.
     */
    void cameraVideoStart(String videoCmd);

    void cameraVideoStop();

    /** Shows the camera's video again after the stage hid it. */
    void openCamera();

    void startShareDesktopVideo(String videoCmd);
}
