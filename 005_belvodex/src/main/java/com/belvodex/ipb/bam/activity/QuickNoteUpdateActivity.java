/*
 * Quick-note activity type for updates; it adds no fields.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanExtend
@CanInvoke
public class QuickNoteUpdateActivity extends QuickNoteActivity {
	private static final long serialVersionUID = 3127628655842031052L;

}
