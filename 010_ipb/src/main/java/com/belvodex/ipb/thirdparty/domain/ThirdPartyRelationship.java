package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.diff.Mergeable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.hibernate.annotations.ForeignKey;

@Entity
@CanInvoke
@CanExtend
public class ThirdPartyRelationship extends BaseEntity implements Mergeable {

	private static final long serialVersionUID = 8857592991630707039L;
	
	/**
	 * Saved as the constant's name, not its ordinal.
	 */
	@Enumerated(EnumType.STRING)
	private ThirdPartyRelType relatedAs;
	
	@OneToOne
	@JoinColumn
	@ForeignKey(name = "FK_ThirdPartyRel_Source")
	private ThirdParty sourceParty;
	
	@OneToOne
	@JoinColumn
	@ForeignKey(name = "FK_ThirdPartyRel_RelatedTo")
	private ThirdParty relatedTo;

	public ThirdPartyRelType getRelatedAs() {
		return relatedAs;
	}

	public void setRelatedAs(ThirdPartyRelType relatedAs) {
		this.relatedAs = relatedAs;
	}

	public ThirdParty getSourceParty() {
		return sourceParty;
	}

	public void setSourceParty(ThirdParty source) {
		this.sourceParty = source;
	}

	public ThirdParty getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(ThirdParty relatedTo) {
		this.relatedTo = relatedTo;
	}

	@Override
	public String uniqueMergeId() {
		// This is the relation type followed by both codes in sorted order, so swapping source and
		// target gives the same id. For type T and codes "B" and "A" it is "T:1:A:B". The first
		// code is prefixed by its length. It throws if either party or code is null.
		String first = sourceParty.getCode();
		String second = relatedTo.getCode();
		if (first.compareTo(second) > 0) {
			String swap = first;
			first = second;
			second = swap;
		}
		return relatedAs + ":" + first.length() + ":" + first + ":" + second;
	}
}
