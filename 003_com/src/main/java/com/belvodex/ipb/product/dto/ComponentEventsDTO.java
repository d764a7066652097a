/*
 * Pairs a component name with the list of event descriptors that component can fire, in a
 * serializable holder built either empty for setter filling or whole through the two-argument
 * constructor.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EventDescriptor;

import java.io.Serializable;
import java.util.List;

/**
 * Holder shaper for Component -> [FiredEvent]
 */
@Internal
public class ComponentEventsDTO implements Serializable {

    // Component name
    private String componentName;

    // List of events that could produce by this component
    private List<EventDescriptor> firedEvents;

    public ComponentEventsDTO() {
    }

    public ComponentEventsDTO(String componentName, List<EventDescriptor> firedEvents) {
        this.componentName = componentName;
        this.firedEvents = firedEvents;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public List<EventDescriptor> getFiredEvents() {
        // Returns the stored list itself, so a caller that modifies it changes this holder's
        // contents; it stays null when the no-argument constructor was used and no list was set.
        return firedEvents;
    }

    public void setFiredEvents(List<EventDescriptor> firedEvents) {
        this.firedEvents = firedEvents;
    }

}
