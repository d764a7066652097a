package com.belvodex.ipb.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.ExtensionEntity;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;
import com.belvodex.ipb.components.services.ProductFactoryFacade;

import javax.annotation.Resource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** J2: a component instance written as XML and an updated instance read back from it. */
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
        SmartComponent component = context.getBean("testExtensionComponent", SmartComponent.class);
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element xml = (Element) component.getComponentXml(document,
                new ComponentConfigurationDTO(product.getComponentConfigurationByReferenceName("ext")), extension, "urn:test", new ResultStatus());

        assertEquals(extension.getInstanceMetadata().getInstanceName(), xml.getAttribute("oid"));
        assertEquals("NoChange", xml.getAttribute("state"));
        assertEquals("before", xml.getFirstChild().getTextContent());
        xml.setAttribute("state", "Updated");
        xml.getFirstChild().setTextContent("after");
        assertSame(extension, component.getComponentFromXmlNode(xml, product, root, new ResultStatus()));
        assertEquals("after", extension.getExtraString1());
    }
}
