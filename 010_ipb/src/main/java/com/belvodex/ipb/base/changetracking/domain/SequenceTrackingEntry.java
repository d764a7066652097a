/*
 * JPA entity that stores a hash of a property value together with its modification sequence number
 * and timestamp, identified by refNumber and oid. The changed flag is held only in memory and is
 * never written to the database.
 */
package com.belvodex.ipb.base.changetracking.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Domain for storing hash of persistable property value and corresponding sequence index of modification
 */
@Entity
@CanInvoke
public class SequenceTrackingEntry extends BaseEntity {
	private String refNumber;
	
	private String oid;
	
	/**
	 * Boxed types, so null means unset rather than defaulting to 0.
	 */
	private Integer sequenceNumber;
	
	private Integer hash;
	
	@Temporal(TemporalType.TIMESTAMP)
	private Date timestamp;
	
	/**
	 * Because it is transient, an entity loaded from the database starts with changed set to
	 * false.
	 */
	@Transient
	private boolean changed;
	
	public String getRefNumber() {
		return refNumber;
	}

	public void setRefNumber(String refNumber) {
		this.refNumber = refNumber;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public Integer getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(Integer sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	
	public Integer getHash() {
		return hash;
	}

	public void setHash(Integer hash) {
		this.hash = hash;
	}
	
	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	/**
	 * Prints only id, sequenceNumber, hash and changed, leaving out refNumber, oid and timestamp,
	 * for example [id=5, sequenceNumber=2, hash=null, changed=false].
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[id=").append(getId()).append(", sequenceNumber=").append(sequenceNumber)
			.append(", hash=").append(hash).append(", changed=").append(changed).append("]");
		return sb.toString();
	}
}
