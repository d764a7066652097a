/*
 * Builds everything a print preview needs from filter criteria, filter results and a map from
 * category codes to values. The criteria are wrapped as a single PrintPreviewFilterCriteria inside
 * a one-element list. The results are narrowed to those marked for printing and wrapped as
 * PrintPreviewFilterResults. All of this is done once in the constructor, and the getters only
 * return the stored values.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.dto.ActivityFilterCriteria;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * View object for the print data.
 */
@Internal
public class PrintPreviewData implements Serializable {

	private static final long serialVersionUID = 6497211698476093460L;
	private ActivityFilterCriteria filterCriteria;
	private Map<String, CodeValue> categoryMap;
	private List<PrintPreviewFilterCriteria> criteriaData;
	private List<PrintPreviewFilterResults> filterData;

	public PrintPreviewData(ActivityFilterCriteria filterCriteria, List<ActivityInfo> filterResult, Map<String, CodeValue> categoryMap) {
		this.filterCriteria = filterCriteria;
		this.categoryMap = categoryMap;
		final PrintPreviewFilterCriteria previewCriteria = new PrintPreviewFilterCriteria(filterCriteria, categoryMap);
		// Arrays.asList returns a fixed-size list, so calling add or remove on criteriaData throws
		// UnsupportedOperationException.
		this.criteriaData = Arrays.asList(previewCriteria);
		this.filterData = resolvePrintMarkedActivities(filterResult, categoryMap);
	}

	/**
	 * Keeps the input order and drops any activity whose printInd is false. For example, five
	 * results with two marked give a two-entry list, and a null result list fails with
	 * NullPointerException.
	 */
	private List<PrintPreviewFilterResults> resolvePrintMarkedActivities(List<ActivityInfo> filterResult, Map<String, CodeValue> categoryMap) {
		List<PrintPreviewFilterResults> filteredActivites = new ArrayList<PrintPreviewFilterResults>();
		for (ActivityInfo activity : filterResult) {
			if (activity.isPrintInd()) {
				filteredActivites.add(new PrintPreviewFilterResults(activity, categoryMap));
			}
		}
		return filteredActivites;
	}

	public ActivityFilterCriteria getFilterCriteria() {
		return filterCriteria;
	}

	public List<PrintPreviewFilterResults> getFilterData() {
		return filterData;
	}

	public Map<String, CodeValue> getCategoryMap() {
		return categoryMap;
	}

	public List<PrintPreviewFilterCriteria> getCriteriaData() {
		return criteriaData;
	}
}
