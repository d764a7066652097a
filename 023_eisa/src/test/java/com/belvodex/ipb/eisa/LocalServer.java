package com.belvodex.ipb.eisa;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test stand-in for the web servers the part talks to: answers GET path (query ignored) with the text put for it,
 * or for its folder ("/a/b/" serves every file of /a/b), else 404; on 127.0.0.1 and a free port.
 */
public class LocalServer implements AutoCloseable {
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    /** The Authorization header of the last request. */
    public volatile String authorization;
    private final HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String body = pages.getOrDefault(path, pages.get(path.substring(0, path.lastIndexOf('/') + 1)));
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", body != null && body.startsWith("{") ? "application/json" : "text/html");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
