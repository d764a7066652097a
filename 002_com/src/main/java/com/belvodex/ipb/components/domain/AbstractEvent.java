package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Abstract representation of event which may be fired inside the application.
 * You can consider it as abstract base of Event hierarchy.
 * 
 */
@Internal
public class AbstractEvent {

    /**
     * Name of the event
     */
    protected String name;

    /**
     * Representation of the parameter which is associated with the event
     */
    protected Object parameter;

    public AbstractEvent() {
    }

    /**
     * Creates a new AbstractEvent object with specified name
     * 
     * @param name
     *            is the name of the event
     */
    public AbstractEvent(String name) {
        this.name = name;
    }

    /**
     * Creates a new AbstractEvent object with specified name and associated
     * parameter.
     * 
     * @param name
     *            is the name of the event
     */
    public AbstractEvent(String name, Object parameter) {
        this(name);
        this.parameter = parameter;
    }

    /**
     * Takes only the name from the given event. Its parameter is replaced by the one passed in.
     */
    public AbstractEvent(AbstractEvent abstractEvent, Object parameter) {
        this(abstractEvent.name, parameter);
    }

    /**
     * Returns the parameter which is associated with the event
     * 
     * @return the parameter which is associated with the event
     */
    public Object getParameter() {
        return parameter;
    }

    /**
     * Returns the name of the event
     * 
     * @return the name of the event
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for the name of the event
     * 
     * @param name
     *            to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /*
    * (non-Javadoc)
    *
    * @see java.lang.Object#equals(java.lang.Object)
    */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof AbstractEvent
                && StringUtils.equals(name, ((AbstractEvent) obj).getName());
    }

    /**
     * Hash code built using only event name
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.name);
    }

}
