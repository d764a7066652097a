/*
 * Records a quick-note update as a durable activity: create builds it from the edited note in the
 * flow session's quick-notes holder, and update later refreshes its category from the same holder.
 * Both read the flow session from the second context element.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.DurableActivityDefinition;
import com.belvodex.ipb.bam.notes.ui.QuickNotesFlowBeanHolder;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.ArrayList;
import java.util.List;

import org.springframework.webflow.execution.FlowSession;

@CanExtend
public class QuickNoteUpdateActivityDef extends DurableActivityDefinition {
    private static final String QUICK_NOTES_FLOW_BEAN_HOLDER = "quickNotesFlowBeanHolder";

    public List<Activity> create(Object... context) {
        List<Activity> activities = new ArrayList<Activity>();
        FlowSession flowSession = (FlowSession) context[1];
        QuickNotesFlowBeanHolder quickNotesFlowBeanHolder = (QuickNotesFlowBeanHolder) flowSession.getScope().get(QUICK_NOTES_FLOW_BEAN_HOLDER);
        Long quickNoteId = quickNotesFlowBeanHolder.getQuickNoteInfo().getId();
        // No id means the note has no stored identity, so no activity is created and update should
        // then not be called with this empty list.
        if (quickNoteId != null) {

            QuickNoteUpdateActivity activity = new QuickNoteUpdateActivity();
            activity.setPrimaryEntityId(quickNoteId.toString());
            activity.setCategory(quickNotesFlowBeanHolder.getQuickNoteInfo().getCategory());
            activities.add(activity);
        }

        return activities;
    }

    /**
     * Assumes the list is non-empty and its first element is the QuickNoteUpdateActivity from
     * create; only that element's category is changed, and the same list is returned.
     */
    public List<Activity> update(List<Activity> activities, Object... context) {
        FlowSession flowSession = (FlowSession) context[1];
        QuickNotesFlowBeanHolder quickNotesFlowBeanHolder = (QuickNotesFlowBeanHolder) flowSession.getScope().get(QUICK_NOTES_FLOW_BEAN_HOLDER);
        QuickNoteUpdateActivity activity = (QuickNoteUpdateActivity) activities.get(0);
        activity.setCategory(quickNotesFlowBeanHolder.getQuickNoteInfo().getCategory());

        return activities;
    }
}
