/*
 * Checks the expression runtime against a small test product. Before each test the test components
 * are registered, a root instance and one "ext" instance under it are created, and the map of all
 * instances is built from the root. Each test then passes the product, the root and that map to a
 * different executor. The tests cover a component applied rule, a decision table reached through a
 * binding alias, package rules of the package chosen by an expression, and functions called inside
 * expressions.
 */
package com.belvodex.ipb.components.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.components.TestProduct;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentAppliedRule;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DecisionTable;
import com.belvodex.ipb.components.domain.DecisionTableBinding;
import com.belvodex.ipb.components.domain.DecisionTableOutput;
import com.belvodex.ipb.components.domain.DecisionTableRule;
import com.belvodex.ipb.components.domain.DimensionConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PackageConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dtables.DecisionTableExecutorFactory;
import com.belvodex.ipb.components.packaging.PackageExecutor;
import com.belvodex.ipb.components.packaging.PackageExecutorFactory;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluator;
import com.belvodex.ipb.components.services.ProductFactory;
import com.belvodex.ipb.components.services.ProductFactoryFacade;
import com.belvodex.ipb.product.dao.ProductDao;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Expressions: component rules, decision tables (kept in a stored product's packages), package rules, rule functions. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ExpressionsTest {

    @Resource
    private ApplicationContext context;
    @Resource
    private ProductFactoryFacade productFactoryFacade;
    @Resource
    private ProductFactory productFactory;

    private EntityConfiguration product;
    private TestProduct.Root root;
    /**
     * The outer key is a reference name and the inner key an instance name, as ProductFactoryTest
     * reads it.
     */
    private Map<String, LinkedHashMap<String, ComponentInfo>> instances;

    /**
     * Runs before every test, so each test gets a product configuration freshly returned by
     * TestProduct and new instances.
     */
    @Before
    public void createInstances() {
        TestProduct.registerComponents(context);
        product = TestProduct.entityConfiguration();
        // A null parent makes this the top instance, and "ext" is created next with root as its
        // parent; the map is built only after both exist so that it contains "ext".
        root = (TestProduct.Root) productFactoryFacade.instantiateComponent(product, null, "root", true);
        productFactoryFacade.instantiateComponent(product, root, "ext", true);
        instances = productFactory.constructAllInstances(root);
    }

    @Test
    public void appliesAComponentByItsRuleOverTheReferencedComponents() {
        ComponentConfiguration ext = product.getComponentConfigurationByReferenceName("ext");
        ComponentAppliedRule rule = new ComponentAppliedRule("root.productCd == 'TP'");
        // Ties the name "root" used in the condition to the productCd attribute of the component
        // referenced as "root".
        rule.setReferencedAttributes(Collections.singletonMap("root", new BusinessRuleReference("root", "productCd")));
        ext.setComponentAppliedRule(rule);
        ComponentExpressionExecutor executor = context.getBean(ComponentExpressionExecutorFactory.class).create(product, instances, root);

        // The test product's root is expected to carry productCd 'TP', so the condition holds.
        assertTrue(executor.isApplicable(root, ext));
        // The rule object held by the executor is changed in place, and the test expects the next
        // call to evaluate the new condition and return false.
        rule.setConvertedConditionExpression("root.productCd == 'OTHER'");
        assertFalse(executor.isApplicable(root, ext));
    }

    @Test
    public void resolvesDecisionTableOutputs() {
        DecisionTable factors = new DecisionTable("ageFactor");
        factors.getOutputs().add(output("factor"));
        // The two conditions split age at 25: an age of 20 meets "value < 25" and gives factor
        // 1.5, while 25 or more gives 1.0.
        factors.getRules().add(rule("age", "value < 25", "factor", 1.5));
        factors.getRules().add(rule("age", "value >= 25", "factor", 1.0));
        DimensionConfiguration dimension = new DimensionConfiguration();
        dimension.getTables().add(factors);
        PackageConfiguration rating = new PackageConfiguration();
        rating.getDimensions().add(dimension);
        // The table lives in the package of a separate configuration saved as product "DTS", while
        // the live product only names the table through a binding.
        EntityConfiguration stored = TestProduct.entityConfiguration();
        stored.setPackageConfigurations(Collections.singletonList(rating));
        ProductDefinition tables = new ProductDefinition();
        tables.setProductConfigurations(Collections.singletonList(stored));
        tables.setProductCd("DTS");
        tables.setProductVersion(1.0);
        tables.setRootEntityType(RootEntityType.policy);
        context.getBean("productDao", ProductDao.class).save(tables);
        // Alias "factor" refers to the table named "ageFactor", and the executor's get is called
        // with the alias.
        DecisionTableBinding binding = new DecisionTableBinding();
        binding.setAlias("factor");
        binding.setName("ageFactor");
        product.setDecisionTableBindings(Collections.singletonList(binding));
        Map<String, Object> inputs = new HashMap<String, Object>();
        inputs.put("age", 20);

        // get returns a map from output names to values, and for age 20 the "factor" output is
        // expected to be 1.5.
        assertEquals(1.5, context.getBean(DecisionTableExecutorFactory.class).createDecisionTableExecutor(product, root, instances)
                .get("factor", inputs).get("factor"));
    }

    @Test
    public void answersPackageRulesOfTheSelectedPackage() {
        DecisionTable mandatory = new DecisionTable("Mandatory");
        mandatory.getOutputs().add(output("output"));
        // Only the value 'extraString1' of attributeName yields TRUE for the "output" column.
        mandatory.getRules().add(rule("attributeName", "value == 'extraString1'", "output", Boolean.TRUE));
        DimensionConfiguration dimension = new DimensionConfiguration();
        dimension.getTables().add(mandatory);
        PackageConfiguration gold = new PackageConfiguration();
        gold.setPackageCd("GOLD");
        gold.setLabel("Gold");
        gold.getDimensions().add(dimension);
        product.setPackageConfigurations(Collections.singletonList(gold));
        // The package code is taken from the variable "packageCd", which the map passed to the
        // factory sets to "GOLD", so the GOLD package with the Mandatory table is selected.
        product.getPackageDefinition().setPackageCdExpression("packageCd");
        PackageExecutor pkg = context.getBean(PackageExecutorFactory.class).createPackageExecutor(product, root, instances,
                new HashMap<String, Object>(Collections.singletonMap("packageCd", "GOLD")));

        // "extraString1" meets the table's condition and is mandatory, while "other" meets no rule
        // and is expected to give false.
        assertTrue(pkg.mandatory("ext", "extraString1"));
        assertFalse(pkg.mandatory("ext", "other"));
        // The value range maps each package code to its label.
        assertEquals("Gold", pkg.valueRangePackageCd().get("GOLD"));
    }

    @Test
    public void callsRuleFunctionsFromExpressions() {
        ComponentExpressionEvaluator evaluator = context.getBean("componentExpressionEvaluator", ComponentExpressionEvaluator.class);

        assertEquals("ABC", evaluator.eval("upper(name)", Collections.<String, Object>singletonMap("name", "abc")));
        // The setup created one "ext" instance under root, so counting "ext" from root is expected
        // to give 1.
        assertEquals(Integer.valueOf(1), evaluator.<Integer>eval("count('ext', root)", Collections.<String, Object>singletonMap("root", root)));
    }

    /**
     * Builds a decision table output that has only its name set.
     */
    private static DecisionTableOutput output(String name) {
        DecisionTableOutput output = new DecisionTableOutput();
        output.setName(name);
        return output;
    }

    /**
     * Builds a rule with one condition on the given input and one value for the given output.
     */
    private static DecisionTableRule rule(String input, String condition, String output, Object value) {
        DecisionTableRule rule = new DecisionTableRule();
        rule.getConditions().put(input, condition);
        rule.getOutputs().put(output, value);
        return rule;
    }
}
