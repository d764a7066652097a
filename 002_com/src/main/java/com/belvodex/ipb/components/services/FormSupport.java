/*
 * Declares one void operation that works on a whole collection of component contexts together with
 * a single data-gather context.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.DataGatherContext;

import java.util.Collection;

@Internal
public interface FormSupport {
    void resolveInstanceSiblings(Collection<ComponentContext> allContexts, DataGatherContext dataGatherContext);
}
