/*
 * A persistent entity that holds two strings about an import error report, and whose setters
 * report changes to property-change listeners through PropertySupportAspect. Each public setter
 * passes the new value and a static join-point descriptor to a private advice method. If the
 * entity's PropertyChangeSupport is non-null and has listeners, that method reads the old value,
 * derives the property name from the setter's name, fires the change and then assigns the field;
 * otherwise it only assigns. The static initializer must fill ajc$tjp_0 and ajc$tjp_1 before any
 * setter runs, and the constructor lets the aspect set up support and hierarchyRoots.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * JPA entity with a discriminator column, which records which entity type each row holds when
 * subclasses share its mapping.
 */
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class ImportDetail extends BaseEntity implements Observable {

	private String errorReportDocumentId;

	private String errorReportName;

	private static JoinPoint.StaticPart ajc$tjp_0;

	private static JoinPoint.StaticPart ajc$tjp_1;

	static {
		// Runs once, before any instance exists, so the descriptors the setters pass are already
		// set on their first call.
		ajc$preClinit();
	}

	/**
	 * Lets PropertySupportAspect give support and hierarchyRoots their initial values; if support
	 * stayed null, the setters would only assign and never notify.
	 */
	public ImportDetail() {
		PropertySupportAspect
				.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect
				.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	/**
	 * Transient, so JPA does not persist it and Java serialization skips it; while it is null or
	 * has no listeners, the setters take the plain assignment path.
	 */
	@NotNavigable
	public transient PropertyChangeSupport support;

	@NotNavigable
	public transient Set hierarchyRoots;

	public String getErrorReportDocumentId() {
		return errorReportDocumentId;
	}

	/**
	 * The new value is passed twice, as errorReportDocumentId and as param; the advice assigns
	 * from param, and the null closure argument is not read there.
	 */
	public void setErrorReportDocumentId(String errorReportDocumentId) {
		setErrorReportDocumentId_aroundBody1$advice(this, errorReportDocumentId,
				PropertySupportAspect.aspectOf(), this, errorReportDocumentId, null, ajc$tjp_0);
	}
	
	public String getErrorReportName() {
		return errorReportName;
	}

	public void setErrorReportName(String errorReportName) {
		setErrorReportName_aroundBody3$advice(this, errorReportName,
				PropertySupportAspect.aspectOf(), this, errorReportName, null, ajc$tjp_1);
	}

	//---- HERE ALL THE CODE RESPONSIBLE FOR THE ASPECT FUNCTIONALITY ----------------
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return support;
	}

	/**
	 * Accessors through which PropertySupportAspect reads and writes the fields it declares for
	 * Observable.
	 */
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(
			PropertyChangeSupport support ) {
		this.support = support;
	}

	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}

	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(
			Set hierarchyRoots ) {
		this.hierarchyRoots = hierarchyRoots;
	}

	private static final void setErrorReportDocumentId_aroundBody0(ImportDetail ajc$this,
			String errorReportDocumentId) {
		ajc$this.errorReportDocumentId = errorReportDocumentId;
	}

	// Notifies registered listeners of the change, then assigns the new value.
	private static final void setErrorReportDocumentId_aroundBody1$advice(ImportDetail ajc$this,
			String errorReportDocumentId, PropertySupportAspect ajc$aspectInstance, Observable observed,
			Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The listener count is checked so that the old value is read and the property name built
		// only when someone will receive the event.
		if (PropertySupportAspect
				.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect
						.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			// Read before the assignment below, so listeners receive the value being replaced.
			Object oldValue = PropertySupportAspect
					.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(
							observed, thisJoinPointStaticPart.getSignature());
			// Drops the leading "set" and lowercases the first letter, so setErrorReportDocumentId
			// gives ErrorReportDocumentId and then errorReportDocumentId.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// observed is both the event source and the target. The event fires before the field
			// changes, so a listener that calls the getter during the event still sees the old
			// value.
			PropertySupportAspect
					.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
							observed, observed, propertyName, oldValue, param);
			setErrorReportDocumentId_aroundBody0((ImportDetail) observed, (String) param);
			return;
		}
		setErrorReportDocumentId_aroundBody0((ImportDetail) observed, (String) param);
	}

	private static final void setErrorReportName_aroundBody2(ImportDetail ajc$this, String errorReportName) {
		ajc$this.errorReportName = errorReportName;
	}

	// Notifies registered listeners of the change, then assigns the new value.
	private static final void setErrorReportName_aroundBody3$advice(ImportDetail ajc$this,
			String errorReportName, PropertySupportAspect ajc$aspectInstance, Observable observed,
			Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect
				.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect
						.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect
					.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(
							observed, thisJoinPointStaticPart.getSignature());
			// Same derivation as above, so setErrorReportName yields errorReportName.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect
					.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
							observed, observed, propertyName, oldValue, param);
			setErrorReportName_aroundBody2((ImportDetail) observed, (String) param);
			return;
		}
		setErrorReportName_aroundBody2((ImportDetail) observed, (String) param);
	}

	/**
	 * Registration, firing and removal all pass this entity to PropertySupportAspect's Observable
	 * methods and hold no logic here.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect
				.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(
						this, listener);
	}

	public void firePropertyChange(Object object, String property,
			Object oldValue, Object newValue) {
		PropertySupportAspect
				.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(
						this, object, property, oldValue, newValue);
	}

	/**
	 * Returns what the aspect's hierarchyRoots method yields for this entity, typed as a raw Set.
	 */
	public Set hierarchyRoots() {
		return PropertySupportAspect
				.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener ){
		PropertySupportAspect
				.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(
						this, listener);
	}

	/**
	 * Builds the method signatures the advice reads through getSignature(); their names
	 * setErrorReportDocumentId and setErrorReportName drive the property-name derivation. Renaming
	 * a setter without changing its string here would make its events carry the old property name.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("ImportDetail.java", ImportDetail.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setErrorReportDocumentId", "com.belvodex.ipb.policy.domain.ImportDetail",
						"java.lang.String", "errorReportDocumentId", "", "void"), 49);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setErrorReportName", "com.belvodex.ipb.policy.domain.ImportDetail",
						"java.lang.String", "errorReportName", "", "void"), 67);
	}

}
