/*
 * Exercises the design-time product model through the full Spring context. It covers the factories
 * and the interfaces they report, ModelAccess creating instances from a class, and the cloning
 * facility. It also covers StaticModelAccess setting properties by name, the search view bean, and
 * lookups of decision table bindings and parameters. The factories are injected from the context,
 * while each test builds its own objects, so no test relies on what another leaves behind.
 */
package com.belvodex.ipb.product.designtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponentFactory;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.FactoryInfo;
import com.belvodex.ipb.product.designtime.model.MapBinding;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.ProductDescriptorFactory;
import com.belvodex.ipb.product.designtime.model.Term;
import com.belvodex.ipb.product.designtime.model.mock.MockBannerConfigurationEntry;
import com.belvodex.ipb.product.designtime.model.mock.MockBusinessRule;
import com.belvodex.ipb.product.designtime.model.mock.MockBusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.mock.MockConcreteUserComponent;
import com.belvodex.ipb.product.designtime.search.ProductDescriptorViewBean;
import com.belvodex.ipb.product.designtime.utils.CloningFacilityFactory;
import com.belvodex.ipb.product.designtime.utils.DecisionTableBindingParameters;
import com.belvodex.ipb.product.designtime.utils.DecisionTableBindings;
import com.belvodex.ipb.product.designtime.utils.ModelAccess;
import com.belvodex.ipb.product.designtime.utils.staticaccess.StaticModelAccess;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The design-time model, its factories, reflective access, cloning, search views and bindings. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DesignTimeModelTest {

    @Autowired
    private EntityFactory entityFactory;

    @Autowired
    private ProductDescriptorFactory productDescriptorFactory;

    @Autowired
    private ConcreteUserComponentFactory concreteUserComponentFactory;

    @Autowired
    private CloningFacilityFactory cloningFacilityFactory;

    @Test
    public void theModelInterfacesAreWhatTheFactoriesCreate() {
        // containsAll lets the reported set hold other interfaces too; only these four must be
        // among them.
        assertTrue(FactoryInfo.getProductModelInterfaces(productDescriptorFactory).containsAll(
                java.util.Arrays.asList(ProductDescriptor.class, Term.class, EntityConfiguration.class, BusinessRule.class)));
    }

    @Test
    public void modelAccessCreatesEveryModelTypeThroughItsFactory() {
        // Built from all three factories, so that entity, descriptor and user component types can
        // all be created through one object.
        ModelAccess access = new ModelAccess(entityFactory, productDescriptorFactory, concreteUserComponentFactory);
        // createInstance gets both concrete classes and interfaces: MockBannerConfigurationEntry
        // must come back as that class, and MapBinding and Term as implementations of themselves.
        assertTrue(access.createInstance(MockBannerConfigurationEntry.class) instanceof MockBannerConfigurationEntry);
        assertTrue(access.createInstance(MapBinding.class) instanceof MapBinding);
        // Asking for the concrete MockConcreteUserComponent class only has to yield some
        // ConcreteUserComponent.
        assertTrue(access.createInstance(MockConcreteUserComponent.class) instanceof ConcreteUserComponent);
        assertTrue(access.createInstance(Term.class) instanceof Term);
    }

    @Test
    public void aClonedRuleIsACopyWithItsOwnIdentity() {
        MockBusinessRule rule = new MockBusinessRule("MinPremium");
        rule.setAppliedTo(new MockBusinessRuleReference("policy", "premium"));
        BusinessRule copy = cloningFacilityFactory.getCloningFacility().clone(rule);
        assertEquals("MinPremium", copy.getName());
        // The copy keeps the name but must get a new UUID.
        assertNotEquals(rule.getUuid(), copy.getUuid());
        assertEquals(rule.getAppliedTo(), copy.getAppliedTo());
        // appliedTo must be equal but a different instance, so the reference object was copied
        // rather than shared.
        assertNotSame(rule.getAppliedTo(), copy.getAppliedTo());
    }

    @Test
    public void theGeneratedAccessorSetsModelProperties() {
        MockBusinessRule rule = new MockBusinessRule();
        // Properties are set by name rather than through setters; uuid is written the same way as
        // name.
        StaticModelAccess.setProperty(rule, "name", "MaxLimit");
        StaticModelAccess.setProperty(rule, "uuid", "u-1");
        assertEquals("MaxLimit", rule.getName());
        assertEquals("u-1", rule.getUuid());
    }

    @Test
    public void theSearchViewOfADescriptorCarriesItsTerm() {
        ProductDescriptor descriptor = productDescriptorFactory.createProductDescriptor();
        descriptor.setProductCd("EO");
        // A fresh descriptor from the factory must already have an availability term; Date(0) is
        // the epoch, an easy value to compare.
        descriptor.getAvailabilityTerm().setEffective(new Date(0));
        // The view must report productCd from the descriptor and the effective date from its
        // availability term.
        ProductDescriptorViewBean view = new ProductDescriptorViewBean(descriptor);
        assertEquals("EO", view.getProductCd());
        assertEquals(new Date(0), view.getEffective());
    }

    @Test
    public void bindingsAreFoundByAliasAndParametersByName() {
        EntityConfiguration product = entityFactory.createEntityConfiguration();
        DecisionTableBinding binding = entityFactory.createDecisionTableBinding();
        binding.setAlias("rates");
        DecisionTableBindingParameter limit = entityFactory.createDecisionTableBindingParameter();
        limit.setName("limit");
        DecisionTableBindings.addInputs(binding, limit);
        ((java.util.List<DecisionTableBinding>) product.getDecisionTableBindings()).add(binding);
        // The lookup by alias "rates" must return the same object, not a copy; the input named
        // "limit", added through addInputs, is found the same way.
        assertSame(binding, DecisionTableBindings.get("rates", product));
        assertSame(limit, DecisionTableBindingParameters.getInput("limit", binding));
    }
}
