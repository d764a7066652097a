package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.BaseEntityProperties;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;
import com.belvodex.ipb.crm.domain.navigation.CustomerNavigationLink;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.domain.validation.CustomerExtendedValidation;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.NotSamePartyWithRelationship;
import com.belvodex.ipb.crm.domain.validation.UniqueRelationships;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.LeadGroup;
import com.google.common.collect.Maps;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;
import javax.validation.Valid;
import javax.validation.constraints.Size;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Formula;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

/**
 * Abstract root of all customer types, stored in one table and told apart by the customerType
 * column. The customer number is unique across that table. When bobFilter is enabled, only
 * customers with an assignment or a policy summary at a producer code in :producerCds are loaded,
 * or at a code whose BOB_HIERARCHY parent is in that list. brandFilter is declared here without a
 * condition, so it uses the condition from its filter definition.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = "customerNumber"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = {CustomerGroup.class, LeadGroup.class})
@UniqueRelationships(groups = {CustomerGroup.class, LeadGroup.class})
@CustomerExtendedValidation(groups = {CustomerGroup.class, LeadGroup.class})
@Filters({ @Filter(name = "bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a " +
        " inner join BOB_HIERARCHY b on b.CODE = a.toLocationId " +
        "where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) or " +
        "exists(select p.producerCd from PolicySummary p inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd " +
        "where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"),
        @Filter(name = "brandFilter")})
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware,
        AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {

    private static final String SOURCE_OTHER_ITEM = "OTHER";

    /**
     * Version
     */
    @Version
    private int version;

    // Required, at most 20 characters, and unique. campaignExecutions and navigationLinks join on
    // this value, not on id. It is also the merge key (uniqueMergeId) and the identifier in
    // getEntityRef.
    @Column(nullable = false, length = 20)
    private String customerNumber;

    @Deprecated
    private int policyCount;

    @Deprecated
    private int quoteCount;

    @Deprecated
    private int claimCount;

    private Date customerSince;

    private Long importId;

    // Joined on customerNumber and keyed by campaignId, so the map holds at most one execution per
    // campaign. Putting a second execution under the same campaignId replaces the first, and
    // orphan removal then deletes the replaced row.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "customerNumber", referencedColumnName = "customerNumber")
    @MapKey(name = "campaignId")
    private Map<Long, CampaignExecution> campaignExecutions;

    @Embedded
    private AccessTrackInfo accessTrackInfo;

    // Read-only mirror of the status column. Hibernate fills it on load and never writes it, and
    // there is no setter, so it shows the database value, not unsaved changes.
    @Formula("status")
    private String customerStatus;

    // Each eager collection is loaded by its own SELECT. Ordering by createdAt and then id gives
    // ties a stable order, and the LinkedHashSet keeps that order. With bobFilter on, only
    // assignments to a listed producer code, or to a code whose parent is listed, are loaded.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("createdAt, id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUST_ASSIGNMENT")
    @Valid
    @Filter(name = "bobFilter", condition = "toLocationId in (select b.CODE from BOB_HIERARCHY b " +
            " where b.CODE in (:producerCds) or b.PARENT_CODE in (:producerCds))")
    private Set<AssignmentInfo> assignments;

    // Owned through the fromCustomer column. bobFilter hides a relationship unless its toCustomer
    // passes the same producer-code test as the class filter. brandFilter keeps every row when
    // 'NONE' is among :accessibleBrands. Otherwise the target customer's brand must be listed or
    // null.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("createdAt, id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "fromCustomer")
    @Filters({@Filter(name = "bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a " +
            "inner join BOB_HIERARCHY b on b.CODE = a.toLocationId " +
            "where a.CUSTOMER_ID = toCustomer and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) or " +
            "exists(select p.producerCd from PolicySummary p inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd " +
            "inner join Customer c on c.customerNumber = p.customerNumber " +
            "where (c.id = toCustomer) and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"),
            @Filter(name = "brandFilter", condition = "('NONE' in (:accessibleBrands) or " +
                    "exists(SELECT c.id FROM Customer c WHERE c.id = toCustomer AND (c.brandCd in (:accessibleBrands) OR c.brandCd IS NULL) ))")
            })
    private Set<GenericRelationship> genericRelationships;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUSTOMER_PRODUCT_OWNED")
    @Valid
    private List<ProductOwned> productsOwned;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUSTOMER_ADDITIONAL_NAMES")
    @Valid
    private List<CustomerAdditionalName> additionalNames;

    @Column(length = 255)
    private String preferredSpokenLanguageCd;

    @Column(length = 255)
    private String preferredWrittenLanguageCd;

    // A set, so duplicate segment codes collapse into one row in the Segment table.
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "Segment", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "segment")
    private Set<String> segments;

    private Boolean paperless;

    private Boolean registeredOnline;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUSTOMER_GROUP_INFO")
    @Valid
    private List<CustomerGroupInfo> customerGroups;

    // Linked by sourceNumber = customerNumber, so changing the customer number detaches these
    // links.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "sourceNumber", referencedColumnName = "customerNumber")
    @Valid
    private List<CustomerNavigationLink> navigationLinks;

    private String brandCd;

    @Column(length = 100)
    private String relationshipToCarrier;

    // Required for both the customer and the lead validation groups.
    @Column(length = 36)
    @NotBlank(message = "{crm00109}", groups = {CustomerGroup.class, LeadGroup.class})
    private String source;

    @Column(length = 36)
    private String sourceReference;

    @RangeLookup("CreditScoreRange")
    @Column(length = 50)
    private Long creditScore;

    // The Opportunity side owns the foreign key. An opportunity added here is linked only once its
    // customer field points back to this customer.
    @OneToMany(mappedBy = "customer", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    @ForeignKey(name = "FK_CUSTOMER_OPPORTUNITY")
    private Set<Opportunity> opportunities;

    @Column(length = 255)
    @Size(message = "{crm00032}", max = 255, groups = {CustomerGroup.class, LeadGroup.class})
    private String sourceDescription;

    @Column(length = 20)
    @NotBlank(message = "{crm00110}", groups = {CustomerGroup.class, LeadGroup.class})
    private String rating;

    // Saves and deletes cascade to the owner. There is no orphan removal, so a replaced owner row
    // is not deleted.
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "owner_id")
    private Owner owner;

    // Orphan removal is on, so replacing the extension deletes the old extension row.
    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "customerExtId")
    @Valid
    private CrmEntityExtension extension;

    private Boolean anonymous;

    private Boolean archived;

    // No operations cascade, so a major account must already be persisted before it is referenced.
    // Saving this customer never saves or deletes it.
    @ManyToOne(fetch = FetchType.EAGER, cascade = {})
    @JoinColumn(name = "majorAccountId", referencedColumnName = "id")
    @Valid
    private MajorAccount majorAccount;

    // Loaded eagerly. An @OrderBy with no value orders the ids by their own value, ascending.
    @ElementCollection(targetClass = java.lang.Long.class)
    @CollectionTable(name = "MajorAccountManager", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "user_id")
    @LazyCollection(LazyCollectionOption.FALSE)
    @OrderBy
    private List<Long> majorAccountManagerIds;

    public static final String FK_NAME = "CUSTOMER_ID";

    // Instances of the aspect-introduced fields. The constructor fills them before any setter can
    // run.
    @NotNavigable
    public transient PropertyChangeSupport support;

    @NotNavigable
    public transient Set hierarchyRoots;

    private static final long serialVersionUID = 2607330523546601274L;

    // Join point descriptors for the property-change advice on the setters
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;

    static {
        ajc$preClinit();
    }

    // Gives every collection an empty value and the flags false rather than null, so callers can
    // add to them without null checks. The two aspect field initialisers come first, so support
    // exists before any advised setter fires.
    public Customer() {
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
        campaignExecutions = new HashMap<>();
        assignments = new LinkedHashSet<AssignmentInfo>();
        genericRelationships = new LinkedHashSet<GenericRelationship>();
        productsOwned = new LinkedList<>();
        additionalNames = new LinkedList<>();
        segments = new LinkedHashSet<>();
        paperless = false;
        registeredOnline = false;
        customerGroups = new LinkedList<>();
        navigationLinks = new LinkedList<>();
        opportunities = new HashSet<>();
        this.anonymous = false;
        this.archived = false;
        this.majorAccountManagerIds = new ArrayList<>();
        policyCount = 0;
        quoteCount = 0;
        claimCount = 0;
    }

    // Delegates to this() so the collections and aspect fields are set up before the number is
    // stored. This assignment is direct and does not go through the advised setter.
    public Customer(String customerNumber) {
        this();
        this.customerNumber = customerNumber;
    }

    // Both the identifier and the CUSTOMER_NUMBER property carry the customer number. An unsaved
    // customer passes whatever getId() returns at that point.
    @Override
    public EntityRef getEntityRef() {
        Map<String, String> properties = Maps.newHashMap();
        properties.put(BaseEntityProperties.CUSTOMER_NUMBER.property(), getCustomerNumber());

        return EntityRef.create(getId(), CustomerEntityInfo.INSTANCE.getEntityType(), getIdentifier(), null, properties);
    }

    @Override
    public abstract String getDisplayValue();

    // Merging matches instances by customer number, so two objects with the same number count as
    // the same customer even when their ids differ.
    public String uniqueMergeId() {
        return customerNumber;
    }

    @Lookup(value = "Source")
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        // Every setter goes through PropertySupportAspect's around advice with its own join point
        // descriptor, so changes made this way can be reported through support.
        setSource_aroundBody1$advice(this, source, PropertySupportAspect.aspectOf(), this, source, null, ajc$tjp_0);
    }

    public String getSourceReference() {
        return this.sourceReference;
    }

    public void setSourceReference(String sourceReference) {
        setSourceReference_aroundBody3$advice(this, sourceReference, PropertySupportAspect.aspectOf(), this,
                sourceReference, null, ajc$tjp_1);
    }

    public String getSourceDescription() {
        return this.sourceDescription;
    }

    @MergeTransient
    public String getIdentifier() {
        return getCustomerNumber();
    }

    @MergeTransient
    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        setCustomerNumber_aroundBody5$advice(this, customerNumber, PropertySupportAspect.aspectOf(), this,
                customerNumber, null, ajc$tjp_2);
    }

    @MergeTransient
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        // The advice takes Object arguments, so primitive values are boxed before they are passed
        // on.
        setVersion_aroundBody7$advice(this, version, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(version), null, ajc$tjp_3);
    }

    // Hibernate can leave an embedded value null when all its columns are null. This getter
    // creates an empty one on first access, so it never returns null, and the object it creates is
    // kept on the entity.
    @MergeTransient
    public AccessTrackInfo getAccessTrackInfo() {
        if (accessTrackInfo == null) {
            accessTrackInfo = new AccessTrackInfo();
        }
        return accessTrackInfo;
    }

    public void setAccessTrackInfo(AccessTrackInfo accessTrackInfo) {
        setAccessTrackInfo_aroundBody9$advice(this, accessTrackInfo, PropertySupportAspect.aspectOf(), this,
                accessTrackInfo, null, ajc$tjp_4);
    }

    public Date getCustomerSince() {
        return customerSince;
    }

    public void setCustomerSince(Date customerSince) {
        setCustomerSince_aroundBody11$advice(this, customerSince, PropertySupportAspect.aspectOf(), this,
                customerSince, null, ajc$tjp_5);
    }

    // These deprecated counters start at 0 and are left out of merges.
    @Deprecated
    @MergeTransient
    public int getPolicyCount() {
        return policyCount;
    }

    @Deprecated
    public void setPolicyCount(int policyCount) {
        setPolicyCount_aroundBody13$advice(this, policyCount, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(policyCount), null, ajc$tjp_6);
    }

    @Deprecated
    @MergeTransient
    public int getQuoteCount() {
        return quoteCount;
    }

    @Deprecated
    public void setQuoteCount(int quoteCount) {
        setQuoteCount_aroundBody15$advice(this, quoteCount, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(quoteCount), null, ajc$tjp_7);
    }

    @Deprecated
    @MergeTransient
    public int getClaimCount() {
        return claimCount;
    }

    @Deprecated
    public void setClaimCount(int claimCount) {
        setClaimCount_aroundBody17$advice(this, claimCount, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(claimCount), null, ajc$tjp_8);
    }

    public Set<AssignmentInfo> getAssignments() {
        return assignments;
    }

    public void setAssignments(Set<AssignmentInfo> assignments) {
        setAssignments_aroundBody19$advice(this, assignments, PropertySupportAspect.aspectOf(), this, assignments,
                null, ajc$tjp_9);
    }

    // The field can still become null through the setter or on load, so it is recreated as an
    // empty ordered set on access.
    public Set<GenericRelationship> getGenericRelationships() {
        if (this.genericRelationships == null) {
            this.genericRelationships = new LinkedHashSet<>();
        }
        return this.genericRelationships;
    }

    public void setGenericRelationships(Set<GenericRelationship> genericRelationship) {
        setGenericRelationships_aroundBody21$advice(this, genericRelationship, PropertySupportAspect.aspectOf(), this,
                genericRelationship, null, ajc$tjp_10);
    }

    public String getRelationshipToCarrier() {
        return relationshipToCarrier;
    }

    public void setRelationshipToCarrier(String relationshipToCarrier) {
        setRelationshipToCarrier_aroundBody23$advice(this, relationshipToCarrier, PropertySupportAspect.aspectOf(),
                this, relationshipToCarrier, null, ajc$tjp_11);
    }

    public Long getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(Long creditScore) {
        setCreditScore_aroundBody25$advice(this, creditScore, PropertySupportAspect.aspectOf(), this, creditScore,
                null, ajc$tjp_12);
    }

    @MergeTransient
    public Set<Opportunity> getOpportunities() {
        return opportunities;
    }

    public void setOpportunities(Set<Opportunity> opportunities) {
        setOpportunities_aroundBody27$advice(this, opportunities, PropertySupportAspect.aspectOf(), this,
                opportunities, null, ajc$tjp_13);
    }

    public abstract T getDetails();
    public abstract void setDetails(T details);

    // Requires getDetails() to be non-null; otherwise this throws NullPointerException.
    @MergeTransient
    public CommunicationInfo getCommunicationInfo() {
        return getDetails().getCommunicationInfo();
    }

    public void setCommunicationInfo(CommunicationInfo communicationInfo) {
        setCommunicationInfo_aroundBody29$advice(this, communicationInfo, PropertySupportAspect.aspectOf(), this,
                communicationInfo, null, ajc$tjp_14);
    }

    // Sets the back reference before adding, so the relationship is tied to this customer. Adding
    // one already present, by equals, leaves the set unchanged.
    public void addGenericRelationship(GenericRelationship relationship) {
        relationship.setParentCustomer(this);
        getGenericRelationships().add(relationship);
    }

    // The parent reference is not cleared here. Orphan removal deletes the row on flush.
    public void removeGenericRelationship(GenericRelationship relationship) {
        getGenericRelationships().remove(relationship);
    }

    @MergeTransient
    public String getCustomerStatus() {
        return customerStatus;
    }


}
