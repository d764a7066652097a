package com.belvodex.ipb.crm.domain;
import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.base.diff.MergeableAnnotation;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;
import com.belvodex.ipb.crm.domain.navigation.CustomerNavigationLink;
import com.belvodex.ipb.crm.domain.validation.CustomerExtendedValidation;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.NotSamePartyWithRelationship;
import com.belvodex.ipb.crm.domain.validation.UniqueRelationships;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.LeadGroup;
import com.belvodex.ipb.crm.domain.validation.group.RelationshipGroup;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.ElementCollection;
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
import javax.validation.Valid;
import javax.validation.constraints.Size;

import org.aspectj.lang.JoinPoint;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

/**
 * customerNumber must stay unique because campaign executions and navigation links join on it
 * rather than on the id. All subtypes share one table and are told apart by customerType, whose
 * values must fit in 50 characters.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = "customerNumber"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = {CustomerGroup.class, LeadGroup.class})
@UniqueRelationships(groups = {CustomerGroup.class, LeadGroup.class})
@CustomerExtendedValidation(groups = {CustomerGroup.class, LeadGroup.class})
@Filters({
        // A customer passes this filter in two cases. An assignment row for this customer may
        // point at one of the :producerCds codes, or at a code whose direct parent is one of them.
        // Or a policy summary with this customer's number may match the same way by producer code.
        // Only one hierarchy level is checked, so a grandparent code in :producerCds does not
        // match. The bare id and customerNumber refer to the filtered customer row.
        @Filter(name = "bobFilter", condition =
                "(exists(select a.toLocationId from AssignmentInfo a "
                        + " inner join BOB_HIERARCHY b on b.CODE = a.toLocationId where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) or "
                        + "exists(select p.producerCd from PolicySummary p "
                        + "inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd " // joining with hierarchy table
                        + "where "
                        + "p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"
        ), @Filter(name = "brandFilter")
})
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware, AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {

    private Long importId;

    // Keyed by campaignId, so the map holds at most one execution per campaign. Putting a second
    // execution under the same campaign replaces the first, and orphan removal then deletes the
    // replaced row.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "customerNumber", referencedColumnName = "customerNumber")
    @MapKey(name = "campaignId")
    private Map<Long, CampaignExecution> campaignExecutions;

    @Column(length = 255)
    private String preferredSpokenLanguageCd;

    @Column(length = 255)
    private String preferredWrittenLanguageCd;

    // Stored as one Segment row per value. Because it is a set, a repeated segment is kept only
    // once.
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "Segment", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "segment")
    private Set<String> segments;

    private Boolean paperless;

    private Boolean registeredOnline;

    // Loaded by a separate select instead of in a join with the other eager collections, and kept
    // in ascending id order. Links match on sourceNumber equal to this customer's customerNumber.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @OrderBy("id")
    @Fetch(value = FetchMode.SELECT)
    @JoinColumn(name = "sourceNumber", referencedColumnName = "customerNumber")
    @Valid
    private List<CustomerNavigationLink> navigationLinks;

    private String brandCd;

    // Required for customers and leads, at most 20 characters. "crm00110" is the message key used
    // when it is blank.
    @Column(length = 20)
    @NotBlank(message = "{crm00110}", groups = {CustomerGroup.class, LeadGroup.class})
    private String rating;

    // Cascades all operations but has no orphan removal, so replacing the owner leaves the
    // previous owner row in place.
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "owner_id")
    private Owner owner;

    // Unlike owner, replacing or clearing the extension deletes the old extension row.
    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "customerExtId")
    @Valid
    private CrmEntityExtension extension;

    private Boolean anonymous;

    private Boolean archived;

    // No cascade: saving or deleting the customer never saves or deletes the major account, so it
    // must already be persisted when assigned. It is still validated along with the customer.
    @ManyToOne(fetch = FetchType.EAGER, cascade = {})
    @JoinColumn(name = "majorAccountId", referencedColumnName = "id")
    @Valid
    private MajorAccount majorAccount;

    // Loaded eagerly. The bare @OrderBy sorts the ids by value, ascending.
    @ElementCollection(targetClass = Long.class)
    @CollectionTable(name = "MajorAccountManager", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "user_id")
    @LazyCollection(value = LazyCollectionOption.FALSE)
    @OrderBy
    private List<Long> majorAccountManagerIds;

    // Runtime state used by the aspect. The transient modifier keeps it out of persistence and
    // serialization.
    @NotNavigable
    public transient PropertyChangeSupport support;
    @NotNavigable
    public transient Set hierarchyRoots;

    // Join point descriptors handed to the property support aspect advice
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

    // Setters hand the value, the PropertySupportAspect instance and their own join point
    // descriptor to the advice instead of writing the field. Assigning a field directly from other
    // code therefore skips whatever the aspect does on a change. Plain getters such as getRating
    // read the field directly, while the collection getters also pass through the advice.
    public void setSourceDescription(String sourceDescription) {
        setSourceDescription_aroundBody31$advice(this, sourceDescription, PropertySupportAspect.aspectOf(), this, sourceDescription, null, ajc$tjp_15);
    }

    @Lookup("Rating")
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        setRating_aroundBody33$advice(this, rating, PropertySupportAspect.aspectOf(), this, rating, null, ajc$tjp_16);
    }

    @MergeableAnnotation(mergeIfNull = true)
    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        setOwner_aroundBody35$advice(this, owner, PropertySupportAspect.aspectOf(), this, owner, null, ajc$tjp_17);
    }

    @MergeTransient
    public Map<Long, CampaignExecution> getCampaignExecutions() {
        return getCampaignExecutions_aroundBody37$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_18);
    }

    public void setCampaignExecutions(Map<Long, CampaignExecution> campaignExecutions) {
        setCampaignExecutions_aroundBody39$advice(this, campaignExecutions, PropertySupportAspect.aspectOf(), this, campaignExecutions, null,
                ajc$tjp_19);
    }

    public Long getImportId() {
        return importId;
    }

    public void setImportId(Long importId) {
        setImportId_aroundBody41$advice(this, importId, PropertySupportAspect.aspectOf(), this, importId, null, ajc$tjp_20);
    }

    public List<ProductOwned> getProductsOwned() {
        return getProductsOwned_aroundBody43$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_21);
    }

    public void setProductsOwned(List<ProductOwned> productsOwned) {
        setProductsOwned_aroundBody45$advice(this, productsOwned, PropertySupportAspect.aspectOf(), this, productsOwned, null, ajc$tjp_22);
    }

    public String getBrandCd() {
        return brandCd;
    }

    public void setBrandCd(String brandCd) {
        setBrandCd_aroundBody47$advice(this, brandCd, PropertySupportAspect.aspectOf(), this, brandCd, null, ajc$tjp_23);
    }

    public List<CustomerGroupInfo> getCustomerGroups() {
        return getCustomerGroups_aroundBody49$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_24);
    }

    public void setCustomerGroups(List<CustomerGroupInfo> customerGroups) {
        setCustomerGroups_aroundBody51$advice(this, customerGroups, PropertySupportAspect.aspectOf(), this, customerGroups, null,
                ajc$tjp_25);
    }

    public List<CustomerAdditionalName> getAdditionalNames() {
        return getAdditionalNames_aroundBody53$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_26);
    }

    public void setAdditionalNames(List<CustomerAdditionalName> additionalNames) {
        setAdditionalNames_aroundBody55$advice(this, additionalNames, PropertySupportAspect.aspectOf(), this, additionalNames, null,
                ajc$tjp_27);
    }

    // True only when the source is exactly "OTHER", compared case-sensitively. A null source gives
    // false. Not persisted.
    @Transient
    public boolean isHasSourceDescription() {
        return "OTHER".equals(getSource());
    }

    @MergeTransient
    public CrmEntityExtension getExtension() {
        return extension;
    }

    public void setExtension(CrmEntityExtension extension) {
        setExtension_aroundBody57$advice(this, extension, PropertySupportAspect.aspectOf(), this, extension, null,
                ajc$tjp_28);
    }

    public Boolean getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        setAnonymous_aroundBody59$advice(this, anonymous, PropertySupportAspect.aspectOf(), this, anonymous, null, ajc$tjp_29);
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        setArchived_aroundBody61$advice(this, archived, PropertySupportAspect.aspectOf(), this, archived, null, ajc$tjp_30);
    }

    @Lookup("CustomerPreferredLanguageSpoken")
    public String getPreferredSpokenLanguageCd() {
        return preferredSpokenLanguageCd;
    }

    public void setPreferredSpokenLanguageCd(String preferredSpokenLanguageCd) {
        setPreferredSpokenLanguageCd_aroundBody63$advice(this, preferredSpokenLanguageCd, PropertySupportAspect.aspectOf(), this, preferredSpokenLanguageCd, null,
                ajc$tjp_31);
    }

    @Lookup("CustomerPreferredLanguageWritten")
    public String getPreferredWrittenLanguageCd() {
        return preferredWrittenLanguageCd;
    }

    public void setPreferredWrittenLanguageCd(String preferredWrittenLanguageCd) {
        setPreferredWrittenLanguageCd_aroundBody65$advice(this, preferredWrittenLanguageCd, PropertySupportAspect.aspectOf(), this, preferredWrittenLanguageCd, null,
                ajc$tjp_32);
    }

    public Boolean getPaperless() {
        return paperless;
    }

    public void setPaperless(Boolean paperless) {
        setPaperless_aroundBody67$advice(this, paperless, PropertySupportAspect.aspectOf(), this, paperless, null, ajc$tjp_33);
    }

    @MergeableAnnotation(mergeIfNull = true)
    public MajorAccount getMajorAccount() {
        return majorAccount;
    }

    public void setMajorAccount(MajorAccount majorAccount) {
        setMajorAccount_aroundBody69$advice(this, majorAccount, PropertySupportAspect.aspectOf(), this, majorAccount, null,
                ajc$tjp_34);
    }

    public Set<String> getSegments() {
        return segments;
    }

    public void setSegments(Set<String> segments) {
        setSegments_aroundBody71$advice(this, segments, PropertySupportAspect.aspectOf(), this, segments, null, ajc$tjp_35);
    }

    @MergeTransient
    public List<Long> getMajorAccountManagerIds() {
        return getMajorAccountManagerIds_aroundBody73$advice(this, PropertySupportAspect.aspectOf(), this, null,
                ajc$tjp_36);
    }

    public void setMajorAccountManagerIds(List<Long> majorAccountManagerIds) {
        setMajorAccountManagerIds_aroundBody75$advice(this, majorAccountManagerIds, PropertySupportAspect.aspectOf(), this, majorAccountManagerIds, null,
                ajc$tjp_37);
    }

    // Tax-exempt data is not stored on the customer but read from the details object, so
    // getDetails() must not return null here.
    public Boolean getTaxExemptInd() {
        return getDetails().getTaxExemptInd();
    }

    public void setTaxExemptInd(Boolean taxExemptInd) {
        setTaxExemptInd_aroundBody77$advice(this, taxExemptInd, PropertySupportAspect.aspectOf(), this, taxExemptInd, null, ajc$tjp_38);
    }

    // The 255-character limit is checked on the value held by the details object, in the customer,
    // lead and relationship groups.
    @Size(max = 255, message = "{crm00032}", groups = {CustomerGroup.class, LeadGroup.class, RelationshipGroup.class})
    public String getTaxExemptComment() {
        return getDetails().getTaxExemptComment();
    }

    public void setTaxExemptComment(String taxExemptComment) {
        setTaxExemptComment_aroundBody79$advice(this, taxExemptComment, PropertySupportAspect.aspectOf(), this, taxExemptComment, null, ajc$tjp_39);
    }

    public Boolean getRegisteredOnline() {
        return registeredOnline;
    }

    public void setRegisteredOnline(Boolean registeredOnline) {
        setRegisteredOnline_aroundBody81$advice(this, registeredOnline, PropertySupportAspect.aspectOf(), this, registeredOnline, null, ajc$tjp_40);
    }

    public List<AddressEntity> getAddressEntities() {
        return getAddressEntities_aroundBody83$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_41);
    }

    public void setAddressEntity(List<AddressEntity> address) {
        setAddressEntity_aroundBody85$advice(this, address, PropertySupportAspect.aspectOf(), this, address, null, ajc$tjp_42);
    }

    public List<CustomerNavigationLink> getNavigationLinks() {
        return getNavigationLinks_aroundBody87$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_43);
    }

    public void setNavigationLinks(List<CustomerNavigationLink> navigationLinks) {
        setNavigationLinks_aroundBody89$advice(this, navigationLinks, PropertySupportAspect.aspectOf(), this, navigationLinks, null,
                ajc$tjp_44);
    }

    public List<PhoneInfo> getPhones() {
        return getPhones_aroundBody91$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_45);
    }

    public void setPhones(List<PhoneInfo> phones) {
        setPhones_aroundBody93$advice(this, phones, PropertySupportAspect.aspectOf(), this, phones, null, ajc$tjp_46);
    }

    public List<EmailInfo> getEmails() {
        return getEmails_aroundBody95$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_47);
    }

    public void setEmails(List<EmailInfo> emails) {
        setEmails_aroundBody97$advice(this, emails, PropertySupportAspect.aspectOf(), this, emails, null, ajc$tjp_48);
    }

    public List<ChatInfo> getChats() {
        return getChats_aroundBody99$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_49);
    }

    public void setChats(List<ChatInfo> chats) {
        setChats_aroundBody101$advice(this, chats, PropertySupportAspect.aspectOf(), this, chats, null, ajc$tjp_50);
    }

    public List<SocialNetInfo> getSocialNetInfos() {
        return getSocialNetInfos_aroundBody103$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_51);
    }

    public void setSocialNetInfos(List<SocialNetInfo> socialNetInfos) {
        setSocialNetInfos_aroundBody105$advice(this, socialNetInfos, PropertySupportAspect.aspectOf(), this, socialNetInfos, null,
                ajc$tjp_52);
    }

    public List<WebAddressInfo> getWebAddressInfos() {
        return getWebAddressInfos_aroundBody107$advice(this, PropertySupportAspect.aspectOf(), this, null, ajc$tjp_53);
    }

    public void setWebAddressInfos(List<WebAddressInfo> webAddressInfos) {
        setWebAddressInfos_aroundBody109$advice(this, webAddressInfos, PropertySupportAspect.aspectOf(), this, webAddressInfos, null,
                ajc$tjp_54);
    }

    // Accessors for the fields the property support aspect introduces through Observable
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

    // Original body of the source setter, invoked from the aspect advice
    private static final void setSource_aroundBody0(Customer ajc$this, String source) {
        // Plain field write that the source setter's advice wraps. Calling it directly skips the
        // aspect.
        ajc$this.source = source;
    }

}
