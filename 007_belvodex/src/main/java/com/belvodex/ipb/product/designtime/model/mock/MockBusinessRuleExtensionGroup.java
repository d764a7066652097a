/*
 * Groups business rules under a grouping marker value. The group holds the marker string and a
 * list of rules, which starts empty unless a constructor or setBusinessRules supplies one.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockBusinessRuleExtensionGroup implements BusinessRuleExtensionGroup {

    private String groupingMarkerValue;
    private List<? extends BusinessRule> businessRules = new ArrayList<>();

    public MockBusinessRuleExtensionGroup() {
    }

    public MockBusinessRuleExtensionGroup(String groupingMarkerValue) {
        this.groupingMarkerValue = groupingMarkerValue;
    }

    /**
     * The varargs form copies the rules into a new ArrayList, while the list form below stores the
     * caller's list itself, so later changes to that list show in the group.
     */
    public MockBusinessRuleExtensionGroup(String groupingMarkerValue, BusinessRule... rules) {
        this(groupingMarkerValue, Lists.newArrayList(rules));
    }

    public MockBusinessRuleExtensionGroup(String groupingMarkerValue, List<? extends BusinessRule> businessRules) {
        this(groupingMarkerValue);
        this.businessRules = businessRules;
    }

    @Override
    public String getGroupingMarkerValue() {
        return groupingMarkerValue;
    }

    @Override
    public void setGroupingMarkerValue(String groupingMarkerValue) {
        this.groupingMarkerValue = groupingMarkerValue;
    }

    @Override
    public List<? extends BusinessRule> getBusinessRules() {
        return businessRules;
    }

    /**
     * Accepts only List<BusinessRule>, narrower than the field's wildcard type; a list of a rule
     * subtype must go through the list constructor.
     */
    public void setBusinessRules(List<BusinessRule> businessRules) {
        this.businessRules = businessRules;
    }
}
