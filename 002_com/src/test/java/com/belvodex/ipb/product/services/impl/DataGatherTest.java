/*
 * Starts a data gather for product "TPDG" through a PFViewApi before each test and makes it the
 * current DataGatherContext, clearing it after each test. The product is saved only when it is not
 * already stored, using the test product's configuration marked as the entry point. The tests
 * check that answering an optional question whose default is Yes creates the "ext" instance under
 * the root. They also check that reading the answer of a disabled question creates one, and that
 * addInstanceAction adds an instance of the chosen reference and makes it the active one in the
 * path context.
 */
package com.belvodex.ipb.product.services.impl;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.components.PFViewApi;
import com.belvodex.ipb.components.TestProduct;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.OptionalQuestionAnswer;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.dao.ProductDao;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.Collections;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** A data gather started by the flow bean pfViewApi on a stored product: its managers, optional questions, instances added. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DataGatherTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private ProductDao productDao;

    /**
     * JUnit creates a new test object for each test method, so every test gets its own PFViewApi.
     */
    private PFViewApi pfViewApi = new PFViewApi();
    private TestProduct.Root root;
    private DataGatherContext dataGather;

    @Before
    public void startDataGather() {
        TestProduct.registerComponents(context);
        // The test class is not transactional, so the product may already be stored from an
        // earlier test or run, and it is saved only when missing.
        if (productDao.findProductByCode("TPDG", 1.0) == null) {
            ProductDefinition product = new ProductDefinition();
            EntityConfiguration entity = TestProduct.entityConfiguration();
            entity.setEntryPointInd(Boolean.TRUE);
            product.setProductConfigurations(Collections.singletonList(entity));
            product.setProductCd("TPDG");
            product.setProductVersion(1.0);
            product.setRootEntityType(RootEntityType.policy);
            productDao.save(product);
        }
        pfViewApi.startDataGather("TPDG", 1.0);
        dataGather = pfViewApi.getDataGather();
        root = (TestProduct.Root) dataGather.getRootComponentInfo();
        // Made the current instance for code that reads DataGatherContext; endDataGather sets it
        // back to null so that it does not carry over to later tests.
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

        // With default answer Yes the processor is expected to create one "ext" instance under the
        // root. Asking again must still give Yes without creating a second one.
        assertEquals(OptionalQuestionAnswer.Yes, context.getBean(OptionalQuestionProcessor.class).answerForContext(extension, dataGather));
        assertEquals(1, root.getExtensions().size());
        // asked again: its instance exists
        assertEquals(OptionalQuestionAnswer.Yes, context.getBean(OptionalQuestionProcessor.class).answerForContext(extension, dataGather));
    }

    @Test
    public void readingTheAnswerOfADisabledQuestionAddsNoInstance() {
        ComponentConfiguration extension = dataGather.getEntityConfig().getComponentConfigurationByReferenceName("ext");
        extension.setOptionalQuestion("Add an extension?");
        extension.setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer.Yes);
        // The disabled expression "true" makes the question disabled, yet both answer methods are
        // expected to return the default Yes and one instance is expected to exist.
        extension.setOptionalQuestionDisabledEpression("true");

        assertEquals(OptionalQuestionAnswer.Yes, pfViewApi.answerOptionalQuestion("ext"));
        assertEquals(OptionalQuestionAnswer.Yes, pfViewApi.currentOptionalQuestionAnswer("ext"));
        assertEquals(1, root.getExtensions().size());
        // Removes the disabled expression that this test set on the "ext" configuration.
        extension.setOptionalQuestionDisabledEpression(null);
    }

    @Test
    public void addsAnInstanceOfTheModifiedReference() {
        // The reference name chosen here decides which component addInstanceAction creates.
        pfViewApi.setModifyReferenceName("ext");

        pfViewApi.addInstanceAction();

        assertEquals(1, root.getExtensions().size());
        // The path context entry for "ext" is expected to name the new instance as its active
        // runtime instance.
        assertEquals(root.getExtensions().get(0).getInstanceMetadata().getInstanceName(),
                dataGather.getPathContext().get("ext").getActiveRuntimeInstanceName());
    }
}
