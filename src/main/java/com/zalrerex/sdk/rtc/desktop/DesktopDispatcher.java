package com.zalrerex.sdk.rtc.desktop;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's desktop share commands ({"cmd": "desktop:start", "uid": the desktop's RTC uid},
 * {"cmd": "desktop:stop"}) for the desktop controller. While blocked (until the RTC channel is
 * joined) they wait, in order, for flush.
 */
public class DesktopDispatcher {
    private final DesktopController desktopController;
    private final List<JSONObject> pending = new ArrayList<>();
    private boolean blocked;

    public DesktopDispatcher(DesktopController desktopController, boolean blocked) {
        this.desktopController = desktopController;
        this.blocked = blocked;
    }

    /**
     * Commands other than start and stop are ignored, and a start without a uid starts with 0.
     */
    public void dispatch(JSONObject cmd) {
        if (blocked) {
            pending.add(cmd);
            return;
        }
        if ("desktop:start".equals(cmd.optString("cmd"))) {
            desktopController.start(cmd.optInt("uid"));
        } else if ("desktop:stop".equals(cmd.optString("cmd"))) {
            desktopController.stop();
        }
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void flush() {
        // The copy comes first because, while blocked is still set, dispatch queues each command
        // again; flush does not unblock by itself.
        List<JSONObject> cmds = new ArrayList<>(pending);
        pending.clear();
        for (JSONObject cmd : cmds) {
            dispatch(cmd);
        }
    }

    public void clear() {
        pending.clear();
    }
}
