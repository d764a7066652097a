/*
 * Two usage levels for an XML attribute; valueOf needs the exact lowercase names.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum XmlAttributeUsage {
    optional, mandatory
}
