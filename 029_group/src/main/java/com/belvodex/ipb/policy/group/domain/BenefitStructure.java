package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * How the benefit of a coverage (or of a classification group's coverage) is structured.
 */
@Entity
@CanInvoke
@CanExtend
public class BenefitStructure extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
