/*
 * Starts the web app from src/main/webapp once for the class on an embedded Jetty server on a free
 * port and checks that the login page renders. The get helper fetches a path on that port, fails
 * the test unless the status is 200 and returns the whole body as one string. Classes are looked
 * up in the test's class path first, so the server runs the classes and settings of the build.
 */
package com.belvodex.ipb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The web app, as jetty:run serves it (src/main/webapp and the classes of the build) (in-memory H2 set by the build). */
public class WebAppTest {

    private static Server server;
    /**
     * Holds the port read back after start; get depends on start having run first.
     */
    static int port;

    @BeforeClass
    public static void start() throws Exception {
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The delimiter "\A" matches only at the start of input, so the whole body comes back
            // as one token, or "" for an empty body.
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    @Test
    public void loginPageShowsTheLoginForm() throws Exception {
        String page = get("/login.xhtml");
        assertTrue(page.contains("id=\"loginForm\""));
        assertTrue(page.contains("name=\"password\""));
        // No "#{" left in the page means its expressions were evaluated, so the page was rendered
        // and not sent as raw source.
        assertFalse(page.contains("#{"));
    }
}
