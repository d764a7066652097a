/*
 * Runs against the Spring root context and checks behaviour that needs no product flow. A
 * view-only component finds its parent's attributes through its connection reference name and
 * shows the parent instance as its view model. A product definition with a package, a dimension
 * and a decision table goes through JAXB to XML and back, and defaults are filled in before
 * persisting. The reload holder and the events correlation info keep what is put into them, and
 * the evaluator, resolver and lookup-forms defaults return fixed results.
 */
package com.belvodex.ipb.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DecisionTable;
import com.belvodex.ipb.components.domain.DecisionTableOutput;
import com.belvodex.ipb.components.domain.DecisionTableRule;
import com.belvodex.ipb.components.domain.DimensionConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PackageConfiguration;
import com.belvodex.ipb.components.domain.ViewOnlyComponentInfo;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluatorBaseImpl;
import com.belvodex.ipb.components.services.LookupFormsProcessor;
import com.belvodex.ipb.components.services.UpdatedFieldNameResolver;
import com.belvodex.ipb.components.ui.runtime.activities.beans.EventsCorrelationInfo;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * View-only components, product definitions as XML (with their decision tables), reload
 * and correlation holders, no-op defaults.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ComponentDefaultsTest {

    @Resource
    private UpdatedFieldNameResolver updatedFieldNameResolver;
    @Resource
    private LookupFormsProcessor lookupFormsProcessor;

    @Test
    public void viewOnlyComponentShowsItsParent() {
        EntityConfiguration entity = TestProduct.entityConfiguration();
        ComponentConfiguration view = new ComponentConfiguration();
        // The connection reference name points the view at component "ext" of the test entity; the
        // parent attributes come from that component.
        view.setConnectionRefName("ext");
        ViewOnlyComponent component = new ViewOnlyComponent(ViewOnlyComponentInfo.class);
        // Exactly one attribute, extraString1, is expected from the parent component.
        assertEquals(Collections.singleton("extraString1"), component.getParentComponentAttributes(view, entity).keySet());

        ViewOnlyComponentInfo instance = new ViewOnlyComponentInfo();
        ComponentInfo parent = new TestProduct.Root();
        List<ComponentInfo> dependencies = new ArrayList<ComponentInfo>();
        dependencies.add(parent);
        component.injectDependencies(instance, dependencies);
        // The view model is the very parent instance found among the dependencies, not a copy.
        assertSame(parent, component.getViewModel(instance, dependencies, null));
        assertSame(parent, instance.getParentInstance());
    }

    @Test
    public void viewOnlyComponentShowsTheFormatOfItsParentsAttribute() {
        EntityConfiguration entity = TestProduct.entityConfiguration();
        // The format is set on the entity's own attribute metadata, and the view's parent
        // attributes must show it.
        entity.getComponentConfigurationByReferenceName("ext").getAttributeConfiguration().get("extraString1").getAttributeMetadata()
                .setFormatBeanId("bigDecimalFormat");
        ComponentConfiguration view = new ComponentConfiguration();
        view.setConnectionRefName("ext");

        assertEquals("bigDecimalFormat", new ViewOnlyComponent(ViewOnlyComponentInfo.class).getParentComponentAttributes(view, entity)
                .get("extraString1").getFormatBeanId());
    }

    @Test
    public void productDefinitionRoundTripsThroughXml() throws Exception {
        ProductDefinition product = new ProductDefinition();
        product.setProductCd("JX");
        product.setProductVersion(2.0);
        EntityConfiguration entity = TestProduct.entityConfiguration();
        DimensionConfiguration dimension = new DimensionConfiguration();
        DecisionTable mandatory = new DecisionTable("Mandatory");
        mandatory.getOutputs().add(new DecisionTableOutput());
        mandatory.getRules().add(new DecisionTableRule());
        // The rule holds a condition keyed by "count" and an output keyed by "discount" with the
        // Double 0.1, so both maps must come back equal after the XML trip.
        mandatory.getRules().get(0).getConditions().put("count", "value > 1");
        mandatory.getRules().get(0).getOutputs().put("discount", 0.1);
        dimension.getTables().add(mandatory);
        PackageConfiguration gold = new PackageConfiguration();
        gold.getDimensions().add(dimension);
        entity.setPackageConfigurations(Collections.singletonList(gold));
        product.setProductConfigurations(new ArrayList<EntityConfiguration>(Collections.singletonList(entity)));
        // A single JAXB context serves both the marshaller and the unmarshaller; the XML stays in
        // memory as a string.
        JAXBContext jaxb = JAXBContext.newInstance(ProductDefinition.class);
        StringWriter xml = new StringWriter();
        jaxb.createMarshaller().marshal(product, xml);
        ProductDefinition back = (ProductDefinition) jaxb.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals("JX", back.getProductCd());
        assertEquals(2.0, back.getProductVersion(), 0);
        // Components are compared by their reference names only, as key sets.
        assertEquals(entity.getComponentConfigurationsMap().keySet(),
                back.getProductConfigurations().get(0).getComponentConfigurationsMap().keySet());
        // Reaches the decision table through the first package, its first dimension and the
        // table's list.
        DecisionTable table = back.getProductConfigurations().get(0).getPackageConfigurations().iterator().next()
                .getDimensions().get(0).getTables().get(0);
        assertEquals("Mandatory", table.getTableCd());
        assertEquals(1, table.getOutputs().size());
        assertEquals(mandatory.getRules().get(0).getConditions(), table.getRules().get(0).getConditions());
        assertEquals(mandatory.getRules().get(0).getOutputs(), table.getRules().get(0).getOutputs());
        // No country code is ever set, so the "US" checked next is the default filled in before
        // persisting.
        back.populateDefaultValuesBeforePersisting();
        assertEquals("US", back.getCountryCd());
    }

    @Test
    public void holdersKeepTheirState() {
        TestProduct.Root root = new TestProduct.Root();
        ReloadContextHolder.setReloadContext(root);
        assertSame(root, ReloadContextHolder.getReloadContext().getRoot());
        // After clear the holder gives null, not the root set before.
        ReloadContextHolder.clear();
        assertNull(ReloadContextHolder.getReloadContext());

        EventsCorrelationInfo correlation = new EventsCorrelationInfo();
        correlation.setExternalActivityMetadataName("activity");
        // The metadata name is set and init called before the correlation map is used.
        correlation.init();
        correlation.getEventCorrelationMap().put("started", 1L);
        assertEquals(Long.valueOf(1), correlation.getEventCorrelationMap().get("started"));
    }

    @Test
    public void defaultsDoNothing() {
        ComponentExpressionEvaluatorBaseImpl evaluator = new ComponentExpressionEvaluatorBaseImpl();
        // The base evaluator returns true even for the expression "false", and eval returns null
        // for "1".
        assertTrue(evaluator.evaluate("false", null));
        assertNull(evaluator.eval("1", null));
        // The context's default resolver and lookup-forms processor both return null.
        assertNull(updatedFieldNameResolver.resolveUpdatedFieldName());
        assertNull(lookupFormsProcessor.getAvailableDataObjects(null));
    }
}
