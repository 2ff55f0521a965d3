// Stand-in for the app maker's feedback server (which can't be had): accepts POSTed feedback text
// (UTF-8 body) on /feedback, keeps each text in memory, answers 200, and refuses an empty text
// with 400. Start: java stubs/feedback/FeedbackServer.java [port]   (default 8765)
package feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackServer {

    /** The texts received, oldest first. */
    public final List<String> texts = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Listens on the loopback address at port (0: a free one). */
    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/feedback", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code;
        if (text.trim().isEmpty()) {
            code = 400;
        } else {
            texts.add(text);
            System.out.println("feedback: " + text);
            code = 200;
        }
        byte[] body = (code == 200 ? "ok" : "refused").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        FeedbackServer s = new FeedbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("feedback server on http://127.0.0.1:" + s.port() + "/feedback");
    }
}
