package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.rtc.desktop.DesktopDispatcher;
import com.zalrerex.sdk.socket.SocketManager;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

/**
 * The class's live commands from the server (socket event "live:cmd", {"cmd": ...}); the desktop
 * share commands ("desktop:...") go to the RTC stage's desktop dispatcher. The command time
 * ("time", seconds into the class) moves the live time while commands are synced; the RTC stage
 * turns the sync off.
 */
public class LiveCmdDispatcher {
    private DesktopDispatcher rtcDesktopDispatcher;
    /**
     * Sync is on until the RTC stage turns it off.
     */
    private boolean isCmdSync = true;
    private boolean isInterceptVideoCmd;
    private int modeType;
    private final Emitter.Listener listener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject cmd = (JSONObject) args[0];
            // optString gives "" for a missing cmd, so it never matches; a desktop command still
            // moves the live time below.
            if (rtcDesktopDispatcher != null && cmd.optString("cmd").startsWith("desktop:")) {
                rtcDesktopDispatcher.dispatch(cmd);
            }
            // The time goes on as a double in text, e.g. a time of 12 gives "t:12.0".
            if (isCmdSync && cmd.has("time")) {
                LiveTimeHandler.getInstance().setDisposeTime("t:" + cmd.optDouble("time"));
            }
        }
    };

    public LiveCmdDispatcher() {
        // Registered as soon as it is built; release removes this same listener.
        SocketManager.getInstance().on("live:cmd", listener);
    }

    public void setRtcDesktopDispatcher(DesktopDispatcher desktopDispatcher) {
        this.rtcDesktopDispatcher = desktopDispatcher;
    }

    public void setIsCmdSync(boolean isCmdSync) {
        this.isCmdSync = isCmdSync;
    }

    /** While set, the teacher's camera video commands are left to the RTC stage. */
    public void setIsInterceptVideoCmd(boolean isInterceptVideoCmd) {
        this.isInterceptVideoCmd = isInterceptVideoCmd;
    }

    /** The class's mode, 6 for an RTC class */
    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void release() {
        SocketManager.getInstance().off("live:cmd", listener);
        // After release no desktop commands are passed on.
        rtcDesktopDispatcher = null;
    }
}
