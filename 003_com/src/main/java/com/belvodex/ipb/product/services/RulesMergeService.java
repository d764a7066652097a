package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.services.RulesMetadataProvider;
import com.belvodex.ipb.components.util.Results;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.util.ModelDifferentiator;

/**
 * Service used to merge new (read from component) rules into product definition's rule set. Converts entity configuration to standalone XML, perform some basic
 * merging operation and creates new entity configuration.
 */
@Internal
public interface RulesMergeService {

    /**
     * Calculates the difference between rule set from the entity configuration and external rule set provider.
     * @param componentConfiguration component configuration to calculate diff for.
     * @param rulesMetadataProvider external rules provider.
     * @param entityConfiguration entity configuration.
     * @return difference between new and existing rules.
     */
    ModelDifferentiator.Diff diff(ComponentConfiguration componentConfiguration, RulesMetadataProvider rulesMetadataProvider, EntityConfiguration entityConfiguration);

    /**
     * Merges difference of rulesets into entity configuration.
     * @param diffResult Diff result between new and existing rules.
     * @param entityConfiguration to merge diff into.
     * @param componentConfiguration which current attributes are used to override position attributes during merge process.
     * @param rulesetSeverity severity level for ruleset
     */
    void merge(ModelDifferentiator.Diff diffResult, EntityConfiguration entityConfiguration, ComponentConfiguration componentConfiguration, Results.Severity rulesetSeverity);
}
