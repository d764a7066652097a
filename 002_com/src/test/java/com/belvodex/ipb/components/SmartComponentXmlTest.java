/*
 * Integration tests for the XML side of SmartComponent. One test writes the test extension as an
 * XML element, edits the element, and reads it back into the same instance. The other serializes
 * an email contact into node metadata, deserializes that node into a new instance, and generates
 * the component's part of a product XML schema. Components come from the context after the test
 * product's components are registered, and the email configuration is built by hand from the "ext"
 * attribute metadata.
 */
package com.belvodex.ipb.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.ExtensionEntity;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;
import com.belvodex.ipb.components.serialization.domain.ComponentDeserializationContext;
import com.belvodex.ipb.components.serialization.domain.ComponentNodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.ComponentSerializationContext;
import com.belvodex.ipb.components.serialization.domain.ConversionResult;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;
import com.belvodex.ipb.components.services.ProductFactoryFacade;
import com.belvodex.ipb.components.xml.XmlSchemaBuilder;
import com.belvodex.ipb.components.xml.XmlSchemaBuilderUtils;
import com.belvodex.ipb.policy.domain.EmailContactEntity;

import java.util.List;

import javax.annotation.Resource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSequenceMember;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A component instance written as XML and an updated instance read back from it; the same through the serialization
 * metadata of the default XML serialization provider, and the component's part of the product schema (each attribute).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class SmartComponentXmlTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private ProductFactoryFacade productFactoryFacade;

    @Before
    public void registerComponents() {
        TestProduct.registerComponents(context);
    }

    @Test
    public void writesAnInstanceAndAppliesAnUpdateFromXml() throws Exception {
        EntityConfiguration product = TestProduct.entityConfiguration();
        TestProduct.Root root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        ExtensionEntity extension = (ExtensionEntity) productFactoryFacade.instantiateComponent(product, root, "ext", true);
        extension.setExtraString1("before");
        // This is the singleton that TestProduct.registerComponents added.
        SmartComponent component = context.getBean("testExtensionComponent", SmartComponent.class);
        // The empty DOM document serves only as the factory for the element that is written.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element xml = (Element) component.getComponentXml(document,
                new ComponentConfigurationDTO(product.getComponentConfigurationByReferenceName("ext")), extension, "urn:test", new ResultStatus());

        // The "oid" attribute carries the instance name from the instance metadata, and an
        // untouched instance is written with the state "NoChange".
        assertEquals(extension.getInstanceMetadata().getInstanceName(), xml.getAttribute("oid"));
        assertEquals("NoChange", xml.getAttribute("state"));
        // The "extraString1" value is the text of the element's first child.
        assertEquals("before", xml.getFirstChild().getTextContent());
        // Marking the element "Updated" and changing its text are what make the read below apply a
        // new value.
        xml.setAttribute("state", "Updated");
        xml.getFirstChild().setTextContent("after");
        // Reading the element under root must return the same extension object, with the value
        // changed in place rather than on a new instance.
        assertSame(extension, component.getComponentFromXmlNode(xml, product, root, new ResultStatus()));
        assertEquals("after", extension.getExtraString1());
    }

    @Test
    public void writesAndReadsAnInstanceThroughItsNodeAndAddsItsSchemaPart() throws Exception {
        // Unlike the test extension, this component is defined by the context itself.
        SmartComponent component = context.getBean("emailContactComponent", SmartComponent.class);
        ComponentConfiguration email = new ComponentConfiguration();
        email.setReferenceName("email");
        email.setComponentName("EmailContact");
        email.setComponentVersion(1.0);
        email.setMinInstances(0);
        email.setMaxInstances(3);
        // The "address" metadata starts from the "extraString1" metadata of "ext", and then gets
        // its own name, entity field path and additional-attribute flag.
        AttributeMetadata address = new AttributeMetadata(TestProduct.entityConfiguration().getComponentConfigurationByReferenceName("ext")
                .getAttributeConfiguration().get("extraString1").getAttributeMetadata());
        address.setName("address");
        address.setPathToEntityField("email");
        address.setAdditionalComponentAttributeInd(Boolean.FALSE);
        email.getAttributeConfiguration().put("address", new AttributeConfiguration(address));
        // "type" starts from "address" but becomes a Date with no entity field path, so it reaches
        // the schema without mapping to a field of the entity.
        AttributeMetadata type = new AttributeMetadata(address);
        type.setName("type");
        type.setDataType(DataType.Date);
        type.setPathToEntityField(null);
        email.getAttributeConfiguration().put("type", new AttributeConfiguration(type));
        // The cast relies on the component instantiating EmailContactEntity for this
        // configuration.
        EmailContactEntity contact = (EmailContactEntity) component.instantiate(email);
        contact.setEmail("a@b.com");
        ComponentSerializationContext out = new ComponentSerializationContext();
        out.setCurrentComponentInfo(contact);
        out.setCurrentComponentConfiguration(email);
        // Serialization needs the current instance and configuration, and an empty component node
        // for it to fill.
        out.setCurrentComponentNode(new ComponentNodeSerializationMetadata());
        ConversionResult<NodeSerializationMetadata> written = new ConversionResult<NodeSerializationMetadata>();

        // The filled node ends up as the result of "written".
        component.serializeComponent(written, out);
        EmailContactEntity read = (EmailContactEntity) component.instantiate(email);
        ComponentDeserializationContext in = new ComponentDeserializationContext();
        in.setCurrentComponentInfo(read);
        in.setCurrentComponentConfiguration(email);
        // The written node is the input for deserializing into the second, fresh instance.
        in.setCurrentComponentNode((ComponentNodeSerializationMetadata) written.getResult());
        component.deserializeComponent(new MetadataDeserializationResult(), in);
        // Only the email field mapped by "address" is checked after the round trip.
        assertEquals("a@b.com", read.getEmail());

        // The schema builder is created for product POLICY 1.0 with policy as both the root type
        // and the subtype.
        XmlSchemaBuilder builder = XmlSchemaBuilder.getInstance("POLICY", 1.0, RootEntityType.policy, "policy",
                context.getBean(XmlSchemaBuilderUtils.class));
        component.generateXmlSchema(email, builder);
        // The component's type is looked up by the reference name followed by "_Type".
        XmlSchemaComplexType emailType = (XmlSchemaComplexType) builder.build().getTypeByName("email_Type");
        List<XmlSchemaSequenceMember> elements = ((XmlSchemaSequence) emailType.getParticle()).getItems();
        // The elements are expected in the order the attributes were put: "address" first, then
        // "type".
        assertEquals("address", ((XmlSchemaElement) elements.get(0)).getName());
        assertEquals("type", ((XmlSchemaElement) elements.get(1)).getName());
        // The Date data type must appear in the schema as the XML Schema "dateTime" type.
        assertEquals("dateTime", ((XmlSchemaElement) elements.get(1)).getSchemaTypeName().getLocalPart());
    }
}
