package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.BusinessRule;

import java.util.List;

/**
 * Provider which is used to customize default logic of retrieving additional definition for rules
 *
 */
@CanExtend
@CanInvoke
public interface RulesMetadataProvider {

    /**
     * Returns list of all definitions of an additional rules
     *
     * @return list of all custom defined rules
     */
    List<BusinessRule> getDefinedRules();

    /**
     * Sets list of all additional rules
     *
     * @param definedRules list of the rules which should be added to the default one
     */
    void setDefinedRules(List<BusinessRule> definedRules);

}
