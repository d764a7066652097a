/*
 * Implements the activities UI attributes by evaluating the interface's EL expressions in the
 * current context and casting each result to Boolean; escaping of activity descriptions is always
 * off.
 */
package com.belvodex.ipb.bam.ui.beans;

import com.belvodex.ipb.bam.ui.BamActivitiesUIAttributes;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ui.spi.UIAttributesUtils;

@Internal
public class BamActivitiesUIAttributesService implements BamActivitiesUIAttributes {

	@Override
	public boolean getDisabledUserNoteEliminate() {
		return (Boolean) UIAttributesUtils.evaluateExpression(DISABLED_USER_NOTE_ELIMINATE);
	}

	@Override
	public boolean getRenderedUserNoteUpdate() {
		return (Boolean) UIAttributesUtils.evaluateExpression(RENDERED_USER_NOTE_UPDATE);
	}

	@Override
	public boolean getEscapeActitiviesDescription() {
		return false;
	}
}
