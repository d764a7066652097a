/*
 * Base persisted flow activity for quick-note actions. It carries a category, and its primary
 * entity class is preset.
 */
package com.belvodex.ipb.bam.activity;

import com.belvodex.ipb.bam.swf.FlowActivity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class QuickNoteActivity extends FlowActivity {
	private static final long serialVersionUID = -555466003733908964L;
	public static final String DEFAULT_ENTITY_TYPE = "QuickNote";

	private String category;

	/**
	 * Every new instance and subclass starts with primary entity class "QuickNote" unless a caller
	 * changes it.
	 */
	public QuickNoteActivity() {

		setPrimaryEntityClass(DEFAULT_ENTITY_TYPE);
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
