/*
 * Static helpers for migration code that works over design-time rule sets and business rules. They
 * resolve expiration dates from the effective date of the next rule set version, and find rules
 * and the rule sets containing them by uuid, searching direct rules and then rule extension
 * groups. They also derive the earliest effective date, the latest expiration and the
 * highest-version rule set. Expiration logic chains together: resolveLatestExpirationDate calls
 * the product-aware overload per rule set, which uses the version-based search and falls back to
 * the product availability expiration. No state is kept apart from the logger and a constant.
 */
package migration;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.BusinessRuleType;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

@Internal
public class TempMigrationUtils {
    private static final Logger LOG = LoggerFactory.getLogger(TempMigrationUtils.class);

    public static final Integer PRODUCT_EXPIRATION_DATE_MODIFYIER = 120;

    /**
     * Returns a copy of the next version's effective date itself, as an exclusive bound. For
     * example, version 2 looks for a rule set with version 3 and returns that rule set's effective
     * date. The first match in list order wins, and null means no next version exists.
     */
    public static Date resolveRuleSetExpirationDateExclusive(List<? extends RuleSet> ruleSets, int version) {
        for (RuleSet ruleSet : ruleSets) {
            if (ruleSet.getVersion() == version + 1) {
                return new Date(ruleSet.getEffectiveDate().getTime());
            }
        }
        return null;
    }

    /**
     * Resolves the rule set expiration date as the day before the effective date of the next rule set version.
     *
     * @param ruleSets rule sets to search
     * @param version  version of the rule set whose expiration date is resolved
     * @return the inclusive expiration date, or null if there is no next rule set
     */
    public static Date resolveRuleSetExpirationDate(List<? extends RuleSet> ruleSets, int version) {
        for (RuleSet ruleSet : ruleSets) {
            // Only the immediate successor counts: if version N plus one is missing, later
            // versions are not considered and null is returned.
            if (ruleSet.getVersion() == version + 1) {
                // returns day -1
                return DateUtils.incDateByDays(ruleSet.getEffectiveDate(), -1);
            }
        }
        return null;
    }

    /**
     * Resolves the rule set expiration date, falling back to the product availability expiration
     * when there is no next rule set.
     *
     * @param productDescriptor product whose availability term is the fallback
     * @param ruleSets          rule sets to search
     * @param targetRuleSet     rule set whose expiration date is resolved
     * @return the expiration date
     */
    public static Date resolveRuleSetExpirationDate(ProductDescriptor productDescriptor, List<? extends RuleSet> ruleSets, RuleSet targetRuleSet) {
        // For example, if a version 3 rule set exists when resolving version 2, the result is its
        // effective date minus one day. If the target is the highest version, the product
        // expiration is used.
        Date expirationDate = resolveRuleSetExpirationDate(ruleSets, targetRuleSet.getVersion());
        if (expirationDate != null) {
            return expirationDate;
        }
        // Reached only when no next version exists; the product descriptor and its availability
        // term must then be non-null.
        return productDescriptor.getAvailabilityTerm().getExpiration();
    }

    /**
     * @param ruleSets all rule sets for product
     * @return a single Set with the business rules of all rule sets
     */
    public static Set<BusinessRule> mergeAllRuleSetsBusinessRules(List<RuleSet> ruleSets) {
        // Duplicates collapse according to BusinessRule equality. A null list, or a rule set with
        // null rules, contributes nothing, so the result is never null.
        Set<BusinessRule> result = new HashSet<>();
        if (ruleSets != null) {
            for (RuleSet ruleSet : ruleSets) {
                if (ruleSet.getBusinessRules() != null) {
                    result.addAll(ruleSet.getBusinessRules());
                }
            }
        }
        return result;

    }

    public static BusinessRuleType resolveBusinessRuleType(BusinessRule rule) {
        // the type is not resolved
        return null;
    }

    /**
     * @param ruleSetsToSearch   rule sets to search
     * @param targetBusinessRule rule whose uuid is searched for
     * @return all rule sets containing the rule directly or in one of their rule extension groups
     */
    public static List<RuleSet> resolveAllRuleSetsForRule(List<? extends RuleSet> ruleSetsToSearch, BusinessRule targetBusinessRule) {
        return resolveAllRuleSetsForRule(ruleSetsToSearch, targetBusinessRule.getUuid());
    }


    /**
     * Each rule set is added at most once. Direct rules are checked first, and extension groups
     * only if no direct match was found. The contains flag breaks out of both nested loops after a
     * hit. ruleUuid must be non-null because equals is called on it.
     */
    public static List<RuleSet> resolveAllRuleSetsForRule(List<? extends RuleSet> ruleSetsToSearch, String ruleUuid) {
        List<RuleSet> ruleSets = new ArrayList<>();

        for (RuleSet ruleSet : ruleSetsToSearch) {
            boolean contains = false;
            for (BusinessRule businessRule : ruleSet.getBusinessRules()) {
                if (ruleUuid.equals(businessRule.getUuid())) {
                    ruleSets.add(ruleSet);
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                for (BusinessRuleExtensionGroup ruleExtensionGroup : ruleSet.getRuleExtensions().values()) {
                    for (BusinessRule ruleExtension : ruleExtensionGroup.getBusinessRules()) {
                        if (ruleUuid.equals(ruleExtension.getUuid())) {
                            ruleSets.add(ruleSet);
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        break;
                    }
                }
            }
        }

        return ruleSets;
    }

    /**
     * A null or empty list gives null. Each rule's uuid is dereferenced, so rules must carry a
     * uuid. The first match is returned.
     */
    public static BusinessRule resolveBusinessRule(List<? extends BusinessRule> businessRules, String targetRuleUuid) {
        if (CollectionUtils.isEmpty(businessRules)) {
            return null;
        }
        for (BusinessRule businessRule : businessRules) {
            if (businessRule.getUuid().equals(targetRuleUuid)) {
                return businessRule;
            }
        }
        return null;
    }

    /**
     * An unknown process name is logged as a warning and returned unchanged as its own label, so
     * the caller always gets a non-null label when the name is non-null.
     */
    public static String resolveProcessAppliedLabel(Map<String, ActionDescriptor> allAvaibleProccesses, String originatorName) {
        ActionDescriptor action = allAvaibleProccesses.get(originatorName);
        if (action == null) {
            LOG.warn("Can not find label of process '{}'. Either make sure this process exists in product configuration "
                + "or remove it entirely where it is applied.", originatorName);
            return originatorName;
        } else {
            return action.getActionDisplayValue();
        }
    }


    public static String resolveEntityCodeVersion(EntityConfiguration entityConfiguration) {
        // Concatenates code and version with no separator. For example, code X with version 2
        // gives X2.
        return entityConfiguration.getEntityCd() + entityConfiguration.getEntityVersion();
    }

    /**
     * Searches each rule set in order, first its direct rules and then its extension groups, and
     * returns the first rule found or null.
     */
    public static BusinessRule resolveBusinessRule(EntityConfiguration entityConfiguration, String uuid) {
        for (RuleSet ruleSet : entityConfiguration.getRuleSets()) {
            BusinessRule businessRule = resolveBusinessRule(ruleSet.getBusinessRules(), uuid);
            if (businessRule != null) {
                return businessRule;
            }
            for (BusinessRuleExtensionGroup ruleExtensionGroup : ruleSet.getRuleExtensions().values()) {
                BusinessRule businessRuleExtension = resolveBusinessRule(ruleExtensionGroup.getBusinessRules(), uuid);
                if (businessRuleExtension != null) {
                    return businessRuleExtension;
                }
            }
        }
        return null;
    }

    public static Date resolveEarliestEffectiveDate(List<? extends RuleSet> ruleSets) {
        // An empty list fails with IllegalArgumentException. The first rule set seeds the search,
        // and only strictly earlier dates replace it.
        Preconditions.checkArgument(ruleSets.size() > 0, "At least one rule set must exist");
        Date effective = ruleSets.get(0).getEffectiveDate();
        for (RuleSet ruleSet : ruleSets) {
            if (DateUtils.compareTime(ruleSet.getEffectiveDate(), effective) < 0) {
                effective = ruleSet.getEffectiveDate();
            }
        }
        return effective;
    }

    public static Date resolveLatestExpirationDate(List<? extends RuleSet> ruleSets, ProductDescriptor productDescriptor) {
        Preconditions.checkArgument(ruleSets.size() > 0, "At least one rule set must exist");
        // Each rule set's expiration comes from the product-aware overload, so the highest version
        // contributes the product expiration. Only strictly later dates replace the seed.
        Date expiration = resolveRuleSetExpirationDate(productDescriptor, ruleSets, ruleSets.get(0));
        for (RuleSet ruleSet : ruleSets) {
            Date ruleSetExpiration = resolveRuleSetExpirationDate(productDescriptor, ruleSets, ruleSet);
            if (DateUtils.compareTime(ruleSetExpiration, expiration) > 0) {
                expiration = ruleSetExpiration;
            }
        }
        return expiration;
    }

    /**
     * Picks the rule set with the highest version above 0. Ties keep the first seen, and an empty
     * list or one with no positive version gives null.
     */
    public static RuleSet resolveLastRuleSet(List<RuleSet> ruleSets) {
        RuleSet lastRuleSet = null;
        int lastVersion = 0;
        for (RuleSet ruleSet : ruleSets) {
            if (ruleSet.getVersion() > lastVersion) {
                lastRuleSet = ruleSet;
                lastVersion = ruleSet.getVersion();
            }
        }
        return lastRuleSet;
    }

    /**
     * Returns false at the first non-global rule, so a rule set without rules counts as global.
     */
    public static boolean isGlobal(RuleSet ruleSet) {
        for (BusinessRule rule : ruleSet.getBusinessRules()) {
            if ( !rule.getGlobalRuleInd()) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsBusinessRule(BusinessRule businessRule, BusinessRuleExtensionGroup group) {
        return resolveBusinessRule(businessRule.getUuid(), group) != null;
    }

    public static BusinessRule resolveBusinessRule(String uuid, BusinessRuleExtensionGroup group) {
        // A null uuid or an empty group gives null without iterating; otherwise the first rule
        // with an equal uuid is returned.
        if (uuid == null || group.getBusinessRules().isEmpty()) {
            return null;
        }
        for (BusinessRule rule : group.getBusinessRules()) {
            if (uuid.equals(rule.getUuid())) {
                return rule;
            }
        }
        return null;
    }
}
