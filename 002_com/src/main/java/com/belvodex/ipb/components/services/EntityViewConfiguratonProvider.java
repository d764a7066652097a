/*
 * Declares a provider that reports a root entity type and a name. Given a component, it adjusts
 * either a data-gather view (together with an action descriptor) or a consolidated view. Both
 * configure methods return nothing, so their effect lands on the objects passed in.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ConsolidatedViewContext;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.RootEntityType;

@Internal
public interface EntityViewConfiguratonProvider {

    public RootEntityType getRootEntityType();

    public String getName();

    public void configureDataGatherView(DataGatherContext context, ActionDescriptor descriptor,
            ComponentInfo component);

    public void configureConsolidatedView(ConsolidatedViewContext viewContext, ComponentInfo component);
}
