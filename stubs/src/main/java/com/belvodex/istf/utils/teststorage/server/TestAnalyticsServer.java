// Plain stand-in for the outside Test Analytics server, the store of test runs that TestAnalyticsListener writes and
// the e-mail report of 023 (EmailReport, TestAnalyticsClient) reads. An HTTP server on 127.0.0.1 that keeps the runs
// in memory while it runs:
//   POST /api/runs          a run (JSON): stored with a new id and the id of the newest earlier run of its suite
//                           (previousRunId); answers the stored run
//   GET  /api/runs?k=v&...  {"runs": [...]}, newest first: the runs whose field k has the value v; latest=true keeps
//                           the newest one only
//   GET  /api/runs/<id>     the run, or 404
// Started by its main: the port is the first argument, else that of the setting storage.ta.endpoint.
package com.belvodex.istf.utils.teststorage.server;

import com.belvodex.istf.config.PropertyProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TestAnalyticsServer implements AutoCloseable {
    private static final ObjectMapper JSON = new ObjectMapper();
    /** Newest first. */
    private final List<ObjectNode> runs = new ArrayList<>();
    private final HttpServer server;

    public TestAnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/runs", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(PropertyProvider.getProperty("storage.ta.endpoint", "http://127.0.0.1:8090/api")).getPort();
        System.out.println("Test Analytics store on http://127.0.0.1:" + new TestAnalyticsServer(port).getPort() + "/api");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().replaceFirst("^/api/runs/?", "");
        Object body;
        synchronized (runs) {
            if ("POST".equals(exchange.getRequestMethod())) {
                body = add((ObjectNode) JSON.readTree(exchange.getRequestBody()));
            } else if (!id.isEmpty()) {
                body = runs.stream().filter(run -> id.equals(run.path("id").asText())).findFirst().orElse(null);
            } else {
                body = JSON.createObjectNode().set("runs", JSON.valueToTree(find(query(exchange.getRequestURI().getRawQuery()))));
            }
        }
        byte[] bytes = body == null ? new byte[0] : JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private ObjectNode add(ObjectNode run) {
        run.put("id", String.valueOf(runs.size() + 1));
        runs.stream().filter(earlier -> earlier.path("suiteName").equals(run.path("suiteName"))).findFirst()
                .ifPresent(earlier -> run.put("previousRunId", earlier.path("id").asText()));
        runs.add(0, run);
        return run;
    }

    private List<ObjectNode> find(Map<String, String> query) {
        return runs.stream()
                .filter(run -> query.entrySet().stream().allMatch(e -> "latest".equals(e.getKey())
                        || e.getValue().equals(run.path(e.getKey()).asText())))
                .limit("true".equals(query.get("latest")) ? 1 : Long.MAX_VALUE)
                .collect(Collectors.toList());
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        return query;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
