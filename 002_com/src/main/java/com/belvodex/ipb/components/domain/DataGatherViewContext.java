/*
 * Data-gather kind of entity view context, holding toolbar, context-path and button path strings,
 * a lock flag, button flags and a rating-factor flag. The button flags start true and the
 * rating-factor flag starts false, so these getters return those values until set otherwise.
 * applyContextValues copies state only between data-gather contexts, and DataGatherContext
 * overrides the two save getters to consult its UI state bean first.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class DataGatherViewContext extends AbstractEntityViewContext implements EntityViewContext {

	/**
	 * Boxed with no default, so it reads null until set.
	 */
	private Boolean lockCurrentEntity;

	private String pathToToolbar;
	private String pathToContextPath;
	private String pathToButtons;

	private Boolean saveButtonEnabled = true;
	private Boolean saveAndStayButtonEnabled = true;
	private Boolean cancelButtonEnabled = true;

	private Boolean createQuoteVersionButtonEnabled = true;

	private Boolean ratingFactorFieldsDisabled = Boolean.FALSE;

	private String sidePanelHeader = "";

	public Boolean getLockCurrentEntity() {
		return lockCurrentEntity;
	}

	public void setLockCurrentEntity(Boolean lockCurrentEntity) {
		this.lockCurrentEntity = lockCurrentEntity;
	}

	public String getPathToToolbar() {
		return pathToToolbar;
	}

	public void setPathToToolbar(String pathToToolbar) {
		this.pathToToolbar = pathToToolbar;
	}

	public String getPathToContextPath() {
		return pathToContextPath;
	}

	public void setPathToContextPath(String pathToContextPath) {
		this.pathToContextPath = pathToContextPath;
	}

	public String getPathToButtons() {
		return pathToButtons;
	}

	public void setPathToButtons(String pathToButtons) {
		this.pathToButtons = pathToButtons;
	}

	public Boolean getCancelButtonEnabled() {
		return cancelButtonEnabled;
	}

	public void setCancelButtonEnabled(Boolean cancelButtonEnabled) {
		this.cancelButtonEnabled = cancelButtonEnabled;
	}

	public Boolean getCreateQuoteVersionButtonEnabled() {
		return createQuoteVersionButtonEnabled;
	}

	public void setCreateQuoteVersionButtonEnabled(Boolean createQuoteVersionButtonEnabled) {
		this.createQuoteVersionButtonEnabled = createQuoteVersionButtonEnabled;
	}

	public Boolean getSaveAndStayButtonEnabled() {
		return saveAndStayButtonEnabled;
	}

	public void setSaveAndStayButtonEnabled(Boolean saveAndExitButtonEnabled) {
		this.saveAndStayButtonEnabled = saveAndExitButtonEnabled;
	}

	public Boolean getSaveButtonEnabled() {
		return saveButtonEnabled;
	}

	public void setSaveButtonEnabled(Boolean saveButtonEnabled) {
		this.saveButtonEnabled = saveButtonEnabled;
	}

	public Boolean getRatingFactorFieldsDisabled() {
		return ratingFactorFieldsDisabled;
	}

	public void setRatingFactorFieldsDisabled(Boolean ratingFactorFieldsDisabled) {
		this.ratingFactorFieldsDisabled = ratingFactorFieldsDisabled;
	}

	@Override
	public void applyContextValues(EntityViewContext context) {
		// Any other kind of context is ignored silently. For a data-gather context, the work goes
		// to the inherited copyValues, called with this and the given context.
		if (!(context instanceof DataGatherViewContext)) {
			return;
		}
		copyValues(this, context);
	}

	@Override
	public EntityViewContextType getViewContextType() {
		return EntityViewContextType.dataGather;
	}

	public String getSidePanelHeader() {
		return sidePanelHeader;
	}

	public void setSidePanelHeader(String sidePanelHeader) {
		this.sidePanelHeader = sidePanelHeader;
	}

}
