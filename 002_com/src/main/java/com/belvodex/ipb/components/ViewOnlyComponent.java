/*
 * Joins SmartViewOnlyComponent's parent-backed behaviour with the NoPreviewComponent type, adding
 * no logic. Both constructors just delegate to the superclass.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * View-only component without preview support.
 */

@CanExtend
@CanInvoke
public class ViewOnlyComponent extends SmartViewOnlyComponent implements NoPreviewComponent {


	public ViewOnlyComponent() {
	}

	public ViewOnlyComponent(Class<?> classToInstantiate) {
		super(classToInstantiate);
	}
}
