package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.Observable;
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
import java.util.List;
import java.util.Set;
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
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.Valid;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

/**
 * Every subtype shares one table, told apart by customerType (at most 50 characters), and
 * customerNumber must be unique across all of them. With bobFilter on, a customer is visible only
 * if an assignment location or a policy producer code is in producerCds, or its direct parent in
 * BOB_HIERARCHY is.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = "customerNumber"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = {CustomerGroup.class, LeadGroup.class})
@UniqueRelationships(groups = {CustomerGroup.class, LeadGroup.class})
@CustomerExtendedValidation(groups = {CustomerGroup.class, LeadGroup.class})
@Filters({@Filter(name = "bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a  inner join BOB_HIERARCHY b on b.CODE = a.toLocationId where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) or exists(select p.producerCd from PolicySummary p inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"),
		@Filter(name = "brandFilter")})
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware,
		AccessTrackInfoAware, EntityRefAware, Mergeable, Observable{

	// Loaded with every customer; being a Set, duplicate segment values collapse to one.
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "Segment", joinColumns = @JoinColumn(name = "customer_id"))
	@Column(name = "segment")
	private Set<String> segments;

	// Boxed, so null stays distinct from false.
	private Boolean registeredOnline;

	// No cascade, so saving a customer never saves the major account, but @Valid still validates
	// it with the customer.
	@ManyToOne(fetch = FetchType.EAGER, cascade = {})
	@JoinColumn(name = "majorAccountId", referencedColumnName = "id")
	@Valid
	private MajorAccount majorAccount;

	public void setMajorAccount(MajorAccount majorAccount) {
		this.majorAccount = majorAccount;
	}

	public void setSegments(Set<String> segments) {
		this.segments = segments;
	}

	public void setRegisteredOnline(Boolean registeredOnline) {
		this.registeredOnline = registeredOnline;
	}

    // Loaded eagerly and, with a bare @OrderBy, ordered by the id values themselves.
    @ElementCollection(targetClass = Long.class)
    @CollectionTable(name = "MajorAccountManager", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "user_id")
    @LazyCollection(LazyCollectionOption.FALSE)
    @OrderBy
    private List<Long>  majorAccountManagerIds;

    public List<Long> getMajorAccountManagerIds() {
        return majorAccountManagerIds;
    }

    public void setMajorAccountManagerIds(List<Long> majorAccountManagerIds) {
        this.majorAccountManagerIds = majorAccountManagerIds;
    }

	public List<AddressInfo> getAddressEntities() {
		return getCommunicationInfo().getAddressInfos();
	}

}
