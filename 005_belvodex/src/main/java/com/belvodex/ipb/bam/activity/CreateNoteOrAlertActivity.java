/*
 * Persisted note activity used when a note or an alert is created.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class CreateNoteOrAlertActivity extends NoteActivity {

}
