package standin.live;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the player's stats server (log.stats-host.example, GET {@code /stats/media.html})
 * and portal (api.portal-host.example, POST {@code /api/sdk/portal.php}, cmd
 * {@code stats.visitor}) of one app: checks the app id and the visit's MD5 sign (the fields in
 * key order, then the secret) and keeps what was reported.
 */
public class StatsServer extends FormServer {
    private final String appId;
    private final String appSecret;
    /** The stats hits so far, their query fields */
    public final List<Map<String, String>> stats = new CopyOnWriteArrayList<>();
    /** The visits so far, their params */
    public final List<JsonObject> visits = new CopyOnWriteArrayList<>();

    public StatsServer(int port, String appId, String appSecret) throws IOException {
        super(port);
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    String answer(String path, Map<String, String> fields) {
        switch (path) {
            case "/stats/media.html":
                if (!appId.equals(fields.get("appId"))) {
                    return result(1, "unknown app");
                }
                stats.add(fields);
                return result(0, "ok");
            case "/api/sdk/portal.php":
                if (!appId.equals(fields.get("appid"))) {
                    return result(1, "unknown app");
                }
                if (!"stats.visitor".equals(fields.get("cmd"))) {
                    return result(2, "unknown cmd");
                }
                String params = fields.get("params");
                String signed = "appid" + appId + "cmd" + fields.get("cmd") + "params" + params
                        + "timestamp" + fields.get("timestamp") + appSecret;
                if (!md5(signed).equals(fields.get("sign"))) {
                    return result(3, "bad sign");
                }
                visits.add(JsonParser.parseString(URLDecoder.decode(params, StandardCharsets.UTF_8)).getAsJsonObject());
                return result(0, "ok");
            default:
                return null;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
