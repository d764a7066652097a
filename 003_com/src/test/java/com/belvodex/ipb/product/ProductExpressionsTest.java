/*
 * Spring-wired tests for three expression tools: the pre-processor that swaps mapped identifiers
 * and records which ones it found, the updater that rewrites every expression of a product through
 * one function, and the builder of editor hints. The first two tests need only the pre-processor,
 * while the rewrite and hint tests build their product with product(), which depends on the
 * autowired EntityFactory. Those two tests each call product() afresh, so the rewrite in one
 * cannot change what the hint test sees.
 */
package com.belvodex.ipb.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.bls.expressions.mvel.MvelConfiguration;
import com.belvodex.ipb.components.expression.ExpressionPreProcessor;
import com.belvodex.ipb.components.util.ComponentConfigurations;
import com.belvodex.ipb.components.util.EntityConfigurations;
import com.belvodex.ipb.components.util.RuleSets;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.expressions.ExpressionUpdater;
import com.belvodex.ipb.product.hint.HintBuilder;
import com.belvodex.ipb.product.hint.MethodHint;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Expression pre-processing, the bulk rewrite of a product's expressions, editor hints. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ProductExpressionsTest {

    @Autowired
    private EntityFactory entityFactory;

    @Test
    public void mappedIdentifiersAreReplacedAndRecorded() {
        // The map has one entry, so policy.premium is the only identifier the processor may
        // replace.
        ExpressionPreProcessor processor = new ExpressionPreProcessor(ImmutableMap.of("policy.premium", "policy_premium"));
        // The expected text shows the leading space dropped and the bare identifier mapped. The
        // quoted value compared with pfUpdatedFieldName is mapped too, while the same quoted text
        // compared with note stays literal.
        assertEquals("policy_premium > 100 && pfUpdatedFieldName == 'policy_premium' && note == 'policy.premium'",
                processor.parse(" policy.premium > 100 && pfUpdatedFieldName == 'policy.premium' && note == 'policy.premium'"));
        // Extracted references hold the source name, not the mapped one, and hold it only once
        // although two occurrences were rewritten.
        assertEquals(Collections.singleton("policy.premium"), processor.getExtractedReferences());
    }

    @Test
    public void blockCommentsAreCopiedUpToTheirEnd() {
        ExpressionPreProcessor processor = new ExpressionPreProcessor(ImmutableMap.of("policy.premium", "policy_premium"));
        // Text inside a closed block comment is copied unchanged, and mapping resumes right after
        // the closing marker.
        assertEquals("/* premium */policy_premium > 100", processor.parse("/* premium */policy.premium > 100"));
        // An unclosed comment runs to the end of the input and is copied verbatim, while the
        // identifier before it is still mapped.
        assertEquals("policy_premium > 100 /* premium", processor.parse("policy.premium > 100 /* premium"));
    }

    @Test
    public void everyExpressionOfAProductIsRewritten() {
        EntityConfiguration product = product();
        // The updater applies this function to the expressions of the whole product; the null
        // check keeps it from failing on a property that holds no expression.
        ExpressionUpdater.updateAllExpressions(new Function<String, String>() {
            public String apply(String expression) {
                return expression == null ? null : expression.replace("policy.", "quote.");
            }
        }, product);
        // Both a component's label expression and a business rule's condition are rewritten, so
        // the updater reaches into components and rule sets alike.
        assertEquals("quote.premium", product.getComponentConfigurations().get("policy").getInstanceLabelExpression());
        assertEquals("quote.premium > 0", product.getRuleSets().get(0).getBusinessRules().get(0).getConditionExpression());
    }

    @Test
    public void hintsNameComponentsAttributesAndImportedMethods() throws Exception {
        // Math.max(int, int) is imported under the alias maximum, which is where the method hint
        // comes from.
        Method max = Math.class.getMethod("max", int.class, int.class);
        List<Object> hints = new HintBuilder().components(product()).attributes(product())
                .methods(new MvelConfiguration(ImmutableMap.of("maximum", max))).build();
        // Hints follow the order of the builder calls: component reference names, then attributes
        // qualified by their component, then one MethodHint per imported method.
        assertEquals("policy", hints.get(0));
        assertEquals("policy.premium", hints.get(1));
        assertTrue(hints.get(2) instanceof MethodHint);
    }

    /**
     * Builds a product with one component, policy, holding a premium attribute and a label
     * expression, plus one version-1 rule set holding one rule whose condition reads
     * policy.premium.
     */
    private EntityConfiguration product() {
        EntityConfiguration product = entityFactory.createEntityConfiguration();
        ComponentConfiguration policy = entityFactory.createComponentConfiguration();
        policy.setReferenceName("policy");
        policy.setInstanceLabelExpression("policy.premium");
        AttributeConfiguration premium = entityFactory.createAttributeConfiguration();
        premium.setName("premium");
        ComponentConfigurations.addAttributes(policy, premium);
        EntityConfigurations.addComponentConfiguration(product, policy);
        RuleSet ruleSet = entityFactory.createRuleSet();
        ruleSet.setVersion(1);
        BusinessRule rule = entityFactory.createBusinessRule();
        rule.setConditionExpression("policy.premium > 0");
        EntityConfigurations.addRuleSets(product, ruleSet);
        // RuleSets.addAll is given the product rather than the rule set, so the rule set is
        // attached first; the rewrite test reads the rule back from the first rule set.
        RuleSets.addAll(Collections.singletonList(rule), product);
        return product;
    }
}
