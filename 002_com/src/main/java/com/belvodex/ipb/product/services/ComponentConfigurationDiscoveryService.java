/*
 * Declares lookups of component configurations within a product version, keyed either by a
 * Component subclass or by a ComponentInfo subclass. Each key kind has one overload that adds a
 * root entity type and one that omits it.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.List;

@CanInvoke
public interface ComponentConfigurationDiscoveryService {

    /**
     * The version is a boxed Double here, so null can be passed. The ComponentInfo overload
     * without a root entity type takes a primitive double instead.
     */
    List<ComponentConfiguration> findConfigurationsByComponent(String productCd, Double productVersion,
                                                               Class<? extends Component> componentClass);

    List<ComponentConfiguration> findConfigurationsByComponent(String productCd, Double productVersion,
                                                               RootEntityType rootEntityType,
                                                               Class<? extends Component> componentClass);

    List<ComponentConfiguration> findConfigurationsByComponentInfo(String productCd, Double productVersion,
                                                                   RootEntityType rootEntityType,
                                                                   Class<? extends ComponentInfo> componentInfoClass);

    /**
     * The version is a primitive double, so a caller holding a null Double gets a
     * NullPointerException on unboxing before this method is reached.
     */
    List<ComponentConfiguration> findConfigurationsByComponentInfo(String productCd,
                                                                   double productVersion,
                                                                   Class<? extends ComponentInfo> componentInfoClass);

}
