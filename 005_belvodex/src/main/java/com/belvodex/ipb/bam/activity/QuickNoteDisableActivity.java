/*
 * Quick-note activity recording that a note category was disabled.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class QuickNoteDisableActivity extends QuickNoteActivity {
	private static final long serialVersionUID = 8376317614278765119L;
	public static final String ACTIVITY_NAME = "Note Category Disabled";
	public static final String ACTIVITY_MSG = "quickNoteDisableActivity";

	/**
	 * Runs after the parent constructor, so each instance starts with a fixed name and message id.
	 */
	public QuickNoteDisableActivity() {
		setName(ACTIVITY_NAME);
		setMessageId(ACTIVITY_MSG);
	}
}
