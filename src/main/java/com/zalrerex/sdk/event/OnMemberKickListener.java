package com.zalrerex.sdk.event;

/**
 * The teacher put the local user out of the class (the app's one: ListenerManager key 4098).
 */
public interface OnMemberKickListener {
    /**
     * BaseLiveSdk has already released the class when this is called.
     */
    void onMemberKick();
}
