/*
 * Describes an event by name, Java type and optional display value, and looks up a localized label
 * in the event-labels resource bundle; equality and hashing use the name alone.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.google.common.base.Objects;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class EventDescriptor {
    private static final String MESSAGE_FILE = "components/bundles/event-labels";
    private String eventName;
    private Class<?> eventType;
    private String eventDisplayValue;

    public EventDescriptor() {

    }

    public EventDescriptor(String eventName, Class<?> eventType) {
        this.eventName = eventName;
        this.eventType = eventType;
    }

    public EventDescriptor(String eventName, Class<?> eventType, String eventDisplayValue) {
        this(eventName, eventType);
        this.eventDisplayValue = eventDisplayValue;
    }

    public Class<?> getEventType() {
        return eventType;
    }

    /**
     * Also replaces eventName with the class's fully qualified name; a null class throws
     * NullPointerException at getName.
     */
    public void setEventType(Class<?> eventType) {
        this.eventType = eventType;
        setEventName(eventType.getName());
    }

    public String getEventDisplayValue() {
        // Falls back to eventName when no display value is set, so the result is null only when
        // both are null.
        return StringUtils.defaultString(eventDisplayValue, eventName);
    }

    public void setEventDisplayValue(String eventDisplayValue) {
        this.eventDisplayValue = eventDisplayValue;
    }

    public String getLocalizedEventDisplayValue() {
        // Uses eventName as the bundle key and passes the unlocalized display value as the third
        // argument.
        return ResourceBundleUtils.getString(
                MESSAGE_FILE,
                eventName,
                getEventDisplayValue());
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public boolean equals(Object obj) {
        // Descriptors with the same name but different types or display values are equal.
        return obj instanceof EventDescriptor ?
                Objects.equal(eventName, ((EventDescriptor) obj).getEventName()) : false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(eventName);
    }
}
