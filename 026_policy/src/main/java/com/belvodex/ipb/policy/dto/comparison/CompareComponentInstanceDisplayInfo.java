/*
 * Display information for a component instance that also carries the RootComponentContext it
 * belongs to.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.dto.ComponentInstanceDisplayInfo;

/**
 * This is a simple extension used to transport a RootComponentContext aside
 * the display information of a component.
 */
@CanInvoke
public class CompareComponentInstanceDisplayInfo extends ComponentInstanceDisplayInfo {

    private RootComponentContext rootComponentContext;

    public CompareComponentInstanceDisplayInfo(ComponentConfiguration componentConfiguration, ComponentInfo componentInstance, RootComponentContext rootComponentContext) {
        // componentConfiguration must be non-null, because its product configuration is read to
        // fill the parent's last argument; the third argument is passed as null.
        super(componentConfiguration, componentInstance, null, componentConfiguration.getProductConfiguration());
        this.rootComponentContext = rootComponentContext;
    }

    public RootComponentContext getRootComponentContext() {
        return rootComponentContext;
    }
}
