/*
 * Maps a JPA entity on table EPB_OP_DOCGEN_BINARY that stores a byte array with its ticket, parent
 * event id, year and creation time. The caller sets every value through setters.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Binary data kept for a docgen event (the serialized user fields of a manual request), found
 * again by the event id.
 */
@Entity
@Table(name = "EPB_OP_DOCGEN_BINARY")
@CanInvoke
public class DocgenBinary extends BaseEntity {

	private String docgenTicket;

	/**
	 * A primitive long, so an unset parent event id is stored as 0, not null.
	 */
	private long parentEvent_id;

	private int year;

	@Temporal(TemporalType.TIMESTAMP)
	private Date createdAt;

	/**
	 * Stored as a large object in column BYTES_.
	 */
	@Column(name = "BYTES_")
	@Lob
	private byte[] bytes;

	public String getDocgenTicket() {
		return docgenTicket;
	}

	public void setDocgenTicket(String docgenTicket) {
		this.docgenTicket = docgenTicket;
	}

	public long getParentEvent_id() {
		return parentEvent_id;
	}

	public void setParentEvent_id(long parentEvent_id) {
		this.parentEvent_id = parentEvent_id;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

}
