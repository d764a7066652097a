/*
 * Declares writing a tree rooted at a ProductNode to a given OutputStream, returning an
 * OutputStream.
 */
package com.belvodex.ipb.components.serialization.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.serialization.tree.ProductNode;

import java.io.OutputStream;

@Internal
public interface SerializationService {
	OutputStream serialize(ProductNode fakeRoot, OutputStream os);
}
