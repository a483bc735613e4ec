package com.zalrerex.sdk.event;

/**
 * The class's video mode for the app (ListenerManager key 4116); modes are VideoModeType's.
 */
public interface OnVideoChangeListener {
    /**
     * Called before the change; onVideoModeChanged follows once it is done.
     */
    void onVideoModeChanging(int originMode, int targetMode);

    void onVideoModeChanged();
}
