/*
 * Builds a path between two component references. Each reference is walked up through its
 * connection references until reaching a component with no connection reference, and the two
 * climbs are then joined at their shared root-side tail. Each step becomes an Up entry whose
 * multiplicity is the maximum cardinality the cardinality service reports for the component being
 * left. That service must be injected through the required setter before any path is built.
 */
package com.belvodex.ipb.components.paths;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.Cardinality;
import com.belvodex.ipb.components.cardinality.services.CardinalityProviderService;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Required;

@Internal
public class ComponentPathBuilder {

    private CardinalityProviderService cardinalityProviderService;

    public ComponentPath buildPath(String startReferenceName, String endReferenceName, EntityConfiguration entityConfiguration) {
        ComponentPath startToRoot = getPathToRoot(startReferenceName, entityConfiguration);
        ComponentPath endToRoot = getPathToRoot(endReferenceName, entityConfiguration);
        return ComponentPaths.join(startToRoot, endToRoot);
    }

    /**
     * A start component with a null or empty connection reference name is the root, and yields an
     * empty path.
     */
    private ComponentPath getPathToRoot(String referenceName, EntityConfiguration entityConfiguration) {

        ComponentConfiguration component = entityConfiguration.getComponentConfigurationsMap().get(referenceName);

        ComponentPath path = new ComponentPath();

        while (StringUtils.isNotEmpty(component.getConnectionRefName())) {
            Cardinality cardinality = cardinalityProviderService.getCardinalityRange(component, entityConfiguration);
            ComponentPathEntry entry = new ComponentPathEntry(referenceName, component.getConnectionRefName(), ComponentPathEntry.Direction.Up, cardinality.getMax());
            path.addEntry(entry);

            // Move on to the connected reference, so the next pass adds the step above it.
            referenceName = component.getConnectionRefName();
            
            component = entityConfiguration.getComponentConfigurationsMap().get(referenceName);
        }

        return path;
    }

    @Required
    public void setCardinalityProviderService(CardinalityProviderService cardinalityProviderService) {
        this.cardinalityProviderService = cardinalityProviderService;
    }
}
