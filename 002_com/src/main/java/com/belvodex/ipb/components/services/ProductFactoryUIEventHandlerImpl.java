/*
 * Dispatches a UI event by name against the data gather context. For createNew, the product
 * factory facade builds the instance under the parent's active runtime instance, the instance is
 * filed in the context's map of all instances by reference and instance name, and the context path
 * is reloaded from it. For eliminate, the instance is looked up by name, the facade removes it
 * from that same map, and the path is prepared again. Both facades are used without null checks,
 * so both setters must run before processEvent.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.UIEvent;

import java.util.LinkedHashMap;

/**
 * Handles the data gather's UI events that change its instances. createNew (parameter: the
 * reference name) adds an instance under the active instance of the parent reference and makes it
 * active; eliminate (parameter: the instance name) removes an instance with the ones below it.
 * Other events change no instance.
 */
@Internal
public class ProductFactoryUIEventHandlerImpl implements ProductFactoryUIEventHandler {

    private ProductFactoryFacade productFactoryFacade;
    private ContextPathFacade contextPathFacade;

    @Override
    public void processEvent(UIEvent event, DataGatherContext dataGatherContext) {
        // Each name is compared from the constant side, so an event with a null name matches
        // neither branch and changes nothing.
        if (UIEvent.CREATE_NEW.getName().equals(event.getName())) {
            // The parameter is cast to String, so any other parameter type fails with a
            // ClassCastException.
            createNew((String) event.getParameter(), dataGatherContext);
        } else if (UIEvent.ELIMINATE.getName().equals(event.getName())) {
            ComponentInfo instance = dataGatherContext.findInstance((String) event.getParameter());
            // An unknown instance name leaves the context and its path untouched.
            if (instance != null) {
                productFactoryFacade.eliminateInstance(instance, dataGatherContext.getEntityConfig(),
                        dataGatherContext.getComponentAllInstances(), true);
                // The path is rebuilt after the removal, since the removed instance or those below
                // it may have been active in it.
                contextPathFacade.prepareContextPath(dataGatherContext);
            }
        }
    }

    private void createNew(String referenceName, DataGatherContext dataGatherContext) {
        // The configuration is dereferenced without a check, so referenceName must name a
        // component configuration of the entity config.
        ComponentConfiguration configuration = dataGatherContext.getEntityConfig().getComponentConfigurationByReferenceName(referenceName);
        // With no path context, or no entry for the connection reference, the parent stays null
        // and is passed to the facade as is.
        ContextPathInfo parentPath = dataGatherContext.getPathContext() == null ? null
                : dataGatherContext.getPathContext().get(configuration.getConnectionRefName());
        ComponentInfo parent = parentPath == null ? null : parentPath.getActiveRuntimeInstance();
        ComponentInfo instance = productFactoryFacade.instantiateComponent(dataGatherContext.getEntityConfig(), parent, referenceName, true);
        // A null result from the facade leaves the instance map and the path as they were.
        if (instance == null) {
            return;
        }
        // The per-reference map is created on first use. For example, the first instance of
        // "vehicle" gets an empty LinkedHashMap, which keeps later instances in insertion order.
        if (!dataGatherContext.getComponentAllInstances().containsKey(referenceName)) {
            dataGatherContext.getComponentAllInstances().put(referenceName, new LinkedHashMap<String, ComponentInfo>());
        }
        // An instance with a name already in the map replaces the earlier entry.
        dataGatherContext.getComponentAllInstances().get(referenceName).put(instance.getInstanceMetadata().getInstanceName(), instance);
        contextPathFacade.reloadContextPath(instance, dataGatherContext);
    }

    public void setProductFactoryFacade(ProductFactoryFacade productFactoryFacade) {
        this.productFactoryFacade = productFactoryFacade;
    }

    public void setContextPathFacade(ContextPathFacade contextPathFacade) {
        this.contextPathFacade = contextPathFacade;
    }
}
