/*
 * Facelets handler that, when a view is rebuilt, reuses an existing child component only if it
 * matches both this tag's id and the value of its required "id" attribute; otherwise it returns
 * null.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.view.facelets.ComponentConfig;
import javax.faces.view.facelets.ComponentHandler;
import javax.faces.view.facelets.FaceletContext;

import org.apache.myfaces.view.facelets.tag.jsf.ComponentSupport;
import org.apache.myfaces.view.facelets.tag.jsf.RelocatableResourceHandler;

@CanInvoke
@CanExtend
public class RelocatingComponentHandler extends ComponentHandler implements RelocatableResourceHandler {

	public RelocatingComponentHandler(ComponentConfig config) {
		super(config);
	}

	@Override
    public UIComponent findChildByTagId(FaceletContext ctx, UIComponent parent, String tagId) {
        // use the standard lookup, then accept the child only if its id matches this tag's id
        UIComponent component = ComponentSupport.findChildByTagId(parent, tagId);
        
        // getRequiredAttribute makes "id" mandatory on the tag, and a child whose "id" attribute
        // is missing or different is rejected even if its tag id matched.
        if (component != null && getRequiredAttribute("id").getValue(ctx).equals((String) component.getAttributes().get("id"))) {
            return component;
        }
        return null;
    }
}
