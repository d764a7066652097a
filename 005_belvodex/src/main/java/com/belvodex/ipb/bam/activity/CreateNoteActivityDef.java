/*
 * Note definition whose factory method supplies a CreateNoteActivity to the shared create logic.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public class CreateNoteActivityDef extends NoteActivityDef {

	@Override
	protected NoteActivity newInstance() {
		return new CreateNoteActivity();
	}

}
