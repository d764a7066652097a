package com.belvodex.ipb.product.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.components.DataObjectManager;
import com.belvodex.ipb.components.PFViewApi;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.SmartComponentManagerInfo;
import com.belvodex.ipb.components.manager.providers.ComponentDataObjectDto;
import com.belvodex.ipb.policy.domain.PolicyEntity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The product shipped with the program (META-INF/products/policy.xml), stored at start: a data gather starts on it. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ShippedProductTest {

    @Resource(name = "dataObjectManagerComponent")
    private DataObjectManager manager;

    @Test
    public void aDataGatherOnTheShippedProductAddsAContactThroughItsManager() {
        Map<String, Object> viewModels = startDataGather();
        assertEquals(3, viewModels.size());
        assertTrue(viewModels.get("cm") instanceof SmartComponentManagerInfo);
        DataObjectManagerInfo dom = (DataObjectManagerInfo) viewModels.get("dom");

        manager.addDataObject(dom, dom.getAvailable().get(0));

        ComponentDataObjectDto selected = (ComponentDataObjectDto) dom.getSelected().get(0);
        assertEquals("email", selected.getKey());
        assertEquals(1, selected.getInstances().size());
    }

    /** The view models of the components of a data gather started on the shipped product, by reference name. */
    private static Map<String, Object> startDataGather() {
        PFViewApi pfViewApi = new PFViewApi();
        pfViewApi.startDataGather("POLICY", 1.0);
        DataGatherContext dataGather = pfViewApi.getDataGather();
        assertTrue(dataGather.getRootComponentInfo() instanceof PolicyEntity);
        Map<String, Object> viewModels = new HashMap<String, Object>();
        for (ComponentContext context : dataGather.getCurrentComponents()) {
            viewModels.put(context.getComponentConfig().getReferenceName(), context.getViewModel());
        }
        return viewModels;
    }
}
