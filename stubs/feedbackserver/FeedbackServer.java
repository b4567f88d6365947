/*
 * Stand-in for the feedback server (JDK only, com.sun.net.httpserver): accepts
 * POST /api/v1/submitFeedback with a JSON body {"content": "..."}, prints each feedback
 * with its headers, answers {"code":0} for a non-empty content and {"code":1,...} otherwise.
 * Start: java stubs/feedbackserver/FeedbackServer.java <port>
 */
package feedbackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds only to loopback and starts serving in the constructor, so main returns while the server
 * keeps running until stop; with no argument the port is 8089. The handler takes the first
 * "content" string found by regex, decodes its escapes, and treats whitespace-only content as
 * empty.
 */
public class FeedbackServer {
    private static final Pattern CONTENT = Pattern.compile("\"content\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final HttpServer server;

    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/submitFeedback", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"code\":405,\"msg\":\"POST only\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = CONTENT.matcher(body);
        String content = m.find() ? unescape(m.group(1)) : "";
        System.out.println("feedback: " + content);
        exchange.getRequestHeaders().forEach((k, v) -> System.out.println("  " + k + ": " + String.join(",", v)));
        if (content.trim().isEmpty()) {
            reply(exchange, 200, "{\"code\":1,\"msg\":\"empty content\"}");
        } else {
            reply(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}");
        }
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) { out.append(c); continue; }
            char e = s.charAt(++i);
            if (e == 'u' && i + 4 < s.length()) { out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
            else out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e);
        }
        return out.toString();
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        FeedbackServer server = new FeedbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Feedback server on http://127.0.0.1:" + server.port() + "/api/v1/submitFeedback");
    }
}
