/*
 * Contract for rule template processors. It generates all rules of a template for an entity, or
 * one rule for a given component and parameter. It deletes rules either for the given product
 * names or for the whole entity, and each method returns business rules.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;

import java.util.Collection;
import java.util.List;

/**
 * Must be implemented by particular rule template in order to override the rule generation behavior
 *
 */
@CanInvoke
public interface RuleTemplateProcessor {
    List<BusinessRule> generateRules(RuleTemplate ruleTemplate, EntityConfiguration entity);

    BusinessRule generateRule(RuleTemplate ruleTemplate, ComponentConfiguration component, String parameter, EntityConfiguration entity);

    List<BusinessRule> deleteRules(Collection<String> productNames, EntityConfiguration entity);

    List<BusinessRule> deleteRules(EntityConfiguration entity);
}
