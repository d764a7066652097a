package com.belvodex.ipb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

/** 009 on the started web app, signed in as a seeded user: filters, pages, Spring Web Flow. */
public class WebLayerTest extends WebAppTest {

    static String session;

    /** [status, Location, body] of a GET, or of a POST when a form is given, in the given session. */
    static String[] send(String path, String cookie, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        c.setInstanceFollowRedirects(false);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        String body = "";
        if (c.getResponseCode() == 200) {
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
                body = s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        }
        String setCookie = c.getHeaderField("Set-Cookie");
        if (setCookie != null && cookie == null) {
            session = setCookie.split(";")[0];
        }
        return new String[] {String.valueOf(c.getResponseCode()), c.getHeaderField("Location"), body};
    }

    @BeforeClass
    public static void signIn() throws Exception {
        send("/login", null, "username=admin&password=admin");
    }

    @Test
    public void aSessionThatIsGoneGoesToTheExpiredPage() throws Exception {
        String[] r = send("/home.xhtml", "JSESSIONID=gone", null);
        assertEquals("302", r[0]);
        assertTrue(r[1].endsWith("/expired.xhtml"));
        assertTrue(get("/expired.xhtml").contains("Your session has expired."));
    }

    @Test
    public void theEntryFlowRestartsThroughTheAppUrlTemplate() throws Exception {
        String[] start = send("/flow?_flowId=ipb-entry-flow", session, null);
        assertEquals("302", start[0]);
        String key = start[1].replaceAll(".*_flowExecutionKey=", "");
        assertTrue(send("/flow?_flowId=ipb-entry-flow&_flowExecutionKey=" + key, session, null)[2].contains("id=\"entry:restart\""));

        String[] restart = send("/flow?_flowId=ipb-entry-flow&_flowExecutionKey=" + key, session,
                "entry:restart=Restart&entry_SUBMIT=1&javax.faces.ViewState=" + key);
        assertEquals("302", restart[0]);
        assertTrue(restart[1].endsWith("/flow?_flowId=ipb-entry-flow"));
    }
}
