/*
 * Holds the column layout of the data-object manager: property names, labels and widths for the
 * selected and available tables, plus the inner columns of the selected one. Collection getters
 * create empty collections on first use, so callers never receive null. Width lists are joined
 * into comma-separated strings with zero widths left blank. The action column gets a fixed width
 * when any width is zero or when a system property asks for proportional compensation.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@CanInvoke
public class DataObjectManagerInfoColumns {

	private static final String PROPORTIONAL = "proportional";
	/**
	 * Read once when the class loads; only the exact value "proportional" turns it on, and later
	 * changes to the system property have no effect.
	 */
	private static final boolean proportionalUnderflowCompensation = PROPORTIONAL.equals(System.getProperty("com.belvodex.ipb.components.dataobjectmanager.underflowCompensation"));
	public DataObjectManagerInfoColumns() {
	}

	public List<String> getSelectedProperties() {
		if (selectedProperties == null) {
			selectedProperties = new ArrayList<String>();
		}
		return selectedProperties;
	}

	public Integer getSelectedPropertiesAmount() {
		return getSelectedProperties().size();
	}

	public void setSelectedProperties(List<String> selectedProperties) {
		this.selectedProperties = selectedProperties;
	}

	public Map<String, String> getSelectedLabels() {
		if (selectedLabels == null) {
			selectedLabels = new HashMap<String, String>();
		}
		return selectedLabels;
	}

	public void setSelectedLabels(Map<String, String> selectedLabels) {
		this.selectedLabels = selectedLabels;
	}

	public List<String> getSelectedInnerProperties() {
		if (selectedInnerProperties == null) {
			selectedInnerProperties = new ArrayList<String>();
		}
		return selectedInnerProperties;
	}

	public Integer getSelectedInnerPropertiesAmount() {
		return getSelectedInnerProperties().size();
	}

	public void setSelectedInnerProperties(List<String> selectedInnerProperties) {
		this.selectedInnerProperties = selectedInnerProperties;
	}

	public Map<String, String> getSelectedInnerLabels() {
		if (selectedInnerLabels == null) {
			selectedInnerLabels = new HashMap<String, String>();
		}
		return selectedInnerLabels;
	}

	public void setSelectedInnerLabels(Map<String, String> selectedInnerLabels) {
		this.selectedInnerLabels = selectedInnerLabels;
	}

	public List<String> getAvailableProperties() {
		if (availableProperties == null) {
			availableProperties = new ArrayList<String>();
		}
		return availableProperties;
	}

	public Integer getAvailablePropertiesAmount() {
		return getAvailableProperties().size();
	}

	public void setAvailableProperties(List<String> availableProperties) {
		this.availableProperties = availableProperties;
	}

	public Map<String, String> getAvailableLabels() {
		if (availableLabels == null) {
			availableLabels = new HashMap<String, String>();
		}
		return availableLabels;
	}

	public void setAvailableLabels(Map<String, String> availableLabels) {
		this.availableLabels = availableLabels;
	}

	public List<String> getSelectedWidth() {
		if (selectedWidth == null) {
			selectedWidth = new ArrayList<String>();
		}
		return selectedWidth;
	}

	public String getSelectWidthStr() {
		final Iterator<String> widthIterator = getSelectedWidth().iterator();
		return getColumnWidthString(widthIterator);
	}

	/**
	 * Joins the widths with ", ", turning any width that trims to "0" into an empty entry.
	 * Example: ["100", " 0", "50"] gives "100, , 50".
	 */
	private String getColumnWidthString(Iterator<String> widthIterator) {
		StringBuilder sb = new StringBuilder();
		while (widthIterator.hasNext()) {
			String width = widthIterator.next();
			if (width.trim().equals("0")) {
				width = "";
			}
			sb.append(width);
			if (widthIterator.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.toString();
	}

	public void setSelectedWidth(List<String> selectedWidth) {
		this.selectedWidth = selectedWidth;
	}

	public List<String> getAvailableWidth() {
		if (availableWidth == null) {
			availableWidth = new ArrayList<String>();
		}
		return availableWidth;
	}

	public String getAvailableWidthStr() {
		final Iterator<String> widthIterator = getAvailableWidth().iterator();
		return getColumnWidthString(widthIterator);
	}

	public void setAvailableWidth(List<String> availableWidth) {
		this.availableWidth = availableWidth;
	}

	/**
	 * Returns "80" when proportional compensation is on or an available width is exactly "0"
	 * (untrimmed, unlike the join); otherwise returns a single space.
	 */
	public String getAvailableActionColumnWidth() {
		if(proportionalUnderflowCompensation) {
			return "80";
		}
		for (String width : getAvailableWidth()) {
			if (width.equals("0")) {
				return "80";
			}
		}
		return " ";
	}

	/**
	 * Same rule as the available action column, but for selected widths and with a width of "150".
	 */
	public String getSelectedActionColumnWidth() {
		if(proportionalUnderflowCompensation) {
			return "150";
		}
		for (String width : getSelectedWidth()) {
			if (width.equals("0")) {
				return "150";
			}
		}
		return " ";
	}

	private List<String> selectedProperties;

	private Map<String, String> selectedLabels;

	private List<String> selectedWidth;

	private List<String> selectedInnerProperties;

	private Map<String, String> selectedInnerLabels;

	/**
	 * Also decides which columns the manager's text filter inspects.
	 */
	private List<String> availableProperties;

	private Map<String, String> availableLabels;

	private List<String> availableWidth;
}
