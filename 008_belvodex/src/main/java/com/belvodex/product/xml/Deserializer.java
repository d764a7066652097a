/*
 * Reads one object, of a type not fixed by this interface, from an XML input stream.
 */
package com.belvodex.product.xml;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.InputStream;

@Internal
public interface Deserializer {

	public Object fromXml(InputStream in);
}
