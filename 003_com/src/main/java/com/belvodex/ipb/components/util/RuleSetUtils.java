/*
 * Static lookups over rule sets: picking a rule set by version or activation, and finding base
 * rules, extension rules and the groups that hold them. A rule set holds its own business rules
 * plus extension groups keyed by name, and an extension rule points to the original rule it
 * extends. Methods match rules by UUID, by name or by equals, depending on the method. Each method
 * reads its inputs without changing them.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

@Internal
public class RuleSetUtils {

    public static RuleSet findLastRuleSet(EntityConfiguration entityConfiguration) {
        return findLastRuleSet(entityConfiguration.getRuleSets());
    }

    /**
     * Keeps the first rule set with the highest version above 0. Example: versions 1, 3, 3, 2 give
     * the first 3. Returns null for an empty collection or when no version is above 0.
     */
    public static RuleSet findLastRuleSet(Collection<? extends RuleSet> ruleSets) {
        RuleSet lastRuleSet = null;
        Integer lastRuleSetVersion = 0;
        for (RuleSet ruleSet : ruleSets) {
            if (ruleSet.getVersion() > lastRuleSetVersion) {
                lastRuleSetVersion = ruleSet.getVersion();
                lastRuleSet = ruleSet;
            }
        }
        return lastRuleSet;
    }

    public static RuleSet findRuleSetByVersion(EntityConfiguration configuration, Integer version) {
        if (configuration == null) {
            return null;
        }

        return findRuleSetByVersion(configuration.getRuleSets(), version);
    }

    /**
     * Returns the first rule set whose version matches, or null for a null or empty list or when
     * nothing matches.
     */
    public static RuleSet findRuleSetByVersion(List<? extends RuleSet> ruleSets, Integer version) {
        if (ruleSets == null || ruleSets.isEmpty()) {
            return null;
        }

        for (RuleSet ruleSet : ruleSets) {
            if (ruleSet.getVersion() == version) {
                return ruleSet;
            }
        }

        return null;
    }

    /**
     * Looks the group up by name and returns the first extension rule in it whose original rule
     * has the same UUID as originalRule. Plain rules in the group are skipped. Returns null for a
     * null name, a null rule, a missing or null group, or an originalRule without a UUID.
     */
    public static BusinessRuleExtension findExtendedBusinessRule(RuleSet ruleset, String ruleGroupName,
            BusinessRule originalRule) {
        if (ruleGroupName == null || originalRule == null) {
            return null;
        }

        if (ruleset.getRuleExtensions() == null || !ruleset.getRuleExtensions().containsKey(ruleGroupName) ||
                ruleset.getRuleExtensions().get(ruleGroupName) == null) {
            return null;
        }

        BusinessRuleExtensionGroup ruleGroup = ruleset.getRuleExtensions().get(ruleGroupName);
        for (BusinessRule extRule : ruleGroup.getBusinessRules()) {
            if (extRule instanceof BusinessRuleExtension && originalRule.getUuid() != null &&
                    originalRule.getUuid().equals(((BusinessRuleExtension) extRule).getOriginalRule().getUuid())) {
                return (BusinessRuleExtension) extRule;
            }
        }
        return null;
    }

    /**
     * Collects both plain and extension rules from every group into a hash set, so equal rules
     * appear once and order is lost.
     */
    public static Collection<BusinessRule> findAllRulesInExtensions(RuleSet ruleset) {
        Collection<BusinessRule> allRuleExtensions = Sets.newHashSet();
        for (BusinessRuleExtensionGroup ruleGroup : ruleset.getRuleExtensions().values()) {
            allRuleExtensions.addAll(ruleGroup.getBusinessRules());
        }
        return allRuleExtensions;
    }

    /**
     * Looks each group up again by its grouping marker value, so only groups whose map key equals
     * that value are searched. A rule found twice is kept once, and results follow group iteration
     * order.
     */
    public static List<BusinessRuleExtension> findAllRuleExtensions(RuleSet ruleset, BusinessRule originalRule) {
        List<BusinessRuleExtension> allRuleExtensions = new LinkedList<>();

        if (ruleset.getRuleExtensions() != null) {
            for (BusinessRuleExtensionGroup ruleGroup : ruleset.getRuleExtensions().values()) {
                BusinessRuleExtension foundRule = findExtendedBusinessRule(ruleset, ruleGroup.getGroupingMarkerValue(),
                        originalRule);
                if (foundRule != null && !allRuleExtensions.contains(foundRule)) {
                    allRuleExtensions.add(foundRule);
                }

            }
        }

        return allRuleExtensions;

    }

    /**
     * Like the two-argument form, but only for groups whose marker value is in ruleGroupNames, and
     * duplicates are not removed.
     */
    public static List<BusinessRuleExtension> findAllRuleExtensions(RuleSet ruleset, BusinessRule originalRule, Collection<String> ruleGroupNames) {
        List<BusinessRuleExtension> allRuleExtensions = new LinkedList<>();
        for (BusinessRuleExtensionGroup ruleGroup : ruleset.getRuleExtensions().values()) {
            if (ruleGroupNames.contains(ruleGroup.getGroupingMarkerValue())) {
                BusinessRuleExtension foundRule = findExtendedBusinessRule(ruleset, ruleGroup.getGroupingMarkerValue(),
                        originalRule);
                if (foundRule != null) {
                    allRuleExtensions.add(foundRule);
                }
            }
        }

        return allRuleExtensions;
    }

    /**
     * A group is added once for each matching rule it holds, so it can appear more than once. rule
     * needs a non-null UUID, since equals is called on it.
     */
    public static List<BusinessRuleExtensionGroup> findAllRuleOwnerGroups(RuleSet ruleset, BusinessRule rule) {
        List<BusinessRuleExtensionGroup> allOwnerGroups = new LinkedList<>();
        for (BusinessRuleExtensionGroup ruleGroup : ruleset.getRuleExtensions().values()) {
            for (BusinessRule extRule : ruleGroup.getBusinessRules()) {
                if (rule.getUuid().equals(extRule.getUuid())) {
                    allOwnerGroups.add(ruleGroup);
                }
            }
        }

        return allOwnerGroups;

    }

    /**
     * Each name must key a group in the map, or the null group throws NullPointerException. Plain
     * (non-extension) rules are gathered in name order and then rule order, each kept once by
     * equals.
     */
    public static List<BusinessRule> findAllBaseRulesInExtensions(RuleSet ruleSet, Collection<String> ruleGroupNames) {
        List<BusinessRule> result = new ArrayList<>();
        for (String groupName : ruleGroupNames) {
            BusinessRuleExtensionGroup extensionGroup = ruleSet.getRuleExtensions().get(groupName);
            for (BusinessRule businessRule : extensionGroup.getBusinessRules()) {
                if (!(businessRule instanceof BusinessRuleExtension)) {
                    if (!result.contains(businessRule)) {
                        result.add(businessRule);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Own rules come first, then the plain rules of every group. Duplicates are removed only among
     * the group rules, not against the own list. A null rule set gives an empty list.
     */
    public static List<BusinessRule> findAllBaseRules(RuleSet ruleSet) {
        List<BusinessRule> allBaseRules = new ArrayList<BusinessRule>();
        if (ruleSet != null) {
            if (ruleSet.getBusinessRules() != null) {
                allBaseRules.addAll(ruleSet.getBusinessRules());
            }
            if (ruleSet.getRuleExtensions() != null) {
                allBaseRules.addAll(findAllBaseRulesInExtensions(ruleSet, ruleSet.getRuleExtensions().keySet()));
            }
        }
        return allBaseRules;
    }

    /**
     * For each own rule, gathers its extensions across all groups; the set keeps each extension
     * once.
     */
    public static Set<BusinessRuleExtension> findAllExtensionRules(RuleSet ruleSet) {
        Set<BusinessRuleExtension> ruleExtSet = new HashSet<>();
        if (ruleSet == null || ruleSet.getBusinessRules() == null) {
            return ruleExtSet;
        }
        for (BusinessRule rule : ruleSet.getBusinessRules()) {
            ruleExtSet.addAll(findAllRuleExtensions(ruleSet, rule));
        }
        return ruleExtSet;
    }

    /**
     * Matches by UUID, so each rule compared must have a non-null UUID.
     */
    public static boolean ruleSetContainsBusinessRule(RuleSet ruleSet, BusinessRule businessRule) {
        if (ruleSet == null || ruleSet.getBusinessRules() == null || ruleSet.getBusinessRules().isEmpty()) {
            return false;
        }
        for (BusinessRule rule : ruleSet.getBusinessRules()) {
            if (rule.getUuid().equals(businessRule.getUuid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same check for the domain rule model, which exposes the UUID through getUUID.
     */
    public static boolean ruleSetContainsBusinessRule(com.belvodex.ipb.components.domain.RuleSet ruleSet, com.belvodex.ipb.components.domain.BusinessRule businessRule) {
        if (ruleSet == null || ruleSet.getBusinessRules() == null || ruleSet.getBusinessRules().isEmpty()) {
            return false;
        }
        for (com.belvodex.ipb.components.domain.BusinessRule rule : ruleSet.getBusinessRules()) {
            if (rule.getUUID().equals(businessRule.getUUID())) {
                return true;
            }
        }
        return false;
    }

    public static List<RuleSet> findCommonRuleSets(EntityConfiguration product, BusinessRule rule) {
        return findCommonRuleSets(product.getRuleSets(), rule);
    }

    /**
     * Keeps every rule set that holds a rule with the same UUID, in list order.
     */
    private static List<RuleSet> findCommonRuleSets(List<? extends RuleSet> ruleSets, BusinessRule rule) {
        List<RuleSet> commonRuleSets = new ArrayList<RuleSet>();
        for (RuleSet rs : ruleSets) {
            if (ruleSetContainsBusinessRule(rs, rule)) {
                commonRuleSets.add(rs);
            }
        }
        return commonRuleSets;
    }

    /**
     * A null or empty input gives an immutable empty list; otherwise the result is a new list of
     * activated rule sets in input order.
     */
    public static List<RuleSet> findActiveRuleSets(Collection<RuleSet> ruleSets) {
        if (CollectionUtils.isEmpty(ruleSets)) {
            return Collections.emptyList();
        }
        List<RuleSet> activeRuleSets = new ArrayList<>();
        for (RuleSet rs : ruleSets) {
            if (rs.isActivated()) {
                activeRuleSets.add(rs);
            }
        }
        return activeRuleSets;
    }


    /**
     * A null rule set or one with no rules gives an immutable empty set. Names shared by several
     * rules appear once.
     */
    public static Set<String> getBusinessRuleNames(RuleSet ruleSet) {
        if (ruleSet == null || CollectionUtils.isEmpty(ruleSet.getBusinessRules())) {
            return Collections.emptySet();
        }
        Set<String> names = new HashSet<>();
        for (BusinessRule rule : ruleSet.getBusinessRules()) {
            names.add(rule.getName());
        }
        return names;
    }

    public static Set<BusinessRule> mergeAllRuleSetsBusinessRules(EntityConfiguration entityConfig) {
        // HashSet.addAll calls add for each element, and add checks this contains, which scans
        // every element with equals. So a rule equal to one already present is rejected even when
        // the two hash codes differ, and the first one wins. Each add costs a full scan.
        Set<BusinessRule> result = new HashSet<BusinessRule>() {

            @Override
            public boolean add(BusinessRule o) {
                if (!this.contains(o)) {
                    return super.add(o);
                }
                return false;
            }

            @Override
            public boolean contains(Object o) {
                for (Iterator<BusinessRule> it = this.iterator(); it.hasNext();) {
                    if (it.next().equals(o)) {
                        return true;
                    }
                }
                return false;
            }
        };
        if (entityConfig.getRuleSets() != null) {
            for (RuleSet ruleSet : entityConfig.getRuleSets()) {
                if (ruleSet.getBusinessRules() != null) {
                    result.addAll(ruleSet.getBusinessRules());
                }
            }
        }
        return result;
    }

    /**
     * There is no early exit, so when several rules share a name the last one is returned.
     * Example: rules A, X, X return the second X. Returns null when no rule matches.
     */
    public static BusinessRule findBaseRule(String ruleName, RuleSet ruleSet) {
        BusinessRule foundRule = null;
        for (BusinessRule rule : ruleSet.getBusinessRules()) {
            if (rule.getName().equals(ruleName)) {
                foundRule = rule;
            }
        }
        return foundRule;
    }

    /**
     * Searches own rules, then extension groups, in RuleIterator order. Guava's Iterators.find
     * throws NoSuchElementException when no rule matches.
     */
    public static BusinessRule getRuleByUUID(String uuid, RuleSet ruleSet) {
        return Iterators.find(new RuleIterator(ruleSet), BusinessRulePredicates.equalsUUID(uuid));
    }


}
