/*
 * Contract for turning an object into bytes and reading it back.
 */
package com.belvodex.ipb.product.blob;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface RuntimeSerializationProvider {

	public <T> byte[] serialize(T data);

	public <T> T deserialize(byte[] data);

}
