/*
 * Tree node for a component that defines six attribute keys for the inherited attribute map and
 * typed accessors for two of them. It has only the implicit constructor, so its name stays null
 * until setName is called.
 */
package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class ComponentNode extends NamedNode {

	/**
	 * Cid
	 */
	public static final Attribute ATTRIBUTE_CID = new Attribute("cid");
	/**
	 * Instance Name
	 */
	public static final Attribute ATTRIBUTE_REF_ID = new Attribute("refId");
	/**
	 * Parent Instance Name
	 */
	public static final Attribute ATTRIBUTE_PARENT_REF_ID = new Attribute("parentRefId");
	/**
	 * Parent Reference Name
	 */
	public static final Attribute ATTRIBUTE_PARENT_REFERENCE_NAME = new Attribute("parentRefName");
	/**
	 * State
	 */
	public static final Attribute ATTRIBUTE_STATE = new Attribute("state");
	/**
	 * Reference
	 */
	public static final Attribute ATTRIBUTE_REFERENCE_NAME = new Attribute("reference");

	public String getReferenceName() {
		// Casts the stored value, so a non-String put in through getAttributes makes this throw
		// ClassCastException, and a missing key gives null; getInstanceName behaves the same way.
		return (String)attributes.get(ComponentNode.ATTRIBUTE_REFERENCE_NAME);
	}

	public void setReferenceName(String referenceName) {
		attributes.put(ComponentNode.ATTRIBUTE_REFERENCE_NAME, referenceName);
	}

	public String getInstanceName() {
		return (String) attributes.get(ComponentNode.ATTRIBUTE_REF_ID);
	}

	public void setInstanceName(String instanceName) {
		attributes.put(ComponentNode.ATTRIBUTE_REF_ID, instanceName);
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}
}
