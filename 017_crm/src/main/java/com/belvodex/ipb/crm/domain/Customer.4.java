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
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecution;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.domain.validation.CustomerExtendedValidation;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.NotSamePartyWithRelationship;
import com.belvodex.ipb.crm.domain.validation.UniqueRelationships;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.LeadGroup;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.Size;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ForeignKey;

/**
 * All subtypes share one table, told apart by customerType. When bobFilter is on, a customer is
 * visible only if an assignment location or a policy producer code, or its parent in
 * BOB_HIERARCHY, is among producerCds.
 */
@Entity
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { "customerNumber" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = { CustomerGroup.class, LeadGroup.class })
@UniqueRelationships(groups = { CustomerGroup.class, LeadGroup.class })
@CustomerExtendedValidation(groups = { CustomerGroup.class, LeadGroup.class })
@Filters({@Filter(name = "bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a  inner join BOB_HIERARCHY b on b.CODE = a.toLocationId where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) or exists(select p.producerCd from PolicySummary p inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"), @Filter(name = "brandFilter")})
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware,
		AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {

	@Column(length = 100)
	private String relationshipToCarrier;

	@RangeLookup(value = "CreditScoreRange")
	@Column(length = 50)
	private Long creditScore;

	// The limit matches the column length, so overlong text fails validation before it reaches the
	// database.
	@Column(length = 255)
	@Size(message = "{crm00032}", max = 255, groups = { CustomerGroup.class, LeadGroup.class })
	private String sourceDescription;

	@Column(length = 20)
	@NotBlank(message = "{crm00110}", groups = { CustomerGroup.class, LeadGroup.class })
	private String rating;

	// Saving or deleting a customer does the same to its owner.
	@OneToOne(cascade = { CascadeType.ALL })
	@JoinColumn(name = "owner_id")
	private Owner owner;

	// Opportunity.customer owns this link. Taking an opportunity out of the set deletes it, and it
	// loads with every customer.
	@OneToMany(mappedBy = "customer", fetch = FetchType.EAGER, cascade = {CascadeType.ALL }, orphanRemoval = true)
	@ForeignKey(name = "FK_CUSTOMER_OPPORTUNITY")
	private Set<Opportunity> opportunities;

	// Joined on customerNumber instead of id, so this relies on customerNumber staying unique.
	// Keyed by campaignId, so a customer holds at most one execution per campaign, and removing an
	// entry deletes that execution.
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "customerNumber", referencedColumnName = "customerNumber")
	@MapKey(name = "campaignId")
	private Map<Long, CampaignExecution> campaignExecutions;
}
