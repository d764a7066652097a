/*
 * Holds the detail of one insurance policy as a persistent entity: insured parties, risk items,
 * coverages, forms, questionnaire answers, losses, quote, premium and capping variations,
 * discounts, component states and several one-to-one parts, all mapped to child rows through JPA
 * and Hibernate annotations. Each public set... property setter passes its value to a static
 * advice helper. When the shared PropertyChangeSupport has listeners, that helper reads the old
 * value, derives the property name from a static join point signature and fires a change event,
 * then applies the value through a matching body helper. Most collection getters go through a
 * helper that returns the raw collection unless change tracking is active; otherwise it returns a
 * NotifyingList or NotifyingMap wired to the entity's roots, listeners and hierarchies. The join
 * point descriptors are built once in the static initializer, and the constructor sets up the
 * aspect state before creating the empty collections.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.QuestionAnswer;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.util.IndirectionMap;
import com.belvodex.ipb.policy.domain.components.management.impl.State;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

@Entity
@DiscriminatorColumn
@XmlAccessorType(XmlAccessType.FIELD)
@CanExtend
@CanInvoke
public class PolicyDetail extends UniqueBaseEntity implements CreateTimeAware,
		PremiumCappingHolder, Observable {
	/**
	 * Join column that most child collections and the policyAdditionalInfo link share. Each child
	 * table gets its own column of this name pointing back at the owning PolicyDetail row. It is
	 * protected, so subclasses can reuse the same column name in their own mappings.
	 */
	protected static final String FK_NAME = "POLICYDETAIL_ID";
	/**
	 * Join column used only by the policyQuestionnaire map, which keeps questionnaire rows apart
	 * from the other children that use FK_NAME.
	 */
	private static final String FK_NAME_POLICY_QUESTIONNAIRE = "PolicyDetail_ID_PolicyQues";
	
	/**
	 * Serialization version for Java serialization. Changing it makes previously serialized
	 * PolicyDetail streams fail to deserialize against this class.
	 */
	private static final long serialVersionUID = -886604750952599656L;

	/**
	 * Ordered list whose position is stored in seqIdx. It is loaded eagerly, with one subselect
	 * for all parents loaded together. Cascade ALL saves and deletes children with the parent, and
	 * orphanRemoval deletes a child row once it is removed from the list. getMainInsured scans
	 * this list to pick the policy holder.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@Fetch(FetchMode.SUBSELECT)
	private List<InsuredPrincipal> insuredAndPrincipals;
	
	/**
	 * Risk items share the mapping of the insured list: ordered by seqIdx, eager with a subselect,
	 * and cascaded with orphan removal through the FK_NAME column.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@Fetch(FetchMode.SUBSELECT)
	private List<RiskItem> riskItems;
	
	/**
	 * Unordered set of party records that share FK_NAME and a named foreign key constraint. It is
	 * held in a HashSet, so membership depends on each element's equals and hashCode. Its getter
	 * returns the set directly without tracking.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@ForeignKey(name = "FK_PolicyDetail_Parties")
	private Set<GeneralPartyInfoEntity> parties;

	/**
	 * Additional interests use their own literal join column and a named foreign key. As with
	 * parties, the getter returns the HashSet itself and never wraps it for change tracking.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "PolicyDetail_ID")
	@ForeignKey(name = "FK_AddiInterest_PolicyDetail")
	private Set<AdditionalInterestEntity> additionalInterests;

	/**
	 * Deprecated single prior-policy link kept next to otherOrPriorPolicyList. The two are
	 * independent fields, and nothing here copies one into the other. Its getter creates an empty
	 * instance on first read.
	 */
	@Deprecated
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	private OtherOrPriorPolicy otherOrPriorPolicy;
	
	/**
	 * List form of other or prior policies, ordered by seqIdx and cascaded with orphan removal.
	 * The constructor assigns it two times, so any fresh instance holds an empty ArrayList.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	private List<OtherOrPriorPolicy> otherOrPriorPolicyList;
	/**
	 * Plain column. Its setter fires a change event when listeners exist; its getter reads the
	 * field directly.
	 */
	private String mailPolicyTo;

	/**
	 * Ordered forms list. getPremiumBearingForms filters it by type, and findFormCoverage links
	 * those forms back to entries of coverageList.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	private List<Form> forms;

	/**
	 * Primary store for coverages. The deprecated coverages map view, setCoverages,
	 * getCoverageMultimap and the form-coverage lookup all read or rewrite this one list, so order
	 * and contents set here are what every coverage accessor sees.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@MapKey(name = "coverageCd")
	private List<Coverage> coverageList;

	/**
	 * Questionnaire answers keyed by each QuestionAnswer's questionCd, joined through the separate
	 * questionnaire column. Because the key comes from the entity, a map key that differs from the
	 * answer's own code is not what is stored.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME_POLICY_QUESTIONNAIRE)
	@MapKey(name = "questionCd")
	private Map<String, QuestionAnswer> policyQuestionnaire;

	/**
	 * One-to-one additional info, cascaded by both the JPA and the Hibernate cascade annotations.
	 * The getter creates an empty instance when this is null, so callers never receive null from
	 * it.
	 */
	@OneToOne(cascade=CascadeType.ALL)
	@JoinColumn(name = FK_NAME)
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	private PolicyAdditionalInfo policyAdditionalInfo;

	/**
	 * Losses list, ordered by seqIdx and cascaded with orphan removal like the other ordered
	 * children.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	private List<LossInfo> losses;
	
	/**
	 * Deprecated eager one-to-one with its own join column. Only the setter goes through the
	 * advice; the getter reads the field directly.
	 */
	@Deprecated
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "SUP_INFO_FK")
	private SupplementalInfoType supplementalInfo;

	/** Transient property **/
	@Deprecated
	@Transient
	@XmlTransient
	private Map driverRelationship;

	/**
	 * Quote variations in a LinkedList on new instances, ordered by seqIdx. selectedVariation is
	 * mapped separately, and no code here requires the selected entry to be in this list.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	private List<QuoteVariation> quoteVariations;

	/**
	 * The unique join column means a given QuoteVariation row can be the selected one for at most
	 * one PolicyDetail. Cascade ALL also persists the selected object through this link, not only
	 * through quoteVariations.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "selectedQuoteVariation_id", unique = true)
	private QuoteVariation selectedVariation;

	/**
	 * Premium variations, ordered and cascaded like the quote variations and held in a LinkedList
	 * on new instances.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	private List<PremiumVariation> premiumVariations;

	/**
	 * Endorsement form variations. The annotations sit in a different order from the neighbouring
	 * fields, which has no effect on the mapping.
	 */
	@IndexColumn(name = "seqIdx")
	@JoinColumn(name = FK_NAME)
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	private List<EndorsementFormVariation> endorsementFormVariations;

	/**
	 * Discount entries, ordered by seqIdx and cascaded with orphan removal.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	private List<DiscountEntity> discounts;

	/**
	 * Stored with date and time. It is exposed through CreateTimeAware as
	 * getCreateTime/setCreateTime, so the change events for it carry the property name createTime,
	 * not createdOn.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdOn;

	/**
	 * One-to-one capping settings with orphanRemoval. Replacing the value through
	 * setPremiumCapping lets the persistence provider delete the old row. getPremiumCapping
	 * satisfies PremiumCappingHolder.
	 */
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "premiumCapping_Id")
	@ForeignKey(name = "FK_policyDetail_premiumCapping")
	private PremiumCapping premiumCapping;
	
	/**
	 * Eager one-to-one delivery details with orphan removal. Its getter returns the field
	 * directly, and its setter fires events.
	 */
	@OneToOne(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "deliveryDetails_id")
	private DeliveryDetails deliveryDetails;

	/**
	 * Capping variations join through the literal POLICYDETAIL_ID column, the same text as
	 * FK_NAME, with their own named foreign key.
	 */
	@IndexColumn(name="seqIdx")
	@OneToMany(cascade=CascadeType.ALL, orphanRemoval=true,fetch=FetchType.EAGER)
	@JoinColumn(name="POLICYDETAIL_ID")
	@ForeignKey(name="FK_cappingVar_policySummary")
	private List<CappingVariation> cappingVariations;

	@OneToMany(targetEntity=State.class, cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name="seqIdx")
	@BatchSize(size=20)
	private List<com.belvodex.ipb.policy.domain.components.management.State> componentStates;

	/**
	 * Shared Guava key function for grouping coverages by code, used by getCoverageMultimap.
	 * Coverage codes can repeat in coverageList, which is why the grouping builds a multimap
	 * rather than a map.
	 */
	public static final Function<Coverage, String> COVERAGE_CODE_AS_KEY = new Function<Coverage, String>() {
		@Override
		public String apply(Coverage input) {
			return input.getCoverageCd();
		}
	};

	/**
	 * Creates every persisted collection field as an empty mutable collection, so a new instance
	 * returns non-null collections until a setter stores null. Single-valued links start as null,
	 * and driverRelationship, which is not persisted, also stays null.
	 */
	public PolicyDetail() {
		super();
		// The aspect's field initialisers run right after super(), before the collections are
		// created. They give the support and hierarchyRoots fields their starting values, which
		// the setter and getter advice read.
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
		PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
		otherOrPriorPolicyList = new ArrayList<OtherOrPriorPolicy>();
		coverageList = new ArrayList<Coverage>();
		policyQuestionnaire = new HashMap<String, QuestionAnswer>();
		quoteVariations = new LinkedList<QuoteVariation>();
		premiumVariations = new LinkedList<PremiumVariation>();
		cappingVariations = new ArrayList<>();
		insuredAndPrincipals = new ArrayList<InsuredPrincipal>();
		otherOrPriorPolicyList = new ArrayList<OtherOrPriorPolicy>();
		forms = new ArrayList<Form>();
		losses = new ArrayList<LossInfo>();
		// Hash-based sets keep no insertion order and rely on the element equals and hashCode,
		// unlike the list fields, which keep their seqIdx order.
		parties = new HashSet<GeneralPartyInfoEntity>();
		riskItems = new ArrayList<RiskItem>();
		additionalInterests = new HashSet<AdditionalInterestEntity>();
		discounts = new ArrayList<DiscountEntity>();
		endorsementFormVariations = new LinkedList<EndorsementFormVariation>();
		// Uses the diamond form; the element type is the management State interface declared on
		// the field.
		componentStates = new ArrayList<>();
	}

	/**
	 * Read straight from the field, with no tracking wrapper, because the value is a String.
	 */
	public String getMailPolicyTo() {
		return this.mailPolicyTo;
	}

	/**
	 * Lazily creates the additional info object. The assignment bypasses setPolicyAdditionalInfo,
	 * so no change event is fired for this creation, and later calls return the same instance.
	 */
	public PolicyAdditionalInfo getPolicyAdditionalInfo() {
		if (this.policyAdditionalInfo == null) {
			this.policyAdditionalInfo = new PolicyAdditionalInfo();
		}
		return this.policyAdditionalInfo;
	}

	/**
	 * Routes through the advice helper so that listeners, if any, get a policyAdditionalInfo
	 * change event before the field is assigned.
	 */
	public void setPolicyAdditionalInfo(
			PolicyAdditionalInfo policyAdditionalInfo) {
		setPolicyAdditionalInfoAdvice(this, policyAdditionalInfo, PropertySupportAspect.aspectOf(), this,
				policyAdditionalInfo, null, setPolicyAdditionalInfoJoinPoint);
	}

	/**
	 * Fires a mailPolicyTo event when listeners exist, then assigns the field.
	 */
	public void setMailPolicyTo(String mailPolicyTo) {
		setMailPolicyToAdvice(this, mailPolicyTo, PropertySupportAspect.aspectOf(), this, mailPolicyTo, null,
				setMailPolicyToJoinPoint);
	}

	/**
	 * The result is either the stored list or, while tracking is active, a NotifyingList built
	 * around it. Callers cannot count on getting the field's own object back.
	 */
	public List<InsuredPrincipal> getInsuredAndPrincipals() {
		return getInsuredAndPrincipalsAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getInsuredAndPrincipalsJoinPoint);
	}

	/**
	 * Same tracking rules as getInsuredAndPrincipals, applied to riskItems under the property name
	 * riskItems.
	 */
	public List<RiskItem> getRiskItems() {
		return getRiskItemsAdvice(this, PropertySupportAspect.aspectOf(), this, null, getRiskItemsJoinPoint);
	}
	
	/**
	 * Stores the list object given; null is accepted and later makes getMainInsured return a new
	 * empty InsuredPrincipal.
	 */
	public void setInsuredAndPrincipals(List<InsuredPrincipal> val) {
		setInsuredAndPrincipalsAdvice(this, val, PropertySupportAspect.aspectOf(), this, val, null,
				setInsuredAndPrincipalsJoinPoint);
	}
		
	/**
	 * Assigns the given list object as the new riskItems after any change event.
	 */
	public void setRiskItems(List<RiskItem> riskItems) {
		setRiskItemsAdvice(this, riskItems, PropertySupportAspect.aspectOf(), this, riskItems, null,
				setRiskItemsJoinPoint);
	}

	/**
	 * Lazily creates an empty prior-policy object on first read. The direct assignment fires no
	 * event, and the new object is also reachable for cascade from then on.
	 */
	@Deprecated
	public OtherOrPriorPolicy getOtherOrPriorPolicy() {
		if (otherOrPriorPolicy == null) {
			otherOrPriorPolicy = new OtherOrPriorPolicy();
		}
		return otherOrPriorPolicy;
	}

	/**
	 * Deprecated setter that still fires an otherOrPriorPolicy event before assigning.
	 */
	@Deprecated
	public void setOtherOrPriorPolicy(OtherOrPriorPolicy val) {
		setOtherOrPriorPolicyAdvice(this, val, PropertySupportAspect.aspectOf(), this, val, null,
				setOtherOrPriorPolicyJoinPoint);
	}
	
	/**
	 * Tracking-aware access to the primary coverage list. Lists returned here are what
	 * getCoverages and getCoverageMultimap build from only when the same underlying list is still
	 * in the field.
	 */
	public List<Coverage> getCoverageList() {
		return getCoverageListAdvice(this, PropertySupportAspect.aspectOf(), this, null, getCoverageListJoinPoint);
	}

	/**
	 * Replaces the coverage list object itself. Compare setCoverages, which keeps the list object
	 * and rewrites its contents.
	 */
	public void setCoverageList(List<Coverage> coverages) {
		setCoverageListAdvice(this, coverages, PropertySupportAspect.aspectOf(), this, coverages, null,
				setCoverageListJoinPoint);
	}

	/**
	 * Builds an immutable snapshot from the raw field, not a live view. Example: coverages c1
	 * (code A), c2 (code B) and c3 (code A) give A→[c1, c3] and B→[c2], with list order kept
	 * inside each key. Guava's index rejects null keys, so a coverage with a null code makes this
	 * throw.
	 */
	public Multimap<String, Coverage> getCoverageMultimap() {
		return Multimaps.index(coverageList, COVERAGE_CODE_AS_KEY);
	}
	
	/**
	 * Converts a list of coverages into a map with coverage code as a key.
	 * 
	 * @deprecated Use {@link #getCoverageMultimap()} instead.
	 */
	@Deprecated
	@Transient
	public Map<String, Coverage> getCoverages() {
		// Builds the map through getCoveragesAdvice. The body creates a new IndirectionMap over
		// coverageList on each call, so two calls never return the same map object.
		return getCoveragesAdvice(this, PropertySupportAspect.aspectOf(), this, null, getCoveragesJoinPoint);
	}

	@Deprecated
	public void setCoverages(Map<String, Coverage> map) {
		// Rewrites coverageList in place from the map's values through setCoveragesAdvice. Only
		// the values are used; the keys are dropped.
		setCoveragesAdvice(this, map, PropertySupportAspect.aspectOf(), this, map, null, setCoveragesJoinPoint);
	}

	/**
	 * Tracking-aware access to the forms list under the property name forms.
	 */
	public List<Form> getForms() {
		return getFormsAdvice(this, PropertySupportAspect.aspectOf(), this, null, getFormsJoinPoint);
	}

	/**
	 * Assigns the forms list object after any forms change event.
	 */
	public void setForms(List<Form> forms) {
		setFormsAdvice(this, forms, PropertySupportAspect.aspectOf(), this, forms, null, setFormsJoinPoint);
	}

	/**
	 * Returns only the forms that are PremiumBearingForm instances. Guava's Iterables.filter gives
	 * a lazy view, so later changes to the forms list show up when the result is iterated again. A
	 * null forms field gives an empty immutable list instead of failing.
	 */
	@Transient
	public Iterable<PremiumBearingForm> getPremiumBearingForms() {
		return forms != null ? Iterables.filter(forms, PremiumBearingForm.class) : ImmutableList.<PremiumBearingForm> of();
	}

	/**
	 * Same lazy type filter over coverageList, selecting the form-linked coverages. A null list
	 * gives an empty result.
	 */
	private Iterable<FormCoverageEntity> getFormCoverages() {
		return coverageList != null ? Iterables.filter(coverageList, FormCoverageEntity.class) : ImmutableList.<FormCoverageEntity> of();
	}
	
	/**
	 * Finds the first form-linked coverage whose oid equals the form's coverage oid, or null when
	 * none matches. Example: coverages with oids 7 and 9 and a form pointing at 9 return the
	 * second. The form argument must be non-null, since its getCoverageOid is read for each
	 * candidate.
	 */
	@Transient
	public FormCoverageEntity findFormCoverage(final PremiumBearingForm form) {
		return Iterables.tryFind(getFormCoverages(), new Predicate<FormCoverageEntity>() {
			@Override
			public boolean apply(FormCoverageEntity input) {
				// The comparison calls equals on the coverage's own oid with the form's
				// coverageOid as argument.
				return input.getOid().equals(form.getCoverageOid());
			}
		}).orNull();
	}
	
	/**
	 * Picks the main insured: the first entry with the policyHolder role, else the first entry of
	 * any role, else null for an empty list. Example: roles [other, policyHolder, policyHolder]
	 * return the second entry, and roles [other, other] return the first.
	 */
	@Transient
	public InsuredPrincipal getMainInsured() {  
        InsuredPrincipal mainInsured = null;  
        // A null list yields a new InsuredPrincipal that is not added to the list. So null comes
        // back only when the list exists but is empty, not when it is missing.
        if (insuredAndPrincipals == null) {  
        	return new InsuredPrincipal();
        }  
          
        // Reads the field directly, bypassing the tracking getter. equals is called on the enum
        // constant, so an entry with a null role simply does not match. The break keeps the first
        // holder found.
        for (InsuredPrincipal insured : insuredAndPrincipals) {  
            if (InsuredOrPrincipalRole.policyHolder.equals(insured  
                    .getPrincipalRoleCd())) {  
                mainInsured = insured;  
                break;  
            }  
        }  
        // Fallback when no entry has the holder role. The repeated null test has no effect here,
        // since the null case already returned above.
        if (mainInsured == null && insuredAndPrincipals != null && !insuredAndPrincipals.isEmpty()) {  
            mainInsured = insuredAndPrincipals.get(0);  
        }  
        return mainInsured;  
    }

	/**
	 * Tracking-aware access to the questionnaire map, wrapped in a NotifyingMap while tracking is
	 * active.
	 */
	public Map<String, QuestionAnswer> getPolicyQuestionnaire() {
		return getPolicyQuestionnaireAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getPolicyQuestionnaireJoinPoint);
	}

	/**
	 * Assigns the map object after any policyQuestionnaire event. Map keys are not checked against
	 * the answers' own codes here.
	 */
	public void setPolicyQuestionnaire(Map<String, QuestionAnswer> policyQuestionnaire) {
		setPolicyQuestionnaireAdvice(this, policyQuestionnaire, PropertySupportAspect.aspectOf(), this,
				policyQuestionnaire, null, setPolicyQuestionnaireJoinPoint);
	}
	
	/**
	 * Tracking-aware access to the losses list.
	 */
	public List<LossInfo> getLosses() {
		return getLossesAdvice(this, PropertySupportAspect.aspectOf(), this, null, getLossesJoinPoint);
	}

	/**
	 * Assigns the losses list after any losses event.
	 */
	public void setLosses(List<LossInfo> losses) {
		setLossesAdvice(this, losses, PropertySupportAspect.aspectOf(), this, losses, null, setLossesJoinPoint);
	}
	
	/**
	 * Goes through the map tracking helper even though the field is transient and starts null. In
	 * tracking mode a null field still yields a NotifyingMap built from the property name and
	 * entity alone.
	 */
	@Deprecated
	public Map getDriverRelationship() {
		return getDriverRelationshipAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getDriverRelationshipJoinPoint);
	}

	/**
	 * Deprecated transient map setter. It still fires a driverRelationship event when listeners
	 * exist.
	 */
	@Deprecated
	public void setDriverRelationship(Map driverRelationship) {
		setDriverRelationshipAdvice(this, driverRelationship, PropertySupportAspect.aspectOf(), this,
				driverRelationship, null, setDriverRelationshipJoinPoint);
	}
	
	/**
	 * Tracking-aware access to the prior policies list.
	 */
	public List<OtherOrPriorPolicy> getOtherOrPriorPolicyList() {
		return getOtherOrPriorPolicyListAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getOtherOrPriorPolicyListJoinPoint);
	}

	/**
	 * Assigns the prior policies list after any event.
	 */
	public void setOtherOrPriorPolicyList(List<OtherOrPriorPolicy> list) {
		setOtherOrPriorPolicyListAdvice(this, list, PropertySupportAspect.aspectOf(), this, list, null,
				setOtherOrPriorPolicyListJoinPoint);
	}
	
	/**
	 * Direct read, with no lazy creation and no tracking, so it can return null.
	 */
	@Deprecated
	public SupplementalInfoType getSupplementalInfo() {
		return this.supplementalInfo;
	}
	
	/**
	 * Deprecated, but still notifies listeners before assigning.
	 */
	@Deprecated
	public void setSupplementalInfo(SupplementalInfoType supplementalInfo) {
		setSupplementalInfoAdvice(this, supplementalInfo, PropertySupportAspect.aspectOf(), this, supplementalInfo,
				null, setSupplementalInfoJoinPoint);
	}

	/**
	 * Fires a parties event and then stores the set object given.
	 */
	public void setParties(Set<GeneralPartyInfoEntity> parties) {
		setPartiesAdvice(this, parties, PropertySupportAspect.aspectOf(), this, parties, null, setPartiesJoinPoint);
	}

	/**
	 * Returns the HashSet itself. Unlike the list getters it is never wrapped, so element
	 * additions and removals through it raise no tracking notifications.
	 */
	public Set<GeneralPartyInfoEntity> getParties() {
		return parties;
	}
	
	/**
	 * Direct access, with no tracking wrapper, the same as getParties.
	 */
	public Set<AdditionalInterestEntity> getAdditionalInterests() {
		return additionalInterests;
	}

	/**
	 * Fires an additionalInterests event before storing the new set.
	 */
	public void setAdditionalInterests(final Set<AdditionalInterestEntity> additionalInterests) {
		setAdditionalInterestsAdvice(this, additionalInterests, PropertySupportAspect.aspectOf(), this,
				additionalInterests, null, setAdditionalInterestsJoinPoint);
	}

	/**
	 * Tracking-aware access to the discounts list.
	 */
	public List<DiscountEntity> getDiscounts() {
		return getDiscountsAdvice(this, PropertySupportAspect.aspectOf(), this, null, getDiscountsJoinPoint);
	}

	/**
	 * Assigns the discounts list after any discounts event.
	 */
	public void setDiscounts(List<DiscountEntity> discounts) {
		setDiscountsAdvice(this, discounts, PropertySupportAspect.aspectOf(), this, discounts, null,
				setDiscountsJoinPoint);
	}

	/**
	 * Tracking-aware access to the quote variations list.
	 */
	public List<QuoteVariation> getQuoteVariations() {
		return getQuoteVariationsAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getQuoteVariationsJoinPoint);
	}

	/**
	 * Assigns the quote variations list after any event. It does not touch selectedVariation.
	 */
	public void setQuoteVariations(List<QuoteVariation> quoteVariations) {
		setQuoteVariationsAdvice(this, quoteVariations, PropertySupportAspect.aspectOf(), this, quoteVariations,
				null, setQuoteVariationsJoinPoint);
	}

	/**
	 * Direct read of the selected variation, which may be null.
	 */
	public QuoteVariation getSelectedVariation() {
		return selectedVariation;
	}

	/**
	 * Fires a selectedVariation event before assigning. The argument is not checked against
	 * quoteVariations.
	 */
	public void setSelectedVariation(QuoteVariation selectedVariation) {
		setSelectedVariationAdvice(this, selectedVariation, PropertySupportAspect.aspectOf(), this,
				selectedVariation, null, setSelectedVariationJoinPoint);
	}

	/**
	 * Tracking-aware access to the premium variations list.
	 */
	public List<PremiumVariation> getPremiumVariations() {
		return getPremiumVariationsAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getPremiumVariationsJoinPoint);
	}

	/**
	 * Assigns the premium variations list after any event.
	 */
	public void setPremiumVariations(List<PremiumVariation> premiumVariations) {
		setPremiumVariationsAdvice(this, premiumVariations, PropertySupportAspect.aspectOf(), this,
				premiumVariations, null, setPremiumVariationsJoinPoint);
	}

	/**
	 * Tracking-aware access to the endorsement form variations list.
	 */
	public List<EndorsementFormVariation> getEndorsementFormVariations() {
		return getEndorsementFormVariationsAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getEndorsementFormVariationsJoinPoint);
	}

	/**
	 * Assigns the endorsement form variations after any event.
	 */
	public void setEndorsementFormVariations(
			List<EndorsementFormVariation> endorsementFormVariations) {
		setEndorsementFormVariationsAdvice(this, endorsementFormVariations, PropertySupportAspect.aspectOf(), this,
				endorsementFormVariations, null, setEndorsementFormVariationsJoinPoint);
	}

	/**
	 * Direct read required by PremiumCappingHolder; it may be null.
	 */
	@Override
	public PremiumCapping getPremiumCapping() {
		return this.premiumCapping;
	}

	/**
	 * Fires a premiumCapping event before assigning. With orphan removal on the mapping, a
	 * replaced object is dropped on save.
	 */
	public void setPremiumCapping(PremiumCapping premiumCapping) {
		setPremiumCappingAdvice(this, premiumCapping, PropertySupportAspect.aspectOf(), this, premiumCapping, null,
				setPremiumCappingJoinPoint);
	} 
	
	/**
	 * Tracking-aware access to the capping variations list.
	 */
	public List<CappingVariation> getCappingVariations() {
		return getCappingVariationsAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getCappingVariationsJoinPoint);
	}

	/**
	 * Assigns the capping variations list after any event.
	 */
	public void setCappingVariations(List<CappingVariation> cappingVariations) {
		setCappingVariationsAdvice(this, cappingVariations, PropertySupportAspect.aspectOf(), this,
				cappingVariations, null, setCappingVariationsJoinPoint);
	}

	/**
	 * CreateTimeAware setter backed by createdOn. Its events are named createTime, after this
	 * method, not after the field.
	 */
	public void setCreateTime(Date date) {
		setCreateTimeAdvice(this, date, PropertySupportAspect.aspectOf(), this, date, null, setCreateTimeJoinPoint);
	}

	/**
	 * Direct read of createdOn with no tracking.
	 */
	public Date getCreateTime() {
		return createdOn;
	}
	
	/**
	 * Direct read of the delivery details, which may be null.
	 */
	public DeliveryDetails getDeliveryDetails() {
		return deliveryDetails;
	}

	/**
	 * Fires a deliveryDetails event before assigning.
	 */
	public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
		setDeliveryDetailsAdvice(this, deliveryDetails, PropertySupportAspect.aspectOf(), this, deliveryDetails,
				null, setDeliveryDetailsJoinPoint);
	}

	/**
	 * Tracking-aware access to the component states. Elements are typed by the management State
	 * interface.
	 */
	public List<com.belvodex.ipb.policy.domain.components.management.State> getComponentStates() {
		return getComponentStatesAdvice(this, PropertySupportAspect.aspectOf(), this, null,
				getComponentStatesJoinPoint);
	}

	/**
	 * Assigns the component states list after any event. Persisted elements must still be the impl
	 * State type named in targetEntity.
	 */
	public void setComponentStates(List<com.belvodex.ipb.policy.domain.components.management.State> componentStates) {
		setComponentStatesAdvice(this, componentStates, PropertySupportAspect.aspectOf(), this, componentStates,
				null, setComponentStatesJoinPoint);
	}

	/**
	 * Accessor through which the aspect reads the support field. The setter advice reaches it
	 * through the aspect's dispatch call rather than the field.
	 */
	public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
		return support;
	}

	/**
	 * Listener registry used by every setter advice. It is Java-transient, so it is neither
	 * serialized nor bound by JAXB field access. When it is null, setters skip events entirely.
	 */
	@NotNavigable
	public transient PropertyChangeSupport support;

	/**
	 * Lets the aspect store the support object during construction and later.
	 */
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
		this.support = support;
	}

	/**
	 * Accessor the aspect uses to read the hierarchy root set. The getter advice checks that set's
	 * emptiness before wrapping collections for entities that are not IChangeHolders.
	 */
	public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
		return hierarchyRoots;
	}

	/**
	 * Lets the aspect replace the hierarchy root set.
	 */
	public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
		this.hierarchyRoots = hierarchyRoots;
	}

	/**
	 * Raw set of hierarchy roots, transient and not navigable. An empty set turns off collection
	 * wrapping for non-IChangeHolder entities.
	 */
	@NotNavigable
	public transient Set hierarchyRoots;

	/**
	 * Performs the actual assignment for setPolicyAdditionalInfo. Both branches of the advice end
	 * here, so events and storage stay in one order.
	 */
	private static final void setPolicyAdditionalInfoBody(PolicyDetail policyDetail, PolicyAdditionalInfo policyAdditionalInfo) {
		policyDetail.policyAdditionalInfo = policyAdditionalInfo;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setPolicyAdditionalInfoAdvice(PolicyDetail policyDetail, PolicyAdditionalInfo policyAdditionalInfo,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Events are built only when a PropertyChangeSupport exists and has at least one listener.
		// Otherwise the helper skips reading the old value and just assigns at the end.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			// The old value is read through the aspect from the still-unchanged entity using the
			// join point signature, so this must come before the body helper runs.
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// Worked name: setPolicyAdditionalInfo minus its first three letters is
			// PolicyAdditionalInfo; lowering the first letter gives policyAdditionalInfo, the name
			// listeners receive.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// The event is fired with observed as the source before the field changes, so a
			// listener reading the entity still sees the old value.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setPolicyAdditionalInfoBody((PolicyDetail) observed, (PolicyAdditionalInfo) param);
			// Returning here keeps the shared assignment below from running a second time.
			return;
		}
		// No-listener path: assigns without reading the old value or building a property name.
		setPolicyAdditionalInfoBody((PolicyDetail) observed, (PolicyAdditionalInfo) param);
	}

	/**
	 * Plain assignment used by both paths of setMailPolicyToAdvice.
	 */
	private static final void setMailPolicyToBody(PolicyDetail policyDetail, String mailPolicyTo) {
		policyDetail.mailPolicyTo = mailPolicyTo;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setMailPolicyToAdvice(PolicyDetail policyDetail, String mailPolicyTo,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// A missing support object or an empty listener array both lead straight to the assignment
		// at the end.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setMailPolicyTo becomes MailPolicyTo and then mailPolicyTo, which matches the field
			// name.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// The listener is told before assignment, with the old value captured just above and
			// param as the new value.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setMailPolicyToBody((PolicyDetail) observed, (String) param);
			return;
		}
		// Path taken when nobody listens for mailPolicyTo.
		setMailPolicyToBody((PolicyDetail) observed, (String) param);
	}

	/**
	 * Returns the field exactly as stored, null included. The advice decides whether to wrap it.
	 */
	private static final List getInsuredAndPrincipalsBody(PolicyDetail policyDetail) {
		return policyDetail.insuredAndPrincipals;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getInsuredAndPrincipalsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		// Every early return below hands back this exact object, so outside tracking callers get
		// the field itself.
		List result = getInsuredAndPrincipalsBody((PolicyDetail) observed);
		// An IChangeHolder whose change summary is not tracking gets the raw list without any
		// wrapper.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// An entity that is not an IChangeHolder gets wrapping only when it belongs to at least
		// one hierarchy root. With an empty root set, the raw list is returned.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getInsuredAndPrincipals minus get, with its first letter lowered, yields
		// insuredAndPrincipals. That name is used both for the navigability check and for the
		// wrapper.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Properties the aspect reports as non-navigable are returned unwrapped even while
		// tracking.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// A plain or null list gets a new NotifyingList. The wrapper is returned but not stored in
		// the field, so each tracked call over a plain list builds another wrapper.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				// With a null field the wrapper is built from the property name and entity alone.
				nf = new NotifyingList(propertyName, observed);
			}
			// The new wrapper gets roots, then listeners, then hierarchies before it is handed
			// out.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// A field that already holds a NotifyingList is rewired to the current roots, listeners
		// and hierarchies and returned as the same object.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Raw read of riskItems for the advice below.
	 */
	private static final List getRiskItemsBody(PolicyDetail policyDetail) {
		return policyDetail.riskItems;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getRiskItemsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getRiskItemsBody((PolicyDetail) observed);
		// With an IChangeHolder that is not tracking, the raw riskItems list goes back unchanged.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder with no hierarchy roots also gets the raw list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getRiskItems gives RiskItems and then riskItems as the tracked property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// A non-navigable riskItems property is never wrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Wraps a plain list, or creates an unbacked wrapper for null. The field itself keeps its
		// original value either way.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Roots, listeners and hierarchies are wired onto the new wrapper in this order.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing NotifyingList is rewired and returned as is rather than wrapped again.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Stores the list object given, which may be null, for setInsuredAndPrincipals.
	 */
	private static final void setInsuredAndPrincipalsBody(PolicyDetail policyDetail, List insuredAndPrincipals) {
		policyDetail.insuredAndPrincipals = insuredAndPrincipals;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setInsuredAndPrincipalsAdvice(PolicyDetail policyDetail, List insuredAndPrincipals,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for insuredAndPrincipals. Without listeners, only the final assignment
		// runs.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setInsuredAndPrincipals trims to InsuredAndPrincipals and becomes
			// insuredAndPrincipals for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the list is replaced, with the old list read through the aspect as
			// oldValue.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setInsuredAndPrincipalsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved path for the insured list.
		setInsuredAndPrincipalsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Assignment body for setRiskItems.
	 */
	private static final void setRiskItemsBody(PolicyDetail policyDetail, List riskItems) {
		policyDetail.riskItems = riskItems;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setRiskItemsAdvice(PolicyDetail policyDetail, List riskItems,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Skips event work when there is no support object or it has no listeners.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setRiskItems yields riskItems as the event name.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Listeners hear of the change while riskItems still holds the previous list.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setRiskItemsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Direct assignment when no listener is attached.
		setRiskItemsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Assignment body for the deprecated single prior policy.
	 */
	private static final void setOtherOrPriorPolicyBody(PolicyDetail policyDetail, OtherOrPriorPolicy otherOrPriorPolicy) {
		policyDetail.otherOrPriorPolicy = otherOrPriorPolicy;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setOtherOrPriorPolicyAdvice(PolicyDetail policyDetail, OtherOrPriorPolicy otherOrPriorPolicy,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Events for otherOrPriorPolicy are sent only when listeners exist.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setOtherOrPriorPolicy gives otherOrPriorPolicy, the field name of the deprecated
			// single link, not of the list.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Notification happens before the old prior-policy object is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setOtherOrPriorPolicyBody((PolicyDetail) observed, (OtherOrPriorPolicy) param);
			return;
		}
		// Unobserved path for the deprecated link.
		setOtherOrPriorPolicyBody((PolicyDetail) observed, (OtherOrPriorPolicy) param);
	}

	/**
	 * Raw read of coverageList for the tracking advice.
	 */
	private static final List getCoverageListBody(PolicyDetail policyDetail) {
		return policyDetail.coverageList;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getCoverageListAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getCoverageListBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the coverage list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// For other entities, an empty hierarchy root set also leaves the list unwrapped.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getCoverageList gives coverageList as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Skips wrapping when coverageList is marked non-navigable.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain lists are wrapped per call, and the wrapper is not kept. A null list still yields
		// a wrapper.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires the new coverage wrapper to the roots, listeners and hierarchies before
			// returning it.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// Reuses a coverage list that is already a NotifyingList after rewiring it.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Replaces the coverage list object, unlike setCoveragesBody, which keeps the object and
	 * rewrites its contents.
	 */
	private static final void setCoverageListBody(PolicyDetail policyDetail, List coverageList) {
		policyDetail.coverageList = coverageList;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setCoverageListAdvice(PolicyDetail policyDetail, List coverageList,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check guarding the coverageList event.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setCoverageList becomes coverageList for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired while the old coverage list is still in place.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setCoverageListBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Path without listeners, which just assigns.
		setCoverageListBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Builds a fresh IndirectionMap over the current coverageList each time, so the map reflects
	 * the list object held at this moment.
	 */
	private static final Map getCoveragesBody(PolicyDetail policyDetail) {
		return new IndirectionMap(policyDetail.coverageList);
	}

	// Wraps the returned map so that changes are tracked while tracking is active
	private static final Map getCoveragesAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		// The body always returns a newly created map, so the result here is never null.
		Map result = getCoveragesBody((PolicyDetail) observed);
		// Outside tracking on an IChangeHolder, the new IndirectionMap is returned without a
		// wrapper.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder with no hierarchy roots also gets the plain map.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getCoverages gives coverages as the property name, which differs from the coverageList
		// field name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// A non-navigable coverages property returns the plain map.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Wraps the map in a NotifyingMap for tracking. The null test has no effect here, since
		// the body never returns null.
		if (result == null || !(result instanceof NotifyingMap)) {
			NotifyingMap nf;
			if (result != null) {
				nf = new NotifyingMap(result, propertyName, observed);
			} else {
				nf = new NotifyingMap(propertyName, observed);
			}
			// Wires the new map wrapper to the roots, listeners and hierarchies.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// Path for a map that is already a NotifyingMap, rewired and returned unchanged.
		NotifyingMap nMap = (NotifyingMap) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nMap, propertyName);
		return result;
	}

	/**
	 * Keeps the same list object and replaces its contents with the map's values; the keys are
	 * dropped. Example: {A→c1, B→c2} leaves coverageList as c1 and c2 in the map's iteration
	 * order. coverageList and the argument must both be non-null here.
	 */
	private static final void setCoveragesBody(PolicyDetail policyDetail, Map coverages) {
		// Clearing first means entries left out of the new map are removed from the list.
		policyDetail.coverageList.clear();
		policyDetail.coverageList.addAll(coverages.values());
	}

	// Fires a property change event when listeners are attached, then replaces the coverages
	private static final void setCoveragesAdvice(PolicyDetail policyDetail, Map coverages,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check guarding the coverages event.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setCoverages yields coverages as the event name, although the data lives in
			// coverageList.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Listeners are told before the list contents are cleared and refilled.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setCoveragesBody((PolicyDetail) observed, (Map) param);
			return;
		}
		// Without listeners, the list is rewritten directly.
		setCoveragesBody((PolicyDetail) observed, (Map) param);
	}

	/**
	 * Raw read of forms for the tracking advice.
	 */
	private static final List getFormsBody(PolicyDetail policyDetail) {
		return policyDetail.forms;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getFormsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getFormsBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the forms list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// No hierarchy roots on a non-IChangeHolder: the forms list is returned unwrapped.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getForms gives forms as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Non-navigable forms are never wrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Wraps a plain or null forms value in a new NotifyingList that is returned and not
		// stored.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new forms wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing forms NotifyingList is rewired and returned as the same object.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setForms.
	 */
	private static final void setFormsBody(PolicyDetail policyDetail, List forms) {
		policyDetail.forms = forms;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setFormsAdvice(PolicyDetail policyDetail, List forms,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Skips the forms event when nobody listens.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setForms becomes forms for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// The forms event goes out before the list object is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setFormsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved forms assignment.
		setFormsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Raw read of the questionnaire map, which may be null after a setter call.
	 */
	private static final Map getPolicyQuestionnaireBody(PolicyDetail policyDetail) {
		return policyDetail.policyQuestionnaire;
	}

	// Wraps the returned map so that changes are tracked while tracking is active
	private static final Map getPolicyQuestionnaireAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		Map result = getPolicyQuestionnaireBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the questionnaire map is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// Without hierarchy roots on a non-IChangeHolder, the plain map is returned.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getPolicyQuestionnaire gives policyQuestionnaire as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// A non-navigable questionnaire is returned unwrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain or null maps get a new NotifyingMap, returned per call and not written back to the
		// field.
		if (result == null || !(result instanceof NotifyingMap)) {
			NotifyingMap nf;
			if (result != null) {
				nf = new NotifyingMap(result, propertyName, observed);
			} else {
				nf = new NotifyingMap(propertyName, observed);
			}
			// Wires the roots, listeners and hierarchies onto the new map wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing NotifyingMap is rewired and returned unchanged.
		NotifyingMap nMap = (NotifyingMap) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nMap, propertyName);
		return result;
	}

	/**
	 * Assignment body for setPolicyQuestionnaire.
	 */
	private static final void setPolicyQuestionnaireBody(PolicyDetail policyDetail, Map policyQuestionnaire) {
		policyDetail.policyQuestionnaire = policyQuestionnaire;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setPolicyQuestionnaireAdvice(PolicyDetail policyDetail, Map policyQuestionnaire,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for policyQuestionnaire events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setPolicyQuestionnaire gives policyQuestionnaire for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Notification comes before the questionnaire map is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setPolicyQuestionnaireBody((PolicyDetail) observed, (Map) param);
			return;
		}
		// Unobserved questionnaire assignment.
		setPolicyQuestionnaireBody((PolicyDetail) observed, (Map) param);
	}

	/**
	 * Raw read of losses for the tracking advice.
	 */
	private static final List getLossesBody(PolicyDetail policyDetail) {
		return policyDetail.losses;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getLossesAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getLossesBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the losses list goes back unchanged.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// Non-IChangeHolder entities without hierarchy roots get the raw losses list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getLosses gives losses as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// A non-navigable losses property is returned unwrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Builds a per-call NotifyingList for a plain or null losses value.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires the roots, listeners and hierarchies onto the new losses wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// Rewires and returns a losses list that is already a NotifyingList.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setLosses.
	 */
	private static final void setLossesBody(PolicyDetail policyDetail, List losses) {
		policyDetail.losses = losses;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setLossesAdvice(PolicyDetail policyDetail, List losses,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// The losses event is built only when listeners exist.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setLosses gives losses for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Listeners see the event while the old losses list is still stored.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setLossesBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved losses assignment.
		setLossesBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Raw read of the transient map, which is null on new instances.
	 */
	private static final Map getDriverRelationshipBody(PolicyDetail policyDetail) {
		return policyDetail.driverRelationship;
	}

	// Wraps the returned map so that changes are tracked while tracking is active
	private static final Map getDriverRelationshipAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		Map result = getDriverRelationshipBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the driverRelationship map is returned, possibly null.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// With no hierarchy roots on a non-IChangeHolder, the stored value is returned, possibly
		// null.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getDriverRelationship gives driverRelationship as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// A non-navigable driverRelationship is returned as stored.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// A null map, the usual starting state, gets a NotifyingMap built from the name and entity
		// only; it is not stored back.
		if (result == null || !(result instanceof NotifyingMap)) {
			NotifyingMap nf;
			if (result != null) {
				nf = new NotifyingMap(result, propertyName, observed);
			} else {
				nf = new NotifyingMap(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// Rewires and returns a map that is already a NotifyingMap.
		NotifyingMap nMap = (NotifyingMap) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nMap);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nMap, propertyName);
		return result;
	}

	/**
	 * Assignment body for the transient driverRelationship map.
	 */
	private static final void setDriverRelationshipBody(PolicyDetail policyDetail, Map driverRelationship) {
		policyDetail.driverRelationship = driverRelationship;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setDriverRelationshipAdvice(PolicyDetail policyDetail, Map driverRelationship,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for driverRelationship events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setDriverRelationship gives driverRelationship for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the transient map is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setDriverRelationshipBody((PolicyDetail) observed, (Map) param);
			return;
		}
		// Unobserved assignment of the transient map.
		setDriverRelationshipBody((PolicyDetail) observed, (Map) param);
	}

	/**
	 * Raw read of the prior policies list.
	 */
	private static final List getOtherOrPriorPolicyListBody(PolicyDetail policyDetail) {
		return policyDetail.otherOrPriorPolicyList;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getOtherOrPriorPolicyListAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getOtherOrPriorPolicyListBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the prior policies list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder without hierarchy roots gets the raw list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getOtherOrPriorPolicyList gives otherOrPriorPolicyList as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// A non-navigable prior policies list is returned unwrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain or null lists get a fresh NotifyingList that the field does not keep.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing NotifyingList is rewired and returned as the same object.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setOtherOrPriorPolicyList.
	 */
	private static final void setOtherOrPriorPolicyListBody(PolicyDetail policyDetail, List otherOrPriorPolicyList) {
		policyDetail.otherOrPriorPolicyList = otherOrPriorPolicyList;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setOtherOrPriorPolicyListAdvice(PolicyDetail policyDetail, List otherOrPriorPolicyList,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for otherOrPriorPolicyList events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setOtherOrPriorPolicyList gives otherOrPriorPolicyList for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired while the old prior policies list is still stored.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setOtherOrPriorPolicyListBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved assignment of the prior policies list.
		setOtherOrPriorPolicyListBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Assignment body for the deprecated supplemental info.
	 */
	private static final void setSupplementalInfoBody(PolicyDetail policyDetail, SupplementalInfoType supplementalInfo) {
		policyDetail.supplementalInfo = supplementalInfo;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setSupplementalInfoAdvice(PolicyDetail policyDetail, SupplementalInfoType supplementalInfo,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for supplementalInfo events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setSupplementalInfo gives supplementalInfo for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Notification precedes replacing the supplemental info.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setSupplementalInfoBody((PolicyDetail) observed, (SupplementalInfoType) param);
			return;
		}
		// Unobserved assignment of the supplemental info.
		setSupplementalInfoBody((PolicyDetail) observed, (SupplementalInfoType) param);
	}

	/**
	 * Stores the parties set object given. The getter later returns this same set without
	 * wrapping.
	 */
	private static final void setPartiesBody(PolicyDetail policyDetail, Set parties) {
		policyDetail.parties = parties;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setPartiesAdvice(PolicyDetail policyDetail, Set parties,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for parties events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setParties gives parties for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the parties set is replaced. Changes made inside the set later do not
			// pass through here.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setPartiesBody((PolicyDetail) observed, (Set) param);
			return;
		}
		// Unobserved assignment of the parties set.
		setPartiesBody((PolicyDetail) observed, (Set) param);
	}

	/**
	 * Stores the additional interests set as given.
	 */
	private static final void setAdditionalInterestsBody(PolicyDetail policyDetail, Set additionalInterests) {
		policyDetail.additionalInterests = additionalInterests;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setAdditionalInterestsAdvice(PolicyDetail policyDetail, Set additionalInterests,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for additionalInterests events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setAdditionalInterests gives additionalInterests for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Notification comes before the set is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setAdditionalInterestsBody((PolicyDetail) observed, (Set) param);
			return;
		}
		// Unobserved assignment of the additional interests.
		setAdditionalInterestsBody((PolicyDetail) observed, (Set) param);
	}

	/**
	 * Raw read of discounts.
	 */
	private static final List getDiscountsBody(PolicyDetail policyDetail) {
		return policyDetail.discounts;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getDiscountsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getDiscountsBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the discounts list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder without hierarchy roots gets the raw discounts list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getDiscounts gives discounts as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Non-navigable discounts are never wrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Builds a per-call NotifyingList around a plain or null discounts value.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new discounts wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing discounts NotifyingList is rewired and returned unchanged.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setDiscounts.
	 */
	private static final void setDiscountsBody(PolicyDetail policyDetail, List discounts) {
		policyDetail.discounts = discounts;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setDiscountsAdvice(PolicyDetail policyDetail, List discounts,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for discounts events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setDiscounts gives discounts for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the discounts list is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setDiscountsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved discounts assignment.
		setDiscountsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Raw read of quote variations.
	 */
	private static final List getQuoteVariationsBody(PolicyDetail policyDetail) {
		return policyDetail.quoteVariations;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getQuoteVariationsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getQuoteVariationsBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the quote variations list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder with no hierarchy roots gets the raw list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getQuoteVariations gives quoteVariations as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Non-navigable quote variations stay unwrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain or null lists get a per-call NotifyingList that is not written back.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// Rewires and returns a quote variations list that is already a NotifyingList.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setQuoteVariations. selectedVariation is left as it was.
	 */
	private static final void setQuoteVariationsBody(PolicyDetail policyDetail, List quoteVariations) {
		policyDetail.quoteVariations = quoteVariations;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setQuoteVariationsAdvice(PolicyDetail policyDetail, List quoteVariations,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for quoteVariations events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setQuoteVariations gives quoteVariations for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired while the previous quote variations list is still stored.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setQuoteVariationsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved quote variations assignment.
		setQuoteVariationsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Assignment body for setSelectedVariation.
	 */
	private static final void setSelectedVariationBody(PolicyDetail policyDetail, QuoteVariation selectedVariation) {
		policyDetail.selectedVariation = selectedVariation;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setSelectedVariationAdvice(PolicyDetail policyDetail, QuoteVariation selectedVariation,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for selectedVariation events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setSelectedVariation gives selectedVariation for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Listeners see the change before the selected variation is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setSelectedVariationBody((PolicyDetail) observed, (QuoteVariation) param);
			return;
		}
		// Unobserved assignment of the selected variation.
		setSelectedVariationBody((PolicyDetail) observed, (QuoteVariation) param);
	}

	/**
	 * Raw read of premium variations.
	 */
	private static final List getPremiumVariationsBody(PolicyDetail policyDetail) {
		return policyDetail.premiumVariations;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getPremiumVariationsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getPremiumVariationsBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the premium variations list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder without hierarchy roots gets the raw list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getPremiumVariations gives premiumVariations as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Non-navigable premium variations stay unwrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain or null lists get a NotifyingList built per call.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing NotifyingList is rewired and returned as the same object.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setPremiumVariations.
	 */
	private static final void setPremiumVariationsBody(PolicyDetail policyDetail, List premiumVariations) {
		policyDetail.premiumVariations = premiumVariations;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setPremiumVariationsAdvice(PolicyDetail policyDetail, List premiumVariations,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for premiumVariations events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setPremiumVariations gives premiumVariations for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the premium variations list is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setPremiumVariationsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved premium variations assignment.
		setPremiumVariationsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Raw read of endorsement form variations.
	 */
	private static final List getEndorsementFormVariationsBody(PolicyDetail policyDetail) {
		return policyDetail.endorsementFormVariations;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getEndorsementFormVariationsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getEndorsementFormVariationsBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the endorsement list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder without hierarchy roots gets the raw endorsement list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getEndorsementFormVariations gives endorsementFormVariations as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// A non-navigable endorsement list is never wrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain or null lists get a per-call NotifyingList.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new endorsement wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing endorsement NotifyingList is rewired and returned.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setEndorsementFormVariations.
	 */
	private static final void setEndorsementFormVariationsBody(PolicyDetail policyDetail, List endorsementFormVariations) {
		policyDetail.endorsementFormVariations = endorsementFormVariations;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setEndorsementFormVariationsAdvice(PolicyDetail policyDetail, List endorsementFormVariations,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for endorsementFormVariations events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setEndorsementFormVariations gives endorsementFormVariations for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the endorsement list is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setEndorsementFormVariationsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved endorsement list assignment.
		setEndorsementFormVariationsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Assignment body for setPremiumCapping.
	 */
	private static final void setPremiumCappingBody(PolicyDetail policyDetail, PremiumCapping premiumCapping) {
		policyDetail.premiumCapping = premiumCapping;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setPremiumCappingAdvice(PolicyDetail policyDetail, PremiumCapping premiumCapping,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for premiumCapping events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setPremiumCapping gives premiumCapping for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Listeners are told while the previous capping object is still stored.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setPremiumCappingBody((PolicyDetail) observed, (PremiumCapping) param);
			return;
		}
		// Unobserved capping assignment.
		setPremiumCappingBody((PolicyDetail) observed, (PremiumCapping) param);
	}

	/**
	 * Raw read of capping variations.
	 */
	private static final List getCappingVariationsBody(PolicyDetail policyDetail) {
		return policyDetail.cappingVariations;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getCappingVariationsAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getCappingVariationsBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the capping variations list is returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder without hierarchy roots gets the raw list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getCappingVariations gives cappingVariations as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Non-navigable capping variations stay unwrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain or null lists get a per-call NotifyingList that the field does not keep.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new capping wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing capping NotifyingList is rewired and returned unchanged.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setCappingVariations.
	 */
	private static final void setCappingVariationsBody(PolicyDetail policyDetail, List cappingVariations) {
		policyDetail.cappingVariations = cappingVariations;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setCappingVariationsAdvice(PolicyDetail policyDetail, List cappingVariations,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for cappingVariations events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setCappingVariations gives cappingVariations for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the capping variations list is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setCappingVariationsBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved capping variations assignment.
		setCappingVariationsBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Writes the createdOn field, although the setter and its events use the name createTime.
	 */
	private static final void setCreateTimeBody(PolicyDetail policyDetail, Date createTime) {
		policyDetail.createdOn = createTime;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setCreateTimeAdvice(PolicyDetail policyDetail, Date createTime,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for createTime events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// Worked name: setCreateTime trims to CreateTime and becomes createTime, so listeners
			// never see the field name createdOn.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before createdOn changes.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setCreateTimeBody((PolicyDetail) observed, (Date) param);
			return;
		}
		// Unobserved assignment of the creation time.
		setCreateTimeBody((PolicyDetail) observed, (Date) param);
	}

	/**
	 * Assignment body for setDeliveryDetails.
	 */
	private static final void setDeliveryDetailsBody(PolicyDetail policyDetail, DeliveryDetails deliveryDetails) {
		policyDetail.deliveryDetails = deliveryDetails;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setDeliveryDetailsAdvice(PolicyDetail policyDetail, DeliveryDetails deliveryDetails,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for deliveryDetails events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setDeliveryDetails gives deliveryDetails for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired while the previous delivery details are still stored.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setDeliveryDetailsBody((PolicyDetail) observed, (DeliveryDetails) param);
			return;
		}
		// Unobserved delivery details assignment.
		setDeliveryDetailsBody((PolicyDetail) observed, (DeliveryDetails) param);
	}

	/**
	 * Raw read of component states.
	 */
	private static final List getComponentStatesBody(PolicyDetail policyDetail) {
		return policyDetail.componentStates;
	}

	// Wraps the returned list so that changes are tracked while tracking is active
	private static final List getComponentStatesAdvice(PolicyDetail policyDetail, PropertySupportAspect aspectInstance,
			Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
		List result = getComponentStatesBody((PolicyDetail) observed);
		// Not tracking on an IChangeHolder: the component states are returned as stored.
		if (observed instanceof IChangeHolder && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) return result;
		// A non-IChangeHolder without hierarchy roots gets the raw list.
		if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) return result;

		// getComponentStates gives componentStates as the property name.
		String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
		String propertyName =
				new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
				.append(capitalizedPropertyName.substring(1)).toString();

		// Non-navigable component states stay unwrapped.
		if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
			return result;
		}

		// Plain or null lists get a NotifyingList built per call and not stored.
		if (result == null || !(result instanceof NotifyingList)) {
			NotifyingList nf;
			if (result != null) {
				nf = new NotifyingList(result, propertyName, observed);
			} else {
				nf = new NotifyingList(propertyName, observed);
			}
			// Wires roots, listeners and hierarchies onto the new component states wrapper.
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
			PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
			return nf;
		}

		// An existing NotifyingList of component states is rewired and returned.
		NotifyingList nList = (NotifyingList) result;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nList);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nList, propertyName);
		return result;
	}

	/**
	 * Assignment body for setComponentStates.
	 */
	private static final void setComponentStatesBody(PolicyDetail policyDetail, List componentStates) {
		policyDetail.componentStates = componentStates;
	}

	// Fires a property change event when listeners are attached, then assigns the value
	private static final void setComponentStatesAdvice(PolicyDetail policyDetail, List componentStates,
			PropertySupportAspect aspectInstance, Observable observed, Object param, AroundClosure aroundClosure,
			JoinPoint.StaticPart joinPoint) {
		// Listener check for componentStates events.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
						.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					joinPoint.getSignature());
			// setComponentStates gives componentStates for the event.
			String capitalizedPropertyName = joinPoint.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(capitalizedPropertyName.substring(0, 1).toLowerCase()))
					.append(capitalizedPropertyName.substring(1)).toString();
			// Fired before the component states list is replaced.
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			setComponentStatesBody((PolicyDetail) observed, (List) param);
			return;
		}
		// Unobserved component states assignment, the last of the setter helpers.
		setComponentStatesBody((PolicyDetail) observed, (List) param);
	}

	/**
	 * Registers a listener through the aspect. Once support has any listener, every advised setter
	 * starts firing events.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this, listener);
	}

	/**
	 * Public entry the setter advice reaches through the aspect's dispatch, delegating to the
	 * aspect's shared implementation with this entity.
	 */
	public void firePropertyChange(Object entity, String propertyName, Object oldValue, Object newValue) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this, entity, propertyName, oldValue, newValue);
	}

	/**
	 * Returns the aspect's view of this entity's hierarchy roots. An empty result keeps collection
	 * getters of non-IChangeHolder entities unwrapped.
	 */
	public Set hierarchyRoots() {
		return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
	}

	/**
	 * Removes a listener through the aspect. When none remain, setters go back to plain
	 * assignment.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this, listener);
	}

	/**
	 * Static join point descriptors, one per advised accessor, set by initJoinPoints. The advice
	 * helpers use each signature's method name to derive the property name and pass the signature
	 * to the aspect's old-value lookup.
	 */
	private static JoinPoint.StaticPart setPolicyAdditionalInfoJoinPoint;

	private static JoinPoint.StaticPart setMailPolicyToJoinPoint;

	private static JoinPoint.StaticPart getInsuredAndPrincipalsJoinPoint;

	private static JoinPoint.StaticPart getRiskItemsJoinPoint;

	private static JoinPoint.StaticPart setInsuredAndPrincipalsJoinPoint;

	private static JoinPoint.StaticPart setRiskItemsJoinPoint;

	private static JoinPoint.StaticPart setOtherOrPriorPolicyJoinPoint;

	private static JoinPoint.StaticPart getCoverageListJoinPoint;

	private static JoinPoint.StaticPart setCoverageListJoinPoint;

	/**
	 * Its signature name getCoverages leads to the property name coverages, not coverageList.
	 */
	private static JoinPoint.StaticPart getCoveragesJoinPoint;

	private static JoinPoint.StaticPart setCoveragesJoinPoint;

	private static JoinPoint.StaticPart getFormsJoinPoint;

	private static JoinPoint.StaticPart setFormsJoinPoint;

	private static JoinPoint.StaticPart getPolicyQuestionnaireJoinPoint;

	private static JoinPoint.StaticPart setPolicyQuestionnaireJoinPoint;

	private static JoinPoint.StaticPart getLossesJoinPoint;

	private static JoinPoint.StaticPart setLossesJoinPoint;

	private static JoinPoint.StaticPart getDriverRelationshipJoinPoint;

	private static JoinPoint.StaticPart setDriverRelationshipJoinPoint;

	private static JoinPoint.StaticPart getOtherOrPriorPolicyListJoinPoint;

	private static JoinPoint.StaticPart setOtherOrPriorPolicyListJoinPoint;

	private static JoinPoint.StaticPart setSupplementalInfoJoinPoint;

	private static JoinPoint.StaticPart setPartiesJoinPoint;

	private static JoinPoint.StaticPart setAdditionalInterestsJoinPoint;

	private static JoinPoint.StaticPart getDiscountsJoinPoint;

	private static JoinPoint.StaticPart setDiscountsJoinPoint;

	private static JoinPoint.StaticPart getQuoteVariationsJoinPoint;

	private static JoinPoint.StaticPart setQuoteVariationsJoinPoint;

	private static JoinPoint.StaticPart setSelectedVariationJoinPoint;

	private static JoinPoint.StaticPart getPremiumVariationsJoinPoint;

	private static JoinPoint.StaticPart setPremiumVariationsJoinPoint;

	private static JoinPoint.StaticPart getEndorsementFormVariationsJoinPoint;

	private static JoinPoint.StaticPart setEndorsementFormVariationsJoinPoint;

	private static JoinPoint.StaticPart setPremiumCappingJoinPoint;

	private static JoinPoint.StaticPart getCappingVariationsJoinPoint;

	private static JoinPoint.StaticPart setCappingVariationsJoinPoint;

	/**
	 * Its signature name setCreateTime is why events for createdOn are reported as createTime.
	 */
	private static JoinPoint.StaticPart setCreateTimeJoinPoint;

	private static JoinPoint.StaticPart setDeliveryDetailsJoinPoint;

	private static JoinPoint.StaticPart getComponentStatesJoinPoint;

	private static JoinPoint.StaticPart setComponentStatesJoinPoint;

	static {
		// Runs once during class initialisation, which completes before any instance can be built,
		// so the join point fields are set before any accessor runs.
		initJoinPoints();
	}

	/**
	 * Builds each descriptor from a method signature, whose strings give the method name,
	 * declaring class, parameter type and name, and return type. When an advised accessor is
	 * renamed, its name string here must follow, because the property name in events and wrappers
	 * is cut from it.
	 */
	private static void initJoinPoints() {
		// The factory is created with the source file name and this class, and each makeSJP call
		// registers a method-execution join point.
		Factory factory = new Factory("PolicyDetail.java", PolicyDetail.class);
		// The name string setPolicyAdditionalInfo yields the event name policyAdditionalInfo, and
		// the parameter type matches the setter's argument.
		setPolicyAdditionalInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyAdditionalInfo", "com.belvodex.ipb.policy.domain.PolicyDetail", "com.belvodex.ipb.policy.domain.PolicyAdditionalInfo", "policyAdditionalInfo", "", "void"), 289);
		setMailPolicyToJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMailPolicyTo", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.lang.String", "mailPolicyTo", "", "void"), 293);
		// setCoverages is declared with a java.util.Map parameter, matching the deprecated
		// map-based setter.
		setCoveragesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCoverages", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.Map", "coverages", "", "void"), 371);
		// Getter signatures have empty parameter strings and name the returned collection type,
		// here java.util.List.
		getFormsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getForms", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 376);
		setFormsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setForms", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "forms", "", "void"), 380);
		getPolicyQuestionnaireJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyQuestionnaire", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.Map"), 449);
		setPolicyQuestionnaireJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyQuestionnaire", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.Map", "policyQuestionnaire", "", "void"), 453);
		getLossesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLosses", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 457);
		setLossesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLosses", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "losses", "", "void"), 461);
		getDriverRelationshipJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDriverRelationship", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.Map"), 469);
		setDriverRelationshipJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDriverRelationship", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.Map", "driverRelationship", "", "void"), 477);
		getOtherOrPriorPolicyListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOtherOrPriorPolicyList", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 481);
		// The assignments are not in declaration order; the order does not matter, since each one
		// writes only its own field.
		getInsuredAndPrincipalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInsuredAndPrincipals", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 297);
		setOtherOrPriorPolicyListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOtherOrPriorPolicyList", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "otherOrPriorPolicyList", "", "void"), 485);
		setSupplementalInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSupplementalInfo", "com.belvodex.ipb.policy.domain.PolicyDetail", "com.belvodex.ipb.policy.domain.SupplementalInfoType", "supplementalInfo", "", "void"), 502);
		setPartiesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParties", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.Set", "parties", "", "void"), 506);
		setAdditionalInterestsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdditionalInterests", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.Set", "additionalInterests", "", "void"), 525);
		getDiscountsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDiscounts", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 529);
		setDiscountsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDiscounts", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "discounts", "", "void"), 533);
		getQuoteVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getQuoteVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 537);
		setQuoteVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setQuoteVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "quoteVariations", "", "void"), 541);
		setSelectedVariationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSelectedVariation", "com.belvodex.ipb.policy.domain.PolicyDetail", "com.belvodex.ipb.policy.domain.QuoteVariation", "selectedVariation", "", "void"), 549);
		getPremiumVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPremiumVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 553);
		getRiskItemsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRiskItems", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 301);
		setPremiumVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "premiumVariations", "", "void"), 557);
		getEndorsementFormVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEndorsementFormVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 561);
		setEndorsementFormVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEndorsementFormVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "endorsementFormVariations", "", "void"), 565);
		setPremiumCappingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPremiumCapping", "com.belvodex.ipb.policy.domain.PolicyDetail", "com.belvodex.ipb.policy.domain.PremiumCapping", "premiumCapping", "", "void"), 581);
		getCappingVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCappingVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 589);
		setCappingVariationsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCappingVariations", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "cappingVariations", "", "void"), 597);
		// The parameter name createTime is recorded here, while the data is stored in createdOn.
		setCreateTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreateTime", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.Date", "createTime", "", "void"), 603);
		setDeliveryDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeliveryDetails", "com.belvodex.ipb.policy.domain.PolicyDetail", "com.belvodex.ipb.policy.domain.DeliveryDetails", "deliveryDetails", "", "void"), 625);
		getComponentStatesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getComponentStates", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 634);
		setComponentStatesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setComponentStates", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "componentStates", "", "void"), 643);
		setInsuredAndPrincipalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInsuredAndPrincipals", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "insuredAndPrincipals", "", "void"), 305);
		setRiskItemsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRiskItems", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "riskItems", "", "void"), 309);
		setOtherOrPriorPolicyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOtherOrPriorPolicy", "com.belvodex.ipb.policy.domain.PolicyDetail", "com.belvodex.ipb.policy.domain.OtherOrPriorPolicy", "otherOrPriorPolicy", "", "void"), 328);
		getCoverageListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCoverageList", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.List"), 336);
		setCoverageListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCoverageList", "com.belvodex.ipb.policy.domain.PolicyDetail", "java.util.List", "coverageList", "", "void"), 344);
		// The last assignment fills getCoveragesJoinPoint, so after this method every descriptor
		// field used by an advice helper is non-null.
		getCoveragesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCoverages", "com.belvodex.ipb.policy.domain.PolicyDetail", "", "", "", "java.util.Map"), 362);
	}
}
