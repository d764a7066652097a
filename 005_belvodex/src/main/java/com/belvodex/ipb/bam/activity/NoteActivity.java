/*
 * Base persisted note activity. It holds the referenced entity's reference number and type plus
 * note text. NoteActivityDef fills these from note events.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.spring.SpringAppActivity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class NoteActivity extends SpringAppActivity {

	private static final long serialVersionUID = -3853743856853454213L;
	private String entityRefNo;
	private String entityType;
	/**
	 * The note text is kept in userText, limited to 4000 characters by the column length, as UserNote's.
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
	 * The property named note is read from and written to the userText field.
	 */
	public String getNote() {
		return userText;
	}

	public void setNote(String note) {
		this.userText = note;
	}

}
