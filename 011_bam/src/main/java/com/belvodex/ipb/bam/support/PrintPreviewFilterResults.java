/*
 * Copies display fields out of one ActivityInfo when it is constructed: creation date,
 * description, performer login name and confidential flag. The title is copied only when the
 * activity is a UserNoteInfo, and the category code is replaced by its display value from the map.
 * The getters return only these copied values.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The bean to store filter results used to show activities. This is filtered view object, which contains required data from ActivityInfo. Only ActivityInfo objects marked with 'printInd'
 * flag are taken into Print view
 */
@Internal
public class PrintPreviewFilterResults implements Serializable {

	private static final long serialVersionUID = -4089521818500113644L;

	private Date creationDate;
	private String category;
	private String title;
	private String description;
	private String performer;
	private Boolean confidential;

	public PrintPreviewFilterResults(ActivityInfo activityInfo, Map<String, CodeValue> categoryMap) {
		this.creationDate = activityInfo.getCreationDate();
		this.category = resolveCategory(activityInfo.getCategory(), categoryMap);
		// For activities that are not notes, the title stays null.
		if (activityInfo instanceof UserNoteInfo) {
			this.title = ((UserNoteInfo) activityInfo).getTitle();
		}
		this.description = activityInfo.getDescription();
		// Needs a non-null performer; otherwise the constructor throws NullPointerException.
		this.performer = activityInfo.getPerformer().getLoginName();
		this.confidential = activityInfo.getConfidential();
	}

	/**
	 * A missing code gives an empty string instead of null, the same as
	 * PrintPreviewFilterCriteria.getCategory.
	 */
	private String resolveCategory(String categoryId, Map<String, CodeValue> categoryMap) {
		final CodeValue categoryValue = categoryMap.get(categoryId);
		if (categoryValue != null) {
			return categoryValue.getValue();
		}
		return StringUtils.EMPTY;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public String getCategory() {
		return category;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPerformer() {
		return performer;
	}

	public Boolean getConfidential() {
		return confidential;
	}
}
