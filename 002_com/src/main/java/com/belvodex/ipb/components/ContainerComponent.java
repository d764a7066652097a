package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.List;

/**
 * Non-smart components that is a container for a set of other components
 * Used to support ComponentViewModelProvider configurable refNames or components that
 * does not have a target tab visible in the UI, but has inner smart components that do
 * Note that implementing class MUST NOT have a default Composite Definition section associated with it
 *
 */
@CanExtend
public interface ContainerComponent extends NoPreviewComponent {

    /**
     * Returns refNames of components that the implementing component contains
     * These components must exist in the product to which the container component belongs
     *
     * @param componentConfiguration The current container component configuration
     * @param entityConfiguration The current container component parent entity configuration
     * @return List of refNames
     */
    List<String> resolveInnerComponentRefNames(ComponentConfiguration componentConfiguration, EntityConfiguration entityConfiguration);
}
