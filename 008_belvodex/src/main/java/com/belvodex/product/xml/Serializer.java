/*
 * Writes any object as XML to the given output stream.
 */
package com.belvodex.product.xml;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.OutputStream;

@Internal
public interface Serializer {

	public void toXml(Object obj, OutputStream out);
}
