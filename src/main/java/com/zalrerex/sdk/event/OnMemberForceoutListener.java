package com.zalrerex.sdk.event;

/**
 * The local user joined the class elsewhere and is forced out here (the app's one:
 * ListenerManager key 4099).
 */
public interface OnMemberForceoutListener {
    /**
     * BaseLiveSdk has already released the class when this is called.
     */
    void OnMemberForceout();
}
