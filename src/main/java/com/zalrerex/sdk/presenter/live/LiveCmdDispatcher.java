package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.rtc.desktop.DesktopDispatcher;
import com.zalrerex.sdk.socket.SocketManager;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

/**
 * The class's live commands from the server (socket event "live:cmd", {"cmd": ...}); the desktop
 * share commands ("desktop:...") go to the RTC stage's desktop dispatcher.
 */
public class LiveCmdDispatcher {
    private DesktopDispatcher rtcDesktopDispatcher;

    public LiveCmdDispatcher() {
        SocketManager.getInstance().on("live:cmd", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                JSONObject cmd = (JSONObject) args[0];
                if (rtcDesktopDispatcher != null && cmd.optString("cmd").startsWith("desktop:")) {
                    rtcDesktopDispatcher.dispatch(cmd);
                }
            }
        });
    }

    public void setRtcDestopDispatcher(DesktopDispatcher desktopDispatcher) {
        this.rtcDesktopDispatcher = desktopDispatcher;
    }
}
