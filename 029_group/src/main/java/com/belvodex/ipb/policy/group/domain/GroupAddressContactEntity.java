/*
 * Address contact entity whose merge identity can come from an attached party rather than its own.
 * The party is transient, so it must be set again after each load for merges to use it.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.AddressContactEntity;
import com.belvodex.ipb.policy.domain.GeneralPartyInfoEntity;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
@CanExtend
@CanInvoke
public class GroupAddressContactEntity extends AddressContactEntity {

	private static final long serialVersionUID = 8409026131479317345L;

	/**
	 * Uses the party's merge id when a party is attached and otherwise falls back to the parent's.
	 */
	@Override
	public String uniqueMergeId() {
		if (personInfoEntity != null) {
			return personInfoEntity.uniqueMergeId();
		}
		return super.uniqueMergeId();
	}

	@Transient
	private GeneralPartyInfoEntity personInfoEntity;

	public GeneralPartyInfoEntity getPersonInfoEntity() {
		return personInfoEntity;
	}

	public void setPersonInfoEntity(GeneralPartyInfoEntity personInfoEntity) {
		this.personInfoEntity = personInfoEntity;
	}

}
