/*
 * Holds the reference names a component selector matches, in a mutable list.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.template.selector.ComponentSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Internal
public class MockComponentSelector implements ComponentSelector {
	private List<String> referenceNames = new ArrayList<>();

	/**
	 * Copies the arguments into a new ArrayList, so the list allows add and remove and ignores
	 * later edits to the passed array; no arguments give an empty list.
	 */
	public MockComponentSelector(String... referenceNames) {
		this.referenceNames = new ArrayList<>(Arrays.asList(referenceNames));
	}

	@Override
	public List<String> getReferenceNames() {
		return this.referenceNames;
	}
}
