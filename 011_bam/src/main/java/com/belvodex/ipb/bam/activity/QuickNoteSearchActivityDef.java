/*
 * Records a quick-note search activity, independent of any flow state.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.TransactionActivityDefinition;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.ArrayList;
import java.util.List;

@CanExtend
public class QuickNoteSearchActivityDef extends TransactionActivityDefinition {
    public List<Activity> create(Object... context) {
        List<Activity> activities = new ArrayList<Activity>();

        // The context is ignored, so each call yields exactly one fresh activity.
        activities.add(new QuickNoteSearchActivity());

        return activities;
    }
}
