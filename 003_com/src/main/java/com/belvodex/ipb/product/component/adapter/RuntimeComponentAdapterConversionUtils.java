/*
 * Converts business rules between the runtime domain model and the design-time model, in both
 * directions. The overloads that take an EntityFactory go from runtime to design time through
 * EntityAdapter.copyOf and keep map keys and list order. The overload without a factory goes the
 * other way, building new runtime objects field by field. Input collections are only read, and
 * every call returns new collections.
 */
package com.belvodex.ipb.product.component.adapter;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.BusinessRule;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.BusinessRuleTag;
import com.belvodex.ipb.product.designtime.model.EntityFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import migration.EntityAdapter;

@Internal
class RuntimeComponentAdapterConversionUtils {

    static Map<String, List<com.belvodex.ipb.product.designtime.model.BusinessRule>> convert(Map<String, List<BusinessRule>> ruleMap,
                                                  EntityFactory entityFactory) {
        Map<String, List<com.belvodex.ipb.product.designtime.model.BusinessRule>> result = new HashMap<>(ruleMap.size());
        for (Map.Entry<String, List<BusinessRule>> rule : ruleMap.entrySet()) {
            // Each key keeps its own converted list, so a map with keys a and b and two rules
            // under a yields two design-time rules under a.
            result.put(rule.getKey(), convert(rule.getValue(), entityFactory));
        }
        return result;
    }

    static List<com.belvodex.ipb.product.designtime.model.BusinessRule> convert(List<BusinessRule> rules,
                                      EntityFactory entityFactory) {
        List<com.belvodex.ipb.product.designtime.model.BusinessRule> result = new ArrayList<>(rules.size());
        for (BusinessRule rule : rules) {
            result.add(EntityAdapter.copyOf(rule, entityFactory));
        }
        return result;
    }

    /**
     * Design-time to runtime: produces one runtime rule per input rule, in the same order.
     */
    static List<BusinessRule> convert(List<com.belvodex.ipb.product.designtime.model.BusinessRule> rules) {
        List<BusinessRule> resultingRules = new ArrayList<>(rules.size());
        for (com.belvodex.ipb.product.designtime.model.BusinessRule rule : rules) {
            resultingRules.add(convert(rule));
        }
        return resultingRules;
    }

    /**
     * Extensions become runtime BusinessRuleExtension objects whose original rule is converted
     * recursively, so a chain of extensions is rebuilt to its full depth. Every other rule becomes
     * a plain runtime BusinessRule. The shared fields are then set the same way in both cases.
     */
    private static BusinessRule convert(com.belvodex.ipb.product.designtime.model.BusinessRule businessRule) {
        BusinessRule result;
        if (businessRule instanceof BusinessRuleExtension) {
            com.belvodex.ipb.components.domain.BusinessRuleExtension runtimeExtension =
                (com.belvodex.ipb.components.domain.BusinessRuleExtension) (result = new com.belvodex.ipb.components.domain.BusinessRuleExtension());
            runtimeExtension.setOriginalRule(convert(((BusinessRuleExtension) businessRule).getOriginalRule()));
            runtimeExtension.setDeactivateOriginal(((BusinessRuleExtension) businessRule).getDeactivateOriginal());
        } else {
            result = new BusinessRule();
        }
        // The applied-to reference is copied into a new runtime reference rather than shared with
        // the design-time object.
        result.setAppliedTo(deployBusinessRuleReference(businessRule.getAppliedTo()));
        result.setGlobalEffective(businessRule.getGlobalEffective());
        result.setGlobalRuleInd(businessRule.getGlobalRuleInd());
        result.setName(businessRule.getName());
        // Tags start from a new empty list, so the result holds exactly one runtime tag per
        // design-time tag, in the same order, with only the tag value copied.
        result.setTags(new ArrayList<>());
        for (BusinessRuleTag businessRuleTag : businessRule.getBusinessRuleTags()) {
            com.belvodex.ipb.components.domain.BusinessRuleTag runtimeBusinessRuleTag = new com.belvodex.ipb.components.domain.BusinessRuleTag();
            runtimeBusinessRuleTag.setBusinessRuleTag(businessRuleTag.getBusinessRuleTag());
            result.getTags().add(runtimeBusinessRuleTag);
        }
        return result;
    }

    private static BusinessRuleReference deployBusinessRuleReference(com.belvodex.ipb.product.designtime.model.BusinessRuleReference
                                                                     businessRuleReference) {
        // Only the attribute name and the component reference name are carried into the new
        // runtime reference.
        BusinessRuleReference runtimeBusinessRuleReference = new BusinessRuleReference();
        runtimeBusinessRuleReference.setAttributeName(businessRuleReference.getAttributeName());
        runtimeBusinessRuleReference.setComponentReferenceName(businessRuleReference.getComponentReferenceName());
        return runtimeBusinessRuleReference;
    }

}
