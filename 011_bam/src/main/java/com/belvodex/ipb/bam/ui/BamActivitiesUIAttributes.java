/*
 * Declares the UI attribute flags for the activities view, with two EL expressions that decide
 * whether deleting a note is disabled and whether updating one is rendered.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ui.spi.UIAttributes;

@CanInvoke
@CanExtend
public interface BamActivitiesUIAttributes extends UIAttributes {
	
	public static final String DISABLED_USER_NOTE_ELIMINATE = "#{(!activity.note) or !hasDeleteNotePrivilege}";

	public static final String RENDERED_USER_NOTE_UPDATE = "#{(activity.note) and (hasEditNotePrivilege or hasNotesInquiryPrivilege)}";
	
	boolean getDisabledUserNoteEliminate();

	boolean getRenderedUserNoteUpdate();
	
	boolean getEscapeActitiviesDescription();
}
