/*
 * Spring-wired tests of designer-side model tools: the relation tree with deprecation alerts, the
 * differentiator that copies one model object's values onto another and undoes it, and helpers for
 * rule names, expiration dates, nested tabs, generated names and entity signatures. Model objects
 * come from the autowired EntityFactory. The private helpers build components, tabs, runtime
 * components and rule-set products, so each test spells out only what it checks.
 */
package com.belvodex.ipb.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.components.SmartComponent;
import com.belvodex.ipb.components.domain.PFDeprecated;
import com.belvodex.ipb.components.services.ComponentRepositoryImpl;
import com.belvodex.ipb.components.util.ComponentConfigurations;
import com.belvodex.ipb.components.util.EntityConfigurations;
import com.belvodex.ipb.components.util.EntitySignatures;
import com.belvodex.ipb.components.util.RuleSets;
import com.belvodex.ipb.product.alerts.AlertLevel;
import com.belvodex.ipb.product.alerts.DeprecatedComponentAlertProducer;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.mock.MockBusinessRule;
import com.belvodex.ipb.product.designtime.utils.ModelAccess;
import com.belvodex.ipb.product.tree.factory.RelationTreeFactory;
import com.belvodex.ipb.product.tree.model.ComponentConfigurationNode;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.util.ModelDifferentiator;
import com.belvodex.ipb.product.util.NameGenerator;
import com.belvodex.ipb.product.util.Tabs;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Designer trees with alerts, model diff and merge, rule-set and tab utilities. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ProductModelTest {

    @Autowired
    private EntityFactory entityFactory;

    @Autowired
    private MessageProvider messageProvider;

    /**
     * The deprecation note on this class reappears in the alert raised for the riskItem node,
     * after a fixed leading sentence.
     */
    @PFDeprecated("use RiskItem 2")
    static class OldRiskItem extends SmartComponent {
    }

    @Test
    public void theRelationTreeShowsConnectedComponentsThenAttributesWithTheirAlerts() {
        EntityConfiguration product = entityFactory.createEntityConfiguration();
        EntityConfigurations.addComponentConfiguration(product, component("Policy", "policy", null));
        // riskItem names policy as its connection, so the tree nests it under policy; component()
        // gives the premium attribute only to the root policy.
        EntityConfigurations.addComponentConfiguration(product, component("RiskItem", "riskItem", "policy"));
        // The repository looks components up in this context, which holds one SmartComponent per
        // reference name; refresh must run before beans can be fetched from it.
        GenericApplicationContext components = new GenericApplicationContext();
        components.getBeanFactory().registerSingleton("policy", smart(new SmartComponent(), "Policy"));
        // Registered as an OldRiskItem so that the deprecation annotation sits on the bean's
        // class.
        components.getBeanFactory().registerSingleton("riskItem", smart(new OldRiskItem(), "RiskItem"));
        components.refresh();
        ComponentRepositoryImpl repository = new ComponentRepositoryImpl();
        repository.setApplicationContext(components);
        ComponentSupplier supplier = new EntityComponentSupplier(EntityType.policy, repository);
        // The alert producer is handed to the tree factory, which attaches the alerts it produces
        // to the component nodes of the tree.
        Node root = new RelationTreeFactory(new DeprecatedComponentAlertProducer(supplier, messageProvider))
                .createTree(new ProductContext(null, product, supplier));
        Node policy = root.getChild(0);
        // Connected components come before attributes, which is why riskItem precedes premium
        // among policy's children.
        assertEquals("[riskItem, premium]", policy.getChildren().toString());
        ComponentConfigurationNode riskItem = (ComponentConfigurationNode) policy.getChild(0);
        // The deprecation alert is at info level; the policy node, whose bean class carries no
        // such annotation, has no alerts at all.
        assertEquals(AlertLevel.info, riskItem.getAlertContext().getMaximumAlertLevel());
        assertEquals("The component is deprecated. use RiskItem 2", riskItem.getAlertContext().getAlerts().iterator().next().getMessage());
        assertTrue(((ComponentConfigurationNode) policy).getAlertContext().getAlerts().isEmpty());
    }

    @Test
    public void differencesAreAppliedAndRolledBack() {
        MockBusinessRule left = new MockBusinessRule("MinPremium");
        left.setErrorMessage("too low");
        MockBusinessRule right = new MockBusinessRule("Min");
        ModelDifferentiator differentiator = new ModelDifferentiator(new ModelAccess(entityFactory));
        // difference compares left with right and apply writes left's values onto right, returning
        // the diffs it applied; here two fields differ, the name and the error message.
        Collection<ModelDifferentiator.Diff> applied = differentiator.apply(differentiator.difference(left, right));
        assertEquals(2, applied.size());
        assertEquals("MinPremium", right.getName());
        assertEquals("too low", right.getErrorMessage());
        // Rollback restores right's earlier values, including the error message that was null.
        differentiator.rollback(applied);
        assertEquals("Min", right.getName());
        assertNull(right.getErrorMessage());
    }

    @Test
    public void ruleNamesExpirationsTabsAndGeneratedNames() {
        RuleSet ruleSet = entityFactory.createRuleSet();
        // Check and Check2 already exist, so the next name for a rule called Check takes the next
        // free suffix, 3.
        RuleSets.addAll(Arrays.asList(new MockBusinessRule("Check"), new MockBusinessRule("Check2")), product(ruleSet));
        assertEquals("Check3", RuleSets.nextRuleName(ruleSet, new MockBusinessRule("Check")));
        // With an effective date of 10 ms, the date equal to it is not chosen; the later one, a
        // day plus 9 ms, gives an expiration one day earlier, 9 ms.
        assertEquals(new Date(9), RuleSets.expiration(new Date(10), Arrays.asList(new Date(10), new Date(9 + 86400000L)), null));

        WorkspaceConfiguration workspace = entityFactory.createWorkspaceConfiguration();
        Tab a = tab("A");
        Tab b = tab("B");
        // D is added to B before C is added to A, yet the flat list puts D right after B: the
        // flattening goes depth-first, parent before children.
        Tabs.addChild(a, b);
        Tabs.addChild(b, tab("D"));
        Tabs.addChild(a, tab("C"));
        ((java.util.List<Tab>) workspace.getTabs()).add(a);
        assertEquals("[A, B, D, C]", labels(Tabs.getFlatTablist(workspace)));
        // The pattern accepts the URL-safe Base64 alphabet, with or without trailing padding.
        assertTrue(NameGenerator.generateBase64UUID().matches("[A-Za-z0-9_-]{22,24}=*"));
        EntitySignature signature = EntitySignatures.signature("EO", 2, EntityType.policy, "base");
        // Turning a signature into a path and back must give an equal signature.
        assertTrue(EntitySignatures.equal(signature, EntitySignatures.fromPath(EntitySignatures.toPath(signature))));
    }

    /**
     * Gives the rule set version 1 and attaches it to a new product, since RuleSets.addAll works
     * through the product rather than the rule set.
     */
    private EntityConfiguration product(RuleSet ruleSet) {
        ruleSet.setVersion(1);
        EntityConfiguration product = entityFactory.createEntityConfiguration();
        EntityConfigurations.addRuleSets(product, ruleSet);
        return product;
    }

    private Tab tab(String label) {
        Tab tab = entityFactory.createTab();
        tab.setTabLabel(label);
        return tab;
    }

    /**
     * Joins labels in the format List.toString uses, so the expected text can be written inline as
     * a bracketed, comma-separated string.
     */
    private static String labels(Collection<Tab> tabs) {
        StringBuilder text = new StringBuilder();
        for (Tab tab : tabs) {
            text.append(text.length() == 0 ? "" : ", ").append(tab.getTabLabel());
        }
        return "[" + text + "]";
    }

    /**
     * Builds a version-1 component configuration; a null parent marks a root component, and only a
     * root component gets a premium attribute.
     */
    private ComponentConfiguration component(String name, String referenceName, String parent) {
        ComponentConfiguration component = entityFactory.createComponentConfiguration();
        component.setComponentName(name);
        component.setComponentVersion(1);
        component.setReferenceName(referenceName);
        component.setConnectionReferenceName(parent);
        if (parent == null) {
            AttributeConfiguration premium = entityFactory.createAttributeConfiguration();
            premium.setName("premium");
            ComponentConfigurations.addAttributes(component, premium);
        }
        return component;
    }

    /**
     * Name and version 1 mirror the values given to the matching configuration in component().
     */
    private static SmartComponent smart(SmartComponent component, String name) {
        component.setName(name);
        component.setVersion(1);
        return component;
    }
}
