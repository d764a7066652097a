/*
 * Checks libraries used by the component runtime against the test product and the Spring context.
 * The XSD builder is expected to merge attributes that share an XPath and to give one element to
 * each attribute that has none. The extended attribute map is written to a CLOB column and read
 * back, and is also sent through XML without the database. Other checks find a context in a tree
 * by predicate, sort configurations by order number, turn quoted text into code tags, deliver a
 * published event to a listener, and map entity types in both directions.
 */
package com.belvodex.ipb.components.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belvodex.ipb.components.TestProduct;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.events.PFInstanceCreatedEvent;
import com.belvodex.ipb.components.persistence.AdditionalAttributeSerializer;
import com.belvodex.ipb.components.persistence.HibernateAdditionalAttributeXmlTypeMapper;
import com.belvodex.ipb.components.xml.XmlSchemaBuilder;
import com.belvodex.ipb.components.xml.XmlSchemaBuilderUtils;
import com.belvodex.ipb.product.commons.EntityType;
import com.google.common.base.Predicate;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import migration.MigrationUtils;

import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSequenceMember;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Libraries of the component runtime: product XSD, extended attributes as XML, context
 * trees, configuration order and messages, runtime events, type mapping.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ComponentLibrariesTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private DataSource dataSource;

    @Test
    public void buildsTheProductSchemaWithMergedAttributes() {
        EntityConfiguration product = TestProduct.entityConfiguration();
        // The schema is built for product "TP", version 1.0 and the policy root entity type, with
        // the XmlSchemaBuilderUtils bean from the context.
        XmlSchemaBuilder builder = XmlSchemaBuilder.getInstance("TP", 1.0, RootEntityType.policy, "policy",
                context.getBean(XmlSchemaBuilderUtils.class));
        // Both components add "note" with the same XPath "root/note": root with minimum 1 and no
        // maximum, ext with minimum 0 and maximum 1. The single merged element is expected to have
        // minimum 0 and maximum 1.
        builder.addComponent(product.getComponentConfigurationByReferenceName("root")).addComponentAttribute("note", DataType.String, "root/note", 1L, null, null);
        builder.addComponent(product.getComponentConfigurationByReferenceName("ext")).addComponentAttribute("note", DataType.String, "root/note", 0L, 1L, null);

        // The complex type is looked up by the reference name followed by "_Type".
        XmlSchemaComplexType rootType = (XmlSchemaComplexType) builder.build().getTypeByName("root_Type");

        XmlSchemaElement note = (XmlSchemaElement) ((XmlSchemaSequence) rootType.getParticle()).getItems().get(0);
        assertEquals("note", note.getName());
        assertEquals(0, note.getMinOccurs());
        assertEquals(1, note.getMaxOccurs());
    }

    @Test
    public void buildsAnElementForEachAttributeWithoutXPath() {
        EntityConfiguration product = TestProduct.entityConfiguration();
        XmlSchemaBuilder builder = XmlSchemaBuilder.getInstance("TP", 1.0, RootEntityType.policy, "policy",
                context.getBean(XmlSchemaBuilderUtils.class));
        // Neither attribute has an XPath, so each one is expected to get its own element in the
        // root type's sequence.
        builder.addComponent(product.getComponentConfigurationByReferenceName("root")).addComponentAttribute("code", DataType.String, null, 1L, 1L, null)
                .addComponentAttribute("amount", DataType.Integer, null, 1L, 1L, null);

        XmlSchemaComplexType rootType = (XmlSchemaComplexType) builder.build().getTypeByName("root_Type");

        List<XmlSchemaSequenceMember> elements = ((XmlSchemaSequence) rootType.getParticle()).getItems();
        assertEquals(2, elements.size());
        // "amount" is expected before "code" although it was added second, so elements are
        // expected in name order rather than in insertion order.
        assertEquals("amount", ((XmlSchemaElement) elements.get(0)).getName());
        assertEquals("code", ((XmlSchemaElement) elements.get(1)).getName());
    }

    @Test
    public void storesExtendedAttributesAsAnXmlColumn() throws Exception {
        ExtendedField discount = new ExtendedField();
        discount.setExtendedFieldCd("discount");
        discount.setIntegerValue(5);
        HashMap<String, ExtendedField> fields = new HashMap<String, ExtendedField>(Collections.singletonMap("discount", discount));
        HibernateAdditionalAttributeXmlTypeMapper type = new HibernateAdditionalAttributeXmlTypeMapper();

        try (Connection connection = dataSource.getConnection()) {
            // IF NOT EXISTS lets the test run again on a database where the table is still there.
            connection.createStatement().execute("CREATE TABLE IF NOT EXISTS AdditionalAttributeTest (fields CLOB)");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO AdditionalAttributeTest VALUES (?)");
            // Writes the field map into the insert's first parameter through the mapper.
            type.set(insert, fields, 1);
            insert.executeUpdate();
            ResultSet rows = connection.createStatement().executeQuery("SELECT fields FROM AdditionalAttributeTest");
            rows.next();
            @SuppressWarnings("unchecked")
            Map<String, ExtendedField> read = (Map<String, ExtendedField>) type.get(rows, "fields");
            // assertEquals compares objects here, so getValue must return an Integer equal to 5.
            assertEquals(5, read.get("discount").getValue());
        }
        // A second round trip turns the same map into an XML string, encodes it as UTF-8 bytes and
        // parses it back without using the database.
        assertEquals(5, AdditionalAttributeSerializer.additionalAttributesFromXml(new ByteArrayInputStream(
                AdditionalAttributeSerializer.additionalAttributesToXml(fields).getBytes("UTF-8"))).get("discount").getIntegerValue().intValue());
    }

    @Test
    public void findsAContextInTheComponentTree() {
        ComponentContext root = context("root");
        final ComponentContext inner = context("ext");
        root.setInnerComponents(Collections.singletonList(inner));

        // tryFind is expected to search the inner components as well as the root and to return the
        // matching context; get on the returned Optional throws if nothing matched.
        assertSame(inner, ComponentContexts.tryFind(root, new Predicate<ComponentContext>() {
            @Override
            public boolean apply(ComponentContext input) {
                return "ext".equals(input.getComponentConfig().getReferenceName());
            }
        }).get());
    }

    /**
     * Builds a context whose configuration has only a reference name.
     */
    private static ComponentContext context(String referenceName) {
        ComponentConfiguration configuration = new ComponentConfiguration();
        configuration.setReferenceName(referenceName);
        ComponentContext context = new ComponentContext();
        context.setComponentConfig(configuration);
        return context;
    }

    @Test
    public void ordersConfigurationsAndCodifiesMessages() {
        EntityConfiguration product = TestProduct.entityConfiguration();
        ComponentConfiguration root = product.getComponentConfigurationByReferenceName("root");
        ComponentConfiguration ext = product.getComponentConfigurationByReferenceName("ext");
        root.setOrderNr(2);
        ext.setOrderNr(1);
        // Arrays.asList gives a fixed-size list whose elements can still be set, so orderList can
        // reorder it in place; ext has order number 1 and is expected first.
        List<ComponentConfiguration> ordered = Arrays.asList(root, ext);

        Configurations.orderList(ordered);

        assertSame(ext, ordered.get(0));
        // Text in single quotes is expected to come back wrapped in code tags without the quotes.
        assertEquals("set <code>abc</code>", Results.codify("set 'abc'"));
    }

    @Test
    public void deliversRuntimeEventsToListeners() {
        // A one-element array holds the result because the anonymous listener can only capture
        // effectively final locals.
        final PFInstanceCreatedEvent[] received = new PFInstanceCreatedEvent[1];
        ((ConfigurableApplicationContext) context).addApplicationListener(new ApplicationListener<PFInstanceCreatedEvent>() {
            @Override
            public void onApplicationEvent(PFInstanceCreatedEvent event) {
                received[0] = event;
            }
        });
        PFInstanceCreatedEvent event = new PFInstanceCreatedEvent(new TestProduct.Root());

        // With Spring's default event multicaster, listeners run on the calling thread before
        // publishEvent returns, so the array is already filled when it is checked.
        context.publishEvent(event);

        assertSame(event, received[0]);
    }

    @Test
    public void mapsEntityTypesToRootEntityTypes() {
        // The two MigrationUtils methods translate between EntityType and RootEntityType in
        // opposite directions.
        assertEquals(RootEntityType.riskItem, MigrationUtils.rootEntityType(EntityType.riskItem));
        assertEquals(EntityType.policy, MigrationUtils.entityType(RootEntityType.policy));
    }
}
