/*
 * Drives the manual document generation flow for policy P0001 in two ways: as raw HTTP form posts,
 * and in a real browser. Both tests share the static WebLayerTest session and browser, so signIn
 * must run before them and closeBrowser after them. post turns an action path plus form fields
 * into one submit. It follows only those redirects that stay inside the flow. The HTTP test then
 * reads the ACTIVITY table over JDBC.
 */
package com.belvodex.ipb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The manual docgen screen on the started app, started for policy P0001: a template picked, its fields checked, its
 * preview downloaded, the document generated, the screen's BAM activity recorded. */
public class ManualDocgenWebTest extends WebAppTest {

    @BeforeClass
    public static void signIn() throws Exception {
        // Runs once, with no session, before any test; every later request passes
        // WebLayerTest.session instead of null.
        WebLayerTest.send("/login", null, "username=admin&password=admin");
    }

    @AfterClass
    public static void closeBrowser() throws Exception {
        WebLayerTest.closeBrowser();
    }

    /** Posts the screen's form with the given fields; returns [status, Location, body], a redirect followed. */
    private static String[] post(String action, String fields) throws Exception {
        // The view state is the action's own execution key: everything up to and including
        // "_flowExecutionKey=" is stripped, so "/flow?_flowExecutionKey=e1s2" gives "e1s2", which
        // is then URL-encoded. Every colon in the fields becomes %3A, in names and values alike,
        // so "docgen:preview=Preview" is sent as "docgen%3Apreview=Preview"; slashes in dates are
        // left as they are.
        String[] r = WebLayerTest.send(action, WebLayerTest.session, "docgen_SUBMIT=1&javax.faces.ViewState="
                + URLEncoder.encode(action.replaceAll(".*_flowExecutionKey=", ""), "UTF-8") + "&" + fields.replace(":", "%3A"));
        // A redirect is followed only when its target carries a flow execution key, with scheme
        // and host cut off so that the path is resent on the same session. Any other redirect,
        // such as the one to the home page, is returned unfollowed so that its target can be
        // checked.
        return r[1] != null && r[1].contains("_flowExecutionKey") ? WebLayerTest.send(r[1].replaceAll("^http://[^/]*", ""), WebLayerTest.session, null) : r;
    }

    @Test
    public void aPreviewIsDownloadedAndAGeneratedDocumentRecordedAsTheScreensActivity() throws Exception {
        // The flow start answers with a redirect; its target, host removed, is the action path
        // every post below reuses.
        String[] start = WebLayerTest.send("/flow?_flowId=manualDocgen-flow&policyNumber=P0001", WebLayerTest.session, null);
        String action = start[1].replaceAll("^http://[^/]*", "");
        assertTrue(WebLayerTest.send(action, WebLayerTest.session, null)[2].contains("value=\"SampleLetter\""));

        String page = post(action, "docgen:template=SampleLetter&docgen:selectTemplate=Select")[2];
        assertTrue(page.contains("id=\"docgen:generate\""));
        assertTrue(page.contains("id=\"docgen:_field__PolicyNumber\" name=\"docgen:_field__PolicyNumber\" type=\"text\" value=\"P0001\""));
        assertTrue(page.contains("id=\"docgen:_delivery__Print\""));
        // The field list ends with "IntegerTest=", so each post below first appends the integer
        // value: "12x" to be rejected, "5" to be accepted.
        String fields = "docgen:template=SampleLetter&docgen:_field__CancellationReason=lapse&docgen:_field__EffectiveDateInputDate=05/01/2010"
                + "&docgen:_field__driver=Ann+Lee&docgen:_field__selectRiskItem=2009+Volvo+XC70&docgen:_field__NumberTest=50"
                + "&docgen:_field__MoneyTest=50&docgen:_field__signature=Mock+Signature&docgen:_field__IntegerTest=";
        String rejected = post(action, fields + "12x&docgen:preview=Preview")[2];
        assertTrue(rejected.contains("value=\"12x\"") && !rejected.contains("preview.pdf"));
        Matcher link = Pattern.compile("href=\"(/doc/preview\\.pdf\\?id=[^\"]+)\"").matcher(post(action, fields + "5&docgen:preview=Preview")[2]);
        assertTrue(link.find());
        assertTrue(WebLayerTest.send(link.group(1), WebLayerTest.session, null)[2].startsWith("%PDF"));
        assertTrue(post(action, fields + "5&docgen:generate=Generate")[2].contains("The document is being generated."));
        assertEquals("/home.xhtml", post(action, "docgen:template=SampleLetter&docgen:_idcl=docgen:home")[1].replaceAll("^http://[^/]*", ""));

        try (Connection c = DriverManager.getConnection(System.getProperty("ipb.db.url"), "sa", "");
                ResultSet rs = c.createStatement().executeQuery("select performerId, STATUS from ACTIVITY where documentName = 'SampleLetter'")) {
            assertTrue(rs.next());
            assertEquals("admin", rs.getString(1));
            assertEquals("FINISHED", rs.getString(2));
        }
    }

    @Test
    public void inTheBrowserTheFieldsAreCheckedBeforeTheSubmitAndTheCalendarAndEditorWork() throws Exception {
        Browser b = WebLayerTest.browser();
        b.open("/flow?_flowId=manualDocgen-flow&policyNumber=P0001");
        b.click("docgen:selectTemplate");
        assertTrue(b.waitFor("return document.getElementById('docgen:generate') != null"));
        // A flag on window survives only while the page is not reloaded, so finding it still set
        // after the click shows that the browser stopped the submit.
        b.script("document.getElementById('docgen:_field__IntegerTest').value = '12x'; window.notSubmitted = true");
        b.click("docgen:preview");
        assertTrue(b.waitFor("return window.notSubmitted && document.getElementById('docgen:_constraint__IntegerTest1').style.display == 'block'"));
        b.click("docgen:_field__EffectiveDatePopupButton");
        // Clicks the first calendar cell without the rf-cal-boundary-day class; the wait below
        // expects the middle part of the date field to read 01.
        b.script("document.querySelector('.rf-cal-c:not(.rf-cal-boundary-day)').click()");
        assertTrue(b.waitFor("return /^\\d\\d\\/01\\/\\d{4}$/.test(document.getElementById('docgen:_field__EffectiveDateInputDate').value)"));
        assertTrue(b.waitFor("return document.querySelector('.ui-editor iframe') != null"));
        assertEquals(Collections.emptyList(), b.scriptErrors());
    }
}
