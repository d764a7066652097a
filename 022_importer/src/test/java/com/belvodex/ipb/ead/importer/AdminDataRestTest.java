/*
 * Starts the web application in an embedded Jetty and drives it over HTTP with the admin's session
 * cookie. start() must run first, because every helper reads the shared base address, cookie and
 * Spring context it fills in. note() stores rows through the application's own DAO, export() posts
 * the admin export form for those rows, and the tests post the exported XML back to the import
 * endpoint and check the status code and JSON body. Each test puts a random UUID at the start of
 * its titles, so runs never see one another's rows.
 */
package com.belvodex.ipb.ead.importer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.bam.domain.QuickNote;
import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.bam.notes.dao.ExtendedNotesDao;
import com.belvodex.ipb.base.datatypes.UnsupportedMediaTypeException;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.common.ModuleName;
import com.belvodex.ipb.ead.common.dto.DefaultConfigurationDTO;
import com.belvodex.ipb.ead.common.dto.UniqueKeyInfo;
import com.belvodex.ipb.ead.importer.internal.ImportFacade;
import com.belvodex.ipb.integration.rest.exceptions.ExceptionResponseFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** Export and import of admin data and the REST layer on the started app, signed in as admin: quick-note templates
 * exported from the admin view and posted to the import endpoint, the swagger listing, the error response. */
public class AdminDataRestTest {

    private static Server server;
    private static String base;
    private static String cookie;
    private static WebApplicationContext context;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the OS choose a free port; the port actually used is read back from the
        // first connector a few lines below.
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        context = WebApplicationContextUtils.getWebApplicationContext(webapp.getServletContext());
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        // cookie is still null here, so the login request goes out without a session. A 302
        // redirect means the credentials were accepted.
        HttpURLConnection login = open("/login", "application/x-www-form-urlencoded", "username=admin&password=admin");
        assertEquals(302, login.getResponseCode());
        // Keeps only the first "name=value" pair of Set-Cookie and drops attributes such as Path,
        // which the Cookie request header does not take.
        cookie = login.getHeaderField("Set-Cookie").split(";")[0];
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection open(String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        // Redirects are not followed, so callers see the 302 of the login form and not the page it
        // leads to.
        c.setInstanceFollowRedirects(false);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // A null body sends a plain GET; any body turns the request into a POST with the given
        // content type.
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
        // For statuses of 400 and up, getInputStream throws, so the error stream is read instead.
        InputStream stream = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream in = stream; Scanner s = new Scanner(in, "UTF-8")) {
            // "\\A" matches only at the start of input, so a single next() returns the whole body;
            // an empty body returns "".
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Stores a quick-note template with the given title. */
    private static void note(final String title) {
        // The save runs in its own committed transaction, so the HTTP export that follows can see
        // the row.
        new TransactionTemplate(context.getBean(PlatformTransactionManager.class)).execute(status -> {
            QuickNote note = new QuickNote();
            note.setTitle(title);
            note.setCategoryCd("GEN");
            note.setCategory("General");
            note.setUserText("Text of " + title);
            note.setStatus(QuickNoteStatus.ACTIVE);
            note.setPrimaryEntityClass("Policy");
            return context.getBean(ExtendedNotesDao.class).save(note);
        });
    }

    /** Exports, from the admin view, the listed templates whose title starts with the given prefix. */
    private static HttpURLConnection export(String prefix) throws Exception {
        String page = read(open("/admin/exportAdminData.xhtml", null, null));
        // The JSF form only accepts a post that sends back the view state taken from the page it
        // was rendered on.
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page);
        assertTrue(state.find());
        StringBuilder form = new StringBuilder("export_SUBMIT=1&export%3AexportSelected=Export");
        for (String row : page.split("<tr")) {
            Matcher select = Pattern.compile("name=\"(export:notes:\\d+:select)\"").matcher(row);
            // Splits the page at each table row and ticks the checkbox of every row that contains
            // the prefix. Because the prefix is a fresh UUID, only this test's notes are picked.
            if (row.contains(prefix) && select.find()) {
                form.append('&').append(URLEncoder.encode(select.group(1), "UTF-8")).append("=on");
            }
        }
        return open("/admin/exportAdminData.xhtml", "application/x-www-form-urlencoded",
            form.append("&javax.faces.ViewState=").append(URLEncoder.encode(state.group(1), "UTF-8")).toString());
    }

    @Test
    public void selectedTemplatesAreExportedAndATitleTwiceIsADuplicateOnImport() throws Exception {
        // Both notes get the same title, and the title is their unique key, so the import sees one
        // key twice.
        String prefix = UUID.randomUUID().toString();
        note(prefix + " call back");
        note(prefix + " call back");
        HttpURLConnection exported = export(prefix);
        assertEquals(200, exported.getResponseCode());
        assertEquals("attachment; filename=Note.xml", exported.getHeaderField("Content-disposition"));
        String xml = read(exported);
        assertTrue(xml.contains("<ConfigurationDtos>"));
        assertEquals(2, xml.split("<title>" + prefix + " call back</title>").length - 1);

        HttpURLConnection imported = open("/rest/import/postAdminData", "application/xml", xml);
        // Both entries fail (failed 2), but hashList has one hash, because both entries share a
        // single unique key.
        assertEquals(422, imported.getResponseCode());
        assertTrue(read(imported).matches("\\{\"message\":\"The admin data lists an entry more than once.\",\"created\":0,\"updated\":0,\"failed\":2,\"hashList\":\\[\"-?\\d+\"\\]}"));
    }

    @Test
    public void anExportedTemplateIsImportedBackAndUpdatedTheSecondTime() throws Exception {
        String prefix = UUID.randomUUID().toString();
        note(prefix + " welcome");
        // Renaming the titles in the XML gives a key that is not stored yet, so the first post
        // creates one entry. Posting the same XML again finds it and updates it.
        String xml = read(export(prefix)).replace(prefix, prefix + " copy");
        // The fields parameter cuts the JSON down to the listed properties, which is why the
        // expected text has only created and updated.
        HttpURLConnection created = open("/rest/import/postAdminData?fields=created,updated", "application/xml", xml);
        assertEquals(200, created.getResponseCode());
        assertEquals("{\"created\":1,\"updated\":0}", read(created));
        HttpURLConnection updated = open("/rest/import/postAdminData?fields=created,updated", "application/xml", xml);
        assertEquals("{\"created\":0,\"updated\":1}", read(updated));
    }

    private static DefaultConfigurationDTO<Object> entry(String title) {
        UniqueKeyInfo key = new UniqueKeyInfo();
        key.setModuleName(ModuleName.NOTE);
        key.add("title", title);
        DefaultConfigurationDTO<Object> dto = new DefaultConfigurationDTO<Object>();
        dto.setUniqueKey(key);
        return dto;
    }

    @Test
    public void entriesThatDependOnEachOtherAreLeftOutOfTheImportOrder() {
        // a and b depend on each other, which forms a cycle; c depends on nothing. The sort
        // returns only c, leaving both members of the cycle out.
        DefaultConfigurationDTO<Object> a = entry("a"), b = entry("b"), c = entry("c");
        a.setDependencyList(Arrays.asList(b.getUniqueKey()));
        b.setDependencyList(Arrays.asList(a.getUniqueKey()));
        List<IConfigurationDTO> ordered = context.getBean(ImportFacade.class).getResolver().topologicalSort(Arrays.<IConfigurationDTO>asList(a, b, c));
        assertEquals(Arrays.asList(c), ordered);
    }

    @Test
    public void theSwaggerListingListsTheImportAndDataSourceEndpoints() throws Exception {
        HttpURLConnection c = open("/rest/swagger.json", null, null);
        assertEquals(200, c.getResponseCode());
        String listing = read(c);
        assertTrue(listing.contains("\"basePath\":\"/rest\""));
        assertTrue(listing.contains("\"/import/postAdminData\":{\"post\""));
        assertTrue(listing.contains("\"/datasource/all-schemas\":{\"get\""));
    }

    @Test
    public void aMalformedBodyAnUnknownPathMethodOrMediaTypeGetTheErrorResponse() throws Exception {
        // The first body breaks off inside an element. The second is well formed but ends before
        // the EndOfDto mark. Both come back as 422.
        for (String body : Arrays.asList("<ConfigurationDtos><nothing", "<a/>")) {   // broken, and ended before its end mark
            HttpURLConnection c = open("/rest/import/postAdminData", "application/xml", body);
            assertEquals(422, c.getResponseCode());
            assertEquals("en", c.getHeaderField("Content-Language"));
            assertTrue(read(c).startsWith("{\"code\":\"422\",\"message\":\"The request could not be processed as given.\""));
        }

        // An unknown path, a text/plain POST to a GET endpoint, and a text/plain body on an
        // XML-only endpoint. Each is expected to report its own HTTP status in the JSON "code"
        // field.
        for (HttpURLConnection cxf : Arrays.asList(open("/rest/nothing", null, null), open("/rest/datasource/all-schemas", "text/plain", "x"),
                open("/rest/import/postAdminData", "text/plain", "x"))) {
            assertTrue(read(cxf).startsWith("{\"code\":\"" + cxf.getResponseCode() + "\""));
        }
        // Maps the exception straight through the factory, with no request involved, to pin its
        // status to 415.
        assertEquals(415, context.getBean(ExceptionResponseFactory.class).createResponse(new UnsupportedMediaTypeException("x", null)).getStatus());
    }
}
