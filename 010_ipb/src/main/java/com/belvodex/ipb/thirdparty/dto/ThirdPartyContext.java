package com.belvodex.ipb.thirdparty.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyRelationship;

import java.io.Serializable;
import java.util.List;

/**
 * A transport object containing a third party and its relationships
 * 
 * @param <T>
 *            a third party entity
 */
@CanInvoke
@CanExtend
public class ThirdPartyContext<T extends ThirdParty> implements Serializable {

	private static final long serialVersionUID = -7082318648711361838L;

	/** The third party entity */
	private T party;

	/** The entity's relationships */
	private List<ThirdPartyRelationship> partyRelationships;

	/**
	 * Leaves party and relationships null until set.
	 */
	public ThirdPartyContext() {
	}

	public ThirdPartyContext(T party,
			List<ThirdPartyRelationship> partyRelationships) {
		this.party = party;
		// Goes through the setter, so a subclass overriding setPartyRelationships also sees the
		// constructor's list.
		this.setPartyRelationships(partyRelationships);

	}

	/**
	 * @param party
	 *            the third party entity to set
	 */
	public void setParty(ThirdParty party) {
		// Unchecked cast: any ThirdParty subclass is accepted here, and a wrong type only fails
		// with ClassCastException where a caller uses getParty() as T.
		this.party = (T) party;
	}

	/**
	 * @return the party a third party contained in the context
	 */
	public T getParty() {
		return party;
	}

	/**
	 * @param partyRelationships
	 *            the partyRelationships a list of third parties relationships
	 */
	public void setPartyRelationships(
			List<ThirdPartyRelationship> partyRelationships) {
		this.partyRelationships = partyRelationships;
	}

	/**
	 * @return the partyRelationships a list of third parties relationships
	 */
	public List<ThirdPartyRelationship> getPartyRelationships() {
		return partyRelationships;
	}
}
