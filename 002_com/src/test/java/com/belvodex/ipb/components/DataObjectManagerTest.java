/*
 * Integration tests for the data-object manager, the component manager, the container component
 * and the data-object configuration DAO, run against the Spring root context with the test
 * product's components registered. Most tests build a fresh product configuration and root, create
 * a manager under root, give it the root as a dependency and the manageable instances, and then
 * add, remove or list "ext" instances through it. The container and DAO tests need no instances.
 * One feeds the container a configuration built by hand; the other saves configurations and
 * queries them by entity code, version, root type and manager reference name.
 */
package com.belvodex.ipb.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.components.dao.DataObjectConfigurationDao;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.SmartComponentManagerInfo;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.manager.providers.ComponentDataObjectDto;
import com.belvodex.ipb.components.manager.providers.ComponentDataObjectProvider;
import com.belvodex.ipb.components.services.ProductFactory;
import com.belvodex.ipb.components.services.ProductFactoryFacade;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import javax.faces.component.UICommand;
import javax.faces.event.ActionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The data-object manager offers the managed component, adds and removes its instances; the component manager and container; its configuration store. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DataObjectManagerTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private ProductFactoryFacade productFactoryFacade;
    @Resource
    private ProductFactory productFactory;
    /**
     * Both managers are injected by bean name, so the context must define
     * "dataObjectManagerComponent" and "componentManagerComponent".
     */
    @Resource(name = "dataObjectManagerComponent")
    private DataObjectManager manager;
    @Resource(name = "componentManagerComponent")
    private SmartComponentManager componentManager;
    @Resource
    private DataObjectConfigurationDao dataObjectConfigurationDao;

    @Before
    public void registerComponents() {
        // registerComponents returns early once the root component exists, so running it before
        // every test adds the components only once per context.
        TestProduct.registerComponents(context);
    }

    @Test
    public void addsAndRemovesAManagedDataObject() {
        EntityConfiguration product = TestProduct.entityConfiguration();
        TestProduct.Root root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        DataObjectManagerInfo info = resolvedManager(product, root);
        // The first offered entry must be "ext", the component that provides ExtensionEntity,
        // which is the interface named in the "manageableInterfaces" property of "dom".
        assertEquals("ext", info.getAvailable().get(0).getKey());

        // Adding the offered entry creates one extension instance under root.
        manager.addDataObject(info, info.getAvailable().get(0));

        // The new instance is placed in root's "extensions" list, the port that "ext" is
        // configured to connect to.
        assertEquals(1, root.getExtensions().size());
        // The cast relies on the first selected entry being a ComponentDataObjectDto that groups
        // the instances of "ext".
        ComponentDataObjectDto group = (ComponentDataObjectDto) info.getSelected().get(0);
        assertEquals(1, group.getInstances().size());
        // Removing the group's only instance, with null as the third argument, must leave root's
        // extension list empty again.
        manager.removeDataObject(info, group.getInstances().get(0), null);
        assertTrue(root.getExtensions().isEmpty());
    }

    @Test
    public void aConfirmedAddListsTheDataObjectOnce() {
        EntityConfiguration product = TestProduct.entityConfiguration();
        TestProduct.Root root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        DataObjectManagerInfo info = resolvedManager(product, root);
        manager.addDataObject(info, info.getAvailable().get(0));
        UICommand confirm = new UICommand();
        // The manager info reaches the confirm action as the "managerInfo" attribute of the
        // command that is the event's source, so a bare UICommand is enough here.
        confirm.getAttributes().put("managerInfo", info);

        context.getBean(ComponentDataObjectProvider.class).confirmAddDataObject(new ActionEvent(confirm));

        // After an add followed by a confirm, the group still holds exactly one instance, so
        // confirming does not list the added data object a second time.
        assertEquals(1, ((ComponentDataObjectDto) info.getSelected().get(0)).getInstances().size());
    }

    /** The data object manager under root, with the root's manageable components resolved. */
    private DataObjectManagerInfo resolvedManager(EntityConfiguration product, TestProduct.Root root) {
        // The cast relies on "dom" being configured with the "DataObjectManager" component.
        DataObjectManagerInfo info = (DataObjectManagerInfo) productFactoryFacade.instantiateComponent(product, root, "dom", true);
        // The root is injected as the manager's only dependency before the manageable components
        // are resolved from every instance below root.
        manager.injectDependencies(info, Collections.<ComponentInfo>singletonList(root));
        manager.resolveManageableComponentsAsDependencies(info, product.getComponentConfigurationByReferenceName("dom"), product,
                productFactory.constructAllInstances(root));
        return info;
    }

    /** The component manager lists the managed instances and offers more while under the maximum. */
    @Test
    public void componentManagerListsAndOffersManagedComponents() {
        EntityConfiguration product = TestProduct.entityConfiguration();
        TestProduct.Root root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        productFactoryFacade.instantiateComponent(product, root, "ext", true);
        ComponentInfo info = productFactoryFacade.instantiateComponent(product, root, "cm", true);

        // The managed instances returned here are passed on as the dependencies of getViewModel.
        List<ComponentInfo> managed = componentManager.resolveManageableComponentsAsDependencies(info,
                product.getComponentConfigurationByReferenceName("cm"), product, productFactory.constructAllInstances(root));
        SmartComponentManagerInfo view = (SmartComponentManagerInfo) componentManager.getViewModel(info, managed, ViewType.dataGather);

        // "ext" is listed as selected, because one instance already exists.
        assertEquals("ext", view.getSelectedManageableCmpDtos().get(0).getKey());
        // "ext" is also still offered as available, because one instance is below its maximum of
        // three.
        assertEquals("ext", view.getAvailableManageableCmpDtos().get(0).getKey());
    }

    /** A container lists its inner components from the comma-separated property, trimmed. */
    @Test
    public void containerListsItsInnerComponents() {
        ComponentConfiguration container = new ComponentConfiguration();
        PropertyConfiguration inner = new PropertyConfiguration();
        // The space after the comma is there to show that the resolved names are trimmed.
        inner.setValue("ext, cm");
        container.setPropertyConfiguration(Collections.singletonMap(SmartContainerComponent.INNER_COMPONENTS_PROPERTY_KEY, inner));

        assertEquals(Arrays.asList("ext", "cm"), new SmartContainerComponent().resolveInnerComponentRefNames(container, null));
    }

    @Test
    public void storesConfigurationsPerManager() {
        DataObjectConfiguration configuration = new DataObjectConfiguration();
        configuration.setEntityCode("DOC");
        configuration.setEnitytVersion(1.0);
        configuration.setRootEntityType(RootEntityType.policy);
        configuration.setManagerRefName("dom");
        configuration.setFormKey("ext");
        configuration.setPriority(5);
        // The query is empty before the save, so the result checked below can only come from this
        // save.
        assertTrue(dataObjectConfigurationDao.getConfigurations("DOC", 1.0, RootEntityType.policy, "dom").isEmpty());
        dataObjectConfigurationDao.saveAll(Collections.singletonList(configuration));

        // The saved priority 5 is found when all four keys match.
        assertEquals(5, dataObjectConfigurationDao.getConfigurations("DOC", 1.0, RootEntityType.policy, "dom").get(0).getPriority().intValue());
        // The same entity, version and root type under manager "other" finds nothing, so the
        // manager reference name is part of the lookup.
        assertTrue(dataObjectConfigurationDao.getConfigurations("DOC", 1.0, RootEntityType.policy, "other").isEmpty());
    }
}
