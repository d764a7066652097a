/*
 * Defines the abstract persistent customer record that every concrete customer kind shares, kept
 * in one table and told apart by the customerType discriminator column. Plain fields and eagerly
 * loaded child collections hold the record's own data, while contact lists and tax-exempt fields
 * are reached through the subtype's details object of type T. Setters pass through
 * PropertySupportAspect advice that announces a property change to registered listeners before the
 * field is assigned. Several collection getters hand back a change-tracking NotifyingList or
 * NotifyingMap instead of the stored collection while tracking is on. Both kinds of advice take
 * the property name from the accessor name held in static join point descriptors, which the static
 * initialiser fills when the class loads, before any accessor can run.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.aspects.changetracking.NotifyingList;
import com.belvodex.ipb.aspects.changetracking.NotifyingMap;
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
import com.belvodex.ipb.base.diff.MergeableAnnotation;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;
import com.belvodex.ipb.crm.domain.navigation.CustomerNavigationLink;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.domain.validation.CustomerExtendedValidation;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.NotSamePartyWithRelationship;
import com.belvodex.ipb.crm.domain.validation.UniqueRelationships;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.LeadGroup;
import com.belvodex.ipb.crm.domain.validation.group.RelationshipGroup;
import com.google.common.collect.Maps;
import java.beans.PropertyChangeListener;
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
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;
import javax.validation.Valid;
import javax.validation.constraints.Size;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Formula;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

/**
 * Subclasses share one table: Hibernate writes the concrete kind into customerType, up to 50
 * characters, and the unique constraint lets no two rows of any kind carry the same
 * customerNumber. The three class-level validators run only when validation is asked for the
 * CustomerGroup or LeadGroup group. When bobFilter is enabled on a session with a producerCds
 * list, it keeps only customers that have an assignment whose location, or that location's parent
 * in BOB_HIERARCHY, is in the list, or a PolicySummary row with the same customer number whose
 * producer code matches in the same way.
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

    // Holds the source value OTHER; isHasSourceDescription compares against its own copy of the
    // same literal, so a change to the text has to be made in both places.
    private static final String SOURCE_OTHER_ITEM = "OTHER";

    /**
     * Version
     */
    @Version
    private int version;

    // Business key of the customer: required, at most 20 characters and unique across the whole
    // table. It is also the join value for campaignExecutions and navigationLinks, which reference
    // customerNumber rather than the id, so changing it on a persisted customer changes which
    // campaign and link rows those collections find.
    @Column(nullable = false, length = 20)
    private String customerNumber;

    // The three deprecated counters are set to zero by the constructor and nothing in this class
    // derives them from other data; they change only through their own setters.
    @Deprecated
    private int policyCount;

    @Deprecated
    private int quoteCount;

    @Deprecated
    private int claimCount;

    // Start date of the customer relationship; no constructor fills it, so it stays null until
    // setCustomerSince is called.
    private Date customerSince;

    // Left null by both constructors; only setImportId fills it.
    private Long importId;

    // Campaign executions keyed by each execution's campaignId property and joined through the
    // customerNumber column instead of the primary key. Cascade ALL with orphan removal means
    // removing an entry from the map deletes that execution row on flush. Putting two executions
    // with the same campaignId leaves only the later one in the map.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "customerNumber", referencedColumnName = "customerNumber")
    @MapKey(name = "campaignId")
    private Map<Long, CampaignExecution> campaignExecutions;

    // Embedded columns with no default. Hibernate loads an embedded value whose columns are all
    // null as null, which is why getAccessTrackInfo creates an empty one on demand.
    @Embedded
    private AccessTrackInfo accessTrackInfo;

    // Read-only value Hibernate fills on load from the status column expression; there is no
    // setter, and a value written into this field is not persisted.
    @Formula("status")
    private String customerStatus;

    // Assignments loaded eagerly with their own select, ordered by creation time and then id. The
    // collection-level bobFilter, when enabled, keeps only assignments whose toLocationId is one
    // of producerCds or has its parent code among them. @Valid makes bean validation check every
    // assignment along with the customer.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("createdAt, id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUST_ASSIGNMENT")
    @Valid
    @Filter(name = "bobFilter", condition = "toLocationId in (select b.CODE from BOB_HIERARCHY b " +
            " where b.CODE in (:producerCds) or b.PARENT_CODE in (:producerCds))")
    private Set<AssignmentInfo> assignments;

    // Relationships where this customer is the fromCustomer side, loaded eagerly in creation
    // order. With bobFilter enabled a relationship stays only when the related toCustomer has a
    // matching assignment or a policy whose producer code matches. With brandFilter enabled it
    // stays when accessibleBrands contains NONE, or when the related customer's brandCd is in the
    // list or null.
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

    // Owned products reached through the CUSTOMER_ID column and ordered by id. Cascade ALL with
    // orphan removal makes this list own the rows: saving the customer saves new elements, and
    // removing an element deletes its row on flush.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUSTOMER_PRODUCT_OWNED")
    @Valid
    private List<ProductOwned> productsOwned;

    // Additional names held the same way as productsOwned: eager, id-ordered, cascaded, deleted
    // when dropped from the list, and validated element by element.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUSTOMER_ADDITIONAL_NAMES")
    @Valid
    private List<CustomerAdditionalName> additionalNames;

    // The two language codes are free strings of up to 255 characters; this class does not check
    // their content, only the @Lookup markers on their getters name the lists they belong to.
    @Column(length = 255)
    private String preferredSpokenLanguageCd;

    @Column(length = 255)
    private String preferredWrittenLanguageCd;

    // Segment names stored one per row in the Segment table under customer_id. Because this is a
    // Set, adding the same name twice keeps one copy; the insertion order of the LinkedHashSet
    // from the constructor lasts until Hibernate puts its own set in the field on load.
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "Segment", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "segment")
    private Set<String> segments;

    // Boxed flag that the constructor sets to false; setPaperless also accepts null, so readers
    // have to be ready for a null value.
    private Boolean paperless;

    private Boolean registeredOnline;

    // Group memberships: eager, ordered by id, cascaded with orphan removal, joined through
    // CUSTOMER_ID and validated element by element.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @ForeignKey(name = "FK_CUSTOMER_GROUP_INFO")
    @Valid
    private List<CustomerGroupInfo> customerGroups;

    // Navigation links whose sourceNumber column equals this customer's customerNumber; like
    // campaignExecutions they follow the business key, not the id.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "sourceNumber", referencedColumnName = "customerNumber")
    @Valid
    private List<CustomerNavigationLink> navigationLinks;

    // Brand code of the customer; the relationship brandFilter condition reads the related
    // customer's brandCd, and a null brand passes that condition for any list of accessible
    // brands.
    private String brandCd;

    @Column(length = 100)
    private String relationshipToCarrier;

    // Required for customers and leads: @NotBlank reports crm00109 only when validating in the
    // CustomerGroup or LeadGroup group, so validation in any other group accepts a blank source.
    // The value OTHER makes isHasSourceDescription return true.
    @Column(length = 36)
    @NotBlank(message = "{crm00109}", groups = {CustomerGroup.class, LeadGroup.class})
    private String source;

    @Column(length = 36)
    private String sourceReference;

    @RangeLookup("CreditScoreRange")
    @Column(length = 50)
    private Long creditScore;

    // Opportunities owned through Opportunity.customer (mappedBy), so the foreign key is written
    // from each Opportunity: adding one to this set without setting its customer does not link it
    // in the database. Cascade ALL with orphan removal deletes an opportunity taken out of the
    // set.
    @OneToMany(mappedBy = "customer", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    @ForeignKey(name = "FK_CUSTOMER_OPPORTUNITY")
    private Set<Opportunity> opportunities;

    // Optional text; the @Size rule reports crm00032 above 255 characters, only in the customer
    // and lead validation groups.
    @Column(length = 255)
    @Size(message = "{crm00032}", max = 255, groups = {CustomerGroup.class, LeadGroup.class})
    private String sourceDescription;

    // Required rating code of up to 20 characters; a blank value fails validation with crm00110 in
    // the customer and lead groups.
    @Column(length = 20)
    @NotBlank(message = "{crm00110}", groups = {CustomerGroup.class, LeadGroup.class})
    private String rating;

    // One-to-one owner kept in column owner_id. Cascade ALL saves and deletes it with the
    // customer, but with no orphan removal, replacing the owner leaves the previous Owner row in
    // the database.
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "owner_id")
    private Owner owner;

    // Extension record joined by customerExtId; cascade plus orphan removal means replacing or
    // nulling it deletes the previous extension row on flush, and @Valid validates its content
    // with the customer.
    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "customerExtId")
    @Valid
    private CrmEntityExtension extension;

    // Boxed flags the constructor sets to false; their setters accept null as well.
    private Boolean anonymous;

    private Boolean archived;

    // Major account shared among customers. The cascade list is empty, so saving or deleting a
    // customer never saves or deletes the account; an account assigned here must already be
    // persistent.
    @ManyToOne(fetch = FetchType.EAGER, cascade = {})
    @JoinColumn(name = "majorAccountId", referencedColumnName = "id")
    @Valid
    private MajorAccount majorAccount;

    // User ids of major account managers, stored as customer_id and user_id pairs in
    // MajorAccountManager and loaded eagerly. @OrderBy with no property orders by the element
    // value, so after a reload ids added as 7, 3, 9 come back as 3, 7, 9.
    @ElementCollection(targetClass = java.lang.Long.class)
    @CollectionTable(name = "MajorAccountManager", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "user_id")
    @LazyCollection(LazyCollectionOption.FALSE)
    @OrderBy
    private List<Long> majorAccountManagerIds;

    // Same name as the join column the assignment, product, additional-name and group collections
    // above use for their customer link.
    public static final String FK_NAME = "CUSTOMER_ID";

    // Listener registry introduced for Observable; transient, so it is neither persisted nor
    // serialised. Setter advice treats a null registry and an empty one alike and then fires
    // nothing.
    @NotNavigable
    public transient PropertyChangeSupport support;

    // Used by the collection getter advice: for a bean that is not an IChangeHolder, an empty set
    // here means tracking is off and the stored collection is returned unchanged.
    @NotNavigable
    public transient Set hierarchyRoots;

    // Stream id for Java serialisation; the transient support and hierarchyRoots fields are left
    // out of the serial form.
    private static final long serialVersionUID = 2607330523546601274L;

    // Join point descriptors for the property-change advice on the setters
    private static JoinPoint.StaticPart ajc$tjp_0;
    // Each descriptor names one accessor: tjp_0 to tjp_17 are the setters from setSource to
    // setOwner, tjp_18 is getCampaignExecutions, and from there getters and setters alternate as
    // listed in ajc$preClinit. The advice reads only the method name from these descriptors.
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
        // Runs once when the class loads, before any instance can exist, so every descriptor is
        // filled before the first accessor hands one to its advice; a null descriptor would make
        // the advice throw NullPointerException when it asks for the signature.
        ajc$preClinit();
    }

    // Builds an empty customer with no number. The two aspect field initialisers run first so
    // support and hierarchyRoots are in place; every other field is assigned directly rather than
    // through a setter, so building a customer fires no change events.
    public Customer() {
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(this);
        PropertySupportAspect.ajc$interFieldInit$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
        // Empty containers instead of null let callers add at once. The sets built with
        // LinkedHashSet keep insertion order, while the campaign HashMap and the opportunity
        // HashSet do not.
        campaignExecutions = new HashMap<>();
        assignments = new LinkedHashSet<AssignmentInfo>();
        genericRelationships = new LinkedHashSet<GenericRelationship>();
        productsOwned = new LinkedList<>();
        additionalNames = new LinkedList<>();
        segments = new LinkedHashSet<>();
        // Boxed flags get an explicit false so a new customer reads false rather than null.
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

    // Builds an empty customer as above and then writes the number straight into the field,
    // bypassing setCustomerNumber, so no property change is fired for it. A null number is
    // accepted here but breaks the not-null column when the customer is saved.
    public Customer(String customerNumber) {
        this();
        this.customerNumber = customerNumber;
    }

    // Builds a reference to this customer: the properties map holds the customer number under the
    // CUSTOMER_NUMBER property key, and the identifier is the customer number again through
    // getIdentifier. For a customer with id 42 and number C100, the reference gets id 42, the
    // customer entity type, identifier C100 and a one-entry map from that key to C100.
    @Override
    public EntityRef getEntityRef() {
        Map<String, String> properties = Maps.newHashMap();
        properties.put(BaseEntityProperties.CUSTOMER_NUMBER.property(), getCustomerNumber());

        return EntityRef.create(getId(), CustomerEntityInfo.INSTANCE.getEntityType(), getIdentifier(), null, properties);
    }

    // Each subtype decides the text that represents the customer.
    @Override
    public abstract String getDisplayValue();

    // Uses the business number rather than the database id, so a detached copy and the stored
    // record of the same customer return the same value; a customer without a number returns null.
    public String uniqueMergeId() {
        return customerNumber;
    }

    @Lookup(value = "Source")
    public String getSource() {
        return source;
    }

    // Public entry point; the assignment itself lives in setSource_aroundBody0 and is reached
    // through the advice, which announces the change first.
    public void setSource(String source) {
        // Passes this customer twice, as target and as observed bean, the new value once typed and
        // once as Object, no around closure, and descriptor tjp_0 whose method name setSource
        // gives the property name source.
        setSource_aroundBody1$advice(this, source, PropertySupportAspect.aspectOf(), this, source, null, ajc$tjp_0);
    }

    public String getSourceReference() {
        return this.sourceReference;
    }

    // Same route as setSource but with descriptor tjp_1, so listeners receive the property
    // sourceReference.
    public void setSourceReference(String sourceReference) {
        setSourceReference_aroundBody3$advice(this, sourceReference, PropertySupportAspect.aspectOf(), this,
                sourceReference, null, ajc$tjp_1);
    }

    public String getSourceDescription() {
        return this.sourceDescription;
    }

    // The identifier used for references is the customer number itself, so it is null on a
    // customer built with the no-argument constructor until a number is set.
    @MergeTransient
    public String getIdentifier() {
        return getCustomerNumber();
    }

    @MergeTransient
    public String getCustomerNumber() {
        return customerNumber;
    }

    // Routes through advice with tjp_2 and fires customerNumber. Because campaignExecutions and
    // navigationLinks join on this value, changing it on a loaded customer changes which rows
    // those collections belong to.
    public void setCustomerNumber(String customerNumber) {
        setCustomerNumber_aroundBody5$advice(this, customerNumber, PropertySupportAspect.aspectOf(), this,
                customerNumber, null, ajc$tjp_2);
    }

    @MergeTransient
    public int getVersion() {
        return version;
    }

    // The int is boxed with Conversions.intObject so the advice can carry it as an Object and as
    // the event's new value; the advice unboxes it again before storing. JPA compares and
    // increments this @Version field itself for optimistic locking, so a value set by hand takes
    // part in that check.
    public void setVersion(int version) {
        setVersion_aroundBody7$advice(this, version, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(version), null, ajc$tjp_3);
    }

    // Creates and stores an empty AccessTrackInfo when the field is null, for example after a load
    // where every embedded column was null, so callers never receive null. The lazy creation
    // writes the field directly and fires no change event.
    @MergeTransient
    public AccessTrackInfo getAccessTrackInfo() {
        if (accessTrackInfo == null) {
            accessTrackInfo = new AccessTrackInfo();
        }
        return accessTrackInfo;
    }

    // Routes through advice with tjp_4; null is accepted, and the getter replaces it with a fresh
    // empty value on the next read.
    public void setAccessTrackInfo(AccessTrackInfo accessTrackInfo) {
        setAccessTrackInfo_aroundBody9$advice(this, accessTrackInfo, PropertySupportAspect.aspectOf(), this,
                accessTrackInfo, null, ajc$tjp_4);
    }

    public Date getCustomerSince() {
        return customerSince;
    }

    // Routes through advice with tjp_5, firing customerSince before the date is stored; the Date
    // object is stored as passed.
    public void setCustomerSince(Date customerSince) {
        setCustomerSince_aroundBody11$advice(this, customerSince, PropertySupportAspect.aspectOf(), this,
                customerSince, null, ajc$tjp_5);
    }

    @Deprecated
    @MergeTransient
    public int getPolicyCount() {
        return policyCount;
    }

    // Deprecated counter setter; like setVersion it boxes the int for the advice, which fires
    // policyCount and unboxes the value before assigning.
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

    // Same boxing route as setPolicyCount with descriptor tjp_7, firing quoteCount.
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

    // Same boxing route with descriptor tjp_8, firing claimCount.
    @Deprecated
    public void setClaimCount(int claimCount) {
        setClaimCount_aroundBody17$advice(this, claimCount, PropertySupportAspect.aspectOf(), this,
                Conversions.intObject(claimCount), null, ajc$tjp_8);
    }

    // Returns the field itself with no change-tracking view, unlike productsOwned or
    // customerGroups; changes made through it reach Hibernate but fire no property events.
    public Set<AssignmentInfo> getAssignments() {
        return assignments;
    }

    // Replacing the whole set fires assignments through tjp_9 and then stores the new set.
    // Hibernate tracks orphan removal on the collection instance it loaded, so on a loaded
    // customer changing the returned set in place keeps that tracking intact.
    public void setAssignments(Set<AssignmentInfo> assignments) {
        setAssignments_aroundBody19$advice(this, assignments, PropertySupportAspect.aspectOf(), this, assignments,
                null, ajc$tjp_9);
    }

    // Creates an empty insertion-ordered set when the field is null, for example after
    // setGenericRelationships(null), so the add and remove helpers below never meet null. The
    // creation writes the field directly and fires no event.
    public Set<GenericRelationship> getGenericRelationships() {
        if (this.genericRelationships == null) {
            this.genericRelationships = new LinkedHashSet<>();
        }
        return this.genericRelationships;
    }

    // The parameter name is singular, but the event property comes from the method name, so
    // listeners receive genericRelationships.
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

    // Routes through advice with tjp_12, firing creditScore; null is accepted and stored.
    public void setCreditScore(Long creditScore) {
        setCreditScore_aroundBody25$advice(this, creditScore, PropertySupportAspect.aspectOf(), this, creditScore,
                null, ajc$tjp_12);
    }

    // Returns the field as is; because Opportunity owns the relation, an opportunity added here
    // must have its customer set to this instance for the link to be saved.
    @MergeTransient
    public Set<Opportunity> getOpportunities() {
        return opportunities;
    }

    // Routes through advice with tjp_13, firing opportunities before the set is replaced.
    public void setOpportunities(Set<Opportunity> opportunities) {
        setOpportunities_aroundBody27$advice(this, opportunities, PropertySupportAspect.aspectOf(), this,
                opportunities, null, ajc$tjp_13);
    }

    // Subtypes supply the details object; getCommunicationInfo, the tax-exempt accessors and every
    // contact list accessor below call it and throw NullPointerException when it returns null.
    public abstract T getDetails();
    public abstract void setDetails(T details);

    // Delegates to the details object; this class has no communicationInfo field of its own.
    @MergeTransient
    public CommunicationInfo getCommunicationInfo() {
        return getDetails().getCommunicationInfo();
    }

    // The advice fires communicationInfo and then hands the value to the details object's setter,
    // so the customer itself stores nothing.
    public void setCommunicationInfo(CommunicationInfo communicationInfo) {
        setCommunicationInfo_aroundBody29$advice(this, communicationInfo, PropertySupportAspect.aspectOf(), this,
                communicationInfo, null, ajc$tjp_14);
    }

    // Sets this customer as the relationship's parent before adding it, so the relationship points
    // back at its owner. If an equal relationship is already in the set, nothing is added, but the
    // parent of the passed object is still overwritten.
    public void addGenericRelationship(GenericRelationship relationship) {
        relationship.setParentCustomer(this);
        getGenericRelationships().add(relationship);
    }

    // Removes the relationship from the set, which orphan removal turns into a delete on flush;
    // the relationship's parent link is left as it was, and removing one that is not in the set
    // changes nothing.
    public void removeGenericRelationship(GenericRelationship relationship) {
        getGenericRelationships().remove(relationship);
    }

    // Value filled from the status formula on load; it is null on a customer that has not been
    // read from the database.
    @MergeTransient
    public String getCustomerStatus() {
        return customerStatus;
    }



    // Routes through advice with tjp_15, firing sourceDescription; the 255-character limit is
    // checked only on validation, not here.
    public void setSourceDescription(String sourceDescription) {
        setSourceDescription_aroundBody31$advice(this, sourceDescription, PropertySupportAspect.aspectOf(), this, sourceDescription, null, ajc$tjp_15);
    }

    @Lookup("Rating")
    public String getRating() {
        return rating;
    }

    // Routes through advice with tjp_16, firing rating; blank values are accepted here and
    // rejected only by validation.
    public void setRating(String rating) {
        setRating_aroundBody33$advice(this, rating, PropertySupportAspect.aspectOf(), this, rating, null, ajc$tjp_16);
    }

    @MergeableAnnotation(mergeIfNull = true)
    public Owner getOwner() {
        return owner;
    }

    // Routes through advice with tjp_17, firing owner; with cascade ALL the new owner is saved
    // with the customer.
    public void setOwner(Owner owner) {
        setOwner_aroundBody35$advice(this, owner, PropertySupportAspect.aspectOf(), this, owner, null, ajc$tjp_17);
    }

    // Goes through advice with tjp_18: it returns the stored map while tracking is off, and
    // otherwise a NotifyingMap built from it, so callers cannot assume the returned map is the
    // field.
    @MergeTransient
    public Map<Long, CampaignExecution> getCampaignExecutions() {
        return getCampaignExecutions_aroundBody37$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_18);
    }

    // Routes through advice with tjp_19, firing campaignExecutions and then storing the map as
    // passed.
    public void setCampaignExecutions(Map<Long, CampaignExecution> campaignExecutions) {
        setCampaignExecutions_aroundBody39$advice(this, campaignExecutions, PropertySupportAspect.aspectOf(), this, campaignExecutions, null,
                ajc$tjp_19);
    }

    public Long getImportId() {
        return importId;
    }

    // Routes through advice with tjp_20, firing importId.
    public void setImportId(Long importId) {
        setImportId_aroundBody41$advice(this, importId, PropertySupportAspect.aspectOf(), this, importId, null, ajc$tjp_20);
    }

    // Goes through advice with tjp_21, which may return a NotifyingList built from the stored list
    // while change tracking is active.
    public List<ProductOwned> getProductsOwned() {
        return getProductsOwned_aroundBody43$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_21);
    }

    // Routes through advice with tjp_22, firing productsOwned before the list is replaced.
    public void setProductsOwned(List<ProductOwned> productsOwned) {
        setProductsOwned_aroundBody45$advice(this, productsOwned, PropertySupportAspect.aspectOf(), this, productsOwned, null, ajc$tjp_22);
    }

    public String getBrandCd() {
        return brandCd;
    }

    // Routes through advice with tjp_23, firing brandCd.
    public void setBrandCd(String brandCd) {
        setBrandCd_aroundBody47$advice(this, brandCd, PropertySupportAspect.aspectOf(), this, brandCd, null, ajc$tjp_23);
    }

    // Goes through advice with tjp_24; while tracked it may return a NotifyingList rather than the
    // stored list.
    public List<CustomerGroupInfo> getCustomerGroups() {
        return getCustomerGroups_aroundBody49$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_24);
    }

    // Routes through advice with tjp_25, firing customerGroups.
    public void setCustomerGroups(List<CustomerGroupInfo> customerGroups) {
        setCustomerGroups_aroundBody51$advice(this, customerGroups, PropertySupportAspect.aspectOf(), this, customerGroups, null,
                ajc$tjp_25);
    }

    // Goes through advice with tjp_26, which wraps the list in a NotifyingList while the bean is
    // tracked.
    public List<CustomerAdditionalName> getAdditionalNames() {
        return getAdditionalNames_aroundBody53$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_26);
    }

    // Routes through advice with tjp_27, firing additionalNames.
    public void setAdditionalNames(List<CustomerAdditionalName> additionalNames) {
        setAdditionalNames_aroundBody55$advice(this, additionalNames, PropertySupportAspect.aspectOf(), this, additionalNames, null,
                ajc$tjp_27);
    }

    // True only when the source is exactly OTHER, case sensitive; a null source gives false
    // because equals is called on the literal. @Transient keeps this derived flag out of the
    // mapping.
    @Transient
    public boolean isHasSourceDescription() {
        return "OTHER".equals(getSource());
    }

    @MergeTransient
    public CrmEntityExtension getExtension() {
        return extension;
    }

    // Routes through advice with tjp_28, firing extension; with orphan removal on, the replaced
    // extension row is deleted on flush.
    public void setExtension(CrmEntityExtension extension) {
        setExtension_aroundBody57$advice(this, extension, PropertySupportAspect.aspectOf(), this, extension, null,
                ajc$tjp_28);
    }

    public Boolean getAnonymous() {
        return anonymous;
    }

    // Routes through advice with tjp_29, firing anonymous; null is stored as given.
    public void setAnonymous(Boolean anonymous) {
        setAnonymous_aroundBody59$advice(this, anonymous, PropertySupportAspect.aspectOf(), this, anonymous, null, ajc$tjp_29);
    }

    public Boolean getArchived() {
        return archived;
    }

    // Routes through advice with tjp_30, firing archived; null is stored as given.
    public void setArchived(Boolean archived) {
        setArchived_aroundBody61$advice(this, archived, PropertySupportAspect.aspectOf(), this, archived, null, ajc$tjp_30);
    }

    @Lookup("CustomerPreferredLanguageSpoken")
    public String getPreferredSpokenLanguageCd() {
        return preferredSpokenLanguageCd;
    }

    // Routes through advice with tjp_31, firing preferredSpokenLanguageCd.
    public void setPreferredSpokenLanguageCd(String preferredSpokenLanguageCd) {
        setPreferredSpokenLanguageCd_aroundBody63$advice(this, preferredSpokenLanguageCd, PropertySupportAspect.aspectOf(), this, preferredSpokenLanguageCd, null,
                ajc$tjp_31);
    }

    @Lookup("CustomerPreferredLanguageWritten")
    public String getPreferredWrittenLanguageCd() {
        return preferredWrittenLanguageCd;
    }

    // Routes through advice with tjp_32, firing preferredWrittenLanguageCd.
    public void setPreferredWrittenLanguageCd(String preferredWrittenLanguageCd) {
        setPreferredWrittenLanguageCd_aroundBody65$advice(this, preferredWrittenLanguageCd, PropertySupportAspect.aspectOf(), this, preferredWrittenLanguageCd, null,
                ajc$tjp_32);
    }

    public Boolean getPaperless() {
        return paperless;
    }

    // Routes through advice with tjp_33, firing paperless.
    public void setPaperless(Boolean paperless) {
        setPaperless_aroundBody67$advice(this, paperless, PropertySupportAspect.aspectOf(), this, paperless, null, ajc$tjp_33);
    }

    @MergeableAnnotation(mergeIfNull = true)
    public MajorAccount getMajorAccount() {
        return majorAccount;
    }

    // Routes through advice with tjp_34, firing majorAccount; since no cascade is mapped, the
    // account assigned must already be persistent.
    public void setMajorAccount(MajorAccount majorAccount) {
        setMajorAccount_aroundBody69$advice(this, majorAccount, PropertySupportAspect.aspectOf(), this, majorAccount, null,
                ajc$tjp_34);
    }

    // Returns the stored set with no tracking view.
    public Set<String> getSegments() {
        return segments;
    }

    // Routes through advice with tjp_35, firing segments.
    public void setSegments(Set<String> segments) {
        setSegments_aroundBody71$advice(this, segments, PropertySupportAspect.aspectOf(), this, segments, null, ajc$tjp_35);
    }

    // Goes through advice with tjp_36, which may return a NotifyingList built from the id list
    // while the bean is tracked.
    @MergeTransient
    public List<Long> getMajorAccountManagerIds() {
        return getMajorAccountManagerIds_aroundBody73$advice(this, PropertySupportAspect.aspectOf(), this, null,
                ajc$tjp_36);
    }

    // Routes through advice with tjp_37, firing majorAccountManagerIds.
    public void setMajorAccountManagerIds(List<Long> majorAccountManagerIds) {
        setMajorAccountManagerIds_aroundBody75$advice(this, majorAccountManagerIds, PropertySupportAspect.aspectOf(), this, majorAccountManagerIds, null,
                ajc$tjp_37);
    }

    // Reads the flag from the details object; this class holds no tax field.
    public Boolean getTaxExemptInd() {
        return getDetails().getTaxExemptInd();
    }

    // The advice fires taxExemptInd and then writes the value through getDetails(), which must not
    // return null.
    public void setTaxExemptInd(Boolean taxExemptInd) {
        setTaxExemptInd_aroundBody77$advice(this, taxExemptInd, PropertySupportAspect.aspectOf(), this, taxExemptInd, null, ajc$tjp_38);
    }

    // The size rule sits on the getter, so validation reads the details value through it; unlike
    // the field rules above, it also applies in RelationshipGroup.
    @Size(max = 255, message = "{crm00032}", groups = {CustomerGroup.class, LeadGroup.class, RelationshipGroup.class})
    public String getTaxExemptComment() {
        return getDetails().getTaxExemptComment();
    }

    // The advice fires taxExemptComment and then writes through getDetails().
    public void setTaxExemptComment(String taxExemptComment) {
        setTaxExemptComment_aroundBody79$advice(this, taxExemptComment, PropertySupportAspect.aspectOf(), this, taxExemptComment, null, ajc$tjp_39);
    }

    public Boolean getRegisteredOnline() {
        return registeredOnline;
    }

    // Routes through advice with tjp_40, firing registeredOnline.
    public void setRegisteredOnline(Boolean registeredOnline) {
        setRegisteredOnline_aroundBody81$advice(this, registeredOnline, PropertySupportAspect.aspectOf(), this, registeredOnline, null, ajc$tjp_40);
    }

    // The list comes from getDetails().getCommunicationInfo(), so both must be non-null; advice
    // with tjp_41 may return it wrapped in a NotifyingList named addressEntities.
    public List<AddressEntity> getAddressEntities() {
        return getAddressEntities_aroundBody83$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_41);
    }

    // The method name is singular, so listeners receive the property addressEntity, while the
    // getter's tracking view is registered as addressEntities.
    public void setAddressEntity(List<AddressEntity> address) {
        setAddressEntity_aroundBody85$advice(this, address, PropertySupportAspect.aspectOf(), this, address, null, ajc$tjp_42);
    }

    // Goes through advice with tjp_43, which may return a NotifyingList built from the stored
    // links while tracked.
    public List<CustomerNavigationLink> getNavigationLinks() {
        return getNavigationLinks_aroundBody87$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_43);
    }

    // Routes through advice with tjp_44, firing navigationLinks.
    public void setNavigationLinks(List<CustomerNavigationLink> navigationLinks) {
        setNavigationLinks_aroundBody89$advice(this, navigationLinks, PropertySupportAspect.aspectOf(), this, navigationLinks, null,
                ajc$tjp_44);
    }

    // Phones live in the communication info of the details object; advice with tjp_45 may return
    // them in a NotifyingList named phones.
    public List<PhoneInfo> getPhones() {
        return getPhones_aroundBody91$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_45);
    }

    // The advice fires phones and then stores the list in the communication info, not in this
    // class.
    public void setPhones(List<PhoneInfo> phones) {
        setPhones_aroundBody93$advice(this, phones, PropertySupportAspect.aspectOf(), this, phones, null, ajc$tjp_46);
    }

    // Emails come from the communication info; advice with tjp_47 may return them in a
    // NotifyingList named emails.
    public List<EmailInfo> getEmails() {
        return getEmails_aroundBody95$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_47);
    }

    // The advice fires emails and then stores the list in the communication info.
    public void setEmails(List<EmailInfo> emails) {
        setEmails_aroundBody97$advice(this, emails, PropertySupportAspect.aspectOf(), this, emails, null, ajc$tjp_48);
    }

    // Chats come from the communication info; advice with tjp_49 may return them in a
    // NotifyingList named chats.
    public List<ChatInfo> getChats() {
        return getChats_aroundBody99$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_49);
    }

    // The advice fires chats and then stores the list in the communication info.
    public void setChats(List<ChatInfo> chats) {
        setChats_aroundBody101$advice(this, chats, PropertySupportAspect.aspectOf(), this, chats, null, ajc$tjp_50);
    }

    // Social network entries come from the communication info; advice with tjp_51 may wrap them as
    // socialNetInfos.
    public List<SocialNetInfo> getSocialNetInfos() {
        return getSocialNetInfos_aroundBody103$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_51);
    }

    // The advice fires socialNetInfos and then stores the list in the communication info.
    public void setSocialNetInfos(List<SocialNetInfo> socialNetInfos) {
        setSocialNetInfos_aroundBody105$advice(this, socialNetInfos, PropertySupportAspect.aspectOf(), this, socialNetInfos, null,
                ajc$tjp_52);
    }

    // Web addresses come from the communication info; advice with tjp_53 may wrap them as
    // webAddressInfos.
    public List<WebAddressInfo> getWebAddressInfos() {
        return getWebAddressInfos_aroundBody107$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_53);
    }

    // The advice fires webAddressInfos and then stores the list in the communication info; this is
    // the last descriptor filled by ajc$preClinit.
    public void setWebAddressInfos(List<WebAddressInfo> webAddressInfos) {
        setWebAddressInfos_aroundBody109$advice(this, webAddressInfos, PropertySupportAspect.aspectOf(), this, webAddressInfos, null,
                ajc$tjp_54);
    }

    // Accessors for the fields the property support aspect introduces through Observable
    public PropertyChangeSupport ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support() {
        return support;
    }

    // Replacing the registry means listeners added to the previous one are no longer held in this
    // field, so the setter advice stops notifying them.
    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(PropertyChangeSupport support) {
        this.support = support;
    }

    public Set ajc$interFieldGet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots() {
        return hierarchyRoots;
    }

    public void ajc$interFieldSet$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(Set hierarchyRoots) {
        this.hierarchyRoots = hierarchyRoots;
    }

    // Original body of the source setter, invoked from the aspect advice
    private static final void setSource_aroundBody0(Customer ajc$this, String source) {
        // The bare assignment the advice ends with; it is called on the observed bean, which is
        // this same customer.
        ajc$this.source = source;
    }


    // Each *$advice method fires a property change (property name taken from the setter name)
    // when listeners are registered, then performs the actual assignment.
    private static final void setSource_aroundBody1$advice(Customer ajc$this, String source,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Fires only when a registry exists and holds at least one listener; with support null or
        // empty the field is just assigned below, so setters on an unobserved customer do no extra
        // work.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // Read before the assignment, so the value obtained is the one the field still holds;
            // doing the assignment first would report the new value as the old one.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Strips the three-letter prefix from the method name: setSource becomes Source, and
            // lowercasing the first letter gives source, the key listeners receive.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // Listeners run before the field changes; while they run, getSource still returns the
            // old value.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // After firing, assigns and returns so the assignment shared with the no-listener path
            // below does not run twice.
            setSource_aroundBody0((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        // No-listener path: assignment only, with no old value lookup and no event.
        setSource_aroundBody0((Customer) observed, (String) param);
    }

    private static final void setSourceReference_aroundBody2(Customer ajc$this, String sourceReference) {
        ajc$this.sourceReference = sourceReference;
    }

    // Same sequence as the setSource advice: check for listeners, read the old value, fire, then
    // assign.
    private static final void setSourceReference_aroundBody3$advice(Customer ajc$this, String sourceReference,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setSourceReference loses its prefix to give SourceReference, and lowercasing the
            // first letter gives sourceReference.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setSourceReference_aroundBody2((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setSourceReference_aroundBody2((Customer) observed, (String) param);
    }

    private static final void setCustomerNumber_aroundBody4(Customer ajc$this, String customerNumber) {
        ajc$this.customerNumber = customerNumber;
    }

    // Fires before assigning the customer number, so listeners still see the previous number on
    // the entity while they run.
    private static final void setCustomerNumber_aroundBody5$advice(Customer ajc$this, String customerNumber,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setCustomerNumber becomes CustomerNumber and then customerNumber.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setCustomerNumber_aroundBody4((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setCustomerNumber_aroundBody4((Customer) observed, (String) param);
    }

    private static final void setVersion_aroundBody6(Customer ajc$this, int version) {
        ajc$this.version = version;
    }

    // param holds the Integer boxed by setVersion; the int version argument itself is not used on
    // either path.
    private static final void setVersion_aroundBody7$advice(Customer ajc$this, int version,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setVersion becomes Version and then version, matching the field name.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // Conversions.intValue unboxes the Integer made by intObject in setVersion, so the int
            // stored equals the one passed in.
            setVersion_aroundBody6((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setVersion_aroundBody6((Customer) observed, Conversions.intValue(param));
    }

    // Stores the given object, null included; the getter's lazy creation covers a null left here.
    private static final void setAccessTrackInfo_aroundBody8(Customer ajc$this, AccessTrackInfo accessTrackInfo) {
        ajc$this.accessTrackInfo = accessTrackInfo;
    }

    private static final void setAccessTrackInfo_aroundBody9$advice(Customer ajc$this, AccessTrackInfo accessTrackInfo,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setAccessTrackInfo becomes AccessTrackInfo and then accessTrackInfo.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setAccessTrackInfo_aroundBody8((Customer) observed, (AccessTrackInfo) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAccessTrackInfo_aroundBody8((Customer) observed, (AccessTrackInfo) param);
    }

    // Stores the Date reference as passed.
    private static final void setCustomerSince_aroundBody10(Customer ajc$this, Date customerSince) {
        ajc$this.customerSince = customerSince;
    }

    private static final void setCustomerSince_aroundBody11$advice(Customer ajc$this, Date customerSince,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setCustomerSince becomes CustomerSince and then customerSince.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setCustomerSince_aroundBody10((Customer) observed, (Date) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setCustomerSince_aroundBody10((Customer) observed, (Date) param);
    }

    // Plain int assignment for the deprecated counter, reached only through the advice below.
    private static final void setPolicyCount_aroundBody12(Customer ajc$this, int policyCount) {
        ajc$this.policyCount = policyCount;
    }

    private static final void setPolicyCount_aroundBody13$advice(Customer ajc$this, int policyCount,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setPolicyCount becomes PolicyCount and then policyCount.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            // Unboxes the Integer that setPolicyCount boxed before storing it.
            setPolicyCount_aroundBody12((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPolicyCount_aroundBody12((Customer) observed, Conversions.intValue(param));
    }

    // Plain int assignment for the deprecated quote counter.
    private static final void setQuoteCount_aroundBody14(Customer ajc$this, int quoteCount) {
        ajc$this.quoteCount = quoteCount;
    }

    private static final void setQuoteCount_aroundBody15$advice(Customer ajc$this, int quoteCount,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setQuoteCount becomes QuoteCount and then quoteCount.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setQuoteCount_aroundBody14((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setQuoteCount_aroundBody14((Customer) observed, Conversions.intValue(param));
    }

    // Plain int assignment for the deprecated claim counter.
    private static final void setClaimCount_aroundBody16(Customer ajc$this, int claimCount) {
        ajc$this.claimCount = claimCount;
    }

    private static final void setClaimCount_aroundBody17$advice(Customer ajc$this, int claimCount,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setClaimCount becomes ClaimCount and then claimCount.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setClaimCount_aroundBody16((Customer) observed, Conversions.intValue(param));
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setClaimCount_aroundBody16((Customer) observed, Conversions.intValue(param));
    }

    // Takes a raw Set, so any set type the caller passes is stored; the constructor's
    // LinkedHashSet is replaced along with its ordering.
    private static final void setAssignments_aroundBody18(Customer ajc$this, Set assignments) {
        ajc$this.assignments = assignments;
    }


    // Written with one if and no early return, but the outcome matches the setSource advice: event
    // first when listeners exist, then a single assignment in every case.
    private static final void setAssignments_aroundBody19$advice(Customer ajc$this, Set assignments,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // setAssignments becomes Assignments and then assignments; plain string concatenation
            // here builds the same name the StringBuilder form builds above.
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setAssignments_aroundBody18((Customer) observed, (Set) param);
    }

    // A null set is stored as given; getGenericRelationships then replaces it with an empty set on
    // the next read.
    private static final void setGenericRelationships_aroundBody20(Customer ajc$this, Set genericRelationships) {
        ajc$this.genericRelationships = genericRelationships;
    }

    private static final void setGenericRelationships_aroundBody21$advice(Customer ajc$this, Set genericRelationships,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setGenericRelationships becomes GenericRelationships and then genericRelationships.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setGenericRelationships_aroundBody20((Customer) observed, (Set) param);
    }

    // Stores the text as passed, with no length check here.
    private static final void setRelationshipToCarrier_aroundBody22(Customer ajc$this, String relationshipToCarrier) {
        ajc$this.relationshipToCarrier = relationshipToCarrier;
    }

    private static final void setRelationshipToCarrier_aroundBody23$advice(Customer ajc$this, String relationshipToCarrier,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setRelationshipToCarrier becomes RelationshipToCarrier and then
            // relationshipToCarrier.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setRelationshipToCarrier_aroundBody22((Customer) observed, (String) param);
    }

    // Stores the Long as passed, null included.
    private static final void setCreditScore_aroundBody24(Customer ajc$this, Long creditScore) {
        ajc$this.creditScore = creditScore;
    }

    private static final void setCreditScore_aroundBody25$advice(Customer ajc$this, Long creditScore,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setCreditScore becomes CreditScore and then creditScore.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setCreditScore_aroundBody24((Customer) observed, (Long) param);
    }

    // Replaces the set of opportunities; each element still needs its own customer reference for
    // the link to be saved.
    private static final void setOpportunities_aroundBody26(Customer ajc$this, Set opportunities) {
        ajc$this.opportunities = opportunities;
    }

    private static final void setOpportunities_aroundBody27$advice(Customer ajc$this, Set opportunities,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setOpportunities becomes Opportunities and then opportunities.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setOpportunities_aroundBody26((Customer) observed, (Set) param);
    }

    // Writes into the details object instead of a field, so a subtype whose getDetails returns
    // null makes this throw NullPointerException after the event has already been fired.
    private static final void setCommunicationInfo_aroundBody28(Customer ajc$this, CommunicationInfo communicationInfo) {
        ajc$this.getDetails().setCommunicationInfo(communicationInfo);
    }

    private static final void setCommunicationInfo_aroundBody29$advice(Customer ajc$this, CommunicationInfo communicationInfo,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            // The old value is read before the details object is changed, so listeners receive the
            // communication info in place before the call.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setCommunicationInfo_aroundBody28((Customer) observed, (CommunicationInfo) param);
    }

    // Stores the description as passed, with no length check here.
    private static final void setSourceDescription_aroundBody30(Customer ajc$this, String sourceDescription) {
        ajc$this.sourceDescription = sourceDescription;
    }

    private static final void setSourceDescription_aroundBody31$advice(Customer ajc$this, String sourceDescription,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setSourceDescription becomes SourceDescription and then sourceDescription.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setSourceDescription_aroundBody30((Customer) observed, (String) param);
    }

    // Stores the rating code as passed.
    private static final void setRating_aroundBody32(Customer ajc$this, String rating) {
        ajc$this.rating = rating;
    }

    private static final void setRating_aroundBody33$advice(Customer ajc$this, String rating,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setRating becomes Rating and then rating.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setRating_aroundBody32((Customer) observed, (String) param);
    }

    // Stores the owner reference; the previous owner object is not detached or deleted here.
    private static final void setOwner_aroundBody34(Customer ajc$this, Owner owner) {
        ajc$this.owner = owner;
    }

    private static final void setOwner_aroundBody35$advice(Customer ajc$this, Owner owner,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setOwner becomes Owner and then owner.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setOwner_aroundBody34((Customer) observed, (Owner) param);
    }

    // Returns the stored map with no wrapping; the advice below decides whether a tracking view is
    // handed out instead.
    private static final Map getCampaignExecutions_aroundBody36(Customer ajc$this) {
        return ajc$this.campaignExecutions;
    }

	// Wraps the map in a change-tracking NotifyingMap when the owner is being tracked.
	@SuppressWarnings("unused")
	private static final Map getCampaignExecutions_aroundBody37$advice(Customer owner,PropertySupportAspect aspectInstance,Observable bean,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	// Reads the field through the plain body on the observed bean, which is this customer.
	java.util.Map current = getCampaignExecutions_aroundBody36((Customer) bean);
	Observable entity = bean;
	// An IChangeHolder decides by the tracking flag of its change summary; any other bean counts
	// as tracked only while it has hierarchy roots.
	if (entity instanceof IChangeHolder) {
		IChangeHolder changeHolder = (IChangeHolder) entity;
		if (!PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(changeHolder).isTracking()) {
			return current;
		}
	} else if (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(bean).isEmpty()) {
		return current;
	}
	// getCampaignExecutions minus the get prefix gives CampaignExecutions, lowercased to
	// campaignExecutions, the name the view and its hierarchies are registered under.
	String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	String fieldName = realMethodName.substring("get".length());
	String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	// A property the aspect reports as non-navigable is returned raw even while tracking is on.
	if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(bean,propertyName)) {
		return current;
	}
	// An existing NotifyingMap is reused: roots, listeners and hierarchy links are attached to it
	// again on every call, and that same map is returned at the end.
	if (current != null && current instanceof NotifyingMap) {
		NotifyingMap nf = (NotifyingMap) current;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
	} else {

		NotifyingMap nf;
		// A null field still yields an empty NotifyingMap, so a tracked caller never gets null;
		// the new map is returned but not stored in the field, so the next call builds another
		// one.
		if(current != null){
			nf = new NotifyingMap(current,propertyName,bean);
		}else{
			nf = new NotifyingMap(propertyName,bean);
		}
		// Roots, listeners and hierarchy links are all attached before the map is returned, so it
		// is fully set up before the caller can change it.
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
		return nf;
	}
	return current;
	}
	// Stores the map as passed, which replaces the keyed collection Hibernate manages.
	private static final void setCampaignExecutions_aroundBody38(Customer owner,java.util.Map campaignExecutions){
		owner.campaignExecutions = campaignExecutions;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setCampaignExecutions_aroundBody39$advice(Customer owner,java.util.Map campaignExecutions,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	// Same test as the other setters written the other way round: a null registry or no listeners
	// means assign only.
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setCampaignExecutions_aroundBody38((Customer) observed,(java.util.Map) param);
	} else {
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   // setCampaignExecutions minus set gives CampaignExecutions, lowercased to
	   // campaignExecutions.
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setCampaignExecutions_aroundBody38((Customer) observed,(java.util.Map) param);
	}
	}
	// Stores the import id as passed.
	private static final void setImportId_aroundBody40(Customer owner,Long importId){
		owner.importId = importId;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setImportId_aroundBody41$advice(Customer owner,Long importId,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setImportId_aroundBody40((Customer) observed,(Long) param);
	} else {
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   // setImportId becomes ImportId and then importId.
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setImportId_aroundBody40((Customer) observed,(Long) param);
	}
	}
	// Returns the stored list; wrapping is left to the advice below.
	private static final List getProductsOwned_aroundBody42(Customer owner){
		return owner.productsOwned;
	}
	// Wraps the list in a change-tracking NotifyingList when the owner is being tracked.
	@SuppressWarnings("unused")
	private static final List getProductsOwned_aroundBody43$advice(Customer owner,PropertySupportAspect aspectInstance,Observable bean,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	// The field is read first so every early return below can hand it back unchanged.
	java.util.List current = getProductsOwned_aroundBody42((Customer) bean);
	Observable entity = bean;
	// Tracking test in two parts: an IChangeHolder that is not tracking, or any other bean with no
	// hierarchy roots, gets the stored list.
	if (entity instanceof IChangeHolder) {
		IChangeHolder changeHolder = (IChangeHolder) entity;
		if (!PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(changeHolder).isTracking()) {
			return current;
		}
	} else if (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(bean).isEmpty()) {
		return current;
	}
	String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	// getProductsOwned becomes ProductsOwned and then productsOwned.
	String fieldName = realMethodName.substring("get".length());
	String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(bean,propertyName)) {
		return current;
	}
	// A list that is already a NotifyingList gets its roots, listeners and hierarchy links
	// attached again and is returned as it is.
	if (current != null && current instanceof NotifyingList) {
		NotifyingList nf = (NotifyingList) current;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
	} else {

		NotifyingList nf;
		// A plain list yields a new NotifyingList built from it, and a null field an empty one;
		// neither is written back to the field.
		if(current != null){
			nf = new NotifyingList(current,propertyName,bean);
		}else{
			nf = new NotifyingList(propertyName,bean);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
		return nf;
	}
	return current;
	}
	// Stores the list as passed in place of the current products.
	private static final void setProductsOwned_aroundBody44(Customer owner,java.util.List productsOwned){
		owner.productsOwned = productsOwned;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setProductsOwned_aroundBody45$advice(Customer owner,java.util.List productsOwned,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setProductsOwned_aroundBody44((Customer) observed,(java.util.List) param);
	} else {
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   // setProductsOwned minus set gives ProductsOwned, lowercased to productsOwned.
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setProductsOwned_aroundBody44((Customer) observed,(java.util.List) param);
	}
	}
	// Stores the brand code as passed.
	private static final void setBrandCd_aroundBody46(Customer owner,String brandCd){
		owner.brandCd = brandCd;
	}
	// Fires a property change to registered listeners before assigning the new value.
	@SuppressWarnings("unused")
	private static final void setBrandCd_aroundBody47$advice(Customer owner,String brandCd,PropertySupportAspect aspectInstance,Observable observed,Object param,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) == null || PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length == 0) {
		setBrandCd_aroundBody46((Customer) observed,(String) param);
	} else {
	   Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,thisJoinPointStaticPart.getSignature());
	   String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	   // setBrandCd becomes BrandCd and then brandCd.
	   String fieldName = realMethodName.substring("set".length());
	   String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	   PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed,propertyName,oldValue,param);
	   setBrandCd_aroundBody46((Customer) observed,(String) param);
	}
	}
	// Returns the stored group list; the advice below may wrap it.
	private static final List getCustomerGroups_aroundBody48(Customer owner){
		return owner.customerGroups;
	}
	// Wraps the list in a change-tracking NotifyingList when the owner is being tracked.
	@SuppressWarnings("unused")
	private static final List getCustomerGroups_aroundBody49$advice(Customer owner,PropertySupportAspect aspectInstance,Observable bean,AroundClosure aroundClosure,JoinPoint.StaticPart thisJoinPointStaticPart){
	AroundClosure closure = aroundClosure;
	java.util.List current = getCustomerGroups_aroundBody48((Customer) bean);
	Observable entity = bean;
	// Same two-part tracking test as getProductsOwned: a non-tracking IChangeHolder or a bean
	// without hierarchy roots gets the stored list.
	if (entity instanceof IChangeHolder) {
		IChangeHolder changeHolder = (IChangeHolder) entity;
		if (!PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(changeHolder).isTracking()) {
			return current;
		}
	} else if (PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(bean).isEmpty()) {
		return current;
	}
	String realMethodName = thisJoinPointStaticPart.getSignature().getName();
	// getCustomerGroups becomes CustomerGroups and then customerGroups.
	String fieldName = realMethodName.substring("get".length());
	String propertyName = fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
	if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(bean,propertyName)) {
		return current;
	}
	// An existing NotifyingList is re-attached and returned; any other list gets a new
	// NotifyingList below.
	if (current != null && current instanceof NotifyingList) {
		NotifyingList nf = (NotifyingList) current;
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
	} else {

		NotifyingList nf;
		// A null field yields an empty NotifyingList so tracked callers never get null; the view
		// is not written back to the field.
		if(current != null){
			nf = new NotifyingList(current,propertyName,bean);
		}else{
			nf = new NotifyingList(propertyName,bean);
		}
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(bean,nf);
		PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(bean,nf,propertyName);
		return nf;
	}
	return current;
	}
	// Stores the group list as passed.
	private static final void setCustomerGroups_aroundBody50(Customer owner,java.util.List customerGroups){
		owner.customerGroups = customerGroups;
	}

    // Fires a property change event when listeners are registered, then delegates to the plain setter.
    private static final void setCustomerGroups_aroundBody51$advice(Customer ajc$this, List customerGroups,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Fires customerGroups first when listeners exist, then assigns on either path.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setCustomerGroups becomes CustomerGroups and then customerGroups.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setCustomerGroups_aroundBody50((Customer) observed, (List) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setCustomerGroups_aroundBody50((Customer) observed, (List) param);
    }

    // Returns the stored list of additional names.
    private static final List getAdditionalNames_aroundBody52(Customer ajc$this) {
        return ajc$this.additionalNames;
    }

    // Wraps the returned list in a NotifyingList so that changes to its elements are tracked.
    private static final List getAdditionalNames_aroundBody53$advice(Customer ajc$this,
            PropertySupportAspect ajc$aspectInstance, Observable observed, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = ajc$aroundClosure;
        List current = getAdditionalNames_aroundBody52((Customer) observed);
        // Split into two ifs, this gives the same result as the if/else-if form used for
        // productsOwned: a non-tracking IChangeHolder returns here.
        if (observed instanceof IChangeHolder
                && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed)
                .isTracking()) {
            return current;
        }
        // Only a bean that is not an IChangeHolder reaches this test, and it returns the stored
        // list when it has no hierarchy roots.
        if (!(observed instanceof IChangeHolder)
                && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed)
                .isEmpty()) {
            return current;
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        // getAdditionalNames becomes AdditionalNames and then additionalNames.
        String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                .append(methodName.substring(1)).toString();
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,
                propertyName)) {
            return current;
        }
        // An existing NotifyingList is re-attached and returned directly, so no second view is
        // built over it.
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
        // A plain list is turned into a NotifyingList and a null field into an empty one; the view
        // is returned but not stored.
        if (current != null) {
            nf = new NotifyingList(current, propertyName, observed);
        } else {
            nf = new NotifyingList(propertyName, observed);
        }
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed,
                nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed,
                nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed,
                nf, propertyName);
        return nf;
    }

    // Stores the list of additional names as passed.
    private static final void setAdditionalNames_aroundBody54(Customer ajc$this, List additionalNames) {
        ajc$this.additionalNames = additionalNames;
    }

    private static final void setAdditionalNames_aroundBody55$advice(Customer ajc$this, List additionalNames,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setAdditionalNames becomes AdditionalNames and then additionalNames.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setAdditionalNames_aroundBody54((Customer) observed, (List) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAdditionalNames_aroundBody54((Customer) observed, (List) param);
    }

    // Stores the extension reference; deleting the replaced extension is left to orphan removal on
    // flush.
    private static final void setExtension_aroundBody56(Customer ajc$this, CrmEntityExtension extension) {
        ajc$this.extension = extension;
    }

    private static final void setExtension_aroundBody57$advice(Customer ajc$this, CrmEntityExtension extension,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setExtension becomes Extension and then extension.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setExtension_aroundBody56((Customer) observed, (CrmEntityExtension) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setExtension_aroundBody56((Customer) observed, (CrmEntityExtension) param);
    }

    // Stores the Boolean as passed; a null passes the cast in the advice and is stored.
    private static final void setAnonymous_aroundBody58(Customer ajc$this, Boolean anonymous) {
        ajc$this.anonymous = anonymous;
    }

    private static final void setAnonymous_aroundBody59$advice(Customer ajc$this, Boolean anonymous,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setAnonymous becomes Anonymous and then anonymous.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setAnonymous_aroundBody58((Customer) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setAnonymous_aroundBody58((Customer) observed, (Boolean) param);
    }

    // Stores the Boolean as passed, null included.
    private static final void setArchived_aroundBody60(Customer ajc$this, Boolean archived) {
        ajc$this.archived = archived;
    }

    private static final void setArchived_aroundBody61$advice(Customer ajc$this, Boolean archived,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setArchived becomes Archived and then archived.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setArchived_aroundBody60((Customer) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setArchived_aroundBody60((Customer) observed, (Boolean) param);
    }

    // Stores the spoken language code as passed.
    private static final void setPreferredSpokenLanguageCd_aroundBody62(Customer ajc$this,
            String preferredSpokenLanguageCd) {
        ajc$this.preferredSpokenLanguageCd = preferredSpokenLanguageCd;
    }

    private static final void setPreferredSpokenLanguageCd_aroundBody63$advice(Customer ajc$this,
            String preferredSpokenLanguageCd, PropertySupportAspect ajc$aspectInstance, Observable observed,
            Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setPreferredSpokenLanguageCd becomes PreferredSpokenLanguageCd and then
            // preferredSpokenLanguageCd.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setPreferredSpokenLanguageCd_aroundBody62((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPreferredSpokenLanguageCd_aroundBody62((Customer) observed, (String) param);
    }

    // Stores the written language code as passed.
    private static final void setPreferredWrittenLanguageCd_aroundBody64(Customer ajc$this,
            String preferredWrittenLanguageCd) {
        ajc$this.preferredWrittenLanguageCd = preferredWrittenLanguageCd;
    }

    private static final void setPreferredWrittenLanguageCd_aroundBody65$advice(Customer ajc$this,
            String preferredWrittenLanguageCd, PropertySupportAspect ajc$aspectInstance, Observable observed,
            Object param, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setPreferredWrittenLanguageCd becomes PreferredWrittenLanguageCd and then
            // preferredWrittenLanguageCd.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setPreferredWrittenLanguageCd_aroundBody64((Customer) observed, (String) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPreferredWrittenLanguageCd_aroundBody64((Customer) observed, (String) param);
    }

    // Stores the Boolean as passed, null included.
    private static final void setPaperless_aroundBody66(Customer ajc$this, Boolean paperless) {
        ajc$this.paperless = paperless;
    }

    private static final void setPaperless_aroundBody67$advice(Customer ajc$this, Boolean paperless,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setPaperless becomes Paperless and then paperless.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = ajc$aroundClosure;
            setPaperless_aroundBody66((Customer) observed, (Boolean) param);
            return;
        }
        AroundClosure closure = ajc$aroundClosure;
        setPaperless_aroundBody66((Customer) observed, (Boolean) param);
    }

    // Stores the account reference; nothing is saved with it because the mapping has no cascade.
    private static final void setMajorAccount_aroundBody68(Customer ajc$this, MajorAccount majorAccount) {
        ajc$this.majorAccount = majorAccount;
    }

    private static final void setMajorAccount_aroundBody69$advice(Customer ajc$this, MajorAccount majorAccount,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setMajorAccount becomes MajorAccount and then majorAccount.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setMajorAccount_aroundBody68((Customer) observed, (MajorAccount) param);
    }

    // Stores the set as passed in place of the current segment names.
    private static final void setSegments_aroundBody70(Customer ajc$this, Set segments) {
        ajc$this.segments = segments;
    }

    private static final void setSegments_aroundBody71$advice(Customer ajc$this, Set segments,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setSegments becomes Segments and then segments.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setSegments_aroundBody70((Customer) observed, (Set) param);
    }

    // Returns the stored id list.
    private static final List getMajorAccountManagerIds_aroundBody72(Customer ajc$this) {
        return ajc$this.majorAccountManagerIds;
    }

    private static final List getMajorAccountManagerIds_aroundBody73$advice(Customer ajc$this, PropertySupportAspect ajc$aspectInstance,
            Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        List current = getMajorAccountManagerIds_aroundBody72((Customer) observed);
        // If observed is an IChangeHolder the test is the negated tracking flag of its change
        // summary, otherwise whether its hierarchy roots are empty; a true result returns the
        // stored list.
        if (observed instanceof IChangeHolder
                ? !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()
                : PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
            return current;
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        // getMajorAccountManagerIds becomes MajorAccountManagerIds and then
        // majorAccountManagerIds.
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
            return current;
        }
        // One expression chooses the view: an existing NotifyingList is reused, a plain list gets
        // a new NotifyingList built from it, and null gets an empty one.
        NotifyingList nf = current instanceof NotifyingList ? (NotifyingList) current
                : current != null ? new NotifyingList(current, propertyName, observed) : new NotifyingList(propertyName, observed);
        // Attachment runs for all three choices, so a reused view is re-attached on every call
        // just as a new one is set up.
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
        return nf;
    }

    // Stores the id list as passed.
    private static final void setMajorAccountManagerIds_aroundBody74(Customer ajc$this, List majorAccountManagerIds) {
        ajc$this.majorAccountManagerIds = majorAccountManagerIds;
    }

    private static final void setMajorAccountManagerIds_aroundBody75$advice(Customer ajc$this, List majorAccountManagerIds,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setMajorAccountManagerIds becomes MajorAccountManagerIds and then
            // majorAccountManagerIds.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setMajorAccountManagerIds_aroundBody74((Customer) observed, (List) param);
    }

    // Writes through the details object; a null details object throws here after the event has
    // been fired.
    private static final void setTaxExemptInd_aroundBody76(Customer ajc$this, Boolean taxExemptInd) {
        ajc$this.getDetails().setTaxExemptInd(taxExemptInd);
    }

    private static final void setTaxExemptInd_aroundBody77$advice(Customer ajc$this, Boolean taxExemptInd,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setTaxExemptInd becomes TaxExemptInd and then taxExemptInd, though no field of that
            // name exists on this class.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setTaxExemptInd_aroundBody76((Customer) observed, (Boolean) param);
    }

    // Writes the comment into the details object.
    private static final void setTaxExemptComment_aroundBody78(Customer ajc$this, String taxExemptComment) {
        ajc$this.getDetails().setTaxExemptComment(taxExemptComment);
    }

    private static final void setTaxExemptComment_aroundBody79$advice(Customer ajc$this, String taxExemptComment,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setTaxExemptComment becomes TaxExemptComment and then taxExemptComment.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setTaxExemptComment_aroundBody78((Customer) observed, (String) param);
    }

    // Stores the Boolean as passed.
    private static final void setRegisteredOnline_aroundBody80(Customer ajc$this, Boolean registeredOnline) {
        ajc$this.registeredOnline = registeredOnline;
    }

    private static final void setRegisteredOnline_aroundBody81$advice(Customer ajc$this, Boolean registeredOnline,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setRegisteredOnline becomes RegisteredOnline and then registeredOnline.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setRegisteredOnline_aroundBody80((Customer) observed, (Boolean) param);
    }

    // Reads through getCommunicationInfo, so it needs both the details object and its
    // communication info to be non-null.
    private static final List getAddressEntities_aroundBody82(Customer ajc$this) {
        return ajc$this.getCommunicationInfo().getAddressInfos();
    }

    private static final List getAddressEntities_aroundBody83$advice(Customer ajc$this, PropertySupportAspect ajc$aspectInstance,
            Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The list is fetched before the tracking test, so a null details object throws even when
        // tracking is off.
        List current = getAddressEntities_aroundBody82((Customer) observed);
        if (observed instanceof IChangeHolder
                ? !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()
                : PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
            return current;
        }
        // getAddressEntities becomes AddressEntities and then addressEntities.
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
            return current;
        }
        // Reuses an existing NotifyingList, wraps a plain list, or starts an empty one for null;
        // the view is not written back into the communication info.
        NotifyingList nf = current instanceof NotifyingList ? (NotifyingList) current
                : current != null ? new NotifyingList(current, propertyName, observed) : new NotifyingList(propertyName, observed);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
        return nf;
    }

    // Replaces the address list inside the communication info rather than in a field of this
    // class.
    private static final void setAddressEntity_aroundBody84(Customer ajc$this, List addressEntity) {
        ajc$this.getCommunicationInfo().setAddressInfos(addressEntity);
    }

    private static final void setAddressEntity_aroundBody85$advice(Customer ajc$this, List addressEntity,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setAddressEntity becomes AddressEntity and then addressEntity, singular, unlike the
            // plural name the getter tracks under.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setAddressEntity_aroundBody84((Customer) observed, (List) param);
    }

    // Returns the stored links.
    private static final List getNavigationLinks_aroundBody86(Customer ajc$this) {
        return ajc$this.navigationLinks;
    }

    private static final List getNavigationLinks_aroundBody87$advice(Customer ajc$this, PropertySupportAspect ajc$aspectInstance,
            Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Links are read from the field first so each early return below can hand them back
        // unchanged.
        List current = getNavigationLinks_aroundBody86((Customer) observed);
        if (observed instanceof IChangeHolder
                ? !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()
                : PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
            return current;
        }
        // getNavigationLinks becomes NavigationLinks and then navigationLinks.
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
            return current;
        }
        // Same three-way choice of view as getMajorAccountManagerIds.
        NotifyingList nf = current instanceof NotifyingList ? (NotifyingList) current
                : current != null ? new NotifyingList(current, propertyName, observed) : new NotifyingList(propertyName, observed);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
        return nf;
    }

    // Stores the link list as passed.
    private static final void setNavigationLinks_aroundBody88(Customer ajc$this, List navigationLinks) {
        ajc$this.navigationLinks = navigationLinks;
    }

    private static final void setNavigationLinks_aroundBody89$advice(Customer ajc$this, List navigationLinks,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setNavigationLinks becomes NavigationLinks and then navigationLinks.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setNavigationLinks_aroundBody88((Customer) observed, (List) param);
    }

    // Phones are read from the communication info, so a missing details object or communication
    // info throws here.
    private static final List getPhones_aroundBody90(Customer ajc$this) {
        return ajc$this.getCommunicationInfo().getPhones();
    }

    private static final List getPhones_aroundBody91$advice(Customer ajc$this, PropertySupportAspect ajc$aspectInstance,
            Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The list is fetched before the tracking test, so the null checks above apply even when
        // tracking is off.
        List current = getPhones_aroundBody90((Customer) observed);
        if (observed instanceof IChangeHolder
                ? !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()
                : PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
            return current;
        }
        // getPhones becomes Phones and then phones.
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
            return current;
        }
        // Reuses an existing NotifyingList, wraps a plain list, or creates an empty one for a null
        // list.
        NotifyingList nf = current instanceof NotifyingList ? (NotifyingList) current
                : current != null ? new NotifyingList(current, propertyName, observed) : new NotifyingList(propertyName, observed);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
        return nf;
    }

    // Stores the list in the communication info.
    private static final void setPhones_aroundBody92(Customer ajc$this, List phones) {
        ajc$this.getCommunicationInfo().setPhones(phones);
    }

    private static final void setPhones_aroundBody93$advice(Customer ajc$this, List phones,
            PropertySupportAspect ajc$aspectInstance, Observable observed, Object param,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
            // setPhones becomes Phones and then phones, the same name the getter tracks under.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed, observed, propertyName, oldValue, param);
        }
        setPhones_aroundBody92((Customer) observed, (List) param);
    }

    // Emails are read from the communication info of the details object.
    private static final List getEmails_aroundBody94(Customer ajc$this) {
        return ajc$this.getCommunicationInfo().getEmails();
    }

    private static final List getEmails_aroundBody95$advice(Customer ajc$this, PropertySupportAspect ajc$aspectInstance,
            Observable observed, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Fetched before the tracking test, so it needs details and communication info even when
        // tracking is off.
        List current = getEmails_aroundBody94((Customer) observed);
        if (observed instanceof IChangeHolder
                ? !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()
                : PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {
            return current;
        }
        // getEmails becomes Emails and then emails.
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed, propertyName)) {
            return current;
        }
        // Same three-way choice of view as the phone getter.
        NotifyingList nf = current instanceof NotifyingList ? (NotifyingList) current
                : current != null ? new NotifyingList(current, propertyName, observed) : new NotifyingList(propertyName, observed);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$setRoots(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachListeners(observed, nf);
        PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$attachToHierarchies(observed, nf, propertyName);
        return nf;
    }

    // Stores the list in the communication info.
    private static final void setEmails_aroundBody96(Customer self, List emails) {
        self.getCommunicationInfo().setEmails(emails);
    }

    // Fires a property change before delegating when listeners are registered.
    private static final void setEmails_aroundBody97$advice(Customer self, List emails, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Uses if/else where other setters use an early return; either way the event, when there
        // is one, comes before the single assignment.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             // setEmails becomes Emails and then emails.
             String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
             String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
             PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,observed, propertyName, oldValue, param);            
             AroundClosure closure = aroundClosure;
             setEmails_aroundBody96((Customer) observed,(List) param);            
        } else {        
          AroundClosure closure = aroundClosure;
          setEmails_aroundBody96((Customer) observed,(List) param);          
        }
        
    }

    // Chats are read from the communication info of the details object.
    private static final List getChats_aroundBody98(Customer self) {
        return self.getCommunicationInfo().getChats();
    }

    // Wraps the returned list in a change-tracking list when tracking is active.
    private static final List getChats_aroundBody99$advice(Customer self, PropertySupportAspect aspectInstance, final Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = aroundClosure;
        List current = getChats_aroundBody98((Customer) observed);
        // A non-tracking IChangeHolder gets the stored list here.
        if (observed instanceof IChangeHolder            
            && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) {                       
          return current;
        }        
        // A bean that is not an IChangeHolder and has no hierarchy roots gets the stored list
        // here.
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {            
            return current;
        }        
        // getChats becomes Chats and then chats.
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,propertyName)) {            
            return current;
        }
        NotifyingList nf;        
        // An existing NotifyingList is re-attached and returned at once, skipping the attachment
        // steps at the end.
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

    // Stores the list in the communication info.
    private static final void setChats_aroundBody100(Customer self, List chats) {
        self.getCommunicationInfo().setChats(chats);
    }

    private static final void setChats_aroundBody101$advice(Customer self, List chats, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             // setChats becomes Chats and then chats.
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

    // Social network entries are read from the communication info.
    private static final List getSocialNetInfos_aroundBody102(Customer self) {
        return self.getCommunicationInfo().getSocialNetInfos();
    }

    private static final List getSocialNetInfos_aroundBody103$advice(Customer self, PropertySupportAspect aspectInstance, final Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = aroundClosure;
        List current = getSocialNetInfos_aroundBody102((Customer) observed);
        // Same two-part tracking test as getChats; here a non-tracking IChangeHolder gets the
        // stored list.
        if (observed instanceof IChangeHolder            
            && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) {                       
          return current;
        }        
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {            
            return current;
        }        
        // getSocialNetInfos becomes SocialNetInfos and then socialNetInfos.
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,propertyName)) {            
            return current;
        }
        NotifyingList nf;        
        // An existing NotifyingList is re-attached and returned; otherwise a new view is built
        // below.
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

    // Stores the list in the communication info.
    private static final void setSocialNetInfos_aroundBody104(Customer self, List socialNetInfos) {
        self.getCommunicationInfo().setSocialNetInfos(socialNetInfos);
    }

    private static final void setSocialNetInfos_aroundBody105$advice(Customer self, List socialNetInfos, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             // setSocialNetInfos becomes SocialNetInfos and then socialNetInfos.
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

    // Web addresses are read from the communication info.
    private static final List getWebAddressInfos_aroundBody106(Customer self) {
        return self.getCommunicationInfo().getWebAddressInfos();
    }

    private static final List getWebAddressInfos_aroundBody107$advice(Customer self, PropertySupportAspect aspectInstance, final Observable observed, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        AroundClosure closure = aroundClosure;
        List current = getWebAddressInfos_aroundBody106((Customer) observed);
        // A non-tracking IChangeHolder, or any other bean without hierarchy roots, gets the stored
        // list unchanged.
        if (observed instanceof IChangeHolder            
            && !PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary((IChangeHolder) observed).isTracking()) {                       
          return current;
        }        
        if (!(observed instanceof IChangeHolder) && PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(observed).isEmpty()) {            
            return current;
        }        
        // getWebAddressInfos becomes WebAddressInfos and then webAddressInfos.
        String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
        String propertyName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
        if (PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$isNonNavigableProperty(observed,propertyName)) {            
            return current;
        }
        NotifyingList nf;        
        // An existing NotifyingList is re-attached and returned; a plain list or null gets a new
        // view below.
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

    // Stores the list in the communication info.
    private static final void setWebAddressInfos_aroundBody108(Customer self, List webAddressInfos) {
        self.getCommunicationInfo().setWebAddressInfos(webAddressInfos);
    }

    private static final void setWebAddressInfos_aroundBody109$advice(Customer self, List webAddressInfos, PropertySupportAspect aspectInstance, final Observable observed, Object param, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed) != null        
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed).getPropertyChangeListeners().length != 0) {        
             Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed, thisJoinPointStaticPart.getSignature());
             // setWebAddressInfos becomes WebAddressInfos and then webAddressInfos.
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

    // Registers a listener through the aspect; once the registry holds a listener, every setter
    // above starts firing events before it assigns.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$addPropertyChangeListener(this, listener);
    }

    // Lets callers fire an event on this bean by hand through the same aspect method the setter
    // advice uses, with the source, name and both values chosen by the caller.
    public void firePropertyChange(Object source, String propName, Object oldValue, Object newValue) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(this, source, propName, oldValue, newValue);
    }

    // Returns the hierarchy roots the aspect reports for this bean; for a bean that is not an
    // IChangeHolder, an empty result keeps collection getters from returning tracking views.
    public Set hierarchyRoots() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$hierarchyRoots(this);
    }

    // Removes a listener through the aspect; when the last one is gone, setters go back to
    // assigning without events.
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(this, listener);
    }

    // Fills the join point descriptors the advised accessors hand to PropertySupportAspect.
    private static void ajc$preClinit() {
        // One factory for the class builds every descriptor from the file name and the class
        // object.
        Factory factory = new Factory("Customer.java", Customer.class);
        // Each descriptor records a method-execution of one accessor with its name, declaring
        // type, parameter type and name, and return type; the advice reads only the method name,
        // here setSource.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSource", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "source", "", "void"), 423);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSourceReference", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "sourceReference", "", "void"), 433);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCustomerNumber", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "customerNumber", "", "void"), 452);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVersion", "com.belvodex.ipb.crm.domain.Customer", "int", "version", "", "void"), 462);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessTrackInfo", "com.belvodex.ipb.crm.domain.Customer", "com.belvodex.ipb.base.datatypes.AccessTrackInfo", "accessTrackInfo", "", "void"), 480);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCustomerSince", "com.belvodex.ipb.crm.domain.Customer", "java.util.Date", "customerSince", "", "void"), 489);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyCount", "com.belvodex.ipb.crm.domain.Customer", "int", "policyCount", "", "void"), 502);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setQuoteCount", "com.belvodex.ipb.crm.domain.Customer", "int", "quoteCount", "", "void"), 514);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setClaimCount", "com.belvodex.ipb.crm.domain.Customer", "int", "claimCount", "", "void"), 526);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAssignments", "com.belvodex.ipb.crm.domain.Customer", "java.util.Set", "assignments", "", "void"), 535);
        // The recorded parameter name is genericRelationship, but only the method name reaches the
        // advice, so the event name stays genericRelationships.
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGenericRelationships", "com.belvodex.ipb.crm.domain.Customer", "java.util.Set", "genericRelationship", "", "void"), 549);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRelationshipToCarrier", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "relationshipToCarrier", "", "void"), 558);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreditScore", "com.belvodex.ipb.crm.domain.Customer", "java.lang.Long", "creditScore", "", "void"), 567);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOpportunities", "com.belvodex.ipb.crm.domain.Customer", "java.util.Set", "opportunities", "", "void"), 577);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommunicationInfo", "com.belvodex.ipb.crm.domain.Customer", "com.belvodex.ipb.crm.domain.CommunicationInfo", "communicationInfo", "", "void"), 591);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSourceDescription", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "sourceDescription", "", "void"), 619);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRating", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "rating", "", "void"), 628);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOwner", "com.belvodex.ipb.crm.domain.Customer", "com.belvodex.ipb.crm.domain.Owner", "owner", "", "void"), 637);
        // First getter descriptor; getCampaignExecutions has no parameters, so its parameter
        // fields are empty and its return type is java.util.Map.
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCampaignExecutions", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.Map"), 642);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCampaignExecutions", "com.belvodex.ipb.crm.domain.Customer", "java.util.Map", "campaignExecutions", "", "void"), 646);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setImportId", "com.belvodex.ipb.crm.domain.Customer", "java.lang.Long", "importId", "", "void"), 655);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProductsOwned", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 659);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProductsOwned", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "productsOwned", "", "void"), 663);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBrandCd", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "brandCd", "", "void"), 671);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCustomerGroups", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 675);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCustomerGroups", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "customerGroups", "", "void"), 679);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAdditionalNames", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 684);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdditionalNames", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "additionalNames", "", "void"), 688);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExtension", "com.belvodex.ipb.crm.domain.Customer", "com.belvodex.ipb.crm.domain.CrmEntityExtension", "extension", "", "void"), 705);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAnonymous", "com.belvodex.ipb.crm.domain.Customer", "java.lang.Boolean", "anonymous", "", "void"), 714);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setArchived", "com.belvodex.ipb.crm.domain.Customer", "java.lang.Boolean", "archived", "", "void"), 722);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPreferredSpokenLanguageCd", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "preferredSpokenLanguageCd", "", "void"), 731);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPreferredWrittenLanguageCd", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "preferredWrittenLanguageCd", "", "void"), 741);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPaperless", "com.belvodex.ipb.crm.domain.Customer", "java.lang.Boolean", "paperless", "", "void"), 750);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMajorAccount", "com.belvodex.ipb.crm.domain.Customer", "com.belvodex.ipb.crm.domain.MajorAccount", "majorAccount", "", "void"), 759);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSegments", "com.belvodex.ipb.crm.domain.Customer", "java.util.Set", "segments", "", "void"), 768);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMajorAccountManagerIds", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 773);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMajorAccountManagerIds", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "majorAccountManagerIds", "", "void"), 778);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTaxExemptInd", "com.belvodex.ipb.crm.domain.Customer", "java.lang.Boolean", "taxExemptInd", "", "void"), 789);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTaxExemptComment", "com.belvodex.ipb.crm.domain.Customer", "java.lang.String", "taxExemptComment", "", "void"), 800);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRegisteredOnline", "com.belvodex.ipb.crm.domain.Customer", "java.lang.Boolean", "registeredOnline", "", "void"), 808);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddressEntities", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 812);
        // Carries the singular method name setAddressEntity, which is why that setter fires
        // addressEntity.
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAddressEntity", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "address", "", "void"), 816);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNavigationLinks", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 820);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNavigationLinks", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "navigationLinks", "", "void"), 824);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPhones", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 829);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPhones", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "phones", "", "void"), 833);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmails", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 837);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEmails", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "emails", "", "void"), 841);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChats", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 845);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setChats", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "chats", "", "void"), 849);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSocialNetInfos", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 853);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSocialNetInfos", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "socialNetInfos", "", "void"), 857);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWebAddressInfos", "com.belvodex.ipb.crm.domain.Customer", "", "", "", "java.util.List"), 862);
        // Last descriptor filled; every tjp field from 0 to 54 has been assigned once this
        // returns.
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWebAddressInfos", "com.belvodex.ipb.crm.domain.Customer", "java.util.List", "webAddressInfos", "", "void"), 866);
    }
}
