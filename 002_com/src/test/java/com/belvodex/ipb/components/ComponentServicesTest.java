/*
 * Integration tests that load the Spring root context and, before each test, register the test
 * product's components and build a fresh root with one "ext" extension. Each test then checks one
 * service against that setup: a durable view model kept per instance, plugin lookup by entity
 * type, attribute formatting through a format bean, a component path from a manager to its managed
 * instances, and grouping-marker resolution. The services are fetched from the context inside each
 * test, so createInstances must run first for them to see the registered components.
 */
package com.belvodex.ipb.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.GroupingMarkerRetrievalStrategy;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.paths.ComponentPath;
import com.belvodex.ipb.components.paths.ComponentPathBuilder;
import com.belvodex.ipb.components.paths.ComponentPaths;
import com.belvodex.ipb.components.plugin.PluginConverterService;
import com.belvodex.ipb.components.plugin.PluginManager;
import com.belvodex.ipb.components.services.ProductFactory;
import com.belvodex.ipb.components.services.ProductFactoryFacade;
import com.belvodex.ipb.components.services.StatusesProvider;
import com.belvodex.ipb.components.viewmodel.DurableViewModelService;
import com.belvodex.ipb.product.commons.EntityType;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Component services: durable view models, plugins, attribute formats, component paths, grouping markers. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ComponentServicesTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private ProductFactoryFacade productFactoryFacade;
    @Resource
    private ProductFactory productFactory;

    /**
     * A new configuration object is built for every test by TestProduct.entityConfiguration, so no
     * test sees changes another test made to it.
     */
    private EntityConfiguration product;
    private TestProduct.Root root;
    private ComponentInfo extension;

    @Before
    public void createInstances() {
        // The components are registered before anything is instantiated from the product
        // configuration; registerComponents does the work only on the first call for this context.
        TestProduct.registerComponents(context);
        product = TestProduct.entityConfiguration();
        // A null parent makes "root" the top instance, and the cast relies on the "TestRoot"
        // component instantiating TestProduct.Root.
        root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        // The extension is connected under root, and later tests compare results against this
        // exact object.
        extension = productFactoryFacade.instantiateComponent(product, root, "ext", true);
    }

    @Test
    public void keepsAViewModelPerInstance() {
        // The anonymous component returns 1 when a model is created and adds one on each update,
        // so the returned number counts how often the model for an instance was touched.
        DurableViewModelComponent component = new DurableViewModelComponent() {
            @Override
            public Object createViewModel(ComponentInfo instance, List<ComponentInfo> dependencies, ViewType viewType) {
                return 1;
            }

            @Override
            public Object updateViewModel(Object model, ComponentInfo instance, List<ComponentInfo> dependencies, ViewType viewType) {
                return (Integer) model + 1;
            }
        };
        // The anonymous component is made with new rather than by Spring, so the durable view
        // model service has to be set by hand.
        component.setDurableViewModelService(context.getBean(DurableViewModelService.class));

        // The first request is expected to give 1 from createViewModel, and the second request for
        // the same instance 2, which shows the stored model was passed to updateViewModel rather
        // than created again.
        assertEquals(1, component.getViewModel(extension, null, ViewType.dataGather));
        assertEquals(2, component.getViewModel(extension, null, ViewType.dataGather));
    }

    @Test
    public void findsTheMandatoryPluginOfAnEntityType() {
        PluginManager plugins = context.getBean(PluginManager.class);

        // The single plugin for policies is looked up, and its first status code must be
        // "initiated".
        assertEquals("initiated", plugins.getEntityPlugin(StatusesProvider.class, EntityType.policy).getStatuses().get(0).getStatusCd());
        try {
            // The plural lookup for claims payments is expected to throw IllegalArgumentException;
            // if it returns normally, the test reaches fail.
            plugins.getEntityPlugins(StatusesProvider.class, EntityType.claimsPayment);
            fail("a mandatory plugin is missing for claims payments");
        } catch (IllegalArgumentException expected) {
            // the mandatory plugin is reported
        }
    }

    @Test
    public void formatsAnAttributeWithItsFormatBean() {
        AttributeConfiguration amount = new AttributeConfiguration();
        // Only the format bean id is set; the formatter found for it must render 7 with two
        // decimal places, as "7.00".
        amount.getAttributeMetadata().setFormatBeanId("bigDecimalFormat");

        assertEquals("7.00", context.getBean(PluginConverterService.class).getPluginFormatter(amount, null).format(new BigDecimal("7")));
    }

    @Test
    public void reachesTheManagedInstancesFromTheManager() {
        // A component manager "cm" is created under root in this test only, alongside the
        // extension from setup.
        ComponentInfo manager = productFactoryFacade.instantiateComponent(product, root, "cm", true);
        // The path runs from "cm" to "ext" over the product configuration and must have two
        // elements.
        ComponentPath path = context.getBean(ComponentPathBuilder.class).buildPath("cm", "ext", product);

        assertEquals(2, path.length());
        // Following the path from the manager through every instance below root must give back the
        // very extension created in setup.
        assertSame(extension, ComponentPaths.extractComponent(path, manager, productFactory.constructAllInstances(root)));
        // The test expects validate to return at least one message for this path, without checking
        // which one.
        assertFalse(ComponentPaths.validate(path).getMessageList().isEmpty());
    }

    @Test
    public void groupsAnInstanceByTheMarkerOfItsRoot() {
        // "TP" is the product code a TestProduct.Root starts with, and RootComponent turns that
        // code into the marker string.
        assertEquals("TP", context.getBean(GroupingMarkerRetrievalStrategy.class)
                .resovleGroupingMarker(extension, productFactory.constructAllInstances(root), product).getStringRepresentation());
    }
}
