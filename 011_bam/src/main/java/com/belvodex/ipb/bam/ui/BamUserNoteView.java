/*
 * Gives a view its note actions bean and the re-render target used when notes are shown.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BamUserNoteView {
    void setUserNoteActions(BamUserNoteActions userNoteActions);

    BamUserNoteActions getUserNoteActions();

    String getReRenderOnViewNotes();
}
