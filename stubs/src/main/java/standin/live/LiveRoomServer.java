package standin.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live-class server of one class as its students join it: the stage of
 * LiveServer plus the room. Over HTTP, {@code /live/room} (form field liveId) gives the student
 * whose live id it is the room ({code, msg, data}: the room with the teacher, the student's xid
 * and the socket, whether the class is live, the stage, the interactions so far, the document
 * pages); an unknown live id gets code 1. Its public methods are the teacher's side: start and stop
 * the live, turn the page, start the interactions (dial 1, timer 2, responder 3) and the synced
 * multimedia player (4 video, 5 audio), put a student out of the class or force them out. Over the
 * socket go "live" {action, startTime}, "page" {index}, "interaction" {message} and "member"
 * {cmd kick|forceout, xid}.
 */
public class LiveRoomServer extends LiveServer {
    /** The teacher, whose RTC room the class is */
    public static final String ZHUBO_ID = "teacher-1";
    /** The address of the teacher's camera stream (a media server that is not stood in for) */
    public static final String CAMERA_STREAM = "https://media.liveclass.example/live/teacher-1.mp4";
    private final Map<String, String> students = new HashMap<>();
    private final List<Map<String, Object>> interactions = new ArrayList<>();
    private List<String> pages = new ArrayList<>();
    private boolean live;
    private long startTime;
    private int autoUp;
    private int mediaId;

    public LiveRoomServer(int port, int socketPort) throws IOException {
        super(port, socketPort);
    }

    /** The student with that xid joins with the live id. */
    public synchronized void addStudent(String liveId, String xid) {
        students.put(liveId, xid);
    }

    public synchronized void setPages(String... urls) {
        pages = Arrays.asList(urls);
    }

    /** Students who join while the class is live apply for the stage at once. */
    public synchronized void setAutoUp(boolean autoUp) {
        this.autoUp = autoUp ? 1 : 0;
    }

    @Override
    synchronized String answer(String path, Map<String, String> fields) {
        if (!"/live/room".equals(path)) {
            return super.answer(path, fields);
        }
        String xid = students.get(fields.get("liveId"));
        if (xid == null) {
            return result(1, "no such class");
        }
        Map<String, Object> room = new HashMap<>();
        room.put("zhuboId", ZHUBO_ID);
        room.put("startTime", startTime);
        room.put("xid", xid);
        room.put("rtcAppId", "app-1");
        room.put("socketUrl", socketUrl());
        room.put("modeType", 6);
        room.put("videoCmd", CAMERA_STREAM);
        Map<String, Object> data = new HashMap<>();
        data.put("roomInfo", room);
        data.put("liveStatus", status());
        JsonObject camera = new Gson().fromJson(userCameraInfo(xid), JsonObject.class);
        camera.addProperty("autoUp", autoUp);
        data.put("userCameraInfo", camera);
        data.put("interActionList", interactions);
        data.put("chatList", new ArrayList<>());
        data.put("pages", pages);
        JsonObject answer = new Gson().fromJson(result(0, "ok"), JsonObject.class);
        answer.add("data", new Gson().toJsonTree(data));
        return answer.toString();
    }

    private Map<String, Object> status() {
        Map<String, Object> status = new HashMap<>();
        status.put("action", live ? "start" : "stop");
        status.put("startTime", startTime);
        return status;
    }

    public synchronized void startLive() {
        live = true;
        startTime = System.currentTimeMillis();
        interactions.clear();
        send("live", status());
    }

    public synchronized void stopLive() {
        live = false;
        send("live", status());
    }

    public void turnPage(int index) {
        Map<String, Object> page = new HashMap<>();
        page.put("index", index);
        send("page", page);
    }

    /**
     * An interaction of type 1 dial, 2 timer, 3 responder: action 1 start, 0 result, 2 pause,
     * 3 ready again, 4 close, 5 end, 6 a responder chosen; the fields follow the time it is sent.
     */
    public void interact(int type, int action, Object... fields) {
        StringBuilder message = new StringBuilder(type + "|" + action + "|" + System.currentTimeMillis());
        for (Object field : fields) {
            message.append('|').append(field);
        }
        sendInteraction(message.toString());
    }

    /**
     * The synced multimedia player, mode 4 video or 5 audio: operation 0 opens the media at the
     * address (without its scheme, "//host/path"), 1 plays, 2 pauses, 3 seeks, 4 stops, at the
     * position in seconds.
     */
    public synchronized void multiMedia(int mode, int operation, double seconds, String address) {
        if (operation == 0) {
            mediaId++;
        }
        sendInteraction(mode + "|" + operation + "|" + seconds + "|" + address + "|" + ZHUBO_ID + "|media|" + mediaId);
    }

    private synchronized void sendInteraction(String message) {
        Map<String, Object> interaction = new HashMap<>();
        interaction.put("message", message);
        interactions.add(interaction);
        send("interaction", interaction);
    }

    /** Puts the student out of the class. */
    public void kickOut(String xid) {
        member("kick", xid);
    }

    /** The student joined elsewhere: the first place is forced out. */
    public void forceOut(String xid) {
        member("forceout", xid);
    }

    private void member(String cmd, String xid) {
        Map<String, Object> member = new HashMap<>();
        member.put("cmd", cmd);
        member.put("xid", xid);
        send("member", member);
    }
}
