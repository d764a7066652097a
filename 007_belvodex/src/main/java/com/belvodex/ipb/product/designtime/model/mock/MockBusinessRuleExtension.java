/*
 * Extends the in-memory business rule with a link to the original rule it extends, a flag for
 * deactivating that original, the original rule's name and a map of extension entries. The static
 * of factory builds an empty extension and links it to a given rule, which also copies that rule's
 * name.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionEntry;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;

import java.util.HashMap;
import java.util.Map;

@Internal
public class MockBusinessRuleExtension extends MockBusinessRule implements BusinessRuleExtension {


    private BusinessRule originalRule;
    private boolean deactivateOriginal;
    private String originalRuleName;
    private Map<String, BusinessRuleExtensionEntry> extensionEntries = new HashMap<>();

    public static MockBusinessRuleExtension of(BusinessRule rule) {
        final MockBusinessRuleExtension extension = new MockBusinessRuleExtension();
        extension.setOriginalRule(rule);
        return extension;
    }

    public MockBusinessRuleExtension() {
    }

    public MockBusinessRuleExtension(String name) {
        super(name);
    }

    @Override
    public BusinessRule getOriginalRule() {
        return originalRule;
    }

    /**
     * The rule must not be null, since its name is read straight away; a later setOriginalRuleName
     * can change the name without changing the linked rule.
     */
    @Override
    public void setOriginalRule(BusinessRule businessRule) {
        this.originalRule = businessRule;
        this.originalRuleName = businessRule.getName();
    }

    @Override
    public boolean getDeactivateOriginal() {
        return deactivateOriginal;
    }

    @Override
    public void setDeactivateOriginal(boolean deactivateOriginal) {
        this.deactivateOriginal = deactivateOriginal;
    }

    @Override
    public Map<String, ? extends BusinessRuleExtensionEntry> getExtensionEntries() {
        return extensionEntries;
    }

    /**
     * The result comes from the original rule, not from a value given to the inherited
     * setAppliedTo; with no original rule linked it is null.
     */
    @Override
    public BusinessRuleReference getAppliedTo() {
        return originalRule != null ? originalRule.getAppliedTo() : null;
    }

    @Override
    public String getOriginalRuleName() {
        return originalRuleName;
    }

    @Override
    public void setOriginalRuleName(String originalRuleName) {
        this.originalRuleName = originalRuleName;
    }
}
