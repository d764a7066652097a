/*
 * Records an add-quick-note activity by reading the quick-notes holder from the flow session scope
 * and copying the note's id and category into a new activity. The returned list holds that one
 * activity, or is empty when the note has no id.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.TransactionActivityDefinition;
import com.belvodex.ipb.bam.notes.ui.QuickNotesFlowBeanHolder;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.ArrayList;
import java.util.List;

import org.springframework.webflow.execution.FlowSession;

@CanExtend
public class QuickNoteAddActivityDef extends TransactionActivityDefinition {
	private static final String QUICK_NOTES_FLOW_BEAN_HOLDER = "quickNotesFlowBeanHolder";

	public List<Activity> create(Object... context) {
		List<Activity> activities = new ArrayList<Activity>();
		// The second context element must be the flow session; the first is not read here.
		FlowSession flowSession = (FlowSession) context[1];
		QuickNotesFlowBeanHolder quickNotesFlowBeanHolder = (QuickNotesFlowBeanHolder) flowSession.getScope().get(QUICK_NOTES_FLOW_BEAN_HOLDER);
		Long quickNoteId = quickNotesFlowBeanHolder.getQuickNoteInfo().getId();
		// A null id means the note has no stored identity yet, so nothing is recorded and the list
		// stays empty.
		if (quickNoteId != null) {
			QuickNoteAddActivity activity = new QuickNoteAddActivity();
			activity.setPrimaryEntityId(quickNoteId.toString());
			activity.setCategory(quickNotesFlowBeanHolder.getQuickNoteInfo().getCategory());
			activities.add(activity);
		}
		return activities;
	}
}
