/*
 * Lets an extension add or remove an attribute's metadata on a given component configuration.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface AdditionalAttributesProvider {

	public abstract void addAttribute(AttributeMetadata attribute, ComponentConfiguration component);

	public abstract void removeAttribute(AttributeMetadata attribute, ComponentConfiguration component);

}
