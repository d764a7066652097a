/*
 * Holds display settings for a component's instance list: header display, add and remove button
 * visibility, list and button positions, empty-list handling, paging, row numbers, and expressions
 * for the add and remove buttons.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ComponentPresentationConfiguration {

	boolean getDisplayHeaderInd();
	
	void setDisplayHeaderInd(boolean displayHeader);
	
	boolean getHideHeaderNoInstance();

	void setHideHeaderNoInstance(boolean hideHeaderNoInstance);
	
	boolean getHiddenAddButtonInd();

	void setHiddenAddButtonInd(boolean hiddenAddButtonInd);

	boolean getHiddenRemoveButtonInd();

	void setHiddenRemoveButtonInd(boolean hiddenRemoveButtonInd);
	
	boolean getHideInstanceRemoveInd();
	
	void setHideInstanceRemoveInd(boolean hideInstanceRemoveInd);

	/**
	 * The list takes only a VerticalPosition, while the buttons take both a HorizontalPosition and
	 * a VerticalPosition.
	 */
	VerticalPosition getListVerticalPosition();
	
	void setListVerticalPosition(VerticalPosition listVerticalPosition);
	
	HorizontalPosition getButtonsHorizontalPosition();
	
	void setButtonsHorizontalPosition(HorizontalPosition buttonsHorizontalPosition);
	
	VerticalPosition getButtonsVerticalPosition();
	
	void setButtonsVerticalPosition(VerticalPosition buttonsVerticalPosition);
	
	/**
	 * displayEmptyList and neverDisplayList are independent booleans, so both can be true at once.
	 */
	boolean getDisplayEmptyList();
	
	void setDisplayEmptyList(boolean displayEmptyList);

	boolean getNeverDisplayList();
	
	void setNeverDisplayList(boolean neverDisplayList);
	
	/**
	 * rowsPerPage is a boxed Integer and can be null, unlike the boolean flags.
	 */
	Integer getRowsPerPage();

	void setRowsPerPage(Integer rowsPerPage);

	boolean getHideRowNumbers();

	void setHideRowNumbers(boolean hideRowNumbers);

	String getAddButtonExpression();
	
	void setAddButtonExpression(String expr);
	
	String getRemoveButtonExpression();
	
	void setRemoveButtonExpression(String expr);
	
}
