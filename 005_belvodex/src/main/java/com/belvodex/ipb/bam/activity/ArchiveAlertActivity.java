/*
 * Persisted activity for an archived alert. It holds the referenced entity's reference number and
 * type plus a note text. ArchiveAlertActivityDef fills these from an ArchiveAlertEvent.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

@Deprecated
@Entity
@CanInvoke
@CanExtend
public class ArchiveAlertActivity extends Activity {
	/**
	 * Copied from the event as they are, with no check; they are the same values the definition
	 * also sets as the primary entity id and class.
	 */
	private String entityRefNo;
	private String entityType;
	/**
	 * The note text is kept in column userText, capped at 4000 characters.
	 */
	@Column(length = 4000)
	private String userText;
	
	public String getEntityRefNo() {
		return entityRefNo;
	}
	public void setEntityRefNo(String entityRefNo) {
		this.entityRefNo = entityRefNo;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	/**
	 * The property named note is read from and written to the userText field, so both accessors
	 * map to that column.
	 */
	public String getNote() {
		return userText;
	}
	public void setNote(String note) {
		this.userText = note;
	}	

}
