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
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * <p>
 * Base class for CRM customers, stored in a single table and told apart by the customer type column.
 * </p>
 */
@Entity
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { "customerNumber" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "customerType", length = 50)
@NotSamePartyWithRelationship(groups = { CustomerGroup.class, LeadGroup.class })
@UniqueRelationships(groups = { CustomerGroup.class, LeadGroup.class })
@CustomerExtendedValidation(groups = { CustomerGroup.class, LeadGroup.class })
// bobFilter keeps customers assigned to, or holding policies with, the given producers or their child locations
@Filters({
  // The condition is plain SQL added to the customer query, so the bare id and customerNumber
  // refer to the customer row being filtered. Assignments are matched on the customer id, policies
  // on the customer number. The producerCds list must be set whenever the filter is enabled. Only
  // a location's direct parent is checked in BOB_HIERARCHY, so locations two or more levels below
  // a given producer are not matched.
  @Filter(
      name = "bobFilter",
      condition = "(exists(select a.toLocationId from AssignmentInfo a  inner join BOB_HIERARCHY b on b.CODE = a.toLocationId"
          + " where a.CUSTOMER_ID = id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds)))"
          + " or exists(select p.producerCd from PolicySummary p inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd"
          + " where p.customerNumber = customerNumber and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))"
  ),
  @Filter(
      name = "brandFilter"
  )
})
@CanInvoke
@CanExtend
public abstract class Customer<T extends Details> extends BaseEntity implements Identifiable, Displayable, BrandAware,
    AccessTrackInfoAware, EntityRefAware, Mergeable, Observable {

}
