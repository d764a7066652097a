/*
 * Source of components: the full set, or one component looked up by signature.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;

import java.util.Set;

@Internal
public interface ComponentSupplier {
    Set<Component> getComponents();
    Component getComponent(ComponentSignature componentSignature);
}
