package com.zalrerex.sdk.event;

/**
 * The synced multimedia player's state for the app (ListenerManager key 4118); times in seconds.
 */
public interface OnMultiMediaStatusChangeListener {
    /** The media the teacher opened is ready; mode 4 video, 5 audio. */
    void onMultiMediaApplicate(int applicateId, int mode, String applicateTag, int duration);

    /** Status 2 paused, 3 seeked, 4 stopped, 5 ended, 6 failed (with the player's message). */
    void onMultiMediaStatusChange(int status, int time, String msg);

    /** The playing position, each second */
    void onMultiMediaTime(int time);
}
