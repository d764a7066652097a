/*
 * Supplies a FilterActivity to the shared note creation logic.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public class FilterActivityDef extends NoteActivityDef {

	@Override
	protected NoteActivity newInstance() {
		return new FilterActivity();
	}

}
