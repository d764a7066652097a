/*
 * Maps the data shared by every kind of contact to the ContactInfo table and reports changes to it
 * as property-change events. Subclasses supply the contact value through getValue. This class
 * keeps a type string and an embedded ContactAdditionalFields, and exposes that object's comment
 * and two indicators as if they were its own properties. Each setter first calls
 * firePropertyChangeBeforeSet with a static AspectJ join point naming that setter, so listeners
 * are told before the value changes. Listener registration, event delivery and the transient
 * support state are handed to PropertySupportAspect through the accessor and forwarding methods at
 * the end.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.crm.domain.validation.group.ContactsGroup;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.ForceDiscriminator;

/**
 * The base class for all contact information.
 * 
 * For convenience CRM uses contactInfo.getValue() to get the contact value,
 * irrespective of the actual realization.
 * <p/>
 * {@link ContactEntity#getType()} determines the subtype of contact information
 */
@Entity(name = "com.belvodex.ipb.crm.domain.ContactEntity")
@Table(name = "ContactInfo")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.STRING)
@ForceDiscriminator
@CanInvoke
@CanExtend
public abstract class ContactEntity extends BaseEntity implements Displayable, CustomerContactInfo, Observable {
    private static final long serialVersionUID = -7291040696832718431L;

    /**
     * Persisted in a column of at most 20 characters; equals and hashCode both include it.
     */
    @Column(length = 20)
    private String type;

    @Embedded
    @Valid
    private ContactAdditionalFields contactAdditionalFields;

    /**
     * Transient, so neither JPA nor Java serialization stores the listener registry; after
     * deserialization it holds null, because constructors do not run then.
     */
    @NotNavigable
    public transient PropertyChangeSupport support;

    @NotNavigable
    public transient Set hierarchyRoots;

    // Join points describing the observed setters, used to resolve property names and old values
    private static final JoinPoint.StaticPart SET_TYPE_JOIN_POINT;
    private static final JoinPoint.StaticPart SET_CONTACT_ADDITIONAL_FIELDS_JOIN_POINT;
    private static final JoinPoint.StaticPart SET_COMMENT_JOIN_POINT;
    private static final JoinPoint.StaticPart SET_PREFERRED_IND_JOIN_POINT;
    private static final JoinPoint.StaticPart SET_DO_NOT_SOLICIT_IND_JOIN_POINT;

    static {
        // Builds one method-execution join point for each observed setter, with a signature
        // carrying that setter's name. firePropertyChangeBeforeSet derives the property name from
        // that name, so each signature name must match its real setter.
        Factory factory = new Factory("ContactEntity.java", ContactEntity.class);
        SET_TYPE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setType", "com.belvodex.ipb.crm.domain.ContactEntity", "java.lang.String",
                "type", "", "void"), 68);
        SET_CONTACT_ADDITIONAL_FIELDS_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setContactAdditionalFields", "com.belvodex.ipb.crm.domain.ContactEntity",
                "com.belvodex.ipb.crm.domain.ContactAdditionalFields", "contactAdditionalFields", "", "void"), 87);
        SET_COMMENT_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setComment", "com.belvodex.ipb.crm.domain.ContactEntity", "java.lang.String",
                "comment", "", "void"), 96);
        SET_PREFERRED_IND_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPreferredInd", "com.belvodex.ipb.crm.domain.ContactEntity",
                "java.lang.Boolean", "preferredInd", "", "void"), 104);
        SET_DO_NOT_SOLICIT_IND_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDoNotSolicitInd", "com.belvodex.ipb.crm.domain.ContactEntity",
                "java.lang.Boolean", "doNotSolicitInd", "", "void"), 112);
    }

    /**
     * Lets PropertySupportAspect initialize the support and hierarchyRoots fields. Setters still
     * run if support stays null, because the notifier checks for null first.
     */
    public ContactEntity() {
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    /**
     * Get type.
     */
    public String getType() {
        return type;
    }

    /**
     * Set type.
     */
    public void setType(String type) {
        // Notifies before assigning, so the old-value lookup runs while the field still holds the
        // previous value.
        firePropertyChangeBeforeSet(SET_TYPE_JOIN_POINT, type);
        this.type = type;
    }

    /**
     * Get contact additional information.
     */
    @Override
    public ContactAdditionalFields getContactAdditionalFields() {
        return contactAdditionalFields;
    }

    /**
     * Set contact additional information.
     */
    public void setContactAdditionalFields(ContactAdditionalFields contactAdditionalFields) {
        firePropertyChangeBeforeSet(SET_CONTACT_ADDITIONAL_FIELDS_JOIN_POINT, contactAdditionalFields);
        this.contactAdditionalFields = contactAdditionalFields;
    }

    /**
     * Get comment.
     */
    @Size(max = 255, message = "{crm00032}", groups = ContactsGroup.class)
    public String getComment() {
        // The comment is stored in the embedded fields. The 255-character limit is checked only
        // when validation runs with the ContactsGroup group.
        return contactAdditionalFields.getComment();
    }

    /**
     * Set comment.
     */
    public void setComment(String comment) {
        // Listeners see a property named comment on this entity, even though the value lives in
        // contactAdditionalFields.
        firePropertyChangeBeforeSet(SET_COMMENT_JOIN_POINT, comment);
        contactAdditionalFields.setComment(comment);
    }

    /**
     * Get indicator preferred.
     */
    public Boolean getPreferredInd() {
        return contactAdditionalFields.getPreferredInd();
    }

    /**
     * Set indicator preferred.
     */
    public void setPreferredInd(Boolean preferredInd) {
        firePropertyChangeBeforeSet(SET_PREFERRED_IND_JOIN_POINT, preferredInd);
        contactAdditionalFields.setPreferredInd(preferredInd);
    }

    /**
     * Get indicator do not solicit.
     */
    public Boolean getDoNotSolicitInd() {
        return contactAdditionalFields.isDoNotSolicitInd();
    }

    /**
     * Set indicator do not solicit.
     */
    public void setDoNotSolicitInd(Boolean doNotSolicitInd) {
        firePropertyChangeBeforeSet(SET_DO_NOT_SOLICIT_IND_JOIN_POINT, doNotSolicitInd);
        contactAdditionalFields.setDoNotSolicitInd(doNotSolicitInd);
    }

    /**
     * Each concrete contact type returns its own form of the contact value.
     */
    public abstract String getValue();

    /**
     * Uses the identifier as text; for example, id 42 gives "42".
     */
    public String uniqueMergeId() {
        return String.valueOf(getId());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Exact class comparison keeps instances of different contact subclasses unequal, even
        // when their type and additional fields match. The id is not compared.
        if (obj.getClass() != getClass()) {
            return false;
        }

        ContactEntity rhs = (ContactEntity) obj;

        return new EqualsBuilder().append(type, rhs.type).append(contactAdditionalFields, rhs.contactAdditionalFields)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal entities hash alike. 17 is the builder's
        // starting value and 37 its multiplier.
        return new HashCodeBuilder(17, 37).append(type).append(contactAdditionalFields).toHashCode();
    }

    /**
     * Notifies registered listeners about the change made by the setter
     * described by the given join point, before the new value is stored.
     */
    private void firePropertyChangeBeforeSet(JoinPoint.StaticPart setterJoinPoint, Object newValue) {
        // With no support object or no registered listener, nothing is looked up or fired, so a
        // setter on an unobserved entity costs only this check.
        if (support != null && support.getPropertyChangeListeners().length != 0) {
            // Asks PropertySupportAspect for the current value of the property described by the
            // setter signature. The caller assigns the new value only after this returns.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(this,
                    setterJoinPoint.getSignature());
            // strip the "set" prefix and decapitalize
            String methodName = setterJoinPoint.getSignature().getName().substring(3);
            // For setPreferredInd, substring(3) gives PreferredInd, and lowering the first letter
            // gives preferredInd.
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            // The entity itself is the event source, with the old value and the not-yet-stored new
            // value.
            firePropertyChange(this, propertyName, oldValue, newValue);
        }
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
     * Registration is done by PropertySupportAspect with this entity as target. Setters fire
     * events only while support reports at least one listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this,
                listener);
    }

    /**
     * Also used by firePropertyChangeBeforeSet, so every setter event passes through this
     * forwarding call.
     */
    public void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this,
                source, propertyName, oldValue, newValue);
    }

    /**
     * Delegates to PropertySupportAspect, which works from this entity and its hierarchyRoots
     * state.
     */
    public Set hierarchyRoots() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    /**
     * Removal is delegated the same way as registration. Once no listener remains, setters stop
     * looking up old values.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this,
                listener);
    }
}
