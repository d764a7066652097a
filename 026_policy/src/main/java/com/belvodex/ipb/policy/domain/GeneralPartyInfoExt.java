/*
 * Abstract single-table entity base that makes every party extension observable by keeping a
 * property-change support object and a set of hierarchy roots on each instance. All Observable
 * behaviour is handed to static helpers on PropertySupportAspect, with this instance passed along.
 * The constructor asks the aspect to set up both fields. After that the aspect reads and replaces
 * them through the public get and set accessor pairs. Listener registration, change firing and
 * root lookup all act on that per-instance state.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Abstract base of the persistent party extension hierarchy; must be inherited by an entity class.
 */
@Entity
@DiscriminatorColumn
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public abstract class GeneralPartyInfoExt extends BaseEntity implements Observable {

    public static final String FK_NAME = "GeneralPartyInfoExt_ID";

    /**
     * <b>Observable interface property</b>.
     */
    @NotNavigable
    public transient PropertyChangeSupport support; //observable interface

    /**
     * <b>Observable interface property</b>
     */
    @NotNavigable
    public transient Set hierarchyRoots;

    /**
     * Both fields are transient, so they are neither serialized nor persisted; each instance gets
     * them only from these aspect initialisers, including instances built through this no-argument
     * constructor.
     */
    public GeneralPartyInfoExt() {
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    /**
     * These four accessor pairs let the aspect read and replace the support object and the root
     * set on this instance; the fields are also public.
     */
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
     * Registration works on the support object set up in the constructor, through the aspect
     * rather than directly on the field.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this,
                pcl);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this,
                pcl);
    }

    /**
     * The aspect receives this instance first, then the caller's four arguments unchanged.
     */
    @Override
    public void firePropertyChange(Object oldObject, String property, Object oldValue, Object newValue) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this,
                oldObject, property, oldValue, newValue);
    }

    /**
     * Returns what the aspect computes for this instance, not a direct read of the hierarchyRoots
     * field.
     */
    @Override
    public Set hierarchyRoots() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }
}
