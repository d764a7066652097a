package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.components.util.BusinessRuleExtensionAdapter;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Represents grouping of Business rules extensions for particular RootEntityType
 * <p>
 *
 * @see BusinessRuleType
 *
 */
@CanInvoke
public class BusinessRuleExtensionGroup extends BaseEntity {

    protected static final String RULE_JOIN_TABLE = "BUSRULEEXT_BUSINESSRULE";

    private static final long serialVersionUID = 1l;

    private List<BusinessRule> extendedBusinessRules;

    private String groupingMarkerValue;

    /**
     * Business rules grouping marker value
     * <p>
     *
     * @return business rules grouping marker value
     */
    public String getGroupingMarkerValue() {
        return groupingMarkerValue;
    }

    /**
     * Setter for business rules grouping marker value
     * <p>
     *
     * @param groupingMarkerValue business rules grouping marker value
     */
    public void setGroupingMarkerValue(String groupingMarkerValue) {
        this.groupingMarkerValue = groupingMarkerValue;
    }

    /**
     * Extended business rules
     * <p>
     *
     * @return extended business rules
     */
    @XmlJavaTypeAdapter(BusinessRuleExtensionAdapter.class)
    public List<BusinessRule> getExtendedBusinessRules() {
        return extendedBusinessRules;
    }

    /**
     * Setter for extended business rules
     * <p>
     *
     * @param extendedBusinessRules extended business rules
     */
    public void setExtendedBusinessRules(List<BusinessRule> extendedBusinessRules) {
        // Keeps the caller's list reference as given.
        this.extendedBusinessRules = extendedBusinessRules;
    }

    /**
     * Whether provided rule is contained by current extension group
     * <p>
     *
     * @param businessRule provided rule to check
     * @return whether provided rule is contained by current extension group
     */
    public boolean containsBusinessRule(BusinessRule businessRule) {
        // Rules are matched by UUID, not by equals, so two distinct objects with the same UUID
        // count as contained. A null businessRule throws, and a rule whose UUID is null is never
        // found.
        return resolveBusinessRule(businessRule.getUUID()) != null;
    }

    /**
     * Find business rule by uuid, if no business rule matches provided uuid - null value will be returned
     * <p>
     *
     * @param uuid business rule uuid, if null - will return null
     * @return found business rule
     */
    public BusinessRule resolveBusinessRule(String uuid) {
        // A null uuid, or a missing or empty rule list, gives null rather than an exception.
        if (uuid == null || extendedBusinessRules == null || extendedBusinessRules.isEmpty()) {
            return null;
        }
        for (BusinessRule rule : extendedBusinessRules) {
            // Calling equals on the argument skips list rules whose UUID is null. With duplicate
            // UUIDs, the first rule in list order wins.
            if (uuid.equals(rule.getUUID())) {
                return rule;
            }
        }
        return null;
    }

}
