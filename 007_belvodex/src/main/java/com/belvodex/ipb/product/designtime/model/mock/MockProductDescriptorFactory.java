/*
 * Creates product descriptors and terms as mock objects. createProductDescriptor returns a
 * MockProductDescriptor with null code, version 0 and an empty availability term, and createTerm
 * returns a MockTerm with both dates null.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.ProductDescriptorFactory;
import com.belvodex.ipb.product.designtime.model.Term;

/**
 * Mock implementation of ProductDescriptorFactory
 */
@Internal
public class MockProductDescriptorFactory implements ProductDescriptorFactory {

	@Override
	public ProductDescriptor createProductDescriptor() {
		return new MockProductDescriptor();
	}

	@Override
	public Term createTerm() {
		return new MockTerm();
	}

}
