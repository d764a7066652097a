package com.belvodex.ipb.ead.importer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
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

/** The REST layer on the started app, signed in as admin: the swagger listing, and the import endpoint. */
public class AdminDataRestTest {

    private static Server server;
    private static String base;
    private static String cookie;

    @BeforeClass
    public static void start() throws Exception {
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection login = open("/login", "application/x-www-form-urlencoded", "username=admin&password=admin");
        assertEquals(302, login.getResponseCode());
        cookie = login.getHeaderField("Set-Cookie").split(";")[0];
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection open(String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setInstanceFollowRedirects(false);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            c.setRequestProperty("Content-Type", contentType);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    static String read(HttpURLConnection c) throws Exception {
        InputStream stream = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream in = stream; Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    @Test
    public void theSwaggerListingListsTheImportEndpoint() throws Exception {
        HttpURLConnection c = open("/rest/swagger.json", null, null);
        assertEquals(200, c.getResponseCode());
        String listing = read(c);
        assertTrue(listing.contains("\"basePath\":\"/rest\""));
        assertTrue(listing.contains("\"/import/postAdminData\":{\"post\""));
    }

    @Test
    public void aMalformedBodyGetsTheErrorResponse() throws Exception {
        HttpURLConnection c = open("/rest/import/postAdminData", "application/xml", "<ConfigurationDtos><nothing");
        assertEquals(422, c.getResponseCode());
        assertEquals("en", c.getHeaderField("Content-Language"));
        assertTrue(read(c).startsWith("{\"code\":\"422\",\"message\":\"The request could not be processed as given.\""));
    }
}
