/*
 * A JPA entity that adds one string field, coverageCd, to whatever BaseProductLookupValue already
 * maps. Its column annotation caps that field's mapped length at 20 characters.
 */
package com.belvodex.ipb.policy.group.domain.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class GroupBenefitTypeLookupValue extends BaseProductLookupValue {

	private static final long serialVersionUID = 1L;

	@Column (length = 20)
	private String coverageCd;

	public String getCoverageCd() {
		return coverageCd;
	}

	public void setCoverageCd(String coverageCd) {
		this.coverageCd = coverageCd;
	}

}
