// Stand-in for the policy server: answers GET /api/getPolicyInfo with the page for a known umengid.
package policyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class PolicyServer {
    private static final Map<String, String> PAGES = Map.of(
            "magic.marvel.beauty.camera", "privacy_policy.html",
            "magic.marvel.beauty.camera.UserRule", "user_agreement.html");

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static HttpServer start(int port) throws IOException {
        return start(port, PAGES);
    }

    /** Same, answering from the given table of umengid to page. */
    public static HttpServer start(int port, Map<String, String> pages) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getPolicyInfo", ex -> handle(ex, pages));
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, Map<String, String> pages) throws IOException {
        String page = pages.get(param(ex.getRequestURI().getRawQuery(), "umengid"));
        String body = page == null ? "{\"code\":404,\"obj\":null}"
                : "{\"code\":200,\"obj\":{\"pageUrl\":\"" + page + "\"}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Serving http://127.0.0.1:" + server.getAddress().getPort() + "/api/getPolicyInfo");
    }
}
