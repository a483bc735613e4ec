package standin.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the live-class SDK's log server (api.liveclass.example): {@code /sdk.php} with
 * cmd {@code sdk.config} hands out the log config of the course whose access token is sent (the
 * upload api pointing back here), and {@code /log/upload} keeps each uploaded batch (form field
 * {@code logs}, a JSON array).
 */
public class LogServer extends FormServer {
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    /** The batches uploaded so far */
    public final List<JsonArray> batches = new CopyOnWriteArrayList<>();

    public LogServer(int port) throws IOException {
        super(port);
    }

    /** Lets the course with this access token log here, queueSize entries a batch. */
    public void addCourse(String accessToken, int courseId, int queueSize) {
        JsonObject handlerConfig = new JsonObject();
        handlerConfig.addProperty("api", url() + "/log/upload");
        handlerConfig.addProperty("method", "POST");
        handlerConfig.addProperty("queueSize", queueSize);
        handlerConfig.addProperty("queueTime", 60);
        JsonObject logger = new JsonObject();
        logger.addProperty("enable", 1);
        logger.addProperty("channel", 101);
        logger.addProperty("handler", 3);
        logger.addProperty("globalLogLevel", 4);
        logger.add("handlerConfig", handlerConfig);
        JsonObject user = new JsonObject();
        user.addProperty("roomid", courseId);
        user.addProperty("course_id", courseId);
        user.addProperty("uid", accessToken);
        JsonObject config = new JsonObject();
        config.addProperty("code", 0);
        config.add("logger", logger);
        config.add("user", user);
        configs.put(accessToken, config);
    }

    @Override
    String answer(String path, Map<String, String> fields) {
        switch (path) {
            case "/sdk.php":
                if (!"sdk.config".equals(fields.get("cmd"))) {
                    return result(1, "unknown cmd");
                }
                JsonObject config = configs.get(String.valueOf(fields.get("access_token")));
                return config == null ? result(2, "unknown access token") : config.toString();
            case "/log/upload":
                batches.add(JsonParser.parseString(fields.get("logs")).getAsJsonArray());
                return result(0, "ok");
            default:
                return null;
        }
    }
}
