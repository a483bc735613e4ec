package com.zalrerex.sdk.socket;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.util.Arrays;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import okhttp3.HttpUrl;

/**
 * The class's socket to the live-class server (socket.io). The SDK's listeners stay across
 * connections; every event the server sends reaches them on the main thread, with its JSON, and
 * each connect and reconnect comes as "custom:connect:success". The system property
 * {@code zalrerex.host.<host>} (a base URL) sends the socket for that host there.
 */
public final class SocketManager extends Emitter {
    private static final SocketManager instance = new SocketManager();
    private Socket socket;

    public static SocketManager getInstance() {
        return instance;
    }

    public synchronized void connect(String url) {
        // The old socket and its handlers are dropped first, so a reconnect never leaves two
        // sockets posting the same events.
        disconnect();
        // HttpUrl.get throws IllegalArgumentException for a URL whose scheme is not http or https.
        String base = System.getProperty("zalrerex.host." + HttpUrl.get(url).host());
        IO.Options options = new IO.Options();
        // forceNew gives each connect its own manager, so nothing of an earlier socket is reused.
        options.forceNew = true;
        socket = IO.socket(URI.create(base == null ? url : url.replaceFirst("^\\w+://[^/]+", base)), options);
        socket.on(Socket.EVENT_CONNECT, args -> post("custom:connect:success"));
        // The first argument is the event name, and the rest, copied out, are the data the
        // listeners receive.
        socket.onAnyIncoming(args -> post((String) args[0], Arrays.copyOfRange(args, 1, args.length)));
        socket.connect();
    }

    public synchronized boolean connected() {
        return socket != null && socket.connected();
    }

    public synchronized void disconnect() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket = null;
        }
    }

    private void post(String event, Object... args) {
        // Posts to the main looper run in the order they were made, so listeners see events in
        // arrival order.
        new Handler(Looper.getMainLooper()).post(() -> emit(event, args));
    }
}
