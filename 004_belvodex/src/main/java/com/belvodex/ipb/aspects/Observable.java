package com.belvodex.ipb.aspects;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;

/**
 * An object whose property changes are published to registered listeners. The state (the change support and
 * the hierarchy roots the object belongs to) and the methods are introduced by {@link PropertySupportAspect}:
 * a class may keep the state in its own fields by overriding the two field accessor pairs, otherwise the aspect
 * keeps it for the object.
 */
public interface Observable {

    default PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
        return PropertySupportAspect.state(this).support;
    }

    default void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
        PropertySupportAspect.state(this).support = support;
    }

    default Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
        return PropertySupportAspect.state(this).hierarchyRoots;
    }

    default void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
        PropertySupportAspect.state(this).hierarchyRoots = hierarchyRoots;
    }

    default void addPropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this, listener);
    }

    default void removePropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this, listener);
    }

    default void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this, source, propertyName, oldValue, newValue);
    }

    default Set hierarchyRoots() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }
}
