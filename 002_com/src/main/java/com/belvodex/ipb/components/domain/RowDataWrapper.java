package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class encapsulates information about data for single
 * row of <code>Controls.dataTable</code>. This data can be extracted during
 * data load, and used later during data update.
 */
@Internal
public class RowDataWrapper implements Serializable {

	/**
	 * Used only by toString to report misuse.
	 */
	private static final Logger log = LoggerFactory.getLogger(RowDataWrapper.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Data and raw data clones of data table row.
	 */
	private List<Object> columnData;

	/**
	 * <code>CHECKBOX</code> instance that shows if this row is active or not.
	 * <code>null</code> means that instance is missing, or doesn't matter (e.g.
	 * if <code>excludeInactiveItems</code> is <code>true</code> then all items
	 * are active).
	 */
	private String activeItemDisplayLabel;

	/**
	 * Instance name of this row of data (<code>ID</code> in database).
	 */
	private String instanceName;

	/**
	 * Specifies row number in table.
	 */
	private Integer rowNumber;

	/**
	 * Leaves columnData and activeItemDisplayLabel null until their setters are called.
	 */
	public RowDataWrapper(String instanceName, Integer rowNumber) {
		this.instanceName = instanceName;
		this.rowNumber = rowNumber;
	}

	/**
	 * No-arg form leaves every field null, so getRowNumber may return null rather than a number.
	 */
	public RowDataWrapper() {
	}

	/**
	 * Data and raw data clones of data table row.
	 * 
	 * @return Data and raw data clones of data table row.
	 */
	public List<Object> getColumnData() {
		// Returns the stored list itself, not a copy. Changes made through it are seen by every
		// holder of this wrapper.
		return columnData;
	}

	/**
	 * <code>CHECKBOX</code> instance that shows if this row is active or not.
	 * <code>null</code> means that instance is missing, or doesn't matter (e.g.
	 * if <code>excludeInactiveItems</code> is <code>true</code> then all items
	 * are active).
	 * 
	 * @return <code>CHECKBOX</code> instance that shows if this row is active
	 *         or not.
	 */
	public String getActiveItemDisplayLabel() {
		return activeItemDisplayLabel;
	}

	/**
	 * Instance name of this row of data (<code>ID</code> in database).
	 * 
	 * @return Instance name of this row of data (<code>ID</code> in database).
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * Specifies row number in table.
	 * 
	 * @return Specifies row number in table.
	 */
	public Integer getRowNumber() {
		return rowNumber;
	}

	/**
	 * Data and raw data clones of data table row.
	 * 
	 * @param columnData
	 *            Data and raw data clones of data table row.
	 */
	public void setColumnData(List<Object> columnData) {
		// Keeps the caller's list by reference, so later changes to it show up in this row.
		this.columnData = columnData;
	}

	/**
	 * <code>CHECKBOX</code> instance that shows if this row is active or not.
	 * <code>null</code> means that instance is missing, or doesn't matter (e.g.
	 * if <code>excludeInactiveItems</code> is <code>true</code> then all items
	 * are active).
	 * 
	 * @param activeItemDisplayLabel
	 *            <code>CHECKBOX</code> instance that shows if this row is
	 *            active or not.
	 */
	public void setActiveItemDisplayLabel(String activeItemDisplayLabel) {
		this.activeItemDisplayLabel = activeItemDisplayLabel;
	}

	/**
	 * Instance name of this row of data (<code>ID</code> in database).
	 * 
	 * @param instanceName
	 *            Instance name of this row of data (<code>ID</code> in
	 *            database).
	 */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	/**
	 * Specifies row number in table.
	 * 
	 * @param rowNumber
	 *            Specifies row number in table.
	 */
	public void setRowNumber(Integer rowNumber) {
		this.rowNumber = rowNumber;
	}

	/**
	 * Not meant to be used; logs a misuse error and returns the instance name.
	 * Please refer to {@link RowDataWrapper#getInstanceName()} instead.
	 */
	@Deprecated
	@Override
	public String toString() {
		// Logs at error level on every call, so string concatenation or logging a wrapper fills
		// the log. It still returns instanceName, which may be null.
		log.error("Misusing internal product factory code refer to RowDataWrapper or ContextPathInfo, this is most likely because of copying our multi instance table view.");
		return this.instanceName;
	}

}
