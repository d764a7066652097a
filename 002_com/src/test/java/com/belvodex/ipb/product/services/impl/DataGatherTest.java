package com.belvodex.ipb.product.services.impl;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.components.PFViewApi;
import com.belvodex.ipb.components.TestProduct;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.OptionalQuestionAnswer;
import com.belvodex.ipb.components.services.ContextPathFacade;
import com.belvodex.ipb.components.services.ProductFactory;
import com.belvodex.ipb.components.services.ProductFactoryFacade;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** A data gather: J14 optional questions answered by default, and instances added through the flow bean pfViewApi. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DataGatherTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private ProductFactoryFacade productFactoryFacade;
    @Resource
    private ProductFactory productFactory;
    @Resource
    private ContextPathFacade contextPathFacade;

    private TestProduct.Root root;
    private DataGatherContext dataGather;

    @Before
    public void startDataGather() {
        TestProduct.registerComponents(context);
        EntityConfiguration product = TestProduct.entityConfiguration();
        root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        dataGather = new DataGatherContext();
        dataGather.setEntityConfig(product);
        dataGather.setComponentAllInstances(productFactory.constructAllInstances(root));
        contextPathFacade.prepareContextPath(dataGather);
        DataGatherContext.setCurrentInstance(dataGather);
    }

    @After
    public void endDataGather() {
        DataGatherContext.setCurrentInstance(null);
    }

    @Test
    public void addsAComponentWhoseOptionalQuestionIsAnsweredYesByDefault() {
        ComponentContext extension = new ComponentContext();
        extension.setComponentConfig(dataGather.getEntityConfig().getComponentConfigurationByReferenceName("ext"));
        extension.getComponentConfig().setOptionalQuestion("Add an extension?");
        extension.getComponentConfig().setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer.Yes);

        assertEquals(OptionalQuestionAnswer.Yes, context.getBean(OptionalQuestionProcessor.class).answerForContext(extension, dataGather));
        assertEquals(1, root.getExtensions().size());
    }

    @Test
    public void addsAnInstanceOfTheModifiedReference() {
        PFViewApi pfViewApi = new PFViewApi();
        pfViewApi.setDataGather(dataGather);
        pfViewApi.setModifyReferenceName("ext");

        pfViewApi.addInstanceAction();

        assertEquals(1, root.getExtensions().size());
        assertEquals(root.getExtensions().get(0).getInstanceMetadata().getInstanceName(),
                dataGather.getPathContext().get("ext").getActiveRuntimeInstanceName());
    }
}
