package standin.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server (the real one can't be had): an in-memory HTTP server on the
 * JDK's com.sun.net.httpserver, seeded from standin/api/seed.json, answering the HttpClient
 * endpoints with the {status, msg, data} envelope (200 ok, 2009 not logged in). A login opens a
 * session whose token is the user's sign and the SESSION cookie. Endpoints are registered by the
 * *Api classes beside it; paths match without a leading index.php and in any case. Image paths
 * (images/...) get a small solid placeholder PNG.
 */
public class ApiServer {

    public static final int OK = 200;
    public static final int NOT_LOGGED_IN = 2009;
    public static final int REFUSED = 400;
    static final Logger LOG = Logger.getLogger("standin.api");

    /** One answer: status, message and data of the envelope. */
    public static class Reply {
        final int status;
        final String msg;
        final Object data;
        String cookie;

        public Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its form or query parameters and the session it carries. */
    public class Request {
        final Map<String, String> params;
        final String session;

        Request(Map<String, String> params, String session) {
            this.params = params;
            this.session = session;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The parameter as a number; 0 when it is empty or not one. */
        public int number(String name) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The token of an open session: the SESSION cookie, else the sign parameter; or null. */
        public String token() {
            if (session != null && sessions.containsKey(session)) {
                return session;
            }
            return sessions.containsKey(param("sign")) ? param("sign") : null;
        }

        /** The user of the session; null when not logged in. */
        public JSONObject user() {
            String token = token();
            Integer id = token == null ? null : sessions.get(token);
            return id == null ? null : users.get(id);
        }
    }

    public interface Endpoint {
        Reply handle(Request request);
    }

    final JSONObject seed;
    final Map<Integer, JSONObject> users = new ConcurrentHashMap<>();
    final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    final OrderApi orders;
    /** Files kept by the server (uploaded images), served at their lowercase paths. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Listens on the given port of this machine's loopback address; 0 takes a free port. */
    public ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Object user : seed.getJSONArray("users")) {
            users.put(((JSONObject) user).getIntValue("id"), (JSONObject) user);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        new UserApi(this);
        new ItemBankApi(this);
        new AskApi(this);
        new JobApi(this);
        CourseApi courses = new CourseApi(this);
        orders = new OrderApi(this, courses, server);
        new MineApi(this);
        new ClassApi(this, courses, server);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(), endpoint);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes an unpaid order paid, as the billing service would (for tests); false when it is not unpaid. */
    public boolean markPaid(String orderSn) {
        return orders.markPaid(orderSn);
    }

    /** The address to give HttpUtils.BaseUrl, ending in a slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    /** Opens a session for the user and returns its token. */
    String openSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase().replaceFirst("^/index\\.php", "");
        byte[] file = files.get(path.replaceFirst("^/", ""));
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Endpoint endpoint = endpoints.get(path.replaceFirst("^/", ""));
        if (endpoint == null && path.startsWith("/images/")) {
            image(exchange, path);
            return;
        }
        if (endpoint == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Reply reply = endpoint.handle(new Request(params, cookie(exchange.getRequestHeaders().get("Cookie"))));
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("status", reply.status);
        envelope.put("msg", reply.msg);
        envelope.put("data", reply.data);
        byte[] body = JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (reply.cookie != null) {
            exchange.getResponseHeaders().set("Set-Cookie", reply.cookie);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers with a plain HTML page, or 404 when the title is null. */
    static void page(HttpExchange exchange, String title, String body) throws IOException {
        if (title == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small solid placeholder PNG for an image path the server hands out, its colour from the name. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String cookie(List<String> headers) {
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("SESSION")) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }
}
