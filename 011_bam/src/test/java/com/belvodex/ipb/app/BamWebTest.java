/*
 * Drives the running web application over HTTP as a signed-in user. It scrapes each JSF page's
 * form action and view state and posts field values back to act like clicks on the activities
 * panel and the quick-notes flow. The helpers chain together: open loads the panel for a Policy,
 * note switches to the notepad and saves a note or alert, click fires a link found by regex, and
 * save resubmits the edit form. Each helper returns the next page's HTML. Every call passes the
 * static WebLayerTest.session, and results are checked both in the HTML and by querying the
 * ACTIVITY table over JDBC.
 */
package com.belvodex.ipb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** The activities, notes and alerts panel and the quick-note templates screen on the started app, signed in. */
public class BamWebTest extends WebAppTest {

    private static final String PANEL = "/bam/entityActivities.xhtml";

    @BeforeClass
    public static void signIn() throws Exception {
        // The login response leaves its session in WebLayerTest.session, which each helper below
        // passes along.
        WebLayerTest.send("/login", null, "username=admin&password=admin");
    }

    /** Submits the page's form (its action and view state) with the given fields; a redirect is followed. */
    private static String submit(String page, String fields) throws Exception {
        // Only the first form found on the page is used. Its id prefixes the _SUBMIT marker, and
        // its action, with &amp; unescaped, is the post target.
        Matcher form = Pattern.compile("<form id=\"([^\"]*)\"[^>]*action=\"([^\"]*)\"").matcher(page);
        // The view state goes back URL-encoded and otherwise unchanged, so JSF can restore the
        // view the posted fields belong to.
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page);
        assertTrue(form.find() && state.find());
        // Only colons in client ids are percent-encoded here. The other characters in fields are
        // sent as given, so callers pass values that are already form-encoded, with spaces written
        // as +.
        String[] r = WebLayerTest.send(form.group(2).replace("&amp;", "&"), WebLayerTest.session, form.group(1) + "_SUBMIT=1&"
                + fields.replace(":", "%3A") + "&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"));
        // On a 302 the Location's scheme and host are stripped, and the redirect is fetched as a
        // path with the same session, as a browser would after a post. Any other status returns
        // the response body directly.
        return "302".equals(r[0]) ? WebLayerTest.send(r[1].replaceAll("^http://[^/]*", ""), WebLayerTest.session, null)[2] : r[2];
    }

    private static String open(String entityRefNo) throws Exception {
        // The entity type is always Policy, so the reference number picks the entity. Each test
        // uses its own numbers (P100, P200, P301…) to keep its notes and activity rows apart.
        return WebLayerTest.send(PANEL + "?entityType=Policy&entityRefNo=" + entityRefNo, WebLayerTest.session, null)[2];
    }

    private static String note(String page, String type, String title, String text) throws Exception {
        // The notepad is reached by first submitting the Notes tab, and saving happens on the page
        // that comes back.
        String notepad = submit(page, "bam:notesAlerts=Notes");
        // The title and text go in raw. For example, Hello+note is posted and then shown as Hello
        // note.
        return submit(notepad, "bam:activities-value=true&bam:noteType=" + type + "&bam:category=GENERAL_INFO&bam:createNote_title="
                + title + "&bam:createNote_note=" + text + "&bam:activityType=ActivitiesNotes&bam:save=Save");
    }

    /** Clicks the first link (with its note id) of the given kind, e.g. editNote. */
    private static String click(String page, String link) throws Exception {
        // Matches a command-link script call such as
        // 'bam:activityList:0:editNote',null,[['noteId','42'. Group 1 is the client id and group 2
        // is the note id, and only the first such link on the page is taken.
        Matcher m = Pattern.compile("'(bam:[^']*:" + link + ")',null,\\[\\['noteId','(\\d+)'").matcher(page);
        assertTrue(m.find());
        // _idcl names the command link that fired, and noteId travels as that link's parameter.
        return submit(page, "bam:activities-value=true&bam:_idcl=" + m.group(1) + "&noteId=" + m.group(2));
    }

    private static String save(String page, String title, String text) throws Exception {
        // Unlike note, this sends no note type or activity type. It saves the form that a click on
        // an edit link opened, with the category GENERAL_INFO.
        return submit(page, "bam:activities-value=true&bam:category=GENERAL_INFO&bam:createNote_title=" + title
                + "&bam:createNote_note=" + text + "&bam:save=Save");
    }

    @Test
    public void notesAndAlertsAreAddedEditedArchivedDeletedAndShownInTheActivitiesPanel() throws Exception {
        String page = note(open("P100"), "note", "First", "Hello+note");
        assertTrue(page.contains("Note added: Hello note"));
        page = save(click(page, "editNote"), "First", "Edited+note");
        assertTrue(page.contains("Note updated: Edited note"));

        page = note(page, "alert", "Watch", "Alert+text");
        // Alerts render inside an alertText element, not as a plain note in the list.
        assertTrue(page.contains("alertText\">Alert text"));
        page = save(click(page, "editAlert"), "Watch", "Alert+edited");
        assertTrue(page.contains("alertText\">Alert edited"));
        // Archive and Delete act on the alert shown. Afterwards no alertText remains until another
        // alert is added.
        page = submit(page, "bam:activities-value=true&bam:archiveAlert=Archive");
        assertFalse(page.contains("alertText"));
        page = note(page, "alert", "Watch", "Second+alert");
        page = submit(page, "bam:activities-value=true&bam:deleteAlert=Delete");
        assertFalse(page.contains("alertText"));
        assertTrue(page.contains("Alert deleted: Second alert"));
        // each note and alert of the visit is tracked to its end: a finished Create Note / Create Alert, none left running
        try (Connection c = DriverManager.getConnection(System.getProperty("ipb.db.url"), "sa", "");
                ResultSet rs = c.createStatement().executeQuery("select group_concat(NAME || ' ' || STATUS order by id) from ACTIVITY"
                        + " where primaryEntityId = 'P100' and (NAME in ('Create Note', 'Create Alert') or STATUS = 'RUNNING')")) {
            assertTrue(rs.next());
            // There is one Create Note row and two Create Alert rows, one for each alert added.
            // Any activity left RUNNING for P100 would add a row and break the match.
            assertEquals("Create Note FINISHED,Create Alert FINISHED,Create Alert FINISHED", rs.getString(1));
        }

        // The note's archive link is found by its row's client id and carries no noteId, unlike
        // the links click follows.
        Matcher archive = Pattern.compile("'(bam:activityList:\\d+:archiveNote)'").matcher(page);
        assertTrue(archive.find());
        page = submit(page, "bam:activities-value=true&bam:_idcl=" + archive.group(1));
        assertFalse(page.contains(">Edited note<"));
        page = submit(page, "bam:notesAlerts=Notes");
        // The archived note is listed again only when the filter shows history.
        page = submit(page, "bam:activityType=UserNote&bam:showHistory=true&bam:filter=Filter");
        assertTrue(page.contains(">Edited note<"));
        // Ticking print on the first result row and pressing Print renders a preview that contains
        // that note.
        page = submit(page, "bam:filterResults:0:print=true&bam:activityType=UserNote&bam:showHistory=true&bam:preview=Print");
        assertTrue(page.contains("Print Preview") && page.contains(">Edited note<"));

        page = note(open("P101"), "note", "Gone", "To+delete");
        page = click(page, "deleteNote");
        // Delete first asks for confirmation, and eliminateYes confirms it.
        page = submit(page, "bam:activities-value=true&bam:eliminateYes=Delete");
        assertFalse(page.contains(">To delete<"));
    }

    @Test
    public void anEmptyNoteTextIsRefusedWithItsMessageOnSaveOnly() throws Exception {
        // Nothing follows createNote_note=, so the text is empty. The required-text message
        // appears and no note is added.
        String page = note(open("P200"), "note", "Empty", "");
        assertTrue(page.contains("Note text is required."));
        assertFalse(page.contains("Note added"));
        // Filtering with the same empty text does not raise the message, so the check belongs to
        // Save.
        page = submit(page, "bam:createNote_note=&bam:activityType=ActivitiesNotes&bam:filter=Filter");
        assertFalse(page.contains("Note text is required."));
        assertTrue(page.contains("id=\"bam:filterResults\""));
        // a filter in between is a finished activity of its own: the note saved after it still ends its Create Note
        page = submit(page, "bam:activities-value=true&bam:noteType=note&bam:category=GENERAL_INFO&bam:createNote_title=After&bam:createNote_note=Text"
                + "&bam:activityType=ActivitiesNotes&bam:save=Save");
        // Cancel leaves no input behind and ends what it cancels: a new note opens empty, Edit shows the note's own values
        page = submit(click(page, "editNote"), "bam:activities-value=true&bam:createNote_title=Abandoned&bam:createNote_note=&bam:cancel=Cancel");
        page = submit(page, "bam:notesAlerts=Notes");
        assertFalse(page.contains("Abandoned"));
        // The notepad opened at 299 is cancelled with the same abandoned input.
        page = submit(page, "bam:activities-value=true&bam:createNote_title=Abandoned&bam:createNote_note=&bam:cancel=Cancel");
        assertTrue(click(page, "editNote").contains("value=\"After\""));
        try (Connection c = DriverManager.getConnection(System.getProperty("ipb.db.url"), "sa", "");
                ResultSet rs = c.createStatement().executeQuery("select group_concat(NAME || ' ' || STATUS order by id) from ACTIVITY"
                        + " where primaryEntityId = 'P200' and NAME <> 'USER_NOTE'")) {
            assertTrue(rs.next());
            // The rows come in id order. The first Create Note is finished by the later save,
            // despite the Filter Activities between them. Next come the cancelled edit and the
            // cancelled notepad, and last the edit opened at 302, still running because nothing
            // saves it.
            assertEquals("Create Note FINISHED,Filter Activities FINISHED,Update Note CANCELED,Create Note CANCELED,Update Note RUNNING", rs.getString(1));
        }
    }

    /** Each user's notepad ends its own Create Note, whatever another user opens meanwhile (another page, a notepad). */
    @Test
    public void eachUsersNotepadEndsItsOwnNoteActivity() throws Exception {
        // Two sessions are kept side by side, and WebLayerTest.session is switched before each
        // helper call because submit and open read it.
        String admin = WebLayerTest.session;
        WebLayerTest.send("/login", null, "username=jdoe&password=jdoe");
        String jdoe = WebLayerTest.session;
        String other = null;
        // The fields end with createNote_note=Of+, so each saved text reads Of admin or Of jdoe.
        String fields = "bam:activities-value=true&bam:noteType=note&bam:category=GENERAL_INFO&bam:createNote_title=Mine&bam:save=Save&bam:createNote_note=Of+";
        WebLayerTest.session = admin;
        String page = open("P301");
        for (int i = 0; i < 3; i++) {
            page = submit(page, "bam:notesAlerts=Notes");
            WebLayerTest.session = jdoe;
            // In rounds 0 and 1 jdoe only opens another page. In round 2 jdoe opens a notepad on
            // P302 and keeps it until after the loop.
            other = i < 2 ? WebLayerTest.send("/home.xhtml", jdoe, null)[2] : submit(open("P302"), "bam:notesAlerts=Notes");
            WebLayerTest.session = admin;
            page = submit(page, fields + "admin");
        }
        WebLayerTest.session = jdoe;
        submit(other, fields + "jdoe");
        WebLayerTest.session = admin;
        try (Connection c = DriverManager.getConnection(System.getProperty("ipb.db.url"), "sa", "");
                ResultSet rs = c.createStatement().executeQuery("select group_concat(primaryEntityId || ' ' || NAME || ' ' || STATUS || ' '"
                        + " || performerId || ' ' || userText order by id) from ACTIVITY where primaryEntityId in ('P301', 'P302') and NAME <> 'USER_NOTE'")) {
            assertTrue(rs.next());
            // The three admin notepads on P301 are each finished by their own save, and jdoe's
            // notepad on P302 is finished with jdoe as performer.
            assertEquals("P301 Create Note FINISHED admin Of admin,P301 Create Note FINISHED admin Of admin,P301 Create Note FINISHED admin Of admin,"
                    + "P302 Create Note FINISHED jdoe Of jdoe", rs.getString(1));
        }
    }

    @Test
    public void aQuickNoteTemplateIsAddedAndFoundInTheAdminScreen() throws Exception {
        // Starting the flow answers with a redirect to its first view, which is then fetched as a
        // path, as submit does.
        String[] start = WebLayerTest.send("/flow?_flowId=quickNotes-flow", WebLayerTest.session, null);
        assertEquals("302", start[0]);
        String page = WebLayerTest.send(start[1].replaceAll("^http://[^/]*", ""), WebLayerTest.session, null)[2];
        page = submit(page, "quickNotes:add=Add");
        page = submit(page, "quickNote:type=Policy&quickNote:category=Renewal+call&quickNote:title=Call&quickNote:text=Called+about+renewal"
                + "&quickNote:status=ACTIVE&quickNote:save=Save");
        // The lower-case criterion renewal is expected to find the template whose category is
        // Renewal call.
        page = submit(page, "quickNotes:category=renewal&quickNotes:search=Search");
        assertTrue(page.contains(">Renewal call<"));
        assertTrue(page.contains(">Called about renewal<"));

        // The add and search steps recorded their activities, the added template's category from the flow's holder
        try (Connection c = DriverManager.getConnection(System.getProperty("ipb.db.url"), "sa", "");
                ResultSet rs = c.createStatement().executeQuery("select DTYPE, STATUS, category from ACTIVITY"
                        + " where DTYPE in ('QuickNoteAddActivity', 'QuickNoteSearchActivity') order by DTYPE")) {
            assertTrue(rs.next());
            // Ordering by DTYPE puts the add row before the search row. The add row's category is
            // the one typed into the template.
            assertEquals("QuickNoteAddActivity FINISHED Renewal call", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
            assertTrue(rs.next());
            assertEquals("QuickNoteSearchActivity FINISHED", rs.getString(1) + " " + rs.getString(2));
        }
    }
}
