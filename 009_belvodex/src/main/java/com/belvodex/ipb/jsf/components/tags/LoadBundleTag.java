/*
 * Loads a resource bundle as a map through the loader from BeanLookupUtil and publishes it in the
 * request map under the name given by var, replacing any earlier value stored there.
 */
package com.belvodex.ipb.jsf.components.tags;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.IOException;
import java.util.Map;

import javax.el.ELException;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.FaceletException;
import javax.faces.view.facelets.TagAttribute;
import javax.faces.view.facelets.TagConfig;
import javax.faces.view.facelets.TagHandler;

@CanInvoke
public class LoadBundleTag extends TagHandler {

	/**
	 * A missing basename or var makes getRequiredAttribute fail when the view is built.
	 */
	private TagAttribute _basename = getRequiredAttribute("basename");
	private TagAttribute _var = getRequiredAttribute("var");
	private TagAttribute _preserveOrder = getAttribute("preserveOrder");

	public LoadBundleTag(TagConfig c) {
		super(c);
	}

	@Override
	public void apply(FaceletContext context, UIComponent component) throws IOException, FacesException, FaceletException, ELException {
		String basename = _basename.getValue(context);
		String var = _var.getValue(context);
		// An absent preserveOrder becomes the empty string, which parseBoolean reads as false;
		// only true, in any letter case, enables it, so yes gives false.
		boolean preserveOrder = Boolean.parseBoolean(_preserveOrder == null ? "" : _preserveOrder.getValue(context));

		Map<String, String> bundle = BeanLookupUtil.getResourceBundleLoader().loadAsMap(basename, preserveOrder);

		Map<String, Object> map = context.getFacesContext().getExternalContext().getRequestMap();
		map.put(var, bundle);
	}
}
