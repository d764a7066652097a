/*
 * Exercises the running application through plain HTTP and, for behaviour in the page, through one
 * shared Browser. send keeps the session cookie from the sign-in in the static field session, and
 * page asserts a 200. post scrapes the JSF view state from a rendered page and sends the fields
 * back under the form's id prefix. signIn runs before the tests so that page and post carry that
 * cookie. The browser tests share a Browser signed in on its own, closed after all tests.
 */
package com.belvodex.ipb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** 009 on the started web app, signed in as a seeded user: filters, pages, Spring Web Flow. */
public class WebLayerTest extends WebAppTest {

    /**
     * The name=value part of the session cookie, filled in by send from the Set-Cookie of a
     * request that carried no cookie.
     */
    static String session;

    /** [status, Location, body] of a GET, or of a POST when a form is given, in the given session. */
    static String[] send(String path, String cookie, String form) throws Exception {
        // port is the started app's port. Redirects are not followed, so a 302 comes back with its
        // Location for the tests to check.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        c.setInstanceFollowRedirects(false);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // Writing a body makes HttpURLConnection send a POST, carrying the form as UTF-8 bytes.
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        String body = "";
        // Only a 200 has its body read, whole, through the \A delimiter; a redirect or an error
        // gives an empty body.
        if (c.getResponseCode() == 200) {
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
                body = s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        }
        String setCookie = c.getHeaderField("Set-Cookie");
        // Taken only when the request had no cookie. The sign-in sets session, and later requests,
        // even the one with JSESSIONID=gone, never overwrite it. split keeps only the part before
        // the first semicolon, dropping attributes such as Path.
        if (setCookie != null && cookie == null) {
            session = setCookie.split(";")[0];
        }
        return new String[] {String.valueOf(c.getResponseCode()), c.getHeaderField("Location"), body};
    }

    /** The page as the signed-in user sees it. */
    static String page(String path) throws Exception {
        String[] r = send(path, session, null);
        // The path is the assertion message, so a failing request names its page.
        assertEquals(path, "200", r[0]);
        return r[2];
    }

    /** Posts the form of the page (its id is the prefix of the fields) with the given field values, pairs of name and value. */
    static String submit(String path, String form, String... fields) throws Exception {
        return post(page(path), path, form, fields);
    }

    /** Posts the form of the given page of the path back to its view. */
    static String post(String page, String path, String form, String... fields) throws Exception {
        // The form's view state, which JSF needs to restore the view the posted fields belong to.
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page);
        assertTrue(state.find());
        // For form f and fields "text", "Hi" the body is
        // f_SUBMIT=1&javax.faces.ViewState=state&f%3Atext=Hi, since URLEncoder turns the colon
        // into %3A. Fields must come in name and value pairs; an odd count reads past the array
        // end.
        StringBuilder body = new StringBuilder(form + "_SUBMIT=1&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(URLEncoder.encode(form + ":" + fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        String[] r = send(path, session, body.toString());
        // A failed validation still answers 200 with the page, so callers look for messages in the
        // returned body.
        assertEquals("200", r[0]);
        return r[2];
    }

    @BeforeClass
    public static void signIn() throws Exception {
        // Sent without a cookie, so its Set-Cookie becomes session; the answer itself is not
        // checked.
        send("/login", null, "username=admin&password=admin");
    }

    private static Browser browser;

    /** The browser, signed in as a seeded user in a session of its own, with no script error reported yet. */
    static Browser browser() throws Exception {
        // Made once and kept across the browser tests, so their pages share one signed-in browser
        // session.
        if (browser == null) {
            browser = new Browser("http://localhost:" + port);
            browser.open("/login.xhtml");
            browser.type("username", "admin", false);
            browser.type("password", "admin", false);
            // The login form is submitted by script rather than by clicking a button.
            browser.script("document.getElementById('loginForm').submit()");
            // Done once the path has left the login page and the next page has finished loading.
            assertTrue(browser.waitFor("return location.pathname != '/login.xhtml' && document.readyState == 'complete'"));
        }
        // Drains the log, so a test's later scriptErrors call sees only what its own pages
        // reported.
        browser.scriptErrors();
        return browser;
    }

    @AfterClass
    public static void closeBrowser() throws Exception {
        // No browser test may have run. The field is reset so a later browser() call would start a
        // new one.
        if (browser != null) {
            browser.close();
            browser = null;
        }
    }

    @Test
    public void aSessionThatIsGoneGoesToTheExpiredPage() throws Exception {
        // A session id the server does not know must redirect to the expired page instead of
        // giving the page.
        String[] r = send("/home.xhtml", "JSESSIONID=gone", null);
        assertEquals("302", r[0]);
        assertTrue(r[1].endsWith("/expired.xhtml"));
        assertTrue(get("/expired.xhtml").contains("Your session has expired."));
    }

    @Test
    public void anExpiredViewShowsTheErrorPage() throws Exception {
        // A view state that cannot be restored must give the error page with status 200, with
        // ViewExpiredException named in the body.
        String[] r = send("/components/inputs.xhtml", session, "f_SUBMIT=1&javax.faces.ViewState=gone&f%3Asubmit=Submit");
        assertEquals("200", r[0]);
        assertTrue(r[2].contains("An error has occurred") && r[2].contains("ViewExpiredException"));
    }

    @Test
    public void flowPagesLoadTheirRichFacesResources() throws Exception {
        // Starting the flow answers with a redirect. The page is requested from /flow on, dropping
        // any scheme and host in Location.
        String start = send("/flow?_flowId=ipb-entry-flow", session, null)[1];
        Matcher skin = Pattern.compile("href=\"(/flow/rfRes/skinning[^\"]*)\"").matcher(page(start.substring(start.indexOf("/flow"))));
        assertTrue(skin.find());
        // The &amp; in the href is unescaped before the stylesheet is requested; its body must be
        // real CSS.
        assertTrue(page(skin.group(1).replace("&amp;", "&")).contains("font-family"));
    }

    @Test
    public void theEntryFlowRestartsThroughTheAppUrlTemplate() throws Exception {
        String[] start = send("/flow?_flowId=ipb-entry-flow", session, null);
        assertEquals("302", start[0]);
        // Everything up to and including _flowExecutionKey= is dropped, leaving the key.
        String key = start[1].replaceAll(".*_flowExecutionKey=", "");
        assertTrue(send("/flow?_flowId=ipb-entry-flow&_flowExecutionKey=" + key, session, null)[2].contains("id=\"entry:restart\""));

        // The key is posted as the entry form's view state together with the restart button. The
        // answer must redirect to the flow's start address, with no key.
        String[] restart = send("/flow?_flowId=ipb-entry-flow&_flowExecutionKey=" + key, session,
                "entry:restart=Restart&entry_SUBMIT=1&javax.faces.ViewState=" + key);
        assertEquals("302", restart[0]);
        assertTrue(restart[1].endsWith("/flow?_flowId=ipb-entry-flow"));
    }

    @Test
    public void inputWidgetsRenderAndABadSubmitShowsEveryMessage() throws Exception {
        String inputs = page("/components/inputs.xhtml");
        assertTrue(inputs.contains("value=\"*****6789\""));          // SSN masked but for its last four
        assertTrue(inputs.contains("value=\"(555) 123-4567\""));     // phone formatted for its country
        assertTrue(inputs.contains("class=\"rf-cal\""));             // calendar
        assertTrue(inputs.contains("value=\"$1,234.50\""));          // amount in the user's currency
        assertTrue(inputs.contains("<span id=\"f:flag\">Yes</span>"));
        // Each value breaks its own check: a hyphen in code, a short masked value, text as amount,
        // 500 as a 1 to 100 percentage, a malformed e-mail.
        String bad = submit("/components/inputs.xhtml", "f", "text", "Hi", "code", "a-b", "masked", "12-34", "amount", "abc",
                "percent", "500", "email", "bad", "submit", "Submit");
        for (String message : new String[] {"Only letters and digits are allowed.", "The value is not complete.",
            "abc is not a valid number.", "500 is not a percentage from 1 to 100.", "Not a valid e-mail address."}) {
            assertTrue(message, bad.contains(message));
        }
        // With (?s) the .* crosses line breaks, and [^>]* keeps the class inside the code input's
        // own tag.
        assertTrue(bad.matches("(?s).*id=\"f:code\"[^>]*class=\"[^\"]*error.*"));   // styled by its message
    }

    @Test
    public void aGoodSubmitConvertsTheValuesAndCleansRichText() throws Exception {
        String inputs = page("/components/inputs.xhtml");
        Matcher email = Pattern.compile("id=\"f:email\"[^>]*value=\"([^\"]*)\"").matcher(inputs);   // the page's own default
        assertTrue(email.find());
        // Values meant to pass: code of letters and digits only, a percent with sign and space,
        // and rich text whose script must be removed.
        String good = post(inputs, "/components/inputs.xhtml", "f", "text", "Hi", "code", "ab12", "notes", "Some notes", "amount", "99.5",
                "percent", "50 %", "email", email.group(1), "richText", "<b>x</b><script>alert(1)</script>", "submit", "Submit");
        // Passes if the message holder is rendered empty or no message list is rendered at all.
        assertTrue(good.contains("<div id=\"f:messages\"></div>") || !good.contains("<ul id=\"f:messages\""));
        // 99.5 comes back as $99.50 and "50 %" as 50%, showing the values were converted and
        // rendered again.
        assertTrue(good.contains("value=\"$99.50\""));
        assertTrue(good.contains("value=\"50%\""));
        assertTrue(good.contains(">Some notes</textarea>"));
        assertFalse(good.contains("alert(1)"));
    }

    @Test
    public void aMaskedInputIsCheckedOnceARenderAndAShortStoredValueStaysHidden() throws Exception {
        String path = "/components/inputs.xhtml";
        String inputs = page(path);
        assertTrue(inputs.matches("(?s).*id=\"f:oldSsn\"[^>]*value=\"\\*\\*\\*\".*"));   // "123": too short to show its last four
        // The second post is built on the page the first returned, so it carries that page's new
        // view state.
        String sent = post(inputs, path, "f", "oldSsn", "***", "masked", "12-34", "ssn", "98-76", "submit", "Submit");
        sent = post(sent, path, "f", "oldSsn", "***", "masked", "12-34", "ssn", "98-76", "submit", "Submit");
        // split with limit -1 keeps trailing empty parts, so parts minus one counts the
        // occurrences: "xMyMz" split on M gives three parts, two occurrences.
        assertEquals(2, sent.split("The value is not complete.", -1).length - 1);   // masked and ssn, once each
    }

    @Test
    public void aPercentageWithATrailingSpaceIsTaken() throws Exception {
        assertTrue(submit("/components/inputs.xhtml", "f", "text", "Hi", "percent", "50 ", "submit", "Submit").contains("value=\"50%\""));
    }

    @Test
    public void theLocaleCookieSetsTheFormatsOfTheView() throws Exception {
        // The locale cookie follows the session cookie in the same header. In de_DE the amount
        // shown as $1,234.50 by default starts 1.234,50.
        assertTrue(send("/components/inputs.xhtml", session + "; eisUserLocale=de_DE", null)[2].contains("value=\"1.234,50"));
    }

    /** The codes of the first two rows of a table. */
    static String[] firstCodes(String page, String table) {
        // Matches three capital letters in a cell whose id ends in the table's
        // currencyCodeoutputText part; fewer than two rows fails the assertions.
        Matcher codes = Pattern.compile("body_" + table + "currencyCodeoutputText\">([A-Z]{3})<").matcher(page);
        assertTrue(codes.find());
        String first = codes.group(1);
        assertTrue(codes.find());
        return new String[] {first, codes.group(1)};
    }

    @Test
    public void tablesTakeTheirColumnsFromABundleAndSortAndPage() throws Exception {
        String tables = page("/components/tables.xhtml");
        assertTrue(tables.contains(">Code</a>") && tables.contains(">Name</a>"));            // sortable headers
        // Rows 0 to 9 are present and row 10 is not, so the first page shows ten rows.
        assertTrue(tables.contains("id=\"t:body_currencies:9\"") && !tables.contains("id=\"t:body_currencies:10\""));
        assertTrue(tables.contains("dataScrollercurrencies"));
        String[] codes = firstCodes(tables, "currencies");
        // The first order is descending by code; after the header's ajax click the first two codes
        // must be ascending.
        assertTrue(codes[0].compareTo(codes[1]) > 0);
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(tables);
        assertTrue(state.find());
        String header = URLEncoder.encode("t:body_currencies:header_currencyCode", "UTF-8");   // its click re-sorts, ascending
        // A hand-built RichFaces ajax request naming the header as source, executed and activating
        // component, with the page's view state. The partial answer is scanned like a page.
        String sorted = send("/components/tables.xhtml", session, "t=t&t_SUBMIT=1&javax.faces.partial.ajax=true&javax.faces.source=" + header
                + "&javax.faces.partial.execute=%40component%20" + header + "&javax.faces.partial.render=%40component&org.richfaces.ajax.component="
                + header + "&" + header + "=" + header + "&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"))[2];
        codes = firstCodes(sorted, "currencies");
        assertTrue(codes[0].compareTo(codes[1]) < 0);
        assertTrue(tables.contains("<span id=\"t:plain:header_displayName\">Name</span>"));
        assertTrue(tables.contains("ui-datatable"));
    }

    @Test
    public void aFrozenHeaderTableAndColumnsWithAHeaderAndAFooterAreBuilt() throws Exception {
        String tables = page("/components/tables.xhtml");
        assertTrue(tables.contains("class=\"ef-dt-hdr\""));
        assertTrue(tables.contains("id=\"t:body_frozen:24\"") && !tables.contains("id=\"t:body_frozen:25\""));   // 25 rows a page
        // The column headers and footers each come out as one plain table row, in the order code,
        // name, symbol.
        assertTrue(tables.contains("<tr><th>Code</th><th>Name</th><th>Symbol</th></tr>"));
        assertTrue(tables.contains("<tr><td>currencyCode</td><td>displayName</td><td>symbol</td></tr>"));
    }

    @Test
    public void aFormGeneratedFromABundleSavesItsFields() throws Exception {
        assertTrue(page("/components/forms.xhtml").contains(">Postal code</label>"));
        // Field names are the bundle's property names after the address_ prefix. The saved address
        // is shown as line, city and postal code joined by spaces.
        String saved = submit("/components/forms.xhtml", "a", "address_addressLine1", "1 Main St", "address_city", "Springfield",
                "address_postalCode", "12345", "address_standartized", "true", "save", "Save");
        assertTrue(saved.contains("1 Main St Springfield 12345"));
    }

    @Test
    public void enumItemsCarryTheirLabelsAndTheCurrencySelectorAddsRows() throws Exception {
        String selects = page("/components/selects.xhtml");
        assertTrue(selects.contains("<option value=\"WorkPhone\" selected=\"selected\">Work</option>"));
        // Adding a row offers USD among the currencies.
        String added = submit("/components/selects.xhtml", "s", "add", "Add currency");
        assertTrue(added.contains("<option value=\"USD\">USD</option>"));
        assertTrue(selects.contains("<option value=\"US\">United States</option>"));   // the seeded lookups
        // Choosing US and applying it loads that country's states into the next select.
        assertTrue(submit("/components/selects.xhtml", "s", "countries", "US", "apply", "Apply").contains(">Illinois</option>"));
    }

    @Test
    public void aTabWithoutAValueStandsInItsBarAndIsClickedLikeTheOthers() throws Exception {
        String path = "/components/dialogs.xhtml";
        String dialogs = page(path);
        assertTrue(dialogs.contains(">More</span>"));
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(dialogs);
        assertTrue(state.find());
        // Tab 2 is posted with an empty selection and tab 1 with the hash code of "details" as its
        // parameter. Both answers must keep the More tab in the bar.
        for (String[] tab : new String[][] {{"2", ""}, {"1", String.valueOf("details".hashCode())}}) {   // the tab's link, its parameter
            String[] clicked = send(path, session, "d_SUBMIT=1&d%3A_idcl=d%3AtabsList%3A" + tab[0] + "%3Alink&tabs_TabSelection=" + tab[1]
                    + "&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"));
            assertEquals("200", clicked[0]);
            assertTrue(clicked[2].contains(">More</span>"));
        }
    }

    @Test
    public void dialogsAndTabsAreBuiltAroundTheirComponents() throws Exception {
        String dialogs = page("/components/dialogs.xhtml");
        // The dialog's Yes, No and OK buttons and its question, and a tab labelled General next to
        // one titled Two.
        assertTrue(dialogs.contains("value=\"Yes\"") && dialogs.contains("value=\"No\"") && dialogs.contains("value=\"OK\""));
        assertTrue(dialogs.contains("Delete the entry?"));
        assertTrue(dialogs.contains(">General<") && dialogs.contains("title=\"Two\""));
    }

    @Test
    public void inquiryRendersInputsAsText() throws Exception {
        String inquiry = page("/components/inquiry.xhtml");
        // A plain input is rendered as a span holding its value, while the input marked editable
        // stays an input.
        assertTrue(inquiry.contains("<span id=\"q:text\" class=\"inquiry-inp\">Text</span>"));
        assertTrue(inquiry.contains("<input id=\"q:editable\""));
    }

    @Test
    public void tagHandlersLoadBundlesAndSkipMissingIncludes() throws Exception {
        String templates = page("/components/templates.xhtml");
        // The label comes from a bundle loaded by a tag handler; the text after the include shows
        // the page still renders without the missing include.
        assertTrue(templates.contains("<span id=\"codeLabel\">Code</span>"));
        assertTrue(templates.contains("After the optional part."));
    }

    @Test
    public void billingFieldsTakeAtMost255Characters() throws Exception {
        StringBuilder text = new StringBuilder();
        // Thirty appends of ten digits give 300 characters, over the 255 limit.
        while (text.length() < 300) {
            text.append("0123456789");
        }
        assertTrue(submit("/components/billingNotes.xhtml", "b", "notes", text.toString(), "save", "Save")
                .contains("The value is longer than 255 characters."));
    }

    @Test
    public void theThemeIsCompiledWithThePalette() throws Exception {
        Matcher theme = Pattern.compile("href=\"([^\"]*theme\\.scss[^\"]*)\"").matcher(page("/home.xhtml"));
        assertTrue(theme.find());
        // The theme is served from the scss/theme/blue library; compiled, it must hold the
        // palette's color #222222.
        assertTrue(theme.group(1).contains("ln=scss/theme/blue"));
        assertTrue(page(theme.group(1).replace("&amp;", "&")).contains("color: #222222;"));
    }

    @Test
    public void anAddressIsSuggestedRefinedAndValidatedAgainstTheRegistry() throws Exception {
        String path = "/components/address.xhtml";
        String entry = page(path);
        assertTrue(entry.contains("id=\"a:addr_inputInput\"") && entry.contains("Not validated"));
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(entry);
        assertTrue(state.find());
        // Autocomplete call: "12 Main" is posted as the suggestion input's RichFaces ajax request.
        // The answer must update the items list with the full suggested address.
        String items = send(path, session, "javax.faces.partial.ajax=true&javax.faces.source=a%3Aaddr_input&javax.faces.partial.execute="
                + "a%3Aaddr_input&a=a&org.richfaces.ajax.component=a%3Aaddr_input&a%3Aaddr_input.ajax=1&a%3Aaddr_inputInput=12+Main&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"))[2];
        assertTrue(items.contains("<update id=\"a:addr_inputItems\">") && items.contains(">12 Main St, Springfield, IL 62701, US</div>"));
        // the refine switch (a hidden button the "refine" link clicks) opens the refine popup
        String refined = send(path, session, "javax.faces.partial.ajax=true&javax.faces.source=a%3Aef-addInp-on-addr_ajax&javax.faces.partial.execute="
                + "a%3Aef-addInp-on-addr_ajax&javax.faces.partial.render=a%3Aaddr&a=a&a%3Aef-addInp-on-addr_ajax=x&javax.faces.ViewState="
                + URLEncoder.encode(state.group(1), "UTF-8"))[2];
        // The answer must hold the refine popup, with its simple mode value and an absolutely
        // positioned element.
        assertTrue(refined.contains("value=\"simple\"") && refined.contains("position:absolute"));
        // With only line, city and country given, the status stays Not validated and candidates
        // are listed, the best match first.
        String candidates = submit(path, "a", "line1", "12 Main St", "city", "Springfield", "state", "", "postalCode", "", "country", "US",
                "validator:validate", "Validate");
        assertTrue(candidates.contains("<span id=\"a:validator:status\">Not validated</span>"));
        String best = "12 Main St, Springfield, IL 62701, US";
        assertTrue(candidates.indexOf(best) < candidates.indexOf("1 Main St, Springfield, IL 62701, US"));
        // Posting the chosen candidate with the assign button marks the address Valid and fills in
        // the county from the registry.
        String assigned = post(candidates, path, "a", "validator:candidates_selection", best, "validator:assign", "Use the selected address");
        assertTrue(assigned.contains("<span id=\"a:validator:status\">Valid</span>"));
        assertTrue(assigned.contains(">12 Main St, Springfield, Sangamon, IL 62701, US</span>"));
        // the same address again: its stored status, though the resolver would offer three candidates
        assertTrue(post(assigned, path, "a", "validator:validate", "Validate").contains("<span id=\"a:validator:status\">Valid</span>"));
        // An address the registry does not know, with no country, ends Invalid with a message.
        String unknown = submit(path, "a", "line1", "9 Nowhere Rd", "city", "Atlantis", "state", "",
                "postalCode", "", "country", "", "validator:validate", "Validate");
        assertTrue(unknown.contains("<span id=\"a:validator:status\">Invalid</span>") && unknown.contains("No such address was found."));
    }

    // What the components do in the browser: each with no script error in the page.

    @Test
    public void theConfirmDialogOpensInsteadOfTheSubmit() throws Exception {
        Browser b = browser();
        b.open("/components/dialogs.xhtml");
        // The check box must belong to form d.
        assertEquals("d", b.script("return document.getElementById('d:check').form.id").asText());
        // Shared prefix of the visibility checks on the confirm dialog's container.
        String dialog = "var e = document.getElementById('confirmDeleteDialog_container'); return ";
        // Delete must open the dialog instead of submitting. No closes it and leaves the single
        // entry in the list.
        b.click("d:delete");
        assertTrue(b.waitFor(dialog + "e.offsetWidth > 0 && getComputedStyle(e).visibility == 'visible'"));
        b.click("confirmDeleteDialog_form:buttonNo");
        assertTrue(b.waitFor(dialog + "e.offsetWidth == 0 || getComputedStyle(e).visibility == 'hidden'"));
        assertEquals("[Entry 1]", b.script("return document.getElementById('d:entries').textContent").asText());
        b.click("d:delete");
        assertTrue(b.waitFor(dialog + "e.offsetWidth > 0 && getComputedStyle(e).visibility == 'visible'"));
        // Yes carries the delete through, leaving an empty list.
        b.click("confirmDeleteDialog_form:buttonYes");
        assertTrue(b.waitFor("var e = document.getElementById('d:entries'); return e != null && e.textContent == '[]'"));
        assertEquals(Collections.emptyList(), b.scriptErrors());
    }

    @Test
    public void aPickedAddressSuggestionFillsTheAddress() throws Exception {
        Browser b = browser();
        b.open("/components/address.xhtml");
        b.type("a:addr_inputInput", "12 Main", false);
        // Suggestions appear as .rf-au-itm elements once the ajax answer arrives.
        assertTrue(b.waitFor("return document.querySelector('.rf-au-itm') != null"));
        b.type("a:addr_inputInput", "\uE015\uE007", false);   // arrow down, enter: the first suggestion
        // Picking a suggestion fills line1 and the postal code from it.
        assertTrue(b.waitFor("return document.getElementById('a:line1').value == '12 Main St'"));
        assertEquals("62701", b.script("return document.getElementById('a:postalCode').value").asText());
        assertEquals(Collections.emptyList(), b.scriptErrors());
    }

    @Test
    public void tabBarsSwitchTheirTabs() throws Exception {
        Browser b = browser();
        b.open("/components/dialogs.xhtml");
        b.click("d:tabsList:1:link");
        // A selected tab's class must begin with selected.
        assertTrue(b.waitFor("return document.getElementById('d:tabsList:1').className.indexOf('selected') == 0"));
        b.click("d:scrollTabs_Two__link");
        // On the scrolling tab bar, the clicked tab takes tabCellSelectedColor while the first
        // goes back to tabCellColor.
        assertTrue(b.waitFor("var e = document.getElementById('d:_tab2'); return e != null && e.className == 'tabCellSelectedColor'"));
        assertEquals("tabCellColor", b.script("return document.getElementById('d:_tab1').className").asText());
        assertEquals(Collections.emptyList(), b.scriptErrors());
        // The tab image must be served with 200, which page asserts.
        page("/resources/images/folder_b_01.gif");
    }

    @Test
    public void maskedInputsTakeTheirMasksWhileTyped() throws Exception {
        Browser b = browser();
        b.open("/components/inputs.xhtml");
        // The field is cleared first. The letter is dropped and input stops at the mask, so
        // 12a3456789 becomes 123-456; likewise nine digits become 987-65-4321 in the SSN field.
        b.type("f:masked", "12a3456789", true);
        assertEquals("123-456", b.script("return document.getElementById('f:masked').value").asText());
        b.type("f:ssn", "987654321", true);
        assertEquals("987-65-4321", b.script("return document.getElementById('f:ssn').value").asText());
        assertEquals(Collections.emptyList(), b.scriptErrors());
    }

    @Test
    public void theRichTextAreaIsEditedAsFormattedText() throws Exception {
        Browser b = browser();
        b.open("/components/inputs.xhtml");
        assertEquals("<p>Rich <b>text</b></p>", b.script("return document.getElementById('f:richText_editor').innerHTML").asText());
        // Text typed into the editor must reach the field f:richText, which the form submits.
        b.type("f:richText_editor", " more", false);
        assertTrue(b.script("return document.getElementById('f:richText').value").asText().contains("more"));
        assertEquals(Collections.emptyList(), b.scriptErrors());
    }
}
