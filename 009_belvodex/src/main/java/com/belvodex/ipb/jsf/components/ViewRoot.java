package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.jsf.ViewScope;

import java.util.Map;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

/**
 * Custom view root, that provides the view map, that is wrapper for view scope.
 */
@CanInvoke
@CanExtend
public class ViewRoot extends UIViewRoot {

	/**
	 * The field is static: every view root keeps the one viewScope2 bean, a proxy to the current user's view scope.
	 */
	private static volatile ViewScope viewScope;

	public ViewRoot() {
	}

	/**
	 * This method was overriden to return the view scope as the view map.
	 */
	@Override
	public Map<String, Object> getViewMap(boolean create) {
		// The create flag is ignored, so this always returns the current user's view scope.
		return getViewScope();
	}

	/**
	 * This method was overriden to prepare viewScope for usage.
	 * 
	 * @param viewId
	 */
	@Override
	public void setViewId(String viewId) {
		FacesContext ctx = getFacesContext();
		// This root is registered on the context before the scope is updated. The scope receives
		// the new id while getViewId still returns the previous one.
		ctx.setViewRoot(this);

		getViewScope().updateViewId(ctx, viewId);
		super.setViewId(viewId);
	}

	protected ViewScope getViewScope() {
		if (viewScope == null) {
			synchronized (ViewRoot.class) {
				if (viewScope == null) {
					viewScope = (ViewScope) BeanFactoryAccess.getBean("viewScope2");
				}
			}
		}
		return viewScope;
	}

}
