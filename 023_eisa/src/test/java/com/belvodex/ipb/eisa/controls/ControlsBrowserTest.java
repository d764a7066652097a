/*
 * Opens a form page served by LocalServer in a browser once for the class, then checks the
 * framework's controls against it: single inputs, a metadata-driven form with a pop-up dialog, a
 * table, and a set of sections scoped to one container. The browser page is state that every test
 * shares. The login test submits the form and navigates away, so it declares a dependency on the
 * three tests that use the form and runs after them. Setup starts the server and opens /form.
 * Teardown quits the driver only when one was created, then stops the server.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.ipb.eisa.LocalServer;
import com.belvodex.ipb.eisa.base.application.impl.app.ClaimAdjusterApplication;
import com.belvodex.ipb.eisa.base.application.impl.pages.LoginPage;
import com.belvodex.ipb.eisa.controls.billingagent.AllocationsMultiAssetList;
import com.belvodex.ipb.eisa.controls.collections.ExpandableSections;
import com.belvodex.ipb.eisa.controls.composite.TableExtended;
import com.belvodex.ipb.eisa.controls.dialog.DialogAssetList;
import com.belvodex.ipb.eisa.controls.productfactory.custom.PFCheckBox;
import com.belvodex.ipb.eisa.controls.productfactory.custom.PFComboBox;
import com.belvodex.ipb.eisa.controls.productfactory.custom.PFTextBox;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.data.DataProviderFactory;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.ComboBox;
import com.belvodex.istf.webdriver.controls.Named;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.TextBox;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import java.util.Arrays;
import java.util.Collections;

import static com.belvodex.ipb.eisa.verification.CustomAssertionsExtended.assertThat;

/** Drives a page in headless Chromium (fails when Chromium or chromedriver is missing). */
public class ControlsBrowserTest {
    /**
     * Holds every element the tests touch. Form f holds username and password inputs (the only
     * fields with a name), a select, and a submit button; with no method attribute it submits by
     * GET to /welcome. Also included: a styled 'agree' checkbox label, a 'tags' table of three
     * labelled checkboxes with b pre-checked, an Open button that shows the hidden dlg div, whose
     * OK button hides it again and copies the note text into span out, a two-row table t, and two
     * contactMethodContainer divs, only one of which sits inside #box.
     */
    private static final String FORM = "<html><head><style>#agree input:checked + span:after{content:'';border-bottom:2px solid}</style></head>"
            + "<body><form id='f' action='/welcome'>"
            + "<input id='username' name='username' type='text'/><input id='password' name='password' type='password'/>"
            + "<select id='state'><option>Alabama</option><option value='NY'>New York</option></select>"
            + "<label id='agree'><input type='checkbox'/><span></span></label>"
            + "<table id='tags'><tr><td><label>a</label><input type='checkbox'/></td><td><label>b</label><input type='checkbox' checked/></td>"
            + "<td><label>c</label><input type='checkbox'/></td></tr></table>"
            + "<input type='submit' value='Sign in'/></form>"
            + "<input type='button' id='open' value='Open' onclick=\"document.getElementById('dlg').style.display='block'\"/>"
            + "<div id='dlg' style='display:none'><input id='note' type='text'/><input type='button' id='ok' value='OK' onclick=\""
            + "document.getElementById('dlg').style.display='none';document.getElementById('out').textContent=document.getElementById('note').value\"/></div>"
            + "<span id='out'></span><table id='t'><thead><tr><th>Name</th><th>City</th></tr></thead>"
            + "<tbody><tr><td>Ann</td><td>Oslo</td></tr><tr><td>Bob</td><td>Rome</td></tr></tbody></table>"
            + "<div id='TogglePanel_2' class='contactMethodContainer'>Work</div><div id='box'><div id='TogglePanel_1' class='contactMethodContainer'>Home</div></div></body></html>";
    /**
     * Claim page with a Username input, a password input, and a Log in button whose click reveals
     * the initially hidden RISK ITEM block holding 'Car'; it is registered at /claim/C-1 only in
     * the login test.
     */
    private static final String CLAIM = "<html><body><input placeholder='Username'/><input type='password' placeholder='Enter Your Password'/>"
            + "<button class='ant-btn ant-btn-primary ant-btn-lg' onclick=\"document.getElementById('risk').style.display='block'\">Log in</button>"
            + "<div id='risk' style='display:none'><h3>RISK ITEM</h3><div><p>Car</p></div></div></body></html>";
    /**
     * Started in openPage and stopped in close; the login test also adds a page to it and passes
     * its port on.
     */
    private LocalServer server;

    /**
     * Column keys for TableExtended; getName returns the header text exactly as written in the th
     * cells of table t.
     */
    public enum Columns implements Named {
        NAME("Name"), CITY("City");
        private final String name;

        Columns(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    /**
     * Descriptors for the pop-up: the Open button that shows dlg, the note text box inside it, and
     * the OK button that hides it and copies the note into span out.
     */
    public static class NoteDialog extends MetaData {
        public static final AssetDescriptor<Button> OPEN = declare("Open Popup", Button.class, By.id("open"));
        public static final AssetDescriptor<TextBox> NOTE = declare("Note", TextBox.class, By.id("note"));
        public static final AssetDescriptor<Button> SUBMIT = declare("Submit Popup", Button.class, By.id("ok"));
    }

    public static class Form extends MetaData {
        public static final AssetDescriptor<TextBox> NAME = declare("Name", TextBox.class, By.id("username"));
        public static final AssetDescriptor<ComboBox> STATE = declare("State", ComboBox.class, By.id("state"));
        /**
         * Located by an absolute //body xpath, which Selenium resolves from the document root even
         * under the form's element, because both dlg and the Open button lie outside form f.
         */
        public static final AssetDescriptor<DialogAssetList> DIALOG = declare("Note Dialog", DialogAssetList.class, By.xpath("//body"), NoteDialog.class);
    }

    /**
     * Both pages are registered before /form is opened, so the form's submit to /welcome gets a
     * page instead of a 404.
     */
    @BeforeClass
    public void openPage() throws Exception {
        server = new LocalServer();
        server.pages.put("/form", FORM);
        server.pages.put("/welcome", "<html><body><h1 id='hi'>Welcome</h1></body></html>");
        BrowserController.get().open(server.url() + "/form");
    }

    /**
     * alwaysRun makes this run even after a failed setup or test; the driver is quit only when a
     * browser was started.
     */
    @AfterClass(alwaysRun = true)
    public void close() {
        if (BrowserController.isInitialized()) {
            BrowserController.get().driver().quit();
        }
        server.close();
    }

    @Test
    public void singleControlsSetAndReadTheirValues() {
        PFTextBox name = new PFTextBox(By.id("username"));
        name.setValue("Ann");
        PFComboBox state = new PFComboBox(By.id("state"));
        // The value=NY form selects the option by its value attribute, yet the read-back below
        // expects the visible text New York.
        state.setValue("value=NY");
        PFCheckBox agree = new PFCheckBox(By.id("agree"));
        agree.setValue(true);
        CheckBoxList tags = new CheckBoxList(By.id("tags"), Waiters.DEFAULT);
        // Asking for a and c while b is checked in the markup: containsExactly below expects b to
        // end up unchecked.
        tags.setValue(Arrays.asList("a", "c"));
        assertThat(name.getValue()).isEqualTo("Ann");
        assertThat(state.getValue()).isEqualTo("New York");
        assertThat(agree.getValue()).isTrue();
        assertThat(tags.getValue()).containsExactly("a", "c");
    }

    @Test
    public void formFillsItsControlsAndItsDialogFromTestData() {
        // Data keys are the descriptor names of Form; the nested map under Note Dialog fills
        // NoteDialog's Note, and span out holds hello only once OK's onclick has run.
        new AllocationsMultiAssetList(By.id("f"), Form.class).fill(DataProviderFactory.dataOf(
                "Name", "Bob", "State", "Alabama", "Note Dialog", DataProviderFactory.dataOf("Note", "hello")));
        assertThat(new TextBox(By.id("username")).getValue()).isEqualTo("Bob");
        assertThat(new ComboBox(By.id("state")).getValue()).isEqualTo("Alabama");
        assertThat(new StaticElement(By.id("out")).getValue()).isEqualTo("hello");
    }

    @Test
    public void tableFindsRowsByColumnValues() {
        TableExtended<Columns> table = new TableExtended<>("People", By.id("t"));
        // Finds the row whose Name cell is Bob by header text and reads its City cell, Rome.
        assertThat(table.getRow(Collections.singletonMap("Name", "Bob")).getCell("City").getValue()).isEqualTo("Rome");
        assertThat(table).with(Columns.NAME, "Ann").with(Columns.CITY, "Oslo").hasMatchingRows(1);
        // No assertion follows: this search only has to finish without throwing.
        new TableExtended<Columns>("People", By.id("t"), Waiters.DEFAULT).searchForRow(Collections.singletonMap("Name", "Bob"));
    }

    @Test
    public void expandableSectionsCountOnlyThoseInTheirContainer() {
        // Two contactMethodContainer divs exist but only TogglePanel_1 is inside #box, so a count
        // of 1 and the text Home show the search stays in the container.
        ExpandableSections sections = new ExpandableSections(By.id("box"));
        assertThat(sections.getCount()).isEqualTo(1);
        assertThat(sections.getTexts()).containsExactly("Home");
    }

    @Test(dependsOnMethods = {"singleControlsSetAndReadTheirValues", "formFillsItsControlsAndItsDialogFromTestData", "tableFindsRowsByColumnValues"})
    public void loginPagesSignInThroughTheirForms() {
        new LoginPage("qa", "secret", server.url() + "/form", false).login();
        new Button(By.id("hi")).waitFor(com.belvodex.istf.webdriver.controls.BaseElement::isPresent);
        ReactLoadingWaiter.get(2000).go();
        // The form submits by GET, so both named fields appear in the /welcome query string.
        assertThat(BrowserController.get().driver().getCurrentUrl()).contains("/welcome?", "username=qa", "password=secret");
        server.pages.put("/claim/C-1", CLAIM);
        // These properties point the claim application at the local server; they stay set for the
        // rest of the JVM.
        System.setProperty("claim.adjuster.host", "127.0.0.1");
        System.setProperty("claim.adjuster.port", String.valueOf(server.port()));
        System.setProperty("claim.adjuster.protocol", "http");
        new ClaimAdjusterApplication().open("C-1");
        assertThat(new TextBox(By.xpath("//input[@placeholder='Username']")).getValue()).isEqualTo("admin");
        // 'Car' lies inside the risk div, which is hidden until the Log in button's onclick shows
        // it.
        assertThat(new StaticElement(By.xpath("//div[h3='RISK ITEM']/div/p")).getValue()).isEqualTo("Car");
    }
}
