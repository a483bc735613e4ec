package standin.live;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in base: the live-class SDK's servers (log, stats) as small HTTP servers on loopback
 * (JDK com.sun.net.httpserver). Each request's query and form fields go to answer(), whose JSON
 * is sent back; an unknown path gets 404, a malformed field 400.
 */
abstract class FormServer {
    private final HttpServer server;

    /** Starts listening on the port given (0 = a free port). */
    FormServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, for the SDK's {@code zalrerex.host.<host>} setting */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The JSON answer to a request, or null for an unknown path */
    abstract String answer(String path, Map<String, String> fields);

    static String result(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        int status = 200;
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), fields);
            if (answer == null) {
                status = 404;
                answer = result(404, "not found");
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = result(400, String.valueOf(e.getMessage()));
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
