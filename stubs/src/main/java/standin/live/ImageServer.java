package standin.live;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the server of the class's document page images: an HTTP server on this machine
 * that answers GET /{width}x{height}/{name}.png|.jpg|.jpeg with a solid placeholder image of that
 * size, and 404 for any other path.
 */
public class ImageServer {
    private static final Pattern PATH = Pattern.compile("/(\\d+)x(\\d+)/[^/]+\\.(png|jpe?g)");

    private final HttpServer server;

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public ImageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
        byte[] body = new byte[0];
        if (matcher.matches()) {
            BufferedImage image = new BufferedImage(Integer.parseInt(matcher.group(1)),
                    Integer.parseInt(matcher.group(2)), BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0x3F51B5));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            graphics.dispose();
            String format = matcher.group(3).equals("png") ? "png" : "jpeg";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            body = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/" + format);
        }
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
