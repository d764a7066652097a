/*
 * Holds the privilege names for alert and note access as string constants. The private constructor
 * prevents instantiation, so the constants are only used statically.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ActivityPrivileges {
    public static final String ALERT_INQUIRY = "Alert Inquiry";
    public static final String ADVANCE_ALERT = "Advance Alert";
    public static final String NOTES_INQUIRY = "Notes Inquiry";
    public static final String VIEW_CONFIDENTIAL_NOTE = "View Confidential Note";
    public static final String ADD_NOTE = "Add Note";
    public static final String UPDATE_NOTE = "Update Note";
    public static final String SET_NOTE_CONFIDENTIAL = "Set Note As Confidential";

    private ActivityPrivileges() {
    }
}
