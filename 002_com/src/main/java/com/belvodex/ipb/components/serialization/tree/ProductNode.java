/*
 * Node whose name is set to NAME at construction, defining four attribute keys that callers read
 * and write through the inherited attribute map; acceptLocal dispatches to visit(ProductNode).
 */
package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class ProductNode extends NamedNode {

	public static final Attribute ATTRIBUTE_PRODUCT_CODE = new Attribute("productCode");
	public static final Attribute ATTRIBUTE_PRODUCT_VERSION = new Attribute("productVersion");

	public static final Attribute ATTRIBUTE_ROOT_ENTITY_TYPE = new Attribute("rootEntityType");
	public static final Attribute ATTRIBUTE_ENTITY_SUBTYPE = new Attribute("entitySubtype");

	public static final String NAME = "product";

	public ProductNode() {
		// setName can still change the name afterwards.
		super(NAME);
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}

}
