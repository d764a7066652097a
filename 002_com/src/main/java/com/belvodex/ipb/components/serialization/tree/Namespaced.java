/*
 * Read-only view of a node's name, namespace and namespace prefix.
 */
package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface Namespaced {
	String getName();

	String getNamespace();

	String getNamespacePrefix();
}
