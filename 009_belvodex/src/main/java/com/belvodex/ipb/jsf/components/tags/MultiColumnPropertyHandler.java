/*
 * Binds the shared property-override tag logic to the multi-column component type, which apply
 * creates when no matching override exists.
 */
package com.belvodex.ipb.jsf.components.tags;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.view.facelets.ComponentConfig;

@CanInvoke
public class MultiColumnPropertyHandler extends PropertyGeneratorOverrideHandler {

	public MultiColumnPropertyHandler(ComponentConfig config) {
		super(config);
	}

	@Override
	protected String getComponentType() {
		return "com.belvodex.ipb.jsf.components.MultiColumnProperty";
	}

}
