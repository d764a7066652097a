package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.crm.domain.validation.CustomerExtendedValidation;
import com.belvodex.ipb.crm.domain.validation.NotSamePartyWithRelationship;
import com.belvodex.ipb.crm.domain.validation.UniqueRelationships;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.LeadGroup;

import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Set;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * Customer entity. The aspect-woven property accessors for the
 * communication collections (emails, chats, social networks, web addresses)
 * delegate to the communication info and notify property listeners.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = { "customerNumber" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = { CustomerGroup.class, LeadGroup.class })
@UniqueRelationships(groups = { CustomerGroup.class, LeadGroup.class })
@CustomerExtendedValidation(groups = { CustomerGroup.class, LeadGroup.class })
@Filters(value = { @Filter(name = "bobFilter", condition = "(exists(" 
		+ "select a.toLocationId from AssignmentInfo a " 
        + " inner join BOB_HIERARCHY b on b.CODE = a.toLocationId "
        + "where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) "
        + "or exists(select p.producerCd from PolicySummary p "
        + "inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) " 
        + "or bob.PARENT_CODE in (:producerCds) ))" 
        + ")"), 
        @Filter(name = "brandFilter") })
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable,
        BrandAware, AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {
    // Being transient keeps this set out of Java serialization and out of the JPA column mapping,
    // so it is never stored in the customer table.
    @NotNavigable
    public transient Set hierarchyRoots;

    // Emails are kept in the communication info, not on the customer itself. Every collection
    // accessor below delegates the same way.
    private static final void setEmails_aroundBody96(Customer self, List emails) {
        self.getCommunicationInfo().setEmails(emails);
    }

    // Fires a property change before delegating when listeners are registered.
    private static final void setEmails_aroundBody97$advice(Customer self, List emails, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The old value is looked up and an event fired only when a support object exists and has
        // at least one listener. A null support object is handled like an empty listener array.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             // The old value is read before the delegate call below, so the event carries the list
             // stored before this set.
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             // Drops the three-character accessor prefix from the intercepted method name, so
             // "setEmails" gives "Emails". A method named exactly "set" would leave an empty
             // string, and the next line would then throw StringIndexOutOfBoundsException.
             String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
             // Lower-cases only the first character, so "Emails" becomes "emails", the bean
             // property name behind getEmails and setEmails.
             String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
             // The event is fired before the new list is stored, so a listener that reads the
             // property during the event still sees the old list. The customer is passed as both
             // owner and source.
             PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed, propertyName, oldValue, param);            
             AroundClosure closure = aroundClosure;
             // The value stored is param cast to List. A non-List argument fails here with
             // ClassCastException after the event has already gone out.
             setEmails_aroundBody96((Customer) observed,(List) param);            
        } else {        
          // With no listeners the list is stored directly, with no old-value lookup and no event.
          AroundClosure closure = aroundClosure;
          setEmails_aroundBody96((Customer) observed,(List) param);          
        }
        
    }

    // Returns whatever the communication info holds, possibly null. The wrapping decision is made
    // by the caller below.
    private static final List getChats_aroundBody98(Customer self) {
        return self.getCommunicationInfo().getChats();
    }

    // Wraps the returned list in a change-tracking list when tracking is active.
    private static final List getChats_aroundBody99$advice(Customer self, PropertySupportAspect aspectInstance, final Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = aroundClosure;
        List current = getChats_aroundBody98((Customer) observed);
        // First exit: an IChangeHolder whose change summary is not tracking gets the stored list
        // unwrapped.
        if (observed instanceof IChangeHolder            
            && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) {                       
          return current;
        }        
        // Second exit: a customer without change tracking is wrapped only while it belongs to at
        // least one hierarchy. hierarchyRoots must return a non-null set, or this line throws
        // NullPointerException.
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {            
            return current;
        }        
        // Same prefix stripping as in the setters, so "getChats" gives "chats".
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        // Third exit: properties reported as non-navigable come back unwrapped even while tracking
        // is on.
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,propertyName)) {            
            return current;
        }
        NotifyingList nf;        
        // A list that is already a NotifyingList is not wrapped again. Its roots, listeners and
        // hierarchy links are refreshed and the same instance is returned, so repeated reads never
        // nest wrappers.
        if (current != null && current instanceof NotifyingList) {            
                NotifyingList nList = (NotifyingList) current;                
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,nList);    
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,nList);      
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,nList,propertyName);
                return current;
        } else if (current != null) {
            // Wraps the existing list under the property name, with this customer as owner.
            nf = new NotifyingList(current,propertyName,observed);
        } else {                
            // A null stored list still yields a NotifyingList. While wrapping applies, callers of
            // getChats therefore get a non-null list even when none is stored.
            nf = new NotifyingList(propertyName,observed);
        }
        // The same three attachment steps, in the same order, as for a list that is already a
        // NotifyingList.
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,nf,propertyName);       
        return nf;
    }

    // Chats are stored in the communication info, like emails.
    private static final void setChats_aroundBody100(Customer self, List chats) {
        self.getCommunicationInfo().setChats(chats);
    }

    // Same listener check, old-value read and fire-before-store order as the emails setter.
    // "setChats" yields the property name "chats".
    private static final void setChats_aroundBody101$advice(Customer self, List chats, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
             String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
             PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed, propertyName, oldValue, param);            
             AroundClosure closure = aroundClosure;
             setChats_aroundBody100((Customer) observed,(List) param);            
        } else {        
          AroundClosure closure = aroundClosure;
          setChats_aroundBody100((Customer) observed,(List) param);          
        }
    }

    // Returns the stored social network list as is, possibly null.
    private static final List getSocialNetInfos_aroundBody102(Customer self) {
        return self.getCommunicationInfo().getSocialNetInfos();
    }

    // Same three early exits and wrapping rules as for chats. "getSocialNetInfos" yields the
    // property name "socialNetInfos".
    private static final List getSocialNetInfos_aroundBody103$advice(Customer self, PropertySupportAspect aspectInstance, final Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = aroundClosure;
        List current = getSocialNetInfos_aroundBody102((Customer) observed);
        if (observed instanceof IChangeHolder            
            && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) {                       
          return current;
        }        
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {            
            return current;
        }        
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,propertyName)) {            
            return current;
        }
        NotifyingList nf;        
        if (current != null && current instanceof NotifyingList) {            
                NotifyingList nList = (NotifyingList) current;                
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,nList);    
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,nList);      
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,nList,propertyName);
                return current;
        } else if (current != null) {
            nf = new NotifyingList(current,propertyName,observed);
        } else {                
            nf = new NotifyingList(propertyName,observed);
        }
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,nf,propertyName);       
        return nf;
    }

    // Social network entries are stored in the communication info.
    private static final void setSocialNetInfos_aroundBody104(Customer self, List socialNetInfos) {
        self.getCommunicationInfo().setSocialNetInfos(socialNetInfos);
    }

    // Same event rules as the emails setter, under the property name "socialNetInfos".
    private static final void setSocialNetInfos_aroundBody105$advice(Customer self, List socialNetInfos, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
             String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
             PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed, propertyName, oldValue, param);            
             AroundClosure closure = aroundClosure;
             setSocialNetInfos_aroundBody104((Customer) observed,(List) param);            
        } else {        
          AroundClosure closure = aroundClosure;
          setSocialNetInfos_aroundBody104((Customer) observed,(List) param);          
        }
    }

    // Returns the stored web address list as is, possibly null.
    private static final List getWebAddressInfos_aroundBody106(Customer self) {
        return self.getCommunicationInfo().getWebAddressInfos();
    }

    // Same three early exits and wrapping rules as for chats. "getWebAddressInfos" yields the
    // property name "webAddressInfos".
    private static final List getWebAddressInfos_aroundBody107$advice(Customer self, PropertySupportAspect aspectInstance, final Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = aroundClosure;
        List current = getWebAddressInfos_aroundBody106((Customer) observed);
        if (observed instanceof IChangeHolder            
            && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) {                       
          return current;
        }        
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {            
            return current;
        }        
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,propertyName)) {            
            return current;
        }
        NotifyingList nf;        
        if (current != null && current instanceof NotifyingList) {            
                NotifyingList nList = (NotifyingList) current;                
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,nList);    
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,nList);      
                PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,nList,propertyName);
                return current;
        } else if (current != null) {
            nf = new NotifyingList(current,propertyName,observed);
        } else {                
            nf = new NotifyingList(propertyName,observed);
        }
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,nf,propertyName);       
        return nf;
    }

    // Web addresses are stored in the communication info.
    private static final void setWebAddressInfos_aroundBody108(Customer self, List webAddressInfos) {
        self.getCommunicationInfo().setWebAddressInfos(webAddressInfos);
    }

    // Same event rules as the emails setter, under the property name "webAddressInfos".
    private static final void setWebAddressInfos_aroundBody109$advice(Customer self, List webAddressInfos, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
             String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
             PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed, propertyName, oldValue, param);            
             AroundClosure closure = aroundClosure;
             setWebAddressInfos_aroundBody108((Customer) observed,(List) param);            
        } else {        
          AroundClosure closure = aroundClosure;
          setWebAddressInfos_aroundBody108((Customer) observed,(List) param);          
        }
    }

    // Registration goes to the aspect's support object for this customer. The collection setters
    // check that same object before firing.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this, listener);
    }

    // Fires through the aspect. The collection setters use this same dispatch, with the customer
    // as both owner and source.
    public void firePropertyChange(Object source, String propName, Object oldValue, Object newValue) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this, source, propName, oldValue, newValue);
    }

    // The collection getters test this set. When it is empty and the customer is not an
    // IChangeHolder, they return lists unwrapped, so it must never be null.
    public Set hierarchyRoots() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    // Once no listeners remain, the collection setters go back to storing lists without an
    // old-value lookup or an event.
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this, listener);
    }
}
