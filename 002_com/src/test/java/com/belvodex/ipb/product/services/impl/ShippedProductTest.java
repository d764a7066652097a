/*
 * Spring integration test against the shipped product with code POLICY, version 1.0. The first
 * test starts a data gather through a new PFViewApi and collects each current component's view
 * model by reference name. It then adds the first available data object through the injected
 * manager and checks what becomes selected. The second test checks the stored product status and
 * that a search by product code on the current date finds the product.
 */
package com.belvodex.ipb.product.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.components.DataObjectManager;
import com.belvodex.ipb.components.PFViewApi;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.SmartComponentManagerInfo;
import com.belvodex.ipb.components.manager.providers.ComponentDataObjectDto;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.policy.integration.spi.pf.PolicyProductInfoService;
import com.belvodex.ipb.product.dao.ProductDao;
import com.belvodex.ipb.product.domain.ProductStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The product shipped with the program (META-INF/products/policy.xml), stored at start activated and effective: a data
 * gather starts on it, its root taking the product.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ShippedProductTest {

    /**
     * The first test passes this bean the DataObjectManagerInfo taken from the view models, so it
     * works on the same object whose selected list is checked afterwards.
     */
    @Resource(name = "dataObjectManagerComponent")
    private DataObjectManager manager;
    @Resource
    private ProductDao productDao;
    @Resource
    private PolicyProductInfoService policyProductInfoService;

    @Test
    public void aDataGatherOnTheShippedProductAddsAContactThroughItsManager() {
        // Exactly three entries means three current components with distinct reference names,
        // because a repeated name would replace an earlier entry and lower the count.
        Map<String, Object> viewModels = startDataGather();
        assertEquals(3, viewModels.size());
        assertTrue(viewModels.get("cm") instanceof SmartComponentManagerInfo);
        // If the "dom" entry has another type, the cast throws ClassCastException and the test
        // fails.
        DataObjectManagerInfo dom = (DataObjectManagerInfo) viewModels.get("dom");

        // Takes the first available data object, so the test relies on the order of the available
        // list.
        manager.addDataObject(dom, dom.getAvailable().get(0));

        // The test expects the first selected entry to be the object just added, with key "email"
        // and one instance.
        ComponentDataObjectDto selected = (ComponentDataObjectDto) dom.getSelected().get(0);
        assertEquals("email", selected.getKey());
        assertEquals(1, selected.getInstances().size());
    }

    @Test
    public void theShippedProductIsStoredActiveAndEffective() {
        // The version is passed as the double 1.0, the same value the data gather is started with.
        assertEquals(ProductStatus.activated, productDao.findProductByCode("POLICY", 1.0).getProductStatus());
        // If no product is found, get(0) throws IndexOutOfBoundsException and the test fails.
        assertEquals("POLICY", policyProductInfoService.findProductsByProductCds(new ArrayList<String>(Collections.singletonList("POLICY")),
                new Date()).get(0).getProductCd());
    }

    /** The view models of the components of a data gather started on the shipped product, by reference name. */
    private static Map<String, Object> startDataGather() {
        // Built with new rather than injected, so anything it uses from the context is not set up
        // by this test class.
        PFViewApi pfViewApi = new PFViewApi();
        // Code and version here are asserted again on the root entity below.
        pfViewApi.startDataGather("POLICY", 1.0);
        DataGatherContext dataGather = pfViewApi.getDataGather();
        PolicyEntity policy = (PolicyEntity) dataGather.getRootComponentInfo();
        assertEquals("POLICY", policy.getProductCd());
        // A delta of 0 demands an exact match of the stored version.
        assertEquals(1.0, policy.getProductVersion(), 0);
        assertEquals(RootEntityType.policy, policy.getRootEntityType());
        Map<String, Object> viewModels = new HashMap<String, Object>();
        // HashMap keeps no order, so entries are looked up by name only.
        for (ComponentContext context : dataGather.getCurrentComponents()) {
            viewModels.put(context.getComponentConfig().getReferenceName(), context.getViewModel());
        }
        return viewModels;
    }
}
