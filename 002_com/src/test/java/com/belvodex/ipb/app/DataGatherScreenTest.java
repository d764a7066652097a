package com.belvodex.ipb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.util.BeanAccessor;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.OptionalQuestionAnswer;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.domain.ProductStatus;
import com.belvodex.ipb.product.services.ProductRepository;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 002's data-gather screen (pf-datagather-flow) on the started web app, signed in: its data-object manager, optional
 * questions and messages.
 */
public class DataGatherScreenTest {

    /** The bean access of the tests' own context, which the web app's takes over while it runs. */
    private static BeanAccessor testsBeanAccessor;
    private String path;
    private String page;

    @BeforeClass
    public static void startAndSignIn() throws Exception {
        testsBeanAccessor = new BeanFactoryAccess().getBeanAccessor();
        WebAppTest.start();
        WebLayerTest.signIn();
    }

    @AfterClass
    public static void stop() throws Exception {
        WebAppTest.stop();
        new BeanFactoryAccess().setBeanAccessor(testsBeanAccessor);
    }

    /** Shows the view the path leads to, following the flow's redirects. */
    private void show(String target) throws Exception {
        String[] response = WebLayerTest.send(target, WebLayerTest.session, null);
        while ("302".equals(response[0])) {
            target = response[1].replaceFirst("^https?://[^/]+", "");
            response = WebLayerTest.send(target, WebLayerTest.session, null);
        }
        assertEquals("200", response[0]);
        path = target;
        page = response[2];
    }

    /** Posts the form dg of the view with the given field values, pairs of name (without the form's prefix) and value. */
    private void submit(String... fields) throws Exception {
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page);
        assertTrue(state.find());
        StringBuilder body = new StringBuilder("dg_SUBMIT=1&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append("&dg%3A").append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        String[] response = WebLayerTest.send(path, WebLayerTest.session, body.toString());
        if ("302".equals(response[0])) {
            show(response[1].replaceFirst("^https?://[^/]+", ""));
        } else {
            assertEquals("200", response[0]);
            page = response[2];
        }
    }

    /** The ids (without the form's prefix) of the view's buttons of that label. */
    private List<String> buttons(String label) {
        List<String> ids = new ArrayList<String>();
        Matcher button = Pattern.compile("<input id=\"dg:([^\"]*)\" name=\"[^\"]*\" type=\"submit\" value=\"" + label + "\"").matcher(page);
        while (button.find()) {
            ids.add(button.group(1));
        }
        return ids;
    }

    private void click(String label) throws Exception {
        submit(buttons(label).get(0), label);
    }

    private void startOn(String productCd, String version) throws Exception {
        show("/flow?_flowId=pf-datagather-flow");
        submit("productCd", productCd, "productVersion", version, "startButton", "Start");
    }

    /** The number of e-mail contacts the manager lists (their instance names). */
    private int contacts() {
        return names().isEmpty() ? 0 : names().split(" ").length;
    }

    /** The instance names of the e-mail contacts the manager lists, in order. */
    private String names() {
        Matcher names = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}").matcher(page);
        StringBuilder found = new StringBuilder();
        while (names.find()) {
            found.append(found.length() == 0 ? "" : " ").append(names.group());
        }
        return found.toString();
    }

    @Test
    public void theManagerAddsContactsUpToTheirMaximum() throws Exception {
        startOn("POLICY", "1");
        assertEquals(2, buttons("Add").size());   // the data-object manager's, then the component manager's
        for (int i = 1; i <= 3; i++) {
            click("Add");
            click("Confirm");
            assertEquals(i, contacts());
        }
        assertEquals(1, buttons("Add").size());
    }

    @Test
    public void aCancelledAddLeavesNoContact() throws Exception {
        startOn("POLICY", "1");
        click("Add");
        assertEquals(1, contacts());
        click("Cancel");
        assertEquals(0, contacts());
        assertFalse(buttons("Add").isEmpty());
    }

    @Test
    public void anAddCancelledAfterASelectTakesBackOnlyTheAddedContact() throws Exception {
        startOn("POLICY", "1");
        click("Add");
        click("Confirm");
        click("Add");
        click("Confirm");
        String confirmed = names();
        click("Add");
        click("Select");   // the older contact's: no control but Confirm and Cancel while an object is open
        click("Cancel");
        assertEquals(confirmed, names());
    }

    @Test
    public void anOptionalQuestionShowsItsAnswer() throws Exception {
        ProductDefinition product = JAXB.unmarshal(getClass().getResource("/META-INF/products/policy.xml"), ProductDefinition.class);
        product.setProductCd("QUESTION");
        product.setProductStatus(ProductStatus.activated);
        ComponentConfiguration email = product.getProductConfigurations().get(0).getComponentConfigurationByReferenceName("email");
        email.setOptionalQuestion("Add an e-mail contact?");
        email.setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer.Yes);
        ((ProductRepository) BeanFactoryAccess.getBean("productRepository")).saveProduct(product);
        startOn("QUESTION", "1");
        assertTrue(page.contains("Add an e-mail contact? None"));
        click("Answer");
        assertTrue(page.contains("Add an e-mail contact? Yes"));
        assertEquals(1, contacts());
        click("Remove");
        click("Confirm removal");
        assertTrue(page.contains("Add an e-mail contact? No"));
        assertEquals(0, contacts());
        startOn("QUESTION", "1");   // a confirmed contact: Answer gives Yes and adds none
        click("Add");
        click("Confirm");
        click("Answer");
        assertTrue(page.contains("Add an e-mail contact? Yes"));
        assertEquals(1, contacts());
    }

    @Test
    public void anUnknownProductOrAVersionThatIsNoNumberIsReported() throws Exception {
        startOn("NOPE", "1");
        assertTrue(page.contains("No product NOPE 1 is stored."));
        startOn("POLICY", "abc");
        assertTrue(page.contains("Version: &#39;abc&#39; is not a number.") || page.contains("Version: 'abc' is not a number."));
    }
}
