/*
 * Spring-wired tests of runtime product services: naming and inner-component resolution in the
 * runtime adapter, choosing product-specific beans from a call's arguments, and resolving web page
 * artifacts for the current product. Further tests cover a cache that keeps values only within a
 * flow, a priority command queue, writing report XML into a zip and back, and flattening nested
 * lists. Some services read the current FacesContext or web flow RequestContext; request()
 * installs a minimal FacesContext as the current instance, and leaveTheRequest clears both after
 * each test so one test's request cannot leak into the next.
 */
package com.belvodex.ipb.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.components.BaseStateHolderComponent;
import com.belvodex.ipb.components.SmartContainerComponent;
import com.belvodex.ipb.components.util.EntityConfigurations;
import com.belvodex.ipb.product.artifacts.ArtifactResolver;
import com.belvodex.ipb.product.artifacts.ArtifactWiring;
import com.belvodex.ipb.product.artifacts.ArtifactWiringRegistry;
import com.belvodex.ipb.product.artifacts.WebPageArtifact;
import com.belvodex.ipb.product.command.Command;
import com.belvodex.ipb.product.command.PriorityCommandQueue;
import com.belvodex.ipb.product.component.adapter.RuntimeComponentAdapter;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.PropertyConfiguration;
import com.belvodex.ipb.product.report.dto.ComponentReportRenderedDTO;
import com.belvodex.ipb.product.report.dto.ComponentReportXMLRootDTO;
import com.belvodex.ipb.product.services.DelegatingProductResolver;
import com.belvodex.ipb.product.slcache.ShortLivedCache;
import com.belvodex.ipb.product.util.ListFlatMergerFactory;
import com.belvodex.ipb.product.util.ProductAwareBean;
import com.belvodex.ipb.product.util.ProductMetadataXmlUtils;
import com.belvodex.ipb.springframework.beans.BeanContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.xml.bind.JAXBContext;
import javax.xml.transform.TransformerFactory;

import org.aopalliance.intercept.MethodInvocation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.webflow.execution.RequestContextHolder;
import org.springframework.webflow.test.MockRequestContext;

/** Runtime adapter, product resolution, web page artifacts, flow cache, command queue, metadata XML, list merger. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ProductServicesTest {

    @Autowired
    private EntityFactory entityFactory;

    @Autowired
    private RuntimeComponentAdapter runtimeComponentAdapter;

    @Autowired
    private DelegatingProductResolver delegatingProductResolver;

    @Autowired
    private ArtifactWiringRegistry artifactWiringRegistry;

    @Autowired
    private ArtifactResolver artifactResolver;

    @Autowired
    private ShortLivedCache<String, Object> shortLivedCache;

    /**
     * The FacesContext a test installed, if any, which leaveTheRequest releases after the test.
     */
    private FacesContext faces;

    @After
    public void leaveTheRequest() {
        if (faces != null) {
            faces.release();
        }
        RequestContextHolder.setRequestContext(null);
    }

    @Test
    public void theRuntimeComponentSeesTheConvertedConfiguration() {
        EntityConfiguration product = entityFactory.createEntityConfiguration();
        ComponentConfiguration policy = entityFactory.createComponentConfiguration();
        policy.setReferenceName("policy");
        EntityConfigurations.addComponentConfiguration(product, policy);
        // The state holder name is the component's reference name followed by StateHolder.
        assertEquals("policyStateHolder", runtimeComponentAdapter.generateStateHolderReferenceName(new BaseStateHolderComponent(), policy, product));
        PropertyConfiguration inner = entityFactory.createPropertyConfiguration();
        inner.setName("innerComponents");
        inner.setValue("policy, riskItem");
        ((Map<String, PropertyConfiguration>) policy.getPropertyConfiguration()).put("innerComponents", inner);
        // The comma-separated value, space included, comes back as trimmed names in their written
        // order.
        assertEquals(Arrays.asList("policy", "riskItem"), runtimeComponentAdapter.resolveInnerComponentRefNames(new SmartContainerComponent(), policy, product));
    }

    @Test
    public void theLastStringArgumentChoosesTheProductBeans() throws Exception {
        // The arguments are 1 and EO; the last string argument supplies the product code, paired
        // with the resolver name ProductCodeResolver.
        BeanContext context = delegatingProductResolver.getCurrentContext(invocation(1, "EO"));
        assertEquals(new BeanContext("ProductCodeResolver", "EO"), context);
        // With no string among the arguments there is no product context, so the result is null.
        assertNull(delegatingProductResolver.getCurrentContext(invocation(1, 2)));
        ProductAwareBean eoBeans = new ProductAwareBean();
        eoBeans.setProductCd("EO");
        // The registry maps the generic bean name to its EO-specific replacement.
        eoBeans.setReplacableBeanNameRegisty(Collections.singletonMap("ratingService", "eoRatingService"));
        assertTrue(eoBeans.appliesTo(context));
        // Because this bean applies to the EO context, requests for ratingService are redirected
        // to eoRatingService.
        assertEquals("eoRatingService", eoBeans.getTargetBeanName("ratingService", new String[0]));
    }

    @Test
    public void theWebPageOfTheCurrentProductIsResolved() throws Exception {
        WebPageArtifact page = new WebPageArtifact();
        page.setReferenceName("summary");
        // Any classpath resource will do, since the test compares only its URL.
        page.setResource(new ClassPathResource("META-INF/spring/003-beans.xml"));
        ArtifactWiring wiring = new ArtifactWiring();
        // Wired under lower-case eo while the request names EO, so product codes must match
        // regardless of case.
        wiring.setProductCode("eo");
        wiring.setArtifact(page);
        // The registry is a shared context bean, so its shipped wirings are saved here and
        // restored in finally for the other tests.
        ArtifactWiring[] shipped = artifactWiringRegistry.getWirings();
        artifactWiringRegistry.setWirings(new ArtifactWiring[] {wiring});
        try {
            // No FacesContext is installed yet, so there is no current product and nothing
            // resolves.
            assertNull(artifactResolver.resolveWebPage("summary"));
            // The current product code is read from the request parameter currentProductCd.
            faces = request(Collections.singletonMap("currentProductCd", "EO"));
            assertEquals(page.getResource().getURL(), artifactResolver.resolveWebPage("summary"));
            // Only the summary reference is wired, so any other name yields null.
            assertNull(artifactResolver.resolveWebPage("quote"));
        } finally {
            artifactWiringRegistry.setWirings(shipped);
        }
    }

    @Test
    public void valuesLiveInTheFlowOnly() {
        // Outside a flow, put does not keep the value, so get returns null.
        shortLivedCache.put("k", "outside");
        assertNull(shortLivedCache.get("k"));
        faces = request(Collections.<String, String>emptyMap());
        // With both a FacesContext and a flow request context in place, put and get share the
        // value.
        RequestContextHolder.setRequestContext(new MockRequestContext());
        shortLivedCache.put("k", "inside");
        assertEquals("inside", shortLivedCache.get("k"));
    }

    @Test
    public void commandsRunByPriorityOnce() {
        final List<String> ran = new ArrayList<String>();
        PriorityCommandQueue queue = new PriorityCommandQueue();
        Command late = command(ran, "late");
        // late is added twice, at 5 and then at 1, yet runs only once and after second; first,
        // added with no priority, runs before both.
        queue.add(5, late);
        queue.add(command(ran, "first"));
        queue.add(1, late);
        queue.add(2, command(ran, "second"));
        queue.execute();
        assertEquals("[first, second, late]", ran.toString());
    }

    @Test
    public void aReportGoesIntoAnArchiveAndBack() throws Exception {
        ComponentReportRenderedDTO component = new ComponentReportRenderedDTO();
        component.setName("Policy");
        JAXBContext jaxb = JAXBContext.newInstance(ComponentReportXMLRootDTO.class);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream output = new ZipOutputStream(zip);
        // Writes the report as a zip entry named report.xml into output.
        ProductMetadataXmlUtils.addObjectToArchive(new ComponentReportXMLRootDTO(Arrays.asList(component)),
                TransformerFactory.newInstance(), jaxb.createMarshaller(), output, "report.xml", null);
        // Closing the zip stream finishes the archive, so the bytes read back below form a
        // complete zip.
        output.close();
        ZipInputStream input = new ZipInputStream(new ByteArrayInputStream(zip.toByteArray()));
        // Reading the entry positions the stream at its data, which getCurrentZipEntry then
        // supplies to the unmarshaller.
        assertEquals("report.xml", input.getNextEntry().getName());
        ComponentReportXMLRootDTO report = (ComponentReportXMLRootDTO) ProductMetadataXmlUtils.getObjectFromArchive(
                TransformerFactory.newInstance(), jaxb.createUnmarshaller(), ProductMetadataXmlUtils.getCurrentZipEntry(input), null);
        assertEquals("Policy", report.getComponents().get(0).getName());
    }

    @Test
    public void listsOfListsAreMergedFlat() throws Exception {
        // The source mixes plain strings with a list nested two deep.
        ListFlatMergerFactory merger = new ListFlatMergerFactory(Arrays.asList(Arrays.asList("a", Arrays.asList("b", "c")), "d"));
        // No Spring container creates this factory, so afterPropertiesSet is called by hand before
        // getObject.
        merger.afterPropertiesSet();
        assertEquals(Arrays.asList("a", "b", "c", "d"), merger.getObject());
    }

    /**
     * Builds a command that records its name when executed, so the list shows the order in which
     * the commands ran.
     */
    private static Command command(final List<String> ran, final String name) {
        return new Command() {
            public void execute() {
                ran.add(name);
            }
        };
    }

    /**
     * Builds a MethodInvocation around the given arguments; only the arguments vary between calls,
     * and the resolver's choice depends on them.
     */
    private static MethodInvocation invocation(final Object... args) throws Exception {
        final Method method = Object.class.getMethod("toString");
        return new MethodInvocation() {
            public Method getMethod() {
                return method;
            }

            public Object[] getArguments() {
                return args;
            }

            public Object proceed() {
                return null;
            }

            public Object getThis() {
                return null;
            }

            public AccessibleObject getStaticPart() {
                return method;
            }
        };
    }

    /**
     * Installs an anonymous FacesContext as the current instance whose external context exposes
     * only the given request parameters, and release uninstalls it. getWrapped returns null, so
     * only the methods overridden here can be called on it.
     */
    private static FacesContext request(final Map<String, String> parameters) {
        return new FacesContextWrapper() {
            {
                // setCurrentInstance is protected static in FacesContext, so the instance
                // initializer calls it from inside the subclass.
                setCurrentInstance(this);
            }

            public FacesContext getWrapped() {
                return null;
            }

            public ExternalContext getExternalContext() {
                // Each call builds a new external context, but every one is backed by the same
                // parameter map.
                return new ExternalContextWrapper() {
                    public ExternalContext getWrapped() {
                        return null;
                    }

                    public Map<String, String> getRequestParameterMap() {
                        return parameters;
                    }
                };
            }

            public void release() {
                setCurrentInstance(null);
            }
        };
    }
}
