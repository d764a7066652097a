/*
 * Turns an ActivityFilterCriteria into display strings for a printed header. The activity type
 * becomes a label from resource bundles, the date range is formatted as MM/dd/yyyy, and the
 * category code is replaced by its value from the code map. Status and the history flag are passed
 * through unchanged.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.dto.ActivityFilterCriteria;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The bean to store filter criteria applied for retrieving user notes and alerts.
 * 
 */
@Internal
public class PrintPreviewFilterCriteria implements Serializable {

	private static final long serialVersionUID = -7602049195894252640L;

	private static final String USER_NOTE_LABELS = "META-INF.bundles.bam.impl.bundles.user-note-labels";
	private static final String ACTIVITY_LABELS = "META-INF.bundles.bam.bundles.activity-labels";

	private ActivityFilterCriteria filterCriteria;
	private Map<String, CodeValue> categoryMap;

	/**
	 * The pattern is month/day/year, using the default locale and time zone; each instance creates
	 * its own formatter.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

	public PrintPreviewFilterCriteria(ActivityFilterCriteria filterCriteria, Map<String, CodeValue> categoryMap) {
		this.filterCriteria = filterCriteria;
		this.categoryMap = categoryMap;
	}

	public String getActivityType() {
		final String activityType = filterCriteria.getActivityType();

		// A null or empty activity type is shown as the "all" label from the user-note bundle,
		// with "All" passed as the third argument.
		if (StringUtils.isEmpty(activityType)) {
			return ResourceBundleUtils.getString(USER_NOTE_LABELS, "all", "All");
		}

		// Looks the type up as a key in the activity-labels bundle and passes its split form as
		// the third argument. For example, "UserNote" is passed as "User Note".
		return ResourceBundleUtils.getString(ACTIVITY_LABELS, activityType, splitCamelCase(activityType));
	}

	// inserts spaces between camel-case words; used as the fallback label for the activity type
	private String splitCamelCase(String text) {
		// Inserts a space at three kinds of zero-width position. The first is between a run of
		// capitals and a capitalised word ("HTMLParser" becomes "HTML Parser"). The second is
		// before a capital that follows a non-capital ("userNote" becomes "user Note"). The third
		// is between a letter and a non-letter ("note2" becomes "note 2").
		return text.replaceAll(String.format("%s|%s|%s", "(?<=[A-Z])(?=[A-Z][a-z])", "(?<=[^A-Z])(?=[A-Z])", "(?<=[A-Za-z])(?=[^A-Za-z])"), " ");
	}

	/**
	 * With both dates set, gives "start - end"; with only one, gives that date alone; with
	 * neither, gives an empty string.
	 */
	public String getActivitiesDateRange() {
		final StringBuilder sb = new StringBuilder();

		if (filterCriteria.getStartedTime() != null) {
			sb.append(dateFormat.format(filterCriteria.getStartedTime()));
		}
		if (filterCriteria.getStartedTime() != null && filterCriteria.getEndedTime() != null) {
			sb.append(" - ");
		}
		if (filterCriteria.getEndedTime() != null) {
			sb.append(dateFormat.format(filterCriteria.getEndedTime()));
		}
		return sb.toString();
	}

	public String getCategory() {
		final String category = filterCriteria.getCategory();
		// A category code that is not in the map gives an empty string rather than null.
		final CodeValue categoryValue = categoryMap.get(category);
		if (categoryValue != null) {
			return categoryValue.getValue();
		}
		return StringUtils.EMPTY;
	}

	public String getStatus() {
		return filterCriteria.getStatus();
	}

	public boolean getShowHistory() {
		return filterCriteria.isShowHistory();
	}
}
