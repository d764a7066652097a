/*
 * A view context reports its type and can take values from another context.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface EntityViewContext {

    EntityViewContextType getViewContextType();

    void applyContextValues(EntityViewContext context);

}
