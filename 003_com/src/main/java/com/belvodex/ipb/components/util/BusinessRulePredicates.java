package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.BusinessRuleType;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * Provides a number of useful {@link com.google.common.base.Predicate} instances to check a
 * {@link BusinessRule}.
 * 
 */
@Internal
public final class BusinessRulePredicates {

    /**
     * Is global rule predicate. Resolves true if a business rule is global and false otherwise.
     */
    public static Predicate<BusinessRule> IS_GLOBAL_RULE = new Predicate<BusinessRule>() {

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean apply(BusinessRule input) {
            // The predicate is exactly the rule's global indicator; no other property is
            // consulted.
            return input.getGlobalRuleInd();
        }
    };

    /**
     * Decides if business rules type equal to given parameter.
     * 
     * @param type
     *            rule type to verify
     * @return true in case business rule is of the same type
     */
    public static Predicate<BusinessRule> is(final BusinessRuleType type) {
        return new Predicate<BusinessRule>() {

            /**
             * {@inheritDoc}
             */
            @Override
            public boolean apply(BusinessRule rule) {
                // The rule's type is the receiver of equals, so every tested rule must have a
                // type. The given type may be null, which simply matches nothing.
                return rule.getBusinessRuleType().equals(type);
            }
        };
    }

    /**
     * Decides if a given component is the business rules applied to.
     * 
     * @param componentConfig
     *            component that is being checked against
     * @return predicate to decide if given component is a subject of the business rule
     */
    public static Predicate<BusinessRule> isAppliedTo(
            final ComponentConfiguration componentConfig) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                // Matches on names only: the rule's target reference name against the component's
                // own reference name.
                return rule.getAppliedTo().getComponentReferenceName()
                        .equals(componentConfig.getReferenceName());
            }
        };
    }

    /**
     * Decides if any of the given components is the business rules applied to.
     * 
     * @param componentConfigs
     *            components that are being checked against
     * @return predicates to decide if any of the given components is a subject of the business rule
     */
    public static Iterable<Predicate<BusinessRule>> isAppliedTo(
            Collection<? extends ComponentConfiguration> componentConfigs) {
        // One predicate per component, in the collection's iteration order. Callers can combine
        // them, for example with Predicates.or. An empty collection gives an empty result.
        Collection<Predicate<BusinessRule>> predicates = Lists.newArrayList();
        for (ComponentConfiguration componentConfig : componentConfigs) {
            predicates.add(isAppliedTo(componentConfig));
        }
        return predicates;
    }

    /**
     * Decides if a business rule is applied to any of the given component references.
     * 
     * @param references
     *            business rule references to be checked against
     * @return predicate to decide if a business rule is applied to any of the given references
     */
    public static Predicate<BusinessRule> isAppliedToAny(
            final Collection<BusinessRuleReference> references) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                // Membership uses the equals of BusinessRuleReference, so matching depends on how
                // references define equality.
                return references.contains(rule.getAppliedTo());
            }
        };
    }

    /**
     * Decides if a business rule is applied to given component reference.
     * 
     * @param reference
     *            business rule reference to be checked against
     * @return predicate to decide if a business rule is applied to a given reference
     */
    public static Predicate<BusinessRule> isAppliedTo(final BusinessRuleReference reference) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                return rule.getAppliedTo().equals(reference);
            }
        };
    }

    /**
     * Decides if a business rule is applied to a component reference given by it's name.
     * 
     * @param referenceName
     *            name of the business rule reference
     * @return predicate to decide if a business rule is applied to given reference name
     */
    public static Predicate<BusinessRule> isAppliedTo(final String referenceName) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                return rule.getAppliedTo().getComponentReferenceName().equals(referenceName);
            }
        };
    }

    /**
     * Decides if a business rule references any of the given references
     * 
     * @param references
     *            business rule references to be checked against
     * @return predicate to decide if a business rule references any of the given references
     */
    public static Predicate<BusinessRule> referencesAny(
            final Collection<BusinessRuleReference> references) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                // Only the values of the rule's reference map are checked; keys are ignored. A
                // rule with no references yields false.
                for (BusinessRuleReference reference : rule.getBusinessRuleReferences().values()) {
                    if (references.contains(reference)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Decides if a business rule references a given reference.
     * 
     * @param reference
     *            business rule reference to be checked
     * @return predicate to decide if a business rule references a given reference
     */
    public static Predicate<BusinessRule> references(final BusinessRuleReference reference) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                // Like referencesAny, but for one reference, using the map's containsValue.
                return rule.getBusinessRuleReferences().containsValue(reference);
            }
        };
    }

    /**
     * Decides if a business rule is an extension of a given base rule.
     * 
     * @param baseRule
     *            business rule to be checked for
     * @return predicate to decide if a business rule is an extension of a given base rule
     */
    public static Predicate<BusinessRule> isExtensionOf(BusinessRule baseRule) {
        // The base rule's UUID is read once, when the predicate is built, not at each apply.
        return isExtensionOf(baseRule.getUuid());
    }

    /**
     * Checks if business rule's name is in rule names
     * 
     * @param ruleNames
     *            which names to check against
     * @return predicate to check
     */
    public static Predicate<BusinessRule> hasRuleNameIn(final Collection<String> ruleNames) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                return ruleNames.contains(rule.getName());
            }
        };
    }

    /**
     * Decides if a business rule is an extension of a business rule with a given UUID.
     * 
     * @param baseRuleUuid
     *            business rule's original UUID that should be extended
     * @return predicate to decide if a business rule is an extension of a base rule with a given
     *         UUID
     */
    public static Predicate<BusinessRule> isExtensionOf(final String baseRuleUuid) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                // Only extension rules can match; for any other rule the original rule is never
                // read.
                return rule instanceof BusinessRuleExtension && ((BusinessRuleExtension) rule)
                        .getOriginalRule().getUuid().equals(baseRuleUuid);
            }
        };
    }

    /**
     * @param name
     *            original rule name
     * @return predicate to match original rule name
     */
    public static Predicate<BusinessRule> equalsRuleName(final String name) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule input) {
                // The given name is the receiver, so a rule with a null name yields false, but the
                // name passed in must not be null.
                return name.equals(input.getName());
            }
        };
    }

    /**
     * @param uuid
     *            business rule UUID to met
     * @return predicate which verifies if business rule UUID equals to given UUID
     */
    public static Predicate<BusinessRule> equalsUUID(final String uuid) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                // Unlike equalsRuleName, the rule's UUID is the receiver here: each rule must have
                // a UUID, while a null argument just matches nothing.
                return rule.getUuid().equals(uuid);
            }
        };
    }

    /**
     * @param uuid
     *            original business rule UUID to met
     * @return predicate which verifies if business rule's original rule UUID equals to given UUID
     */
    public static Predicate<BusinessRule> equalsOriginalUUID(final String uuid) {
        return new Predicate<BusinessRule>() {

            @Override
            public boolean apply(BusinessRule rule) {
                // Same test as isExtensionOf(String).
                return rule instanceof BusinessRuleExtension && ((BusinessRuleExtension) rule)
                        .getOriginalRule().getUuid().equals(uuid);
            }
        };
    }

    /**
     * @param group
     *            a {@link BusinessRuleExtensionGroup#getGroupingMarkerValue() grouping marker} to be
     *            checked for
     * @param extensionGroups
     *            groups to which check the business rules against
     * @return predicate checking if a business rule is in the given group.
     * @see BusinessRuleExtensionGroup
     */
    public static Predicate<BusinessRule> belongsToGroup(
            String group,
            Iterable<? extends BusinessRuleExtensionGroup> extensionGroups) {
        // Wraps the single marker in a one-element list so the shared group logic applies. With
        // exactly one marker the filter is never empty.
        return belongsToAnyGroupFrom(Lists.newArrayList(group), extensionGroups);
    }

    /**
     * IsNotGenerated predicate tests if a business rule is not a resolved template rule.
     * 
     * @return predicate checking if a business rule is not a resolved template rule.
     */
    public static Predicate<BusinessRule> isNotGenerated() {
        return new Predicate<BusinessRule>() {

            /**
             * {@inheritDoc}
             */
            @Override
            public boolean apply(@Nullable BusinessRule br) {
                // Null and empty template ids both count as not generated.
                return StringUtils.isEmpty(br.getTemplateId());
            }
        };
    }

    /**
     * @param groups
     *            extension group markers to be checked against
     * @param extensionGroups
     *            groups to which check the business rules against
     * @return predicate checking if a business rule is in any of the given groups.
     * @see BusinessRuleExtensionGroup
     */
    public static Predicate<BusinessRule> belongsToAnyGroupFrom(
            Collection<String> groups,
            Iterable<? extends BusinessRuleExtensionGroup> extensionGroups) {
        // The constructor takes its arguments in the reverse order of this method's parameters.
        return new GroupPredicate(extensionGroups, groups);
    }

    /**
     * Accepts a rule when the marker filter is empty. Otherwise the rule must be groupable and be
     * held by at least one extension group whose marker is among the requested ones.
     */
    private static class GroupPredicate implements Predicate<BusinessRule> {

        /**
         * Both collections are kept by reference, so later changes to them affect later apply
         * calls.
         */
        private Iterable<? extends BusinessRuleExtensionGroup> extensionGroups;

        private Collection<String> groups;

        public GroupPredicate(
                Iterable<? extends BusinessRuleExtensionGroup> extensionGroups,
                Collection<String> groups) {
            this.extensionGroups = extensionGroups;
            this.groups = groups;
        }

        @Override
        public boolean apply(BusinessRule rule) {
            // An empty marker filter accepts every rule, including rules of types that cannot be
            // grouped.
            return groups.isEmpty() ? true : Iterables.any(
                    groupsOf(rule),
                    Predicates.in(groups));
        }

        /**
         * Collects the marker of each group that contains the rule. A rule in several groups
         * yields several markers, possibly repeated.
         */
        private Iterable<String> groupsOf(BusinessRule rule) {
            if (!isGroupable(rule)) {
                return Collections.emptyList();
            }
            List<String> ruleGroups = new ArrayList<String>();
            for (BusinessRuleExtensionGroup group : extensionGroups) {
                // Membership uses contains on each group's rule collection, so it relies on the
                // rules' equals.
                if (group.getBusinessRules().contains(rule)) {
                    ruleGroups.add(group.getGroupingMarkerValue());
                }
            }
            return ruleGroups;
        }

        /**
         * Only RuleExtension and GroupSpecificRule rules are grouped. Any other type has no
         * groups, and so fails every non-empty filter.
         */
        private boolean isGroupable(BusinessRule rule) {
            BusinessRuleType type = rule.getBusinessRuleType();
            return type == BusinessRuleType.RuleExtension
                    || type == BusinessRuleType.GroupSpecificRule;
        }
    }
}
