/*
 * Two states of a quick note, persisted by name through QuickNote's status field.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum QuickNoteStatus {
    ACTIVE, DISABLED;
}
