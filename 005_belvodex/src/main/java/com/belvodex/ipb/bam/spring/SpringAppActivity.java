/*
 * JPA entity that extends Activity with a correlation id mapped to column CID.
 */
package com.belvodex.ipb.bam.spring;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class SpringAppActivity extends Activity {
	
	/**
	 * A nullable Long, so a row with no CID value maps to null.
	 */
	@Column(name = "CID")
	private Long corellationId;

	/**
	 * The accessors are protected, so only subclasses and classes in this package can read or
	 * change the id.
	 */
	protected Long getCorellationId() {
		return corellationId;
	}

	protected void setCorellationId(Long cid) {
		this.corellationId = cid;
	}
	

}
