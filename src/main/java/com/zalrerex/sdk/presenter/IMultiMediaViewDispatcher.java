package com.zalrerex.sdk.presenter;

/**
 * The synced multimedia player's commands from the teacher; positions in milliseconds.
 */
public interface IMultiMediaViewDispatcher {
    /** The teacher opens a media (mode 4 video, 5 audio). */
    void onApplicate(String url, int applicateId, int mode, String applicateTag);

    void onPlay(String url, int position);

    void onPause(int position);

    void onSeek(int position);

    void onStop();
}
