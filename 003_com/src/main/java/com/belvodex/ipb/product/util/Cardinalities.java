/*
 * Works out the allowed instance range of a component configuration within its entity
 * configuration. If the component's "cardinalityProviderReferenceName" property names another
 * component of the same entity, that component is loaded from the repository. If
 * Components.isCardinalityProvider accepts it, the range comes from that provider. In every other
 * case, the configuration's own min and max instances are used.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.Cardinality;
import com.belvodex.ipb.components.DynamicCardinalityProvider;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.util.Components;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.PropertyConfiguration;

import org.apache.commons.lang3.StringUtils;

/**
 * Cardinality helper methods
 *
 *
 */
@Internal
public class Cardinalities {

    public static Cardinality getCardinalityRange(ComponentConfiguration componentConfiguration,
                                                  EntityConfiguration entityConfiguration,
                                                  ComponentRepository componentRepository) {

        PropertyConfiguration propertyConfiguration = componentConfiguration.getPropertyConfiguration().get
                ("cardinalityProviderReferenceName");
        // A missing property entry gives null, which isNotEmpty rejects, so an absent entry and an
        // empty value both fall back to the static range.
        String cardinalityProviderReferenceName = propertyConfiguration != null ? propertyConfiguration.getValue() : null;

        // A provider name that matches no component of this entity is ignored rather than raising
        // an error.
        if (StringUtils.isNotEmpty(cardinalityProviderReferenceName) && entityConfiguration.getComponentConfigurations().containsKey(cardinalityProviderReferenceName)) {
            // cardinality provider specified
            ComponentConfiguration providerConfiguration = entityConfiguration.getComponentConfigurations().get(cardinalityProviderReferenceName);

            Component component = componentRepository.getComponent(providerConfiguration.getComponentName(),
                    providerConfiguration.getComponentVersion());
            // A component that is not a cardinality provider falls through to the static min and
            // max below.
            if (Components.isCardinalityProvider(component)) {
                DynamicCardinalityProvider dynamicCardinalityProvider = (DynamicCardinalityProvider) component;
                Cardinality cardinality = dynamicCardinalityProvider.resolveCardinalityRange(componentConfiguration.getReferenceName());
                // A null range from the provider means unbounded, for example 0 to 2147483647.
                return cardinality != null ? cardinality : new Cardinality(0, Integer.MAX_VALUE);
            }
        }

        return new Cardinality(componentConfiguration.getMinInstances(), componentConfiguration.getMaxInstances());
    }

}
