/*
 * Keeps one revision of a customer's personal, tax, business and death-related details as a JPA
 * entity, and reports each field change to registered PropertyChangeListeners. Every public setter
 * hands its value, this instance and its own static join point to a private advice method. The
 * advice checks whether the shared PropertyChangeSupport exists and has listeners. If it does, the
 * advice reads the old value, derives the property name from the join point's method name, fires
 * the event and only then calls the matching body method that writes the field; otherwise it calls
 * the body alone. The static initializer must build all join points through initJoinPoints before
 * any setter runs, and the constructor has PropertySupportAspect set up the support and
 * hierarchyRoots fields that the advice and listener methods read.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * With single-table inheritance, rows of this entity and of any entity subclass share one table,
 * so a column added here appears for all of them. Implementing Observable lets
 * PropertySupportAspect reach the support and hierarchyRoots fields and the listener methods
 * declared further down; every setter below depends on that link to decide whether to fire an
 * event.
 */
@Entity
@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public class CustomerRevision extends BaseEntityRevision implements Observable {

	/** Unique id for serialization */
	private static final long serialVersionUID = 1634903565959407471L;
	
	/**
	 * Length 50 sets the string column size when the schema is derived from the mapping. Neither
	 * setFirstName nor its body method checks the length, so a longer value is stored in the field
	 * unchanged and only meets the limit when it is written to the database.
	 */
	@Column(length = 50)
	private String firstName;

	/**
	 * Same 50-character column limit as firstName, and likewise not checked on the Java side
	 * before the value is written by setLastNameBody.
	 */
	@Column(length = 50)
	private String lastName;

	/**
	 * Nullable string capped at 50 characters in the column; setMiddleName stores null as readily
	 * as any other value and fires an event for it when listeners exist.
	 */
	@Column(length = 50)
	private String middleName;

	/**
	 * Also 50 characters in the column, which matches the given-name fields rather than the
	 * shorter 20-character code fields below.
	 */
	@Column(length = 50)
	private String nickname;

	/**
	 * The 20-character group (salutation, suffix, the code fields, taxId and businessType) uses
	 * the narrower column, so values copied in from wider fields would not fit.
	 */
	@Column(length = 20)
	private String salutation;

	/**
	 * 20-character column like salutation; stored and reported through setSuffix in exactly the
	 * same way as the other string fields.
	 */
	@Column(length = 20)
	private String suffix;

	/**
	 * TemporalType.DATE persists only the calendar date, so any time-of-day held in the
	 * java.util.Date is dropped when saved and will not come back on reload.
	 */
	@Temporal(TemporalType.DATE)
	private Date birthDate;

	/**
	 * A code value rather than free text, judging by how it is stored alongside maritalStatusCd in
	 * a 20-character column; no list of allowed codes is enforced in this class.
	 */
	@Column(length = 20)
	private String genderCd;

	@Column(length = 20)
	private String maritalStatusCd;

	/**
	 * Stored as a plain string in a 20-character column; the class applies no format or checksum
	 * rule to it before writing the field.
	 */
	@Column(length = 20)
	private String taxId;

	/**
	 * Boolean wrapper rather than a primitive, so null is a third state distinct from false, both
	 * in the field and in the column, and can be passed as old or new value in change events.
	 */
	private Boolean taxExemptInd;

	/**
	 * Wider 255-character column, as for dbaName and taxExemptComment, leaving room for full legal
	 * and trading names.
	 */
	@Column(length = 255)
	private String legalName;

	@Column(length = 255)
	private String dbaName;

	@Column(length = 20)
	private String businessType;

	/**
	 * Free-text note of up to 255 characters that sits beside taxExemptInd; nothing here ties the
	 * two together or clears the comment when the indicator changes.
	 */
	@Column(length = 255)
	private String taxExemptComment;

	private Integer numberOfContinuous;

	/**
	 * The three associate flags are nullable Booleans with default column mapping, each set
	 * independently through its own setter and advice.
	 */
	private Boolean associateDivisions;

	private Boolean associateBusinessEntity;

	private Boolean associateEmployment;

	/**
	 * Nothing in this class links deceased, deathNotificationReceived and deathDate; each can be
	 * set on its own and each fires its own event.
	 */
	private Boolean deceased;
	
	private Boolean deathNotificationReceived;
	
	/**
	 * Date-only column like birthDate, so the time part of the value passed to setDeathDate is not
	 * persisted.
	 */
	@Temporal(TemporalType.DATE)
	private Date deathDate;
	
	private String designationCd;
	
	@Column(length = 255)
	private String designationDescription;

	/**
	 * Each of these static join points describes one public setter and is assigned exactly once in
	 * initJoinPoints. A setter passes its own join point to its advice, which reads the method
	 * name from it to build the event's property name, so pairing a setter with the wrong join
	 * point would report the change under another property's name.
	 */
	private static JoinPoint.StaticPart setFirstNameJoinPoint;
	private static JoinPoint.StaticPart setLastNameJoinPoint;
	private static JoinPoint.StaticPart setMiddleNameJoinPoint;
	private static JoinPoint.StaticPart setSuffixJoinPoint;
	private static JoinPoint.StaticPart setBirthDateJoinPoint;
	private static JoinPoint.StaticPart setGenderCdJoinPoint;
	private static JoinPoint.StaticPart setMaritalStatusCdJoinPoint;
	private static JoinPoint.StaticPart setTaxIdJoinPoint;
	private static JoinPoint.StaticPart setLegalNameJoinPoint;
	private static JoinPoint.StaticPart setDbaNameJoinPoint;
	private static JoinPoint.StaticPart setBusinessTypeJoinPoint;
	private static JoinPoint.StaticPart setSalutationJoinPoint;
	private static JoinPoint.StaticPart setNumberOfContinuousJoinPoint;
	private static JoinPoint.StaticPart setTaxExemptIndJoinPoint;
	private static JoinPoint.StaticPart setNicknameJoinPoint;
	private static JoinPoint.StaticPart setTaxExemptCommentJoinPoint;
	private static JoinPoint.StaticPart setAssociateDivisionsJoinPoint;
	private static JoinPoint.StaticPart setAssociateBusinessEntityJoinPoint;
	private static JoinPoint.StaticPart setAssociateEmploymentJoinPoint;
	private static JoinPoint.StaticPart setDeceasedJoinPoint;
	private static JoinPoint.StaticPart setDeathNotificationReceivedJoinPoint;
	private static JoinPoint.StaticPart setDeathDateJoinPoint;
	private static JoinPoint.StaticPart setDesignationCdJoinPoint;
	private static JoinPoint.StaticPart setDesignationDescriptionJoinPoint;

	static {
		// Runs once at class initialization, after the static fields above exist, so every join
		// point is set before any instance can call a setter; a setter reaching the event path
		// with an unset join point would fail on getSignature.
		initJoinPoints();
	}

	/**
	 * Public no-argument constructor, as JPA requires for loading entities from the database.
	 */
	public CustomerRevision() {
		// lets the aspect set up the observable support fields
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		// Must run in every instance so the support field is in whatever state the aspect gives
		// it; the advice methods treat a null support as having no listeners and then just store
		// the value.
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}
	
	/**
	 * Getters read the field directly and never go through the aspect, so reading a property fires
	 * no event.
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Passes this as both target and observed and the value as both newValue and change, with a
	 * null closure and its own join point; the advice works on observed and newValue, and derives
	 * the property name firstName from the join point.
	 */
	public void setFirstName(String firstName) {
		setFirstNameAdvice(this, firstName, PropertySupportAspect.aspectOf(), this, firstName, null, setFirstNameJoinPoint);
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		// Join point setLastNameJoinPoint yields the event name lastName: "setLastName" minus its
		// first three characters is "LastName", then the first letter is lowered.
		setLastNameAdvice(this, lastName, PropertySupportAspect.aspectOf(), this, lastName, null, setLastNameJoinPoint);
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		// Uses setMiddleNameJoinPoint, so listeners receive property name middleName; the value
		// may be null and is stored either way.
		setMiddleNameAdvice(this, middleName, PropertySupportAspect.aspectOf(), this, middleName, null, setMiddleNameJoinPoint);
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		// "setSuffix" gives "Suffix" after the three-character cut, then "suffix" after lowering
		// the first letter, which is the name listeners see.
		setSuffixAdvice(this, suffix, PropertySupportAspect.aspectOf(), this, suffix, null, setSuffixJoinPoint);
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		// The Date reference is handed to the advice as passed, and the body stores that same
		// reference in birthDate.
		setBirthDateAdvice(this, birthDate, PropertySupportAspect.aspectOf(), this, birthDate, null, setBirthDateJoinPoint);
	}

	public String getGenderCd() {
		return genderCd;
	}

	public void setGenderCd(String genderCd) {
		// Delegates through setGenderCdAdvice; the property name reported is genderCd because only
		// the first letter of "GenderCd" is lowered and the rest, including "Cd", keeps its case.
		setGenderCdAdvice(this, genderCd, PropertySupportAspect.aspectOf(), this, genderCd, null, setGenderCdJoinPoint);
	}

	public String getMaritalStatusCd() {
		return maritalStatusCd;
	}

	public void setMaritalStatusCd(String maritalStatusCd) {
		// Reports property name maritalStatusCd, derived from the join point built for
		// setMaritalStatusCd rather than from the parameter name.
		setMaritalStatusCdAdvice(this, maritalStatusCd, PropertySupportAspect.aspectOf(), this, maritalStatusCd, null, setMaritalStatusCdJoinPoint);
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		// Delegates like the other setters; listeners receive both the previous and new taxId
		// strings in the change event.
		setTaxIdAdvice(this, taxId, PropertySupportAspect.aspectOf(), this, taxId, null, setTaxIdJoinPoint);
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		// Property name legalName comes from "setLegalName": cut the first three characters to
		// "LegalName", lower the "L".
		setLegalNameAdvice(this, legalName, PropertySupportAspect.aspectOf(), this, legalName, null, setLegalNameJoinPoint);
	}

	public String getDbaName() {
		return dbaName;
	}

	public void setDbaName(String dbaName) {
		// "setDbaName" becomes "DbaName" and then dbaName, so listeners keyed on that name match
		// this setter.
		setDbaNameAdvice(this, dbaName, PropertySupportAspect.aspectOf(), this, dbaName, null, setDbaNameJoinPoint);
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		// Routes through setBusinessTypeAdvice with setBusinessTypeJoinPoint; the event property
		// name is businessType.
		setBusinessTypeAdvice(this, businessType, PropertySupportAspect.aspectOf(), this, businessType, null, setBusinessTypeJoinPoint);
	}

	public String getSalutation() {
		return salutation;
	}

	public void setSalutation(String salutation) {
		// Event property name salutation comes from "Salutation" with its first letter lowered.
		setSalutationAdvice(this, salutation, PropertySupportAspect.aspectOf(), this, salutation, null, setSalutationJoinPoint);
	}

	public Integer getNumberOfContinuous() {
		return numberOfContinuous;
	}

	public void setNumberOfContinuous(Integer numberOfContinuous) {
		// Passes an Integer, which may be null; the advice forwards it unchanged both to the event
		// and to the body.
		setNumberOfContinuousAdvice(this, numberOfContinuous, PropertySupportAspect.aspectOf(), this, numberOfContinuous, null, setNumberOfContinuousJoinPoint);
	}

	public Boolean getTaxExemptInd() {
		return taxExemptInd;
	}

	public void setTaxExemptInd(Boolean taxExemptInd) {
		// A null, true or false Boolean is passed through unchanged; the event reports property
		// taxExemptInd.
		setTaxExemptIndAdvice(this, taxExemptInd, PropertySupportAspect.aspectOf(), this, taxExemptInd, null, setTaxExemptIndJoinPoint);
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		// Property name nickname: "setNickname" minus "set" is "Nickname", lowered at the first
		// letter.
		setNicknameAdvice(this, nickname, PropertySupportAspect.aspectOf(), this, nickname, null, setNicknameJoinPoint);
	}

	public String getTaxExemptComment() {
		return taxExemptComment;
	}

	public void setTaxExemptComment(String taxExemptComment) {
		// Reports taxExemptComment; no check ties this value to the current taxExemptInd.
		setTaxExemptCommentAdvice(this, taxExemptComment, PropertySupportAspect.aspectOf(), this, taxExemptComment, null, setTaxExemptCommentJoinPoint);
	}

	public Boolean getAssociateDivisions() {
		return associateDivisions;
	}

	public void setAssociateDivisions(Boolean associateDivisions) {
		// Event property name associateDivisions, derived from "setAssociateDivisions" the same
		// way as the others.
		setAssociateDivisionsAdvice(this, associateDivisions, PropertySupportAspect.aspectOf(), this, associateDivisions, null, setAssociateDivisionsJoinPoint);
	}

	public Boolean getAssociateBusinessEntity() {
		return associateBusinessEntity;
	}

	public void setAssociateBusinessEntity(Boolean associateBusinessEntity) {
		// "setAssociateBusinessEntity" becomes "AssociateBusinessEntity" and then
		// associateBusinessEntity; only the first character changes case.
		setAssociateBusinessEntityAdvice(this, associateBusinessEntity, PropertySupportAspect.aspectOf(), this, associateBusinessEntity, null, setAssociateBusinessEntityJoinPoint);
	}

	public Boolean getAssociateEmployment() {
		return associateEmployment;
	}

	public void setAssociateEmployment(Boolean associateEmployment) {
		// Delegates through setAssociateEmploymentAdvice; listeners see property
		// associateEmployment.
		setAssociateEmploymentAdvice(this, associateEmployment, PropertySupportAspect.aspectOf(), this, associateEmployment, null, setAssociateEmploymentJoinPoint);
	}

	public Boolean getDeceased() {
		return deceased;
	}

	public void setDeceased(Boolean deceased) {
		// Reports property deceased; setting it does not touch deathDate or
		// deathNotificationReceived.
		setDeceasedAdvice(this, deceased, PropertySupportAspect.aspectOf(), this, deceased, null, setDeceasedJoinPoint);
	}

	public Boolean getDeathNotificationReceived() {
		return deathNotificationReceived;
	}

	public void setDeathNotificationReceived(Boolean deathNotificationReceived) {
		// "setDeathNotificationReceived" minus three characters is "DeathNotificationReceived",
		// and lowering the first letter gives deathNotificationReceived.
		setDeathNotificationReceivedAdvice(this, deathNotificationReceived, PropertySupportAspect.aspectOf(), this, deathNotificationReceived, null, setDeathNotificationReceivedJoinPoint);
	}

	public Date getDeathDate() {
		return deathDate;
	}

	public void setDeathDate(Date deathDate) {
		// Reports deathDate; like birthDate the time part of the Date is kept in memory but not
		// persisted.
		setDeathDateAdvice(this, deathDate, PropertySupportAspect.aspectOf(), this, deathDate, null, setDeathDateJoinPoint);
	}

	public String getDesignationCd() {
		return designationCd;
	}

	public void setDesignationCd(String designationCd) {
		// Property name designationCd; the string has no length limit here and the default column
		// length applies when saved.
		setDesignationCdAdvice(this, designationCd, PropertySupportAspect.aspectOf(), this, designationCd, null, setDesignationCdJoinPoint);
	}

	public String getDesignationDescription() {
		return designationDescription;
	}

	public void setDesignationDescription(String designationDescription) {
		// Last of the observable setters; the event name designationDescription is built from
		// setDesignationDescriptionJoinPoint.
		setDesignationDescriptionAdvice(this, designationDescription, PropertySupportAspect.aspectOf(), this, designationDescription, null, setDesignationDescriptionJoinPoint);
	}
	
	/**
	 * Accessor pair that lets PropertySupportAspect read and replace the support field of this
	 * instance by its fixed name; the advice methods reach support through the aspect, not by
	 * touching the field directly.
	 */
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return this.support;
	}

	/**
	 * Replaces the PropertyChangeSupport used by the setters; assigning null makes every setter
	 * skip the event and only store.
	 */
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
		this.support = support;
	}

	/**
	 * Accessor pair giving the aspect read and write access to the hierarchyRoots set held on this
	 * instance.
	 */
	public java.util.Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return this.hierarchyRoots;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(java.util.Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}

	/**
	 * Holds the listeners that decide whether setters fire events. The transient modifier keeps it
	 * out of both Java serialization and JPA persistence, so a copy restored by deserialization
	 * has null here and fires no events until something sets it again.
	 */
	@SuppressWarnings("rawtypes")
	@NotNavigable
	public transient PropertyChangeSupport support;

	/**
	 * Raw Set kept for the aspect and, like support, transient so it is neither serialized nor
	 * persisted.
	 */
	@SuppressWarnings("rawtypes")
	@NotNavigable
	public transient java.util.Set hierarchyRoots;

	/**
	 * Delegates to the aspect; once at least one listener is registered on support, every setter
	 * takes the event path and reads the old value first.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this,listener);
	}

	/**
	 * Delegates to the aspect with this as the receiver; the advice methods call the aspect's
	 * dispatch form with observed passed twice, as receiver and as event source.
	 */
	public void firePropertyChange(Object object, String propertyName,Object oldValue, Object newValue) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this,object,propertyName,oldValue,newValue);
	}

	/**
	 * Returns whatever the aspect yields for this instance rather than reading the hierarchyRoots
	 * field directly.
	 */
	public java.util.Set hierarchyRoots() {
		return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	/**
	 * When the last listener is removed, getPropertyChangeListeners returns an empty array, and
	 * the setters fall back to storing without reading the old value or firing.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this,listener);
	}

	/**
	 * The only code that writes firstName; the advice calls it on both the event path and the
	 * plain path, so the field is always updated once.
	 */
	private static final void setFirstNameBody(CustomerRevision target, String firstName) {
		target.firstName = firstName;
	}
	
		// fires the property change when listeners are registered, then stores the value
		private static final void setFirstNameAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	        // The && short-circuits, so getPropertyChangeListeners is only called after support is
	        // known to be non-null; a null support or an empty listener array sends the call to
	        // the else branch.
	        if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
					// Read before the body runs, so whatever the aspect reads through the setter's
					// signature still sees the value about to be replaced.
					final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
					
	            // The signature name is "setFirstName"; substring(3) removes the three-character
	            // "set" prefix, leaving "FirstName". A method name shorter than four characters
	            // would make the next line's substring(0, 1) fail.
	            final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
					// Lowers only the first character: "FirstName" becomes "f" plus "irstName",
					// giving firstName. The event fires while the field still holds the old value,
					// and an exception from a listener propagates before the store, leaving the
					// field unchanged.
					PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	            // Cast back to CustomerRevision because observed is typed as Observable; it is the
	            // same object passed as this by setFirstName.
	            setFirstNameBody((CustomerRevision) observed, newValue);
	        } else {
	            // No listeners, so the old value is not read and no name is built; the value is
	            // simply written.
	            setFirstNameBody((CustomerRevision) observed, newValue);
	        }
	    }

	/**
	 * Writes lastName; called only from setLastNameAdvice.
	 */
	private static final void setLastNameBody(CustomerRevision target, String lastName) {
		target.lastName = lastName;
	}
	
	/**
	 * Same flow as setFirstNameAdvice: a guarded event with the old value, then the write. Its
	 * join point yields property name lastName.
	 */
	private static final void setLastNameAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	    if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        // The write follows the event, so listeners observe the object in its pre-change
	        // state.
	        setLastNameBody((CustomerRevision) observed, newValue);
	    } else {
	        setLastNameBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes middleName; called only from setMiddleNameAdvice.
	 */
	private static final void setMiddleNameBody(CustomerRevision target, String middleName) {
		target.middleName = middleName;
	}
	
	/**
	 * Guards on a non-null support with at least one listener, fires middleName with old and new
	 * values, then writes; otherwise just writes.
	 */
	private static final void setMiddleNameAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	    if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// Example: "setMiddleName" is cut to "MiddleName", then "M" is lowered, giving
			// middleName as the event's property name.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setMiddleNameBody((CustomerRevision) observed, newValue);
	    } else {
	        setMiddleNameBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes suffix; called only from setSuffixAdvice.
	 */
	private static final void setSuffixBody(CustomerRevision target, String suffix) {
		target.suffix = suffix;
	}
	
	/**
	 * Same guarded event-then-write flow; the event name is suffix.
	 */
	private static final void setSuffixAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	    if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setSuffixBody((CustomerRevision) observed, newValue);
	    } else {
	        setSuffixBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Stores the Date reference as given; later changes made to that Date object by the caller are
	 * not reported as property changes.
	 */
	private static final void setBirthDateBody(CustomerRevision target, Date birthDate) {
		target.birthDate = birthDate;
	}
	
	/**
	 * Takes a java.util.Date; the flow matches the other advice methods, and the event name is
	 * birthDate.
	 */
	private static final void setBirthDateAdvice(CustomerRevision target, java.util.Date newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	    if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// Old and new Date values go to the event as references; "setBirthDate" yields
			// "BirthDate" and then birthDate.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setBirthDateBody((CustomerRevision) observed, newValue);
	    } else {
	        setBirthDateBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes genderCd; called only from setGenderCdAdvice.
	 */
	private static final void setGenderCdBody(CustomerRevision target, String genderCd) {
		target.genderCd = genderCd;
	}
	
	/**
	 * Guarded event-then-write flow for genderCd, identical to the other string fields.
	 */
	private static final void setGenderCdAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	    if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setGenderCdBody((CustomerRevision) observed, newValue);
	    } else {
	        setGenderCdBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes maritalStatusCd; called only from setMaritalStatusCdAdvice.
	 */
	private static final void setMaritalStatusCdBody(CustomerRevision target, String maritalStatusCd) {
		target.maritalStatusCd = maritalStatusCd;
	}
	
	/**
	 * Guarded event-then-write flow; the event name maritalStatusCd keeps the capital C because
	 * only the first character is lowered.
	 */
	private static final void setMaritalStatusCdAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	    if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setMaritalStatusCdBody((CustomerRevision) observed, newValue);
	    } else {
	        setMaritalStatusCdBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes taxId; called only from setTaxIdAdvice.
	 */
	private static final void setTaxIdBody(CustomerRevision target, String taxId) {
		target.taxId = taxId;
	}
	
	/**
	 * Same flow; "setTaxId" cut by three characters is "TaxId", giving taxId.
	 */
	private static final void setTaxIdAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
	    if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setTaxIdBody((CustomerRevision) observed, newValue);
	    } else {
	        setTaxIdBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes legalName; called only from setLegalNameAdvice.
	 */
	private static final void setLegalNameBody(CustomerRevision target, String legalName) {
		target.legalName = legalName;
	}
	
	/**
	 * Guarded event-then-write flow for legalName.
	 */
	private static final void setLegalNameAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setLegalNameBody((CustomerRevision) observed, newValue);
		} else {
			setLegalNameBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes dbaName; called only from setDbaNameAdvice.
	 */
	private static final void setDbaNameBody(CustomerRevision target, String dbaName) {
		target.dbaName = dbaName;
	}
	
	/**
	 * Guarded event-then-write flow for dbaName; without listeners only the body runs.
	 */
	private static final void setDbaNameAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setDbaNameBody((CustomerRevision) observed, newValue);
		} else {
			setDbaNameBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes businessType; called only from setBusinessTypeAdvice.
	 */
	private static final void setBusinessTypeBody(CustomerRevision target, String businessType) {
		target.businessType = businessType;
	}
	
	/**
	 * Guarded event-then-write flow; the event name is businessType.
	 */
	private static final void setBusinessTypeAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setBusinessTypeBody((CustomerRevision) observed, newValue);
		} else {
			setBusinessTypeBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes salutation; called only from setSalutationAdvice.
	 */
	private static final void setSalutationBody(CustomerRevision target, String salutation) {
		target.salutation = salutation;
	}
	
	/**
	 * Guarded event-then-write flow for salutation.
	 */
	private static final void setSalutationAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setSalutationBody((CustomerRevision) observed, newValue);
		} else {
			setSalutationBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes the Integer reference, including null; called only from setNumberOfContinuousAdvice.
	 */
	private static final void setNumberOfContinuousBody(CustomerRevision target, Integer numberOfContinuous) {
		target.numberOfContinuous = numberOfContinuous;
	}
	
	/**
	 * Takes an Integer; the event carries the old value obtained from the aspect and the new
	 * Integer, under the name numberOfContinuous.
	 */
	private static final void setNumberOfContinuousAdvice(CustomerRevision target, Integer newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			// "setNumberOfContinuous" becomes "NumberOfContinuous" and then numberOfContinuous.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setNumberOfContinuousBody((CustomerRevision) observed, newValue);
		} else {
			setNumberOfContinuousBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes taxExemptInd; called only from setTaxExemptIndAdvice.
	 */
	private static final void setTaxExemptIndBody(CustomerRevision target, Boolean taxExemptInd) {
		target.taxExemptInd = taxExemptInd;
	}
	
	/**
	 * Takes a Boolean; same guarded event-then-write flow, event name taxExemptInd.
	 */
	private static final void setTaxExemptIndAdvice(CustomerRevision target, Boolean newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
	    	
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setTaxExemptIndBody((CustomerRevision) observed, newValue);
	    } else {
	        setTaxExemptIndBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes nickname; called only from setNicknameAdvice.
	 */
	private static final void setNicknameBody(CustomerRevision target, String nickname) {
		target.nickname = nickname;
	}
	
	/**
	 * Guarded event-then-write flow for nickname.
	 */
	private static final void setNicknameAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setNicknameBody((CustomerRevision) observed, newValue);
	    } else {
	        setNicknameBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes taxExemptComment; called only from setTaxExemptCommentAdvice.
	 */
	private static final void setTaxExemptCommentBody(CustomerRevision target, String taxExemptComment) {
		target.taxExemptComment = taxExemptComment;
	}
	
	/**
	 * Guarded event-then-write flow; the event name is taxExemptComment.
	 */
	private static final void setTaxExemptCommentAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setTaxExemptCommentBody((CustomerRevision) observed, newValue);
		} else {
			setTaxExemptCommentBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes associateDivisions; called only from setAssociateDivisionsAdvice.
	 */
	private static final void setAssociateDivisionsBody(CustomerRevision target, Boolean associateDivisions) {
		target.associateDivisions = associateDivisions;
	}
	
	/**
	 * Guarded event-then-write flow for associateDivisions.
	 */
	private static final void setAssociateDivisionsAdvice(CustomerRevision target, Boolean newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setAssociateDivisionsBody((CustomerRevision) observed, newValue);
		} else {
			setAssociateDivisionsBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes associateBusinessEntity; called only from setAssociateBusinessEntityAdvice.
	 */
	private static final void setAssociateBusinessEntityBody(CustomerRevision target, Boolean associateBusinessEntity) {
		target.associateBusinessEntity = associateBusinessEntity;
	}
	
	/**
	 * Guarded event-then-write flow for associateBusinessEntity.
	 */
	private static final void setAssociateBusinessEntityAdvice(CustomerRevision target, Boolean newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setAssociateBusinessEntityBody((CustomerRevision) observed, newValue);
		} else {
			setAssociateBusinessEntityBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes associateEmployment; called only from setAssociateEmploymentAdvice.
	 */
	private static final void setAssociateEmploymentBody(CustomerRevision target, Boolean associateEmployment) {
		target.associateEmployment = associateEmployment;
	}
	
	/**
	 * Guarded event-then-write flow for associateEmployment.
	 */
	private static final void setAssociateEmploymentAdvice(CustomerRevision target, Boolean newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setAssociateEmploymentBody((CustomerRevision) observed, newValue);
		} else {
			setAssociateEmploymentBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes deceased; called only from setDeceasedAdvice.
	 */
	private static final void setDeceasedBody(CustomerRevision target, Boolean deceased) {
		target.deceased = deceased;
	}
	
	/**
	 * Guarded event-then-write flow; "setDeceased" yields "Deceased" and then deceased.
	 */
	private static final void setDeceasedAdvice(CustomerRevision target, Boolean newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setDeceasedBody((CustomerRevision) observed, newValue);
		} else {
			setDeceasedBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes deathNotificationReceived; called only from setDeathNotificationReceivedAdvice.
	 */
	private static final void setDeathNotificationReceivedBody(CustomerRevision target, Boolean deathNotificationReceived) {
		target.deathNotificationReceived = deathNotificationReceived;
	}
	
	/**
	 * Guarded event-then-write flow for deathNotificationReceived.
	 */
	private static final void setDeathNotificationReceivedAdvice(CustomerRevision target, Boolean newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setDeathNotificationReceivedBody((CustomerRevision) observed, newValue);
		} else {
			setDeathNotificationReceivedBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Stores the Date reference as given; called only from setDeathDateAdvice.
	 */
	private static final void setDeathDateBody(CustomerRevision target, Date deathDate) {
		target.deathDate = deathDate;
	}
	
	/**
	 * Takes a java.util.Date; same flow, event name deathDate.
	 */
	private static final void setDeathDateAdvice(CustomerRevision target, java.util.Date newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
	    	
	    	final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
	        setDeathDateBody((CustomerRevision) observed, newValue);
	    } else {
	        setDeathDateBody((CustomerRevision) observed, newValue);
	    }
	}

	/**
	 * Writes designationCd; called only from setDesignationCdAdvice.
	 */
	private static final void setDesignationCdBody(CustomerRevision target, String designationCd) {
		target.designationCd = designationCd;
	}
	
	/**
	 * Guarded event-then-write flow for designationCd.
	 */
	private static final void setDesignationCdAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setDesignationCdBody((CustomerRevision) observed, newValue);
		} else {
			setDesignationCdBody((CustomerRevision) observed, newValue);
		}
	}

	/**
	 * Writes designationDescription; called only from setDesignationDescriptionAdvice.
	 */
	private static final void setDesignationDescriptionBody(CustomerRevision target, String designationDescription) {
		target.designationDescription = designationDescription;
	}
	
	/**
	 * Guarded event-then-write flow; the event name is designationDescription.
	 */
	private static final void setDesignationDescriptionAdvice(CustomerRevision target, String newValue, com.belvodex.ipb.aspects.PropertySupportAspect aspectInstance, com.belvodex.ipb.aspects.Observable observed, Object change, org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		if ((PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null) && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
			final Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
			
			final String propertyName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, (new StringBuilder()).append(propertyName.substring(0, 1).toLowerCase()).append(propertyName.substring(1)).toString(), oldValue, newValue);
			setDesignationDescriptionBody((CustomerRevision) observed, newValue);
		} else {
			setDesignationDescriptionBody((CustomerRevision) observed, newValue);
		}
	}

	// builds the static join point descriptions handed to the setter advice
	private static void initJoinPoints() {
		// One Factory, tied to this class, builds all 24 static parts; adding an observable
		// property needs a new static field, an assignment here, a body method and an advice
		// method, or its setter will pass a null join point.
		Factory factory = new Factory("CustomerRevision.java", CustomerRevision.class);
		// "method-execution" marks the join point kind, and the modifiers string "1" is read as
		// reflection modifier flags, matching Modifier.PUBLIC. The method name "setFirstName" is
		// what the advice later cuts to firstName; the final integer argument is copied as given.
		setFirstNameJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setFirstName", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "firstName", "", "void"), 100);
		// The method name here must match the real setter name, since the advice derives the event
		// property from it and not from the field name.
		setLastNameJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setLastName", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "lastName", "", "void"), 108);
		// Assignments are not in field order, but each join point field is set exactly once.
		setBusinessTypeJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setBusinessType", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "businessType", "", "void"), 180);
		setSalutationJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setSalutation", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "salutation", "", "void"), 188);
		// The parameter type is given as java.lang.Integer to match setNumberOfContinuous's real
		// signature.
		setNumberOfContinuousJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setNumberOfContinuous", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.Integer", "numberOfContinuous", "", "void"), 196);
		// The Boolean setters declare java.lang.Boolean as their parameter type in the signature.
		setTaxExemptIndJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setTaxExemptInd", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.Boolean", "taxExemptInd", "", "void"), 204);
		setNicknameJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setNickname", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "nickname", "", "void"), 212);
		setTaxExemptCommentJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setTaxExemptComment", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "taxExemptComment", "", "void"), 220);
		setAssociateDivisionsJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAssociateDivisions", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.Boolean", "associateDivisions", "", "void"), 228);
		// The argument list is wrapped across lines but follows the same order: modifiers, name,
		// declaring type, parameter type, parameter name, exceptions, return type.
		setAssociateBusinessEntityJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAssociateBusinessEntity",
				"com.belvodex.ipb.crm.domain.audit.CustomerRevision", "java.lang.Boolean", "associateBusinessEntity", "",
				"void"), 236);
		setAssociateEmploymentJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAssociateEmployment", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.Boolean", "associateEmployment", "", "void"), 244);
		setDeceasedJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setDeceased", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.Boolean", "deceased", "", "void"), 252);
		// setMiddleNameJoinPoint is built here, after the death-related fields, not beside
		// firstName and lastName; order does not matter because all are set before any setter
		// runs.
		setMiddleNameJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setMiddleName", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "middleName", "", "void"), 116);
		setDeathNotificationReceivedJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setDeathNotificationReceived",
				"com.belvodex.ipb.crm.domain.audit.CustomerRevision", "java.lang.Boolean", "deathNotificationReceived",
				"", "void"), 260);
		// Uses java.util.Date as the parameter type, like setBirthDateJoinPoint.
		setDeathDateJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setDeathDate", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.util.Date", "deathDate", "", "void"), 268);
		setDesignationCdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setDesignationCd", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "designationCd", "", "void"), 276);
		setDesignationDescriptionJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setDesignationDescription",
				"com.belvodex.ipb.crm.domain.audit.CustomerRevision", "java.lang.String", "designationDescription", "",
				"void"), 284);
		// setSuffixJoinPoint and the next five assignments complete the set of 24; a setter whose
		// join point is never assigned would fail with a NullPointerException only when listeners
		// exist.
		setSuffixJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setSuffix", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "suffix", "", "void"), 124);
		setBirthDateJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setBirthDate", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.util.Date", "birthDate", "", "void"), 132);
		setGenderCdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setGenderCd", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "genderCd", "", "void"), 140);
		setMaritalStatusCdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setMaritalStatusCd", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "maritalStatusCd", "", "void"), 148);
		setTaxIdJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setTaxId", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "taxId", "", "void"), 156);
		setLegalNameJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setLegalName", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "legalName", "", "void"), 164);
		// Last assignment; after initJoinPoints returns, every static join point field declared
		// above holds a value.
		setDbaNameJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setDbaName", "com.belvodex.ipb.crm.domain.audit.CustomerRevision",
				"java.lang.String", "dbaName", "", "void"), 172);
	}
}
