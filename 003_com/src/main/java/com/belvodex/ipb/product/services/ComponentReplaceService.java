/*
 * Declares replacing a component configuration with another Component model in steps: diff
 * compares a ComponentConfiguration with a Component model, merge turns a ModelDifferentiator.Diff
 * into a ComponentConfiguration at a given Results.Severity, and getReplacementComponents returns
 * a set of candidate replacements.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.util.Results;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.util.ModelDifferentiator;

import java.util.Set;

@Internal
public interface ComponentReplaceService {

    ComponentConfiguration merge(ModelDifferentiator.Diff diff, EntityConfiguration entityConfiguration, Results.Severity severity);

    ComponentConfiguration createComponentConfigurationForDiff(ComponentConfiguration componentConfiguration, Component complexModel, EntityConfiguration entityConfiguration);

    Set<Component> getReplacementComponents(ComponentConfiguration componentConfiguration, EntityConfiguration entityConfiguration);

    ModelDifferentiator.Diff diff(ComponentConfiguration componentConfiguration, Component complexModel, EntityConfiguration entityConfiguration);

}
