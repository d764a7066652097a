/*
 * Persists a bare BaseEntity subclass that can notify listeners of property changes through
 * PropertySupportAspect. The constructor lets the aspect initialize the transient support and
 * hierarchyRoots fields, and the get and set accessor pairs let the aspect read and replace them.
 * The listener and hierarchy methods forward to the aspect with this object as target. No
 * persistent field is declared here, and with SINGLE_TABLE inheritance any subclass stores its
 * columns in this entity's table.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanExtend
public class CrmEntityExtension extends BaseEntity implements Serializable, Observable {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so neither JPA nor Java serialization stores the listener registry; after
     * deserialization it is null, because constructors do not run then.
     */
    @NotNavigable
    public transient PropertyChangeSupport support;

    /**
     * Raw set handled by PropertySupportAspect; like support, it is not persisted and is null
     * after deserialization.
     */
    @NotNavigable
    public transient Set hierarchyRoots;

    /**
     * Lets PropertySupportAspect initialize both transient fields on each normally constructed
     * instance.
     */
    public CrmEntityExtension() {
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    // Accessors used by the inter-type declarations of PropertySupportAspect
    public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
        return support;
    }

    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
        this.support = support;
    }

    public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
        return hierarchyRoots;
    }

    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
        this.hierarchyRoots = hierarchyRoots;
    }

    /**
     * Registration is done by PropertySupportAspect on this entity's support state.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this,
                listener);
    }

    /**
     * Forwards to PropertySupportAspect, passing this entity as target and the given source, name
     * and values unchanged.
     */
    public void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this,
                source, propertyName, oldValue, newValue);
    }

    /**
     * Delegates to PropertySupportAspect, which works from this entity's hierarchyRoots state.
     */
    public Set hierarchyRoots() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    /**
     * Removal is delegated the same way as registration.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this,
                listener);
    }
}
