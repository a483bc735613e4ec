package standin.live;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the live-class server of one class (api.liveclass.example and its socket.io
 * socket), a server that commands its clients. Over HTTP it answers the users' stage operations
 * ({@code /rtc/apply}, {@code cancel}, {@code down}, {@code media} type 1-4,
 * {@code respondInvite} "accept"/"refuse"; form fields xid and type) with {code, msg}, by the
 * stage's rules. Its public methods are the teacher's side, driven by the caller: open and close
 * the stage, put users up, down, kick, invite, switch their media, grant draw power, award, share
 * the desktop. Every change goes to all clients over the socket: event "rtc" {"cmd": ..., the
 * user}, "award" and "live:cmd" (desktop share).
 */
public class LiveServer extends FormServer {
    private final SocketIOServer socket;
    private final int socketPort;
    private boolean open;
    private final Set<String> applicants = new LinkedHashSet<>();
    private final Map<String, Map<String, Object>> upUsers = new LinkedHashMap<>();
    /** The invited users' nicknames by xid */
    private final Map<String, String> invites = new LinkedHashMap<>();
    private final Map<String, Integer> drawPowers = new HashMap<>();

    /** HTTP on the port given and the socket on socketPort (0 = free ports). */
    public LiveServer(int port, int socketPort) throws IOException {
        super(port);
        if (socketPort == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                socketPort = free.getLocalPort();
            }
        }
        this.socketPort = socketPort;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        config.setBossThreads(1);
        config.setWorkerThreads(1);
        socket = new SocketIOServer(config);
        socket.start();
    }

    /** The socket's URL, for SocketManager */
    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    @Override
    public void stop() {
        super.stop();
        socket.stop();
    }

    @Override
    synchronized String answer(String path, Map<String, String> fields) {
        String xid = fields.get("xid");
        switch (path) {
            case "/rtc/apply":
                if (!open) {
                    return result(1, "the stage is closed");
                }
                if (upUsers.containsKey(xid)) {
                    return result(2, "already on stage");
                }
                applicants.add(xid);
                return result(0, "applied");
            case "/rtc/cancel":
                return applicants.remove(xid) ? result(0, "cancelled") : result(3, "no application");
            case "/rtc/down":
                Map<String, Object> user = upUsers.remove(xid);
                if (user == null) {
                    return result(4, "not on stage");
                }
                // The user who asked learns it from this answer; the class hears it a moment later.
                CompletableFuture.delayedExecutor(300, TimeUnit.MILLISECONDS).execute(() -> send("rtc", event("down", user)));
                return result(0, "down");
            case "/rtc/media":
                int type = Integer.parseInt(fields.get("type"));
                return media(xid, type) ? result(0, "ok") : result(4, "not on stage");
            case "/rtc/respondInvite":
                String answer = fields.get("type");
                if (!invites.containsKey(xid) || !("accept".equals(answer) || "refuse".equals(answer))) {
                    return result(5, "no invitation to answer");
                }
                String nickname = invites.remove(xid);
                rtc("respondInvite", xid, "inviteStatus", answer);
                if ("accept".equals(answer)) {
                    putUp(xid, nickname);
                }
                return result(0, answer);
            default:
                return null;
        }
    }

    public synchronized void openStage() {
        open = true;
        rtc("open", null);
    }

    /** Closes the stage: everyone goes down and the applications end. */
    public synchronized void closeStage() {
        open = false;
        upUsers.clear();
        applicants.clear();
        invites.clear();
        rtc("close", null);
    }

    /** Puts a user who applied on stage. */
    public synchronized boolean up(String xid, String nickname) {
        if (applicants.remove(xid)) {
            putUp(xid, nickname);
            return true;
        }
        return false;
    }

    /** On stage with video and audio on */
    private void putUp(String xid, String nickname) {
        Map<String, Object> user = new HashMap<>();
        user.put("xid", Integer.parseInt(xid));
        user.put("nickname", nickname);
        user.put("video", true);
        user.put("audio", true);
        user.put("drawPower", drawPowers.getOrDefault(xid, 0));
        upUsers.put(xid, user);
        send("rtc", event("up", user));
    }

    public boolean down(String xid) {
        return takeDown(xid, "down");
    }

    public boolean kick(String xid) {
        return takeDown(xid, "kick");
    }

    private synchronized boolean takeDown(String xid, String cmd) {
        Map<String, Object> user = upUsers.remove(xid);
        if (user != null) {
            send("rtc", event(cmd, user));
        }
        return user != null;
    }

    /** Type 1 opens the user's video, 2 closes it, 3 opens the audio, 4 closes it. */
    public synchronized boolean media(String xid, int type) {
        Map<String, Object> user = upUsers.get(xid);
        if (user == null || type < 1 || type > 4) {
            return false;
        }
        user.put(type <= 2 ? "video" : "audio", type % 2 == 1);
        rtc("media", xid, "type", type);
        return true;
    }

    public synchronized void invite(String xid, String nickname) {
        invites.put(xid, nickname);
        rtc("invite", xid, "inviteStatus", "await");
    }

    public synchronized void drawPower(String xid, int drawPower) {
        drawPowers.put(xid, drawPower);
        if (upUsers.containsKey(xid)) {
            upUsers.get(xid).put("drawPower", drawPower);
        }
        rtc("drawPower", xid, "drawPower", drawPower);
    }

    public void award(String xid, String nickname) {
        Map<String, Object> award = new HashMap<>();
        award.put("xid", xid);
        award.put("nickname", nickname);
        send("award", award);
    }

    /** The teacher's desktop, shared as the RTC user uid */
    public void startDesktop(int uid) {
        Map<String, Object> cmd = event("desktop:start", null);
        cmd.put("uid", uid);
        send("live:cmd", cmd);
    }

    public void stopDesktop() {
        send("live:cmd", event("desktop:stop", null));
    }

    /**
     * The stage as the class gives it to a user when it loads (the SDK's UserCameraInfo).
     */
    public synchronized String userCameraInfo(String xid) {
        Map<String, Object> info = new HashMap<>();
        info.put("status", open ? "start" : "stop");
        info.put("userApplyStatus", upUsers.containsKey(xid) ? "up" : applicants.contains(xid) ? "apply" : "");
        info.put("drawPower", drawPowers.getOrDefault(xid, 0));
        Map<String, Object> ratio = new HashMap<>();
        ratio.put("w", 4);
        ratio.put("h", 3);
        Map<String, Object> profile = new HashMap<>();
        profile.put("width", 320);
        profile.put("height", 240);
        profile.put("frameRate", 15);
        profile.put("aspectRatio", ratio);
        info.put("videoProfile", profile);
        info.put("upUsers", upUsers);
        List<Map<String, Object>> inviteList = new ArrayList<>();
        for (String invited : invites.keySet()) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("xid", invited);
            entry.put("inviteStatus", "await");
            inviteList.add(entry);
        }
        info.put("inviteList", inviteList);
        return new Gson().toJson(info);
    }

    private void rtc(String cmd, String xid, Object... fields) {
        Map<String, Object> event = event(cmd, null);
        if (xid != null) {
            event.put("xid", Integer.parseInt(xid));
        }
        for (int i = 0; i + 1 < fields.length; i += 2) {
            event.put((String) fields[i], fields[i + 1]);
        }
        send("rtc", event);
    }

    private static Map<String, Object> event(String cmd, Map<String, Object> user) {
        Map<String, Object> event = user == null ? new HashMap<>() : new HashMap<>(user);
        event.put("cmd", cmd);
        return event;
    }

    void send(String name, Map<String, Object> data) {
        socket.getBroadcastOperations().sendEvent(name, data);
    }
}
