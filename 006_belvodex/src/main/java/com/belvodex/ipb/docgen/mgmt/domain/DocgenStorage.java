/*
 * JPA entity holding one stored document as a byte array in a large-object column. Alongside it
 * are the docgenTicket string, event and history ids, year, creation time and data source id.
 * Every field has a plain getter and setter with no checks.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Represents one generated doc binary and related information. Stored as one
 * persistent entity to BLOB/CLOB database table.
 */
@Entity
@Table(name = "EPB_OP_DOCGEN_BYTEBLOCK")
@CanInvoke
public class DocgenStorage extends BaseEntity {

	@Basic
	@Column
	private String docgenTicket;

	/**
	 * From (history) event id
	 */
	@Basic
	@Column
	private long parentEvent_id;
	
	/**
	 * A primitive long, so an unset id is stored as 0 rather than null. The same holds for
	 * parentEvent_id and for year.
	 */
	@Basic
	@Column
	private long parentHistory_id;

	@Basic
	@Column
	private int year;

	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdAt;
	
	@Column(name = "BYTES_")
	@Lob
	private byte[] bytes;

	/**
	 * Has no mapping annotations, so it is persisted by default JPA field mapping. Being a Long,
	 * it may be null.
	 */
	private Long dataSource_id;

	public long getParentEvent_id() {
		return parentEvent_id;
	}

	public void setParentEvent_id(long parentEvent_id) {
		this.parentEvent_id = parentEvent_id;
	}

	public long getParentHistory_id() {
		return parentHistory_id;
	}

	public void setParentHistory_id(long parentHistory_id) {
		this.parentHistory_id = parentHistory_id;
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

	public String getDocgenTicket() {
		return docgenTicket;
	}

	public void setDocgenTicket(String docgenTicket) {
		this.docgenTicket = docgenTicket;
	}

	public Long getDataSource_id() {
		return dataSource_id;
	}

	public void setDataSource_id(Long dataSource_id) {
		this.dataSource_id = dataSource_id;
	}
}
