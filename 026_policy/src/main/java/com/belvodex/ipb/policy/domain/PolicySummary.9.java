package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import java.math.BigDecimal;
import java.util.List;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * The bobFilter condition keeps rows whose producerCd is one of :producerCds or a direct child of
 * one in BOB_HIERARCHY, so that parameter must be bound when the filter is enabled. Each
 * policyNumber, effective, revisionNo and pendingRevisionNo combination may occur only once.
 */
@Entity
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { "policyNumber", "effective", "revisionNo", "pendingRevisionNo" }) })
@HierarchyRoot
@Filters(value = {
		@Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
		@Filter(name = "brandFilter") })
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable, VersionableObject, ProductCodeAware, MultiCurrencyEntity, RootPremiumHolder,
		AccessTrackInfoAware, BrandAware, PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

	@Column(length = 1024)
	private String supportingData;

	@Column(length = 1024)
	private String lastActionSupportingData;

	// Holds only the plan's id, not a mapped relation.
	@Column(name = "policyPlan_id")
	private Long policyPlanId;

	// Enum names are stored, so each constant name must fit in 3 characters.
	@Enumerated(EnumType.STRING)
	@Column(length = 3)
	private PolicyConversionType convType;

	// Excluded from both persistence and Java serialization.
	@Transient
	private transient List<UniversalUnpersistentEntity> transientPort;

	private String brandCd;

	// Because orphanRemoval is set, replacing or nulling this reference deletes the old override
	// row. Saves and deletes also cascade to it.
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "PREMIUM_OVERRIDE_ID")
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	private PremiumOverrideEntity premiumOverrideEntity;

	private BigDecimal fees;
}
