package com.belvodex.ipb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

/** 009 on the started web app: filters, the error page and Spring Web Flow. */
public class WebLayerTest extends WebAppTest {

    static HttpURLConnection open(String path, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        c.setInstanceFollowRedirects(false);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        return c;
    }

    @Test
    public void aSessionThatIsGoneGoesToTheExpiredPage() throws Exception {
        HttpURLConnection c = open("/home.xhtml", "JSESSIONID=gone");
        assertEquals(302, c.getResponseCode());
        assertTrue(c.getHeaderField("Location").endsWith("/expired.xhtml"));
        assertTrue(get("/expired.xhtml").contains("Your session has expired."));
    }

    @Test
    public void theEntryFlowRestartsThroughTheAppUrlTemplate() throws Exception {
        HttpURLConnection signIn = open("/login", null);
        signIn.setDoOutput(true);
        signIn.getOutputStream().write("username=admin&password=admin".getBytes("UTF-8"));
        assertEquals(302, signIn.getResponseCode());
        String cookie = signIn.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection start = open("/flow?_flowId=ipb-entry-flow", cookie);
        assertEquals(302, start.getResponseCode());
        String key = start.getHeaderField("Location").replaceAll(".*_flowExecutionKey=", "");
        HttpURLConnection view = open("/flow?_flowId=ipb-entry-flow&_flowExecutionKey=" + key, cookie);
        try (Scanner s = new Scanner(view.getInputStream(), "UTF-8")) {
            assertTrue(s.useDelimiter("\\A").next().contains("id=\"entry:restart\""));
        }

        HttpURLConnection post = open("/flow?_flowId=ipb-entry-flow&_flowExecutionKey=" + key, cookie);
        post.setDoOutput(true);
        post.getOutputStream().write(("entry:restart=Restart&entry_SUBMIT=1&javax.faces.ViewState=" + key).getBytes("UTF-8"));
        assertEquals(302, post.getResponseCode());
        assertTrue(post.getHeaderField("Location").endsWith("/flow?_flowId=ipb-entry-flow"));
    }
}
