/*
 * Exercises three JPA stores through one Spring context loaded from root-context.xml. The tests
 * save and reload a component instance through the state holder component's own DAO, save a rule
 * override entry and find it by its full key and by root instance OID, and find a lookup list by
 * part of its name. Under Spring's test support each test runs in a transaction that is rolled
 * back by default, so rows saved in one test are not seen by another.
 */
package com.belvodex.ipb.components.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belvodex.ipb.base.lookups.LookupList;
import com.belvodex.ipb.components.BaseStateHolderComponent;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.RuleOverrideEntry;
import com.belvodex.ipb.components.domain.StateHolder;
import com.belvodex.ipb.components.dto.ComponentSaveInfo;
import com.belvodex.ipb.components.dto.LookupSearchCriteria;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** JPA stores: component instances, rule override entries, lookup lists. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class ComponentJpaDaoTest {

    /**
     * Injected by bean name, so the bean called stateHolderComponent must be a
     * BaseStateHolderComponent.
     */
    @Resource(name = "stateHolderComponent")
    private BaseStateHolderComponent stateHolderComponent;
    @Resource
    private RuleOverrideEntryDao ruleOverrideEntryDao;
    @Resource
    private ComponentLookupListDao componentLookupListDao;

    @Test
    public void savesAndLoadsAComponentInstance() {
        ComponentConfiguration configuration = new ComponentConfiguration();
        configuration.setComponentName("StateHolder");
        configuration.setComponentVersion(1.0);
        configuration.setReferenceName("state");
        // The cast expects instantiate to return a StateHolder for a configuration whose component
        // name is "StateHolder".
        StateHolder state = (StateHolder) stateHolderComponent.instantiate(configuration);
        state.setSelected(Boolean.TRUE);
        ComponentSaveInfo saveInfo = new ComponentSaveInfo();
        saveInfo.setComponentInstance(state);

        stateHolderComponent.save(saveInfo);

        // The instance is reloaded by the id it holds after save, and the test expects the
        // configuration's reference name "state" to come back as the component instance name.
        StateHolder loaded = (StateHolder) stateHolderComponent.getSmartComponentDao().findById(state.getId());
        assertEquals("state", loaded.getInstanceMetadata().getComponentInstanceName());
    }

    @Test
    public void findsARuleOverrideEntry() {
        RuleOverrideEntry entry = new RuleOverrideEntry();
        entry.setRuleName("maxAge");
        entry.setInstanceName("driver-1");
        entry.setInstanceReferenceName("driver");
        entry.setRootInstanceOid("Q1");
        entry.setProductCd("AUTO");
        entry.setProductVersion(1.0);
        entry.setOverrideDate(new Date());
        ruleOverrideEntryDao.save(entry);

        // All six key values must equal the saved ones, including product version 1.0, for the
        // entry to be found.
        assertNotNull(ruleOverrideEntryDao.findRuleOverrideEntry("maxAge", "driver-1", "driver", "Q1", "AUTO", 1.0));
        // A count of exactly 1 holds only while no other entry with root OID "Q1" is visible in
        // this transaction.
        assertEquals(1, ruleOverrideEntryDao.findEntriesByRootInstanceOid("Q1").size());
    }

    @Test
    public void searchesLookupListsByName() {
        LookupList lookup = new LookupList();
        lookup.setLookupName("VehicleMake");
        lookup.setDefClass("com.example.Make");
        componentLookupListDao.save(lookup);
        LookupSearchCriteria criteria = new LookupSearchCriteria();
        // "vehicle" is lower case and only the start of "VehicleMake", so the test expects search
        // to match part of the name regardless of case; get(0) throws if nothing is found.
        criteria.setLookupName("vehicle");

        assertEquals("VehicleMake", componentLookupListDao.search(criteria).get(0).getLookupName());
    }
}
