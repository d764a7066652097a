package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.RuleSet;

import java.util.Date;

/**
 * Rule set service.
 */
@Internal
public interface RuleSetService {

    /**
     * Adds new rule set to entity configuration
     * @param entity entity to process
     * @param snapshot product snapshot for which rules are created
     * @param effDate rules eff date
     * @return created rule set version
     */
    RuleSet addNewRuleSet(EntityConfiguration entity, ProductDescriptor snapshot, Date effDate);

    /**
     * Activates rule set for entity configuration
     * @param entity entity to process
     * @param activeRuleSet rule set to activate
     * @return boolean value that indicates if activation was successful
     */
    boolean activateRuleSet(EntityConfiguration entity, ProductDescriptor activeRuleSet);

    /**
     * Deactivates all rule sets for entity configuration
     * @param entity entity to process
     * @return boolean value that indicates if deactivation was successful
     */
    boolean deactivateRuleSet(EntityConfiguration entity);

    /**
     * Removes inactive rule set
     * @param entity entity to process
     * @return boolean value that indicates if removing was successful
     */
    boolean removeInactiveRuleSet(EntityConfiguration entity);

    /**
     * Changes eff date of inactive rule set
     * @param entity entity to process
     * @param newRuleSet new rule set
     * @param newEffDate new eff date
     * @return boolean value that indicates if updating was successful
     */
    boolean changeInactiveRuleSetEffDate(EntityConfiguration entity, ProductDescriptor newRuleSet, Date newEffDate);
}
