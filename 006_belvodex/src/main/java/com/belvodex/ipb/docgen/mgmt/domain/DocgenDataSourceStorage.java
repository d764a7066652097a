/*
 * Maps a JPA entity on table EPB_OP_DOCGEN_DATASOURCE that stores a byte array with its ticket,
 * parent event and history ids, year and creation time. Only the bytes have a getter in this
 * class; the other values have setters only.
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
 * The data source XML of one package run; a DocgenStorage instruction points to it by
 * dataSource_id.
 */
@Entity
@Table(name = "EPB_OP_DOCGEN_DATASOURCE")
@CanInvoke
public class DocgenDataSourceStorage extends BaseEntity {

	private String docgenTicket;

	private long parentEvent_id;

	/**
	 * Both parent ids are primitive longs, so an unset id is stored as 0 rather than null.
	 */
	private long parentHistory_id;

	private int year;

	@Temporal(TemporalType.TIMESTAMP)
	private Date createdAt;

	/**
	 * Stored as a large object in column BYTES_.
	 */
	@Column(name = "BYTES_")
	@Lob
	private byte[] bytes;

	public void setDocgenTicket(String docgenTicket) {
		this.docgenTicket = docgenTicket;
	}

	public void setParentEvent_id(long parentEvent_id) {
		this.parentEvent_id = parentEvent_id;
	}

	public void setParentHistory_id(long parentHistory_id) {
		this.parentHistory_id = parentHistory_id;
	}

	public void setYear(int year) {
		this.year = year;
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
