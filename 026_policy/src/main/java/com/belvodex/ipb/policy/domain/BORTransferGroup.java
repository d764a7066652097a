/*
 * Persistent record of one group in a BOR transfer: a group identifier, a status and the owning
 * transfer's id kept as a plain number rather than an entity relation; clone copies the id and the
 * three fields declared here.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
@CanInvoke
@CanExtend
public class BORTransferGroup extends BaseEntity implements Cloneable, Observable {

	private static final long serialVersionUID = -3372638420833781545L;
	public static final String FK_NAME = "BORTransferGroup_ID";
	public static final String NO_BILLING_ACCOUNT_GROUP_ID = "NO_BILL_ACC";

	@Column(nullable = false, length = 20)
	private String groupId;
	/**
	 * Stored by constant name; the longest name, completed, has 9 characters, so a longer new
	 * constant would not fit this 10-character column.
	 */
	@Enumerated(EnumType.STRING)
	@Column(nullable = false, length = 10)
	private BORTransferGroupStatus status;
	@Basic(optional = false)
	private Long borTransferId;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public BORTransferGroupStatus getStatus() {
		return status;
	}

	public void setStatus(BORTransferGroupStatus status) {
		this.status = status;
	}

	public Long getBorTransferId() {
		return borTransferId;
	}

	public void setBorTransferId(Long borTransferId) {
		this.borTransferId = borTransferId;
	}

	@Override
	public Object clone() {
		// Builds a new instance rather than calling super.clone; the copy keeps the original's id,
		// so both point at the same database row.
		BORTransferGroup copy = new BORTransferGroup();
		copy.setId(this.getId());
		copy.borTransferId = this.borTransferId;
		copy.groupId = this.groupId;
		copy.status = this.status;
		return copy;
	}
}
