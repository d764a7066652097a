/*
 * Holds the alert chosen for a faces view, and isHasAlert reports whether one is currently set.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.domain.UserNoteAlert;
import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.event.ActionEvent;

@Internal
public class AlertArchiveActions {

	UserNoteAlert alert;

	public void archive(ActionEvent event) {
	}

	public UserNoteAlert getAlert() {
		return alert;
	}

	public void setAlert(UserNoteAlert alert) {
		this.alert = alert;
	}

	public boolean isHasAlert() {
		if (this.alert != null) {
			return true;
		}
		return false;
	}
}
