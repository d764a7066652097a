package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.IndexColumn;

/**
 * Risk item entity. Its setters fire a property change before assigning, and the forms getter
 * returns the list wrapped for change tracking. Location, marketing, forms and additional
 * interests are saved and deleted together with the item.
 */
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class RiskItem extends UniqueBaseEntity implements 
		CreateTimeAware, Numbered, 
		Displayable, PremiumHolder, FormContainer, PremiumCappingHolder, Observable {
	
	/**
	 * Column holds at most 50 characters.
	 */
	@Column(length = 50)
	private String itemName;
	
	/**
	 * Column holds at most 20 characters.
	 */
	@Column(length = 20)
	private String territoryCd;
	
	private Integer seqNo;
	
	/**
	 * Cascade is declared for both JPA and Hibernate, so persisting or removing the item does the
	 * same to its location.
	 */
	@OneToOne(cascade={CascadeType.ALL})
	@JoinColumn(name="RiskItem_ID")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	private Location location;
	
	/**
	 * No column name is given, so the provider's default join column name applies.
	 */
	@OneToOne(cascade={CascadeType.ALL})
	@JoinColumn
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	private MarketingEntity marketing;
	
	/**
	 * The list order is stored in seqIdx, so reordering the list rewrites that column. A form
	 * removed from the list is deleted as an orphan. BatchSize loads the forms of up to 20 risk
	 * items in one query.
	 */
	@OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.EAGER)
	@JoinColumn(name="RiskItem_ID")
	@IndexColumn(name="seqIdx")
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@BatchSize(size = 20)
	private List<Form> forms;
	
	/**
	 * Same mapping rules as forms: stored order in seqIdx, orphan delete, eager load, batches of
	 * 20.
	 */
	@OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.EAGER)
	@JoinColumn(name="RiskItem_ID")
	@IndexColumn(name="seqIdx")
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@BatchSize(size = 20)
	private List<AdditionalInterest> additionalInterests;
	
	/**
	 * This flag is stored on its own; its setter never looks at or changes additionalInterests.
	 */
	private Boolean additionalIntExistsInd;

	// Setter advice: fires a property change to registered listeners before delegating to the plain setter.
	private static final void setCoverages_aroundBody9$advice(RiskItem ajc$this, List coverages,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The event path runs only when a support object exists and has at least one listener.
		// Otherwise the old value is never read and no event fires.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			// The old value must be read before the assignment below, or the event would carry the
			// new value as both old and new.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// The property name comes from the method name: "setCoverages" loses "set" to give
			// "Coverages", then its first letter is lowercased to give "coverages". A name of only
			// three characters would make substring(0, 1) throw.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			// Listeners are notified before the field changes, so a listener that reads the getter
			// still sees the old value. If this call throws, the assignment is skipped.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setCoverages_aroundBody8((RiskItem) observed, (List) param);
			return;
		}
		// No listeners: plain assignment, with no event.
		AroundClosure closure = ajc$aroundClosure;
		setCoverages_aroundBody8((RiskItem) observed, (List) param);
	}

	/**
	 * Raw field read that the getter advice wraps.
	 */
	private static final List getForms_aroundBody10(RiskItem ajc$this) {
		return ajc$this.forms;
	}

	// Getter advice: wraps the returned list in a NotifyingList attached to the change-tracking hierarchy.
	private static final List getForms_aroundBody11$advice(RiskItem ajc$this, PropertySupportAspect ajc$aspectInstance,
			Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		AroundClosure closure = ajc$aroundClosure;
		// The raw list is read first. Each early return below hands it back unwrapped, so edits
		// made through it raise no change notifications.
		List current = getForms_aroundBody10((RiskItem) observed);
		// A change holder whose change summary is not tracking gets the raw list.
		if (observed instanceof IChangeHolder
				&& !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed)
				.isTracking()) {
			return current;
		}
		// An object that is not a change holder and has no hierarchy roots gets the raw list.
		if (!(observed instanceof IChangeHolder)
				&& PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed)
				.isEmpty()) {
			return current;
		}
		// "getForms" loses "get" to give "Forms", then becomes "forms". The same name is used for
		// the non-navigable check and the hierarchy attachment.
		String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
		String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
				.append(methodName.substring(1)).toString();
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
				propertyName)) {
			return current;
		}
		// A list that is already a NotifyingList is re-attached instead of wrapped again, so
		// repeated calls do not nest wrappers. Roots, listeners and hierarchies are attached on
		// every call.
		if (current != null && current instanceof NotifyingList) {
			NotifyingList nList = (NotifyingList) current;
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
					nList);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
					nList, propertyName);
			return current;
		}
		NotifyingList nf;
		// The wrapper is never written back to the field. A null field therefore stays null, and
		// each call builds a fresh wrapper around the stored list.
		if (current != null) {
			nf = new NotifyingList(current, propertyName, observed);
		} else {
			nf = new NotifyingList(propertyName, observed);
		}
		// The same three steps in the same order as the re-attach branch: roots, then listeners,
		// then hierarchies.
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
				nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
				nf, propertyName);
		return nf;
	}

	/**
	 * Plain assignment, reached only through the advice below.
	 */
	private static final void setForms_aroundBody12(RiskItem ajc$this, List forms) {
		ajc$this.forms = forms;
	}

	/**
	 * Same flow as the other setters, under property name "forms". The list is stored exactly as
	 * passed, including a NotifyingList taken from the getter.
	 */
	private static final void setForms_aroundBody13$advice(RiskItem ajc$this, List forms,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setForms_aroundBody12((RiskItem) observed, (List) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setForms_aroundBody12((RiskItem) observed, (List) param);
	}

	private static final void setItemName_aroundBody14(RiskItem ajc$this, String itemName) {
		ajc$this.itemName = itemName;
	}

	/**
	 * Setter flow for "itemName": an event fires only when listeners exist, and always before the
	 * assignment.
	 */
	private static final void setItemName_aroundBody15$advice(RiskItem ajc$this, String itemName,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setItemName_aroundBody14((RiskItem) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setItemName_aroundBody14((RiskItem) observed, (String) param);
	}

	private static final void setLocation_aroundBody16(RiskItem ajc$this, Location location) {
		ajc$this.location = location;
	}

	/**
	 * Setter flow for "location". The event carries the old and new Location objects.
	 */
	private static final void setLocation_aroundBody17$advice(RiskItem ajc$this, Location location,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setLocation_aroundBody16((RiskItem) observed, (Location) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setLocation_aroundBody16((RiskItem) observed, (Location) param);
	}

	private static final void setMarketing_aroundBody18(RiskItem ajc$this, MarketingEntity marketing) {
		ajc$this.marketing = marketing;
	}

	/**
	 * Setter flow for "marketing".
	 */
	private static final void setMarketing_aroundBody19$advice(RiskItem ajc$this, MarketingEntity marketing,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setMarketing_aroundBody18((RiskItem) observed, (MarketingEntity) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setMarketing_aroundBody18((RiskItem) observed, (MarketingEntity) param);
	}

	private static final void setTerritoryCd_aroundBody20(RiskItem ajc$this, String territoryCd) {
		ajc$this.territoryCd = territoryCd;
	}

	/**
	 * Setter flow for "territoryCd".
	 */
	private static final void setTerritoryCd_aroundBody21$advice(RiskItem ajc$this, String territoryCd,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setTerritoryCd_aroundBody20((RiskItem) observed, (String) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setTerritoryCd_aroundBody20((RiskItem) observed, (String) param);
	}

	private static final void setSeqNo_aroundBody22(RiskItem ajc$this, Integer seqNo) {
		ajc$this.seqNo = seqNo;
	}

	/**
	 * Setter flow for "seqNo". Passing null stores null.
	 */
	private static final void setSeqNo_aroundBody23$advice(RiskItem ajc$this, Integer seqNo,
			PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setSeqNo_aroundBody22((RiskItem) observed, (Integer) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setSeqNo_aroundBody22((RiskItem) observed, (Integer) param);
	}

	private static final void setAdditionalIntExistsInd_aroundBody24(RiskItem ajc$this, Boolean additionalIntExistsInd) {
		ajc$this.additionalIntExistsInd = additionalIntExistsInd;
	}

	/**
	 * Setter flow for "additionalIntExistsInd".
	 */
	private static final void setAdditionalIntExistsInd_aroundBody25$advice(RiskItem ajc$this,
			Boolean additionalIntExistsInd, PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
			AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = ajc$aroundClosure;
			setAdditionalIntExistsInd_aroundBody24((RiskItem) observed, (Boolean) param);
			return;
		}
		AroundClosure closure = ajc$aroundClosure;
		setAdditionalIntExistsInd_aroundBody24((RiskItem) observed, (Boolean) param);
	}

	/**
	 * Raw read of additionalInterests. This body does not wrap the list itself.
	 */
	private static final List getAdditionalInterests_aroundBody26(RiskItem ajc$this) {
		return ajc$this.additionalInterests;
	}
	
}
