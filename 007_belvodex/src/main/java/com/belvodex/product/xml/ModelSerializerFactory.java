/*
 * Declares a factory contract that creates Serializer and Deserializer instances on demand.
 */
package com.belvodex.product.xml;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface ModelSerializerFactory {
    public Serializer createSerializer ();
    public Deserializer createDeserializer ();    
}
