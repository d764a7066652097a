/*
 * Node that carries a name, a namespace and a namespace prefix on top of AbstractNode, exposed
 * through Namespaced.
 */
package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class NamedNode extends AbstractNode implements Namespaced {

	protected String name;

	protected String namespace;

	protected String namespacePrefix;

	public NamedNode() {
		super();
	}

	public NamedNode(String name) {
		// The three-argument constructor chains here, and namespace and prefix stay null unless
		// that constructor or the setters set them.
		this();
		this.name = name;
	}

	public NamedNode(String name, String namespace, String namespacePrefix) {
		this(name);
		this.namespace = namespace;
		this.namespacePrefix = namespacePrefix;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	@Override
	public String getNamespacePrefix() {
		return namespacePrefix;
	}

	public void setNamespacePrefix(String namespacePrefix) {
		this.namespacePrefix = namespacePrefix;
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		// Subclasses override this to reach their own visit overload; a subclass that does not is
		// visited as a NamedNode.
		visitor.visit(this);
	}
}
