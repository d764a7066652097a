/*
 * Two constants, DEFAULT and CUSTOM, naming XML serialization strategies.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum XmlSerializationStrategy {
	DEFAULT,
	CUSTOM
}
