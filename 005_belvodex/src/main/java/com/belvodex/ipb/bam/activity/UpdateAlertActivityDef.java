/*
 * Supplies an UpdateAlertActivity to the shared note creation logic.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public class UpdateAlertActivityDef extends NoteActivityDef {

	@Override
	protected NoteActivity newInstance() {
		return new UpdateAlertActivity();
	}

}
