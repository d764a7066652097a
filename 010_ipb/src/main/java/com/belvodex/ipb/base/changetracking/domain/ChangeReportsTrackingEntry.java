/*
 * JPA entity that records, for one refId, whether a change report was processed or skipped, when
 * that happened and under which report name. It is a plain mutable bean with no rules of its own.
 */
package com.belvodex.ipb.base.changetracking.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@CanInvoke
public class ChangeReportsTrackingEntry extends BaseEntity { 
	
	private Long refId; 
	
	/**
	 * TIMESTAMP keeps both the date and the time of day in the column.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date timestamp;
	
	/**
	 * Stored as the ordinal, so reordering or inserting ReportsTrackingStatus constants changes
	 * the meaning of existing rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private ReportsTrackingStatus status;
	
	private String reportName;
	
	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public ReportsTrackingStatus getStatus() {
		return status;
	}

	public void setStatus(ReportsTrackingStatus status) {
		this.status = status;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
}
