/*
 * Lifecycle states for a note activity. BaseNoteEvent reports the name of the chosen constant as
 * its state name, so renaming a constant changes that string.
 */
package com.belvodex.ipb.bam.event;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum NoteActivityStatus {
	Started, Completed, Canceled;
}
