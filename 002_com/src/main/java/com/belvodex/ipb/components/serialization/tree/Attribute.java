package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Key of a node attribute; two attributes with the same name are equal.
 */
@CanInvoke
public class Attribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public Attribute(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Attribute && name.equals(((Attribute) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
