/*
 * Follows one component instance from creation to removal. The facade creates a root and an "ext"
 * instance under it, and the test checks that "ext" is stored in the root's extension list and
 * records the root's instance name as the instance it is connected to. It then builds the instance
 * map from the root and eliminates "ext", expecting both the root's list and the map to lose it.
 * The components are registered again before each test.
 */
package com.belvodex.ipb.components.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.components.TestProduct;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Component instances created from a product configuration, connected through ports, found and removed. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ProductFactoryTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private ProductFactoryFacade productFactoryFacade;
    @Resource
    private ComponentInstancesConstructor componentInstancesConstructor;

    @Before
    public void registerComponents() {
        TestProduct.registerComponents(context);
    }

    @Test
    public void instantiatesConnectsFindsAndEliminatesInstances() {
        EntityConfiguration product = TestProduct.entityConfiguration();
        // A null parent makes root the top instance, and the cast expects the facade to return a
        // TestProduct.Root for reference "root".
        TestProduct.Root root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        ComponentInfo extension = productFactoryFacade.instantiateComponent(product, root, "ext", true);

        // Creating "ext" with root as parent is expected to add the same object to the root's
        // extension list.
        assertSame(extension, root.getExtensions().get(0));
        assertEquals(root.getInstanceMetadata().getInstanceName(), extension.getInstanceMetadata().getConnectedToInstanceName());
        Map<String, LinkedHashMap<String, ComponentInfo>> instances = componentInstancesConstructor.constructAllInstances(root);
        String name = extension.getInstanceMetadata().getInstanceName();
        // The map is keyed first by reference name and then by instance name.
        assertSame(extension, instances.get("ext").get(name));

        // The map is passed in, and the test expects elimination to remove the instance from it as
        // well as from the root.
        productFactoryFacade.eliminateInstance(extension, product, instances, true);

        assertTrue(root.getExtensions().isEmpty());
        assertFalse(instances.get("ext").containsKey(name));
    }
}
