/*
 * Groups business rules under a version, an effective date and an activation flag. It also keeps
 * string-keyed rule extension groups.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;
import java.util.List;
import java.util.Map;

@CanInvoke
public interface RuleSet extends Identifiable {

    int getVersion();

    void setVersion(int value);

    Date getEffectiveDate();

    void setEffectiveDate(Date value);

    boolean isActivated();

    void setActivated(boolean isActive);

    /**
     * The rules are a list and the extension groups are a map; both have getters only, so callers
     * change them through the returned collections.
     */
    List<? extends BusinessRule> getBusinessRules();

    Map<String, ? extends BusinessRuleExtensionGroup> getRuleExtensions();

}
