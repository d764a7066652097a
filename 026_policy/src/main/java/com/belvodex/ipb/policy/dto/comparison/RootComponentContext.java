/*
 * Bundles six values about one root component so they travel together: entity configuration,
 * component configuration, component info, component instance, instance label and name. All six
 * are supplied to the constructor and there are no setters, so an instance keeps the references it
 * was built with.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

@Internal
public class RootComponentContext {

    private EntityConfiguration entityConfiguration;

    private ComponentConfiguration rootComponentConfiguration;

    private ComponentInfo rootComponentInfo;

    private Component rootComponent;

    private String rootComponentInstanceLabel;

    private String rootComponentName;

    /**
     * Assigns each argument straight to its field with no null checks, so any value may be null
     * and each getter returns exactly the reference passed in.
     */
    public RootComponentContext(EntityConfiguration entityConfiguration, ComponentConfiguration rootComponentConfiguration,
            ComponentInfo rootComponentInfo, Component rootComponent, String rootComponentInstanceLabel, String rootComponentName) {
        super();
        this.entityConfiguration = entityConfiguration;
        this.rootComponentConfiguration = rootComponentConfiguration;
        this.rootComponentInfo = rootComponentInfo;
        this.rootComponent = rootComponent;
        this.rootComponentInstanceLabel = rootComponentInstanceLabel;
        this.rootComponentName = rootComponentName;
    }

    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }

    public ComponentConfiguration getRootComponentConfiguration() {
        return rootComponentConfiguration;
    }

    public ComponentInfo getRootComponentInfo() {
        return rootComponentInfo;
    }

    public Component getRootComponent() {
        return rootComponent;
    }
    
    public String getRootComponentInstanceLabel() {
        return rootComponentInstanceLabel;
    }

    public String getRootComponentName() {
        return rootComponentName;
    }

}
