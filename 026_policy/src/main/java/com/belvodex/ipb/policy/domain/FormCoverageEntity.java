/*
 * JPA entity subtype of CoverageEntity that adds no fields or behaviour of its own, and whose
 * constructors only delegate to the parent's.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.MergeTransientType;

import javax.persistence.Entity;

/**
 * Represents form coverage. Contains information about required forms. 
 */


@Entity
@MergeTransientType
@CanExtend
@CanInvoke
public class FormCoverageEntity extends CoverageEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Passes the plan coverage code unchanged to the CoverageEntity constructor.
	 */
	public FormCoverageEntity(String planCoverageCd) {
        super(planCoverageCd);
    }

    /**
     * JPA requires a no-argument constructor to instantiate entities.
     */
    public FormCoverageEntity() {
    	super();
    }

}
