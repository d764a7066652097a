/*
 * Stores presentation options for a component's instance list: flags for the header, the add and
 * remove buttons and list display, vertical and horizontal positions, a page size, and expressions
 * for the add and remove buttons. Each accessor reads or writes its field directly, with no checks
 * or derived values. A new instance has every flag false, the positions and page size null, and
 * both expressions null unless the two-argument constructor supplies them.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentPresentationConfiguration;
import com.belvodex.ipb.product.designtime.model.HorizontalPosition;
import com.belvodex.ipb.product.designtime.model.VerticalPosition;

@Internal
public class MockComponentPresentationConfiguration implements ComponentPresentationConfiguration {
	
	/**
	 * Each boolean flag below starts false and changes only through its own setter.
	 */
	private boolean displayHeaderInd;
	private boolean hideHeaderNoInstance;
	private boolean hiddenAddButtonInd;
	private boolean hiddenRemoveButtonInd;
	private boolean hideInstanceRemoveInd;
	/**
	 * Positions stay null until set; the list and the buttons share the VerticalPosition type but
	 * are held in separate fields.
	 */
	private VerticalPosition listVerticalPosition;
	private HorizontalPosition buttonsHorizontalPosition;
	private VerticalPosition buttonsVerticalPosition;
	private boolean displayEmptyList;
	private boolean neverDisplayList;
	/**
	 * Boxed, so null can mean no page size, which is distinct from 0; the setter stores any value
	 * as given, including zero or a negative number.
	 */
	private Integer rowsPerPage;
	private boolean hideRowNumbers;
	/**
	 * Both expressions are kept as raw strings; nothing here evaluates them or checks them against
	 * hiddenAddButtonInd or hiddenRemoveButtonInd.
	 */
	private String addButtonExpression;
	private String removeButtonExpression;

	@Override
	public boolean getDisplayHeaderInd() {
		return this.displayHeaderInd;
	}
	
	public MockComponentPresentationConfiguration() {
	}

	/**
	 * Sets only the two button expressions: new MockComponentPresentationConfiguration("a", "b")
	 * gives add expression "a", remove expression "b", and every other field at its default.
	 */
	public MockComponentPresentationConfiguration(String addButtonExpr, String removeButtonExpr) {
		addButtonExpression = addButtonExpr;
		removeButtonExpression = removeButtonExpr;
	}
	@Override
	public void setDisplayHeaderInd(boolean displayHeaderInd) {
		this.displayHeaderInd = displayHeaderInd;
	}

	@Override
	public boolean getHideHeaderNoInstance() {
		return hideHeaderNoInstance;
	}

	@Override
	public void setHideHeaderNoInstance(boolean hideHeaderNoInstance) {
		this.hideHeaderNoInstance = hideHeaderNoInstance;
	}

	@Override
	public boolean getHiddenAddButtonInd() {
		return hiddenAddButtonInd;
	}

	@Override
	public void setHiddenAddButtonInd(boolean hiddenAddButtonInd) {
		this.hiddenAddButtonInd = hiddenAddButtonInd;
	}

	@Override
	public boolean getHiddenRemoveButtonInd() {
		return hiddenRemoveButtonInd;
	}

	@Override
	public void setHiddenRemoveButtonInd(boolean hiddenRemoveButtonInd) {
		this.hiddenRemoveButtonInd = hiddenRemoveButtonInd;
	}

	@Override
	public boolean getHideInstanceRemoveInd() {
		return hideInstanceRemoveInd;
	}

	@Override
	public void setHideInstanceRemoveInd(boolean hideInstanceRemoveInd) {
		this.hideInstanceRemoveInd = hideInstanceRemoveInd;
	}

	@Override
	public VerticalPosition getListVerticalPosition() {
		return listVerticalPosition;
	}

	@Override
	public void setListVerticalPosition(VerticalPosition listVerticalPosition) {
		this.listVerticalPosition = listVerticalPosition;
	}

	@Override
	public HorizontalPosition getButtonsHorizontalPosition() {
		return buttonsHorizontalPosition;
	}

	@Override
	public void setButtonsHorizontalPosition(HorizontalPosition buttonsHorizontalPosition) {
		this.buttonsHorizontalPosition = buttonsHorizontalPosition;
	}

	@Override
	public VerticalPosition getButtonsVerticalPosition() {
		return buttonsVerticalPosition;
	}

	@Override
	public void setButtonsVerticalPosition(VerticalPosition buttonsVerticalPosition) {
		this.buttonsVerticalPosition = buttonsVerticalPosition;
	}

	@Override
	public boolean getDisplayEmptyList() {
		return displayEmptyList;
	}

	@Override
	public void setDisplayEmptyList(boolean displayEmptyList) {
		this.displayEmptyList = displayEmptyList;
	}

	@Override
	public boolean getNeverDisplayList() {
		return neverDisplayList;
	}

	@Override
	public void setNeverDisplayList(boolean neverDisplayList) {
		this.neverDisplayList = neverDisplayList;
	}

	@Override
	public Integer getRowsPerPage() {
		return rowsPerPage;
	}

	@Override
	public void setRowsPerPage(Integer rowsPerpage) {
		this.rowsPerPage = rowsPerpage;
	}

	@Override
	public boolean getHideRowNumbers() {
		return hideRowNumbers;
	}

	@Override
	public void setHideRowNumbers(boolean hideRowNumbers) {
		this.hideRowNumbers = hideRowNumbers;
	}

	@Override
	public String getAddButtonExpression() {
		return this.addButtonExpression;
	}

	@Override
	public void setAddButtonExpression(String addButtonExpression) {
		this.addButtonExpression = addButtonExpression;
	}

	@Override
	public String getRemoveButtonExpression() {
		return removeButtonExpression;
	}

	@Override
	public void setRemoveButtonExpression(String removeButtonExpression) {
		this.removeButtonExpression = removeButtonExpression;
	}
}
