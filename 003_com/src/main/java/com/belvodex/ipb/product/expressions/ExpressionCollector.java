/*
 * Walks an EntityConfiguration and gathers the expressions it finds into one flat ArrayList,
 * wrapping each source object in an Expression implementation. The public entry point runs six
 * passes in a fixed order (components, workspaces, templates, rule sets, decision table inputs,
 * dimension definitions), and each pass appends to the same shared list, so the result follows
 * that sequence. Nested banner entries and tabs are flattened through a TreeTraverser, and rules
 * through RuleIterator. ExpressionUpdater consumes the returned list to read and rewrite each
 * string.
 */
package com.belvodex.ipb.product.expressions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.util.RuleIterator;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BannerConfigurationEntry;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.LookupInfo;
import com.belvodex.ipb.product.designtime.model.MultiColumnInfo;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.template.ApplicabilityTemplate;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;
import com.belvodex.ipb.product.expressions.impl.AddButtonExpression;
import com.belvodex.ipb.product.expressions.impl.ApplicabilityTemplateExpression;
import com.belvodex.ipb.product.expressions.impl.BannerEntryExpression;
import com.belvodex.ipb.product.expressions.impl.ComponentApplicabilityRuleExpression;
import com.belvodex.ipb.product.expressions.impl.ComponentDisablingExpression;
import com.belvodex.ipb.product.expressions.impl.ComponentVisibilityExpression;
import com.belvodex.ipb.product.expressions.impl.DecisionTableDefaultValueExpression;
import com.belvodex.ipb.product.expressions.impl.DimensionDefinitionExpression;
import com.belvodex.ipb.product.expressions.impl.DisplayOptionalQuestionExpression;
import com.belvodex.ipb.product.expressions.impl.InstanceLabelExpression;
import com.belvodex.ipb.product.expressions.impl.InstanceSummaryExpression;
import com.belvodex.ipb.product.expressions.impl.MultiColumnExpression;
import com.belvodex.ipb.product.expressions.impl.OptionalQuestionExpression;
import com.belvodex.ipb.product.expressions.impl.OptionalQuestionRequiredExpression;
import com.belvodex.ipb.product.expressions.impl.RemoveButtonExpression;
import com.belvodex.ipb.product.expressions.impl.RuleAssertionExpression;
import com.belvodex.ipb.product.expressions.impl.RuleConditionExpression;
import com.belvodex.ipb.product.expressions.impl.RuleDefaultExpression;
import com.belvodex.ipb.product.expressions.impl.RuleErrorExpression;
import com.belvodex.ipb.product.expressions.impl.RuleTemplateAssertionExpression;
import com.belvodex.ipb.product.expressions.impl.RuleTemplateConditionExpression;
import com.belvodex.ipb.product.expressions.impl.RuleTemplateDefaultExpression;
import com.belvodex.ipb.product.expressions.impl.RuleTemplateErrorExpression;
import com.belvodex.ipb.product.expressions.impl.TabVisibilityRuleEnableExpression;
import com.belvodex.ipb.product.expressions.impl.TabVisibilityRuleExpression;
import com.belvodex.ipb.product.expressions.impl.ValueRangeExpression;
import com.belvodex.ipb.product.tree.TreeTraverser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Internal
public final class ExpressionCollector {
    /**
     * The private constructor keeps the class static-only, so nothing outside can instantiate it.
     */
    private ExpressionCollector() {}

    /**
     * Builds a new list on every call with nothing cached, so the result reflects the
     * configuration as it stands at call time; a null entityConfiguration throws
     * NullPointerException in the first pass.
     */
    public static Collection<Expression> collectExpressions(EntityConfiguration entityConfiguration) {
        // ArrayList keeps insertion order, so callers see expressions grouped by pass and, within
        // a pass, in the iteration order of the source collections.
        Collection<Expression> expressions = new ArrayList<>();

        // Each pass only appends and none reads what another added, so reordering these calls
        // changes only the order of the result, not its contents.
        collectComponentsExpressions(expressions, entityConfiguration);
        collectWorkspacesExpressions(expressions, entityConfiguration);
        collectTemplatesExpressions(expressions, entityConfiguration);
        collectRulesExpressions(expressions, entityConfiguration);
        collectDecisionTableDefaultValueExpressions(expressions, entityConfiguration);
        collectDimensionDefinitionExpression(expressions, entityConfiguration);

        return expressions;
    }

    /**
     * Collects dimension definition expressions.
     */
    private static void collectDimensionDefinitionExpression(Collection<Expression> expressions,
            EntityConfiguration entityConfiguration) {

        // getPackageDefinition() is dereferenced without a check, so a configuration without a
        // package definition throws NullPointerException here; an empty dimension list adds
        // nothing.
        for (DimensionDefinition dimensionDefinition : entityConfiguration.getPackageDefinition().getDimensions()) {
            expressions.add(new DimensionDefinitionExpression(dimensionDefinition));
        }
    }

    /**
     * Collects all component configurations expressions
     */
    private static void collectComponentsExpressions(Collection<Expression> expressions,
            EntityConfiguration entityConfiguration) {

        // Only the map's values are used. Each component adds five unconditional wrappers, then
        // optional ones from the helpers. For example, a component with an applicability rule, a
        // presentation configuration, two multi-column entries and three attributes of which one
        // has lookup info yields 5 + 1 + 2 + 2 + 1 = 11 expressions.
        for (ComponentConfiguration component : entityConfiguration.getComponentConfigurations().values()) {
            // These five are added without any check on the component's content, unlike the
            // guarded helpers called after them.
            expressions.add(new InstanceLabelExpression(component));
            expressions.add(new InstanceSummaryExpression(component));
            expressions.add(new OptionalQuestionExpression(component));
            expressions.add(new OptionalQuestionRequiredExpression(component));
            expressions.add(new DisplayOptionalQuestionExpression(component));
            collectApplicabilityRuleExpressions(expressions, component);
            collectComponentPresentationExpressions(expressions, component);
            collectMulticolumnsExpressions(expressions, component);
            collectAttributesExpressions(expressions, component);
        }
    }

    private static void collectApplicabilityRuleExpressions(Collection<Expression> expressions, ComponentConfiguration component) {
        // Components with no applicability rule contribute no wrapper here.
        if (component.getComponentApplicabilityRule() != null) {
            expressions.add(new ComponentApplicabilityRuleExpression(component));
        }
    }

    private static void collectComponentPresentationExpressions(Collection<Expression> expressions, ComponentConfiguration component) {
        // Both button wrappers depend on the one presentation configuration check, so they are
        // added or skipped together.
        if (component.getPresentationConfiguration() != null) {
            expressions.add(new AddButtonExpression(component));
            expressions.add(new RemoveButtonExpression(component));
        }
    }

    private static void collectMulticolumnsExpressions(Collection<Expression> expressions, ComponentConfiguration component) {
        // One wrapper per multi-column entry, each also given its owning component; an empty list
        // adds nothing.
        for (MultiColumnInfo multiColumn : component.getMultiColumnInfo()) {
            expressions.add(new MultiColumnExpression(multiColumn, component));
        }
    }

    private static void collectAttributesExpressions(Collection<Expression> expressions, ComponentConfiguration component) {
        // Only attributes that carry lookup info produce a ValueRangeExpression; attributes
        // without it are skipped silently.
        for (AttributeConfiguration attr : component.getAttributeConfiguration().values()) {
            LookupInfo lookUp = attr.getLookupInfo();
            if (lookUp != null) {
                expressions.add(new ValueRangeExpression(lookUp, attr, component));
            }
        }
    }

    /**
     * Collects all Workspace configurations expressions
     */
    private static void collectWorkspacesExpressions(Collection<Expression> expressions,
            EntityConfiguration entityConfiguration) {

        // For each workspace, banner expressions are appended before tab expressions.
        for (WorkspaceConfiguration workspace : entityConfiguration.getWorkspaceConfigurations()) {
            collectBannerExpressions(expressions, workspace);
            collectTabsExpressions(expressions, workspace);
        }
    }

    private static void collectBannerExpressions(Collection<Expression> expressions, WorkspaceConfiguration workspace) {
        // The anonymous traverser supplies only the child lookup; preOrderTraversal does the walk
        // from each top-level entry.
        TreeTraverser<BannerConfigurationEntry> bannerEntriesTraverser = new TreeTraverser<BannerConfigurationEntry>() {
            @Override
            public Iterable<BannerConfigurationEntry> children(BannerConfigurationEntry root) {
                // The cast needs the returned collection to be a List at runtime, or it throws
                // ClassCastException.
                return (List<BannerConfigurationEntry>) root.getBannerConfigurationEntries();
            }
        };
        for (BannerConfigurationEntry bannerEntry : workspace.getBannerConfigurationEntries()) {
            // Every entry yielded by the walk gets its own BannerEntryExpression, each paired with
            // the owning workspace.
            for (BannerConfigurationEntry child : bannerEntriesTraverser.preOrderTraversal(bannerEntry)) {
                expressions.add(new BannerEntryExpression(child, workspace));
            }
        }
    }

    private static void collectTabsExpressions(Collection<Expression> expressions, WorkspaceConfiguration workspace) {
        // Same traversal pattern as the banners, with a tab's children found through getChildren.
        TreeTraverser<Tab> tabsTraverser = new TreeTraverser<Tab>() {
            @Override
            public Iterable<Tab> children(Tab root) {
                return (List<Tab>) root.getChildren();
            }
        };
        for (Tab tab : workspace.getTabs()) {
            // Each tab reached by the walk first contributes its visibility rule wrappers, then
            // the wrappers for its assigned components.
            for (Tab child : tabsTraverser.preOrderTraversal(tab)) {
                collectTabVisibilityRuleExpressions(expressions, workspace, child);
                collectTabComponentsExpressions(expressions, workspace, child);
            }
        }
    }

    private static void collectTabVisibilityRuleExpressions(Collection<Expression> expressions, WorkspaceConfiguration workspace, Tab tab) {
        // A tab with a visibility rule gets two wrappers, one for the rule and one for enabling
        // it; a tab without a rule gets neither.
        if (tab.getTabVisibilityRule() != null) {
            expressions.add(new TabVisibilityRuleExpression(tab, workspace));
            expressions.add(new TabVisibilityRuleEnableExpression(tab, workspace));
        }
    }

    private static void collectTabComponentsExpressions(Collection<Expression> expressions, WorkspaceConfiguration workspace, Tab tab) {
        // Each assigned component reference yields a disabling and a visibility wrapper keyed by
        // reference, tab and workspace, so the same component on two tabs gets two separate pairs;
        // for example, a tab with three assigned items adds six expressions.
        for (ComponentConfigurationReference componentRef : tab.getAssignedItems()) {
            expressions.add(new ComponentDisablingExpression(componentRef, tab, workspace));
            expressions.add(new ComponentVisibilityExpression(componentRef, tab, workspace));
        }
    }

    /**
     * Collects all template configurations expressions
     */
    private static void collectTemplatesExpressions(Collection<Expression> expressions, EntityConfiguration entityConfiguration) {
        // Rule templates are collected before applicability templates; both read
        // getTemplateConfiguration() unchecked, so it must not be null.
        collectRuleTemplatesExpressions(expressions, entityConfiguration);
        collectApplicabilityTemplatesExpressions(expressions, entityConfiguration);
    }

    private static void collectRuleTemplatesExpressions(Collection<Expression> expressions, EntityConfiguration entityConfiguration) {
        // Each rule template yields four wrappers (assertion, condition, default, error) with no
        // check on which parts are filled in.
        for (RuleTemplate template : entityConfiguration.getTemplateConfiguration().getRuleTemplates()) {
            expressions.add(new RuleTemplateAssertionExpression(template));
            expressions.add(new RuleTemplateConditionExpression(template));
            expressions.add(new RuleTemplateDefaultExpression(template));
            expressions.add(new RuleTemplateErrorExpression(template));
        }
    }

    private static void collectApplicabilityTemplatesExpressions(Collection<Expression> expressions, EntityConfiguration entityConfiguration) {
        for (ApplicabilityTemplate template : entityConfiguration.getTemplateConfiguration().getApplicabilityTemplates()) {
            // Exactly one wrapper per applicability template.
            expressions.add(new ApplicabilityTemplateExpression(template));
        }
    }

    /**
     * Collects all RuleSets expressions
     */
    private static void collectRulesExpressions(Collection<Expression> expressions, EntityConfiguration entityConfiguration) {

        for (RuleSet ruleSet : entityConfiguration.getRuleSets()) {
            // A fresh RuleIterator per rule set keeps each walk independent of the others.
            RuleIterator ruleIterator = new RuleIterator(ruleSet);

            while (ruleIterator.hasNext()) {
                // Each rule yields four wrappers, each also given its owning rule set; a rule set
                // with five rules adds 20 expressions.
                final BusinessRule rule = ruleIterator.next();
                expressions.add(new RuleAssertionExpression(rule, ruleSet));
                expressions.add(new RuleConditionExpression(rule, ruleSet));
                expressions.add(new RuleDefaultExpression(rule, ruleSet));
                expressions.add(new RuleErrorExpression(rule, ruleSet));
            }
        }
    }

    /**
     * Collects all Decision Table configurations expressions
     */
    private static void collectDecisionTableDefaultValueExpressions(Collection<Expression> expressions,
            EntityConfiguration entityConfiguration) {
        for (DecisionTableBinding dtBinding : entityConfiguration.getDecisionTableBindings()) {
            // Only input parameters are wrapped, one per input of each binding; two bindings with
            // 3 and 2 inputs give 5 expressions, and a binding with no inputs adds nothing.
            for (DecisionTableBindingParameter dtBindingInputParam : dtBinding.getInputs()) {
                expressions.add(new DecisionTableDefaultValueExpression(dtBinding, dtBindingInputParam));
            }
        }
    }

}
