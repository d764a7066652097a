/*
 * Pairs an action name with the list of event descriptors it fires, in a serializable holder that
 * can be built empty and filled through setters or filled at once through the two-argument
 * constructor.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EventDescriptor;

import java.io.Serializable;
import java.util.List;

/**
 * Tuple of Action and Events that it fires
 */
@Internal
public class ActionEventsDTO implements Serializable {

    private String actionName;
    /**
     * The constructor and setter keep the caller's list reference, so later changes to that list
     * show through getFiredEvents; serialization succeeds only if the list and its descriptors are
     * themselves serializable.
     */
    private List<EventDescriptor> firedEvents;

    public ActionEventsDTO() {
    }

    public ActionEventsDTO(String actionName, List<EventDescriptor> firedEvents) {
        this.actionName = actionName;
        this.firedEvents = firedEvents;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public List<EventDescriptor> getFiredEvents() {
        return firedEvents;
    }

    public void setFiredEvents(List<EventDescriptor> firedEvents) {
        this.firedEvents = firedEvents;
    }

}
