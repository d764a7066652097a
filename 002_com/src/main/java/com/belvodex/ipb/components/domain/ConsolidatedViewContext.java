/*
 * View context whose fields hold page template paths and a default preview action. Each field
 * starts with a default and can be replaced through its setter. applyContextValues hands values to
 * another context only when that target is also a ConsolidatedViewContext. getViewContextType
 * identifies this class as the consolidated view.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class ConsolidatedViewContext extends AbstractEntityViewContext implements EntityViewContext {
	
	/**
	 * The defaults point at xhtml templates under /components/detail; calling a setter changes the
	 * value only for this instance.
	 */
	private String productContextInfoFormPath = "/components/detail/productContextInfoPolicy.xhtml";
	private String componentDetailViewHeaderPath = "/components/detail/componentDetailViewHeaderPolicy.xhtml";
	private String defaultPreviewAction = "dataGather";
	private String leftContextPanelPath = "/components/detail/leftContextPanelPolicy.xhtml";
	private String detailLayoutTemplatePath = "/components/detail/detailLayoutPolicy.xhtml";
	private String productActivitiesPath = "/components/detail/productActivitiesPolicy.xhtml";
	
	public String getProductActivitiesPath() {
		return productActivitiesPath;
	}

	public void setProductActivitiesPath(String productActivitiesPath) {
		this.productActivitiesPath = productActivitiesPath;
	}

	public String getDetailLayoutTemplatePath() {
		return detailLayoutTemplatePath;
	}

	public void setDetailLayoutTemplatePath(String detailLayoutTemplatePath) {
		this.detailLayoutTemplatePath = detailLayoutTemplatePath;
	}

	public String getProductContextInfoFormPath() {
		return productContextInfoFormPath;
	}

	public void setProductContextInfoFormPath(String productContextInfoFormPath) {
		this.productContextInfoFormPath = productContextInfoFormPath;
	}

	public String getComponentDetailViewHeaderPath() {
		return componentDetailViewHeaderPath;
	}

	public void setComponentDetailViewHeaderPath(
			String componentDetailViewHeaderPath) {
		this.componentDetailViewHeaderPath = componentDetailViewHeaderPath;
	}

	public String getDefaultPreviewAction() {
		return defaultPreviewAction;
	}

	public void setDefaultPreviewAction(String defaultPreviewAction) {
		this.defaultPreviewAction = defaultPreviewAction;
	}

	public String getLeftContextPanelPath() {
		return leftContextPanelPath;
	}

	public void setLeftContextPanelPath(String leftContextPanelPath) {
		this.leftContextPanelPath = leftContextPanelPath;
	}

	@Override
	public void applyContextValues(EntityViewContext context) {
		// Any other context type is ignored without an error, so applying to a mismatched context
		// leaves that context unchanged.
		if (!(context instanceof ConsolidatedViewContext))
			return;
		// Delegates to the inherited copyValues, passing this instance and the target; which
		// values move is decided there.
		copyValues(this, context);
	}

	@Override
	public EntityViewContextType getViewContextType() {
		// Fixed per class, so every instance reports the consolidated view type whatever its field
		// values are.
		return EntityViewContextType.consolidatedView;
	}

}
