/*
 * Starts the web app from src/main/webapp once for the class on an embedded Jetty server, then
 * drives it over plain HTTP as a browser or a program would. The request helper returns each
 * response as a four-element array, and the tests pass its session cookie from one response into
 * the next request to stay in one session. All tests share the one server and its base URL, so
 * state they change in the running app stays changed, such as jdoe's password after the password
 * test.
 */
package com.belvodex.ipb.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Sign-in on the started app: a seeded user reaches the home page and signs out, a wrong password is refused, the
 * login page changes a password, a signed-in user changes its language, and a program calls REST with HTTP
 * Basic. */
public class SignInTest {

    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back once the
        // server has started.
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Classes are looked up in the test's own class path first, so the web app runs on the
        // classes and settings of the build.
        webapp.setParentLoaderPriority(true);
        // A failure while the web app starts is thrown, failing the class setup instead of letting
        // every test meet an unavailable app.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        // The cast holds because Server(int) creates a single ServerConnector; base has no
        // trailing slash, so paths start with "/".
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** The response: status, Location, session cookie and body. */
    private static String[] request(String path, String cookie, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        // Redirects are not followed, so tests can check where the app sends them through the
        // Location header.
        c.setInstanceFollowRedirects(false);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the first header sends the request and waits for the response.
        String setCookie = c.getHeaderField("Set-Cookie");
        String body = "";
        // Only a 200 body is read, since the input stream throws on error statuses; other
        // responses give an empty body.
        if (c.getResponseCode() == 200) {
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The delimiter "\A" matches only at the start of input, so the whole body comes
                // back as one token, or "" when it is empty.
                body = s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        }
        // Attributes after ";" are dropped from a new cookie; with no Set-Cookie the given cookie
        // is kept, so a caller can chain calls in one session.
        return new String[] {String.valueOf(c.getResponseCode()), c.getHeaderField("Location"),
            setCookie == null ? cookie : setCookie.split(";")[0], body};
    }

    private static String[] signIn(String user, String password) throws Exception {
        // No cookie is sent, so each sign-in begins a new session whose cookie is at index 2 of
        // the result.
        return request("/login", null, "username=" + user + "&password=" + password);
    }

    @Test
    public void aSeededUserSignsInReachesHomeAndSignsOut() throws Exception {
        // Without a session the home page redirects to the login page; the cookie of that response
        // holds the page that was asked for.
        String[] asked = request("/home.xhtml", null, null);
        assertTrue(asked[1].endsWith("/login.xhtml"));
        request("/favicon.ico", asked[2], null); // a browser's own request for its icon is not the page to return to
        // Signing in with the same cookie sends the user back to the home page asked for first.
        String[] signedIn = request("/login", asked[2], "username=admin&password=admin");
        assertTrue(signedIn[1].endsWith("/home.xhtml"));
        String[] home = request("/home.xhtml", signedIn[2], null);
        assertTrue(home[3].contains("Signed in as admin"));
        assertTrue(request("/logout", signedIn[2], null)[1].endsWith("/login.xhtml"));
        // The old cookie now names an ended session, which the app sends to the expired page.
        assertTrue(request("/home.xhtml", signedIn[2], null)[1].endsWith("/expired.xhtml")); // the session is gone
    }

    /** The language screen linked from home: the seeded languages, and the change through its flow action. */
    @Test
    public void aSignedInUserPicksALanguageAndTheLocaleFollows() throws Exception {
        String cookie = signIn("admin", "admin")[2];
        assertTrue(request("/home.xhtml", cookie, null)[3].contains("flow?_flowId=chgUserLang-flow"));
        // Starting the flow redirects to its view; the Location is absolute, so base is cut off
        // before it is passed back to request.
        String screen = request("/flow?_flowId=chgUserLang-flow", cookie, null)[1].substring(base.length());
        // Each pair is an option value and the locale it should give; French first, then English,
        // so the second pass shows a real change back.
        for (String[] language : new String[][] {{"fr*CA", "fr_CA"}, {"en*US", "en_US"}}) {
            String[] page = request(screen, cookie, null);
            assertTrue(page[3].contains("<option value=\"" + language[0] + "\""));
            // The view state of the rendered form must be sent back with the post for the app to
            // accept it.
            Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page[3]);
            assertTrue(state.find());
            // Field names carry their form id, here "language", with ":" encoded as %3A.
            request(screen, cookie, "language_SUBMIT=1&language%3Aselected=" + URLEncoder.encode(language[0], "UTF-8")
                    + "&language%3Achange=Change&javax.faces.ViewState=" + state.group(1));
            // A fresh load of the same view shows the locale now in use.
            assertTrue(request(screen, cookie, null)[3].contains("Locale: " + language[1]));
        }
    }

    /** A program calls the REST services with HTTP Basic as a stored user; a wrong or missing password gets 401. */
    @Test
    public void aRestCallerSignsInWithHttpBasic() throws Exception {
        // Each row is user:password, or null for no header, with the expected status.
        for (String[] call : new String[][] {{"admin:admin", "200"}, {"admin:wrong", "401"}, {null, "401"}}) {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/rest/swagger.json").openConnection();
            // Not following redirects keeps a refusal visible as 401 instead of a redirect
            // elsewhere.
            c.setInstanceFollowRedirects(false);
            if (call[0] != null) {
                c.setRequestProperty("Authorization",
                        "Basic " + Base64.getEncoder().encodeToString(call[0].getBytes(StandardCharsets.UTF_8)));
            }
            assertEquals(call[1], String.valueOf(c.getResponseCode()));
        }
    }

    @Test
    public void aWrongPasswordIsRefusedAndShown() throws Exception {
        String[] refused = signIn("admin", "wrong");
        // A refused sign-in redirects to the login page with error=true.
        assertTrue(refused[1].endsWith("/login.xhtml?error=true"));
        assertTrue(request("/login.xhtml?error=true", null, null)[3].contains("Wrong user name or password."));
    }

    @Test
    public void thePasswordIsChangedFromTheLoginPage() throws Exception {
        // The login page gives the view state and the session cookie the change form must be
        // posted with.
        String[] page = request("/login.xhtml", null, null);
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page[3]);
        assertTrue(state.find());
        String form = "changeForm_SUBMIT=1&changeForm%3AusernameLogin=jdoe&changeForm%3AcurrentPassword=jdoe"
                + "&changeForm%3AnewPassword=secret&changeForm%3AconfirmPassword=secret&changeForm%3Achange=Change"
                + "&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8");
        String[] changed = request("/login.xhtml", page[2], form);
        // An accepted change answers with a 302 redirect.
        assertEquals("302", changed[0]);
        assertTrue(signIn("jdoe", "secret")[1].endsWith("/home.xhtml"));
        // Only the new password works afterwards; the old one is refused.
        assertTrue(signIn("jdoe", "jdoe")[1].endsWith("error=true"));
    }
}
