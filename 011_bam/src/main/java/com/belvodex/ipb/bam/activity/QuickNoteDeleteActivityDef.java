/*
 * Records a delete-quick-note activity for the note currently selected in the quick-notes holder
 * found in the flow session scope. The category is not held on the selection, so it is looked up
 * in the holder's last search result. The list is empty when nothing is selected.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.TransactionActivityDefinition;
import com.belvodex.ipb.bam.notes.dto.QuickNoteInfo;
import com.belvodex.ipb.bam.notes.ui.QuickNotesFlowBeanHolder;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.ArrayList;
import java.util.List;

import org.springframework.webflow.execution.FlowSession;

@CanExtend
public class QuickNoteDeleteActivityDef extends TransactionActivityDefinition {
	private static final String QUICK_NOTES_FLOW_BEAN_HOLDER = "quickNotesFlowBeanHolder";

	public List<Activity> create(Object... context) {
		List<Activity> activities = new ArrayList<Activity>();
		FlowSession flowSession = (FlowSession) context[1];
		QuickNotesFlowBeanHolder quickNotesFlowBeanHolder = (QuickNotesFlowBeanHolder) flowSession.getScope().get(QUICK_NOTES_FLOW_BEAN_HOLDER);
		// Unlike the add and update definitions, the id is read as a string from the current
		// selection, not from the edited note.
		String quickNoteId = quickNotesFlowBeanHolder.getCurrentQuickNoteId();
		if (quickNoteId != null) {
			QuickNoteDeleteActivity activity = new QuickNoteDeleteActivity();
			activity.setPrimaryEntityId(quickNoteId);
			// Ids are compared as strings; if no result matches, the category stays unset, and if
			// several match, the last one wins.
			for (QuickNoteInfo noteInfo : quickNotesFlowBeanHolder.getSearchResult()){
				if (quickNoteId.equals(noteInfo.getId().toString())){
					activity.setCategory(noteInfo.getCategory());
				}
			}
			activities.add(activity);
		}
		return activities;
	}
}
