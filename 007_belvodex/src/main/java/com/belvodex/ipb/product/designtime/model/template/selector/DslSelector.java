/*
 * Marks a selector defined by a script string that can be read and replaced.
 */
package com.belvodex.ipb.product.designtime.model.template.selector;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface DslSelector extends Selector {
	String getScript();

	void setScript(String script);
}
