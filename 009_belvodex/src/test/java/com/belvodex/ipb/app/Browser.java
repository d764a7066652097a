/*
 * Drives one headless Chromium through a chromedriver child process, with hand-built JSON requests
 * over HttpURLConnection. The constructor starts the driver on a free port, waits for it, and
 * opens a session whose URL becomes the prefix call puts before every relative path. Every page
 * action goes through call, and element turns an id into the session-relative path of the found
 * element. A Browser must be closed, which deletes the session, stops the driver and removes the
 * temporary profile.
 */
package com.belvodex.ipb.app;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.io.FileUtils;

/**
 * Headless Chromium driven by chromedriver over its W3C HTTP protocol (the app module cannot take
 * Selenium): what the tests do in a page and the script errors it reports.
 */
class Browser implements AutoCloseable {

    /**
     * One mapper serves all instances, both for writing request bodies and for reading responses
     * into trees.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * The key under which a W3C WebDriver find-element response carries the element's reference.
     */
    private static final String ELEMENT = "element-6066-11e4-a52e-4f735466cecf";

    private final Process driver;
    /**
     * Temporary user-data directory given to Chromium, so each Browser starts from an empty
     * profile; deleted on close.
     */
    private final File profile;
    private final String site;
    /**
     * The driver URL followed by /session/ and the session id; call prefixes relative paths with
     * it and close deletes it.
     */
    private final String session;

    /** A new browser, with its own profile, for the site at the given address. */
    Browser(String site) throws Exception {
        this.site = site;
        int port;
        // Binding port 0 lets the system choose a free port; the socket is closed at once so
        // chromedriver can take that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Driver output and errors are appended to target/chromedriver.log instead of sitting in a
        // pipe that nothing reads.
        driver = new ProcessBuilder("/usr/bin/chromedriver", "--port=" + port).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/chromedriver.log"))).start();
        profile = Files.createTempDirectory("chromium").toFile();
        String driverUrl = "http://localhost:" + port;
        // Polls /status every 100 ms, at most 100 times, about ten seconds in all. If the driver
        // never answers, the loop just ends and the session request below fails.
        for (int i = 0; i < 100 && !answers(driverUrl + "/status"); i++) {
            Thread.sleep(100);
        }
        Map<String, Object> chrome = new HashMap<>();
        chrome.put("binary", "/usr/bin/chromium");
        chrome.put("args", Arrays.asList("--headless", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
                "--disable-component-update", "--disable-sync", "--no-first-run", "--user-data-dir=" + profile));
        Map<String, Object> capabilities = new HashMap<>();
        capabilities.put("browserName", "chrome");
        capabilities.put("goog:chromeOptions", chrome);
        // Keeps every browser console entry, so scriptErrors can read them back later.
        capabilities.put("goog:loggingPrefs", Collections.singletonMap("browser", "ALL"));
        // An element is looked for up to five seconds, so a page that is still loading after open is waited for.
        capabilities.put("timeouts", Collections.singletonMap("implicit", 5000));
        // The new-session answer's value carries sessionId; appending it to the driver URL gives
        // the session URL used by all later relative calls.
        session = driverUrl + "/session/" + call("POST", driverUrl + "/session",
                Collections.singletonMap("capabilities", Collections.singletonMap("alwaysMatch", capabilities))).get("sessionId").asText();
    }

    /**
     * True only for HTTP 200; a refused connection or any other I/O error counts as not up yet.
     */
    private static boolean answers(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private JsonNode call(String method, String url, Object body) throws IOException {
        // A path not starting with http is relative to the session: "/url" becomes the session URL
        // plus /url. The empty path from close addresses the session itself.
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : session + url).openConnection();
        c.setRequestMethod(method);
        // With no body, as for DELETE, no output stream is opened and the request carries no
        // content.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            JSON.writeValue(c.getOutputStream(), body);
        }
        // Statuses from 400 up have their body on the error stream. Both kinds wrap the payload in
        // value, and for an error that value becomes the IllegalStateException message.
        boolean ok = c.getResponseCode() < 400;
        try (InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
            JsonNode value = JSON.readTree(in).get("value");
            if (!ok) {
                throw new IllegalStateException(value.toString());
            }
            return value;
        }
    }

    void open(String path) throws IOException {
        call("POST", "/url", Collections.singletonMap("url", site + path));
    }

    /**
     * An attribute selector is used instead of #id, so JSF client ids with colons such as f:masked
     * need no CSS escaping.
     */
    private String element(String id) throws IOException {
        Map<String, String> by = new HashMap<>();
        by.put("using", "css selector");
        by.put("value", "[id='" + id + "']");
        // Returns the element's path relative to the session, ready for /click, /clear or /value
        // to be appended.
        return "/element/" + call("POST", "/element", by).get(ELEMENT).asText();
    }

    void click(String id) throws IOException {
        call("POST", element(id) + "/click", Collections.emptyMap());
    }

    /** Types the text into the element of the id, after its text so far (cleared first if asked). */
    void type(String id, String text, boolean clear) throws IOException {
        if (clear) {
            call("POST", element(id) + "/clear", Collections.emptyMap());
        }
        call("POST", element(id) + "/value", Collections.singletonMap("text", text));
    }

    /** The value the script returns. */
    JsonNode script(String script) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("script", script);
        body.put("args", Collections.emptyList());
        // Runs synchronously with no arguments. The script must use return to give back a value;
        // otherwise the result is null.
        return call("POST", "/execute/sync", body);
    }

    /** Waits (at most ten seconds) until the script returns true. */
    boolean waitFor(String script) throws Exception {
        // Checks every 100 ms for 100 rounds. A result whose asBoolean is false, such as false or
        // null, means not yet. After the last round it returns false rather than throwing, so
        // callers assert it.
        for (int i = 0; i < 100; i++) {
            if (script(script).asBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The script errors the pages reported since the last call. */
    List<String> scriptErrors() throws IOException {
        List<String> errors = new ArrayList<>();
        // Entries whose source is anything but javascript are dropped.
        for (JsonNode entry : call("POST", "/se/log", Collections.singletonMap("type", "browser"))) {
            if ("javascript".equals(entry.get("source").asText())) {
                errors.add(entry.get("message").asText());
            }
        }
        return errors;
    }

    @Override
    public void close() throws IOException {
        // The finally block stops the driver and deletes the profile even when deleting the
        // session fails.
        try {
            call("DELETE", "", null);
        } finally {
            driver.destroy();
            FileUtils.deleteQuietly(profile);
        }
    }
}
