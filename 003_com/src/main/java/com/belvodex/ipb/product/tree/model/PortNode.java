/*
 * Tree node for a named port and its ConnectionPoint, searchable by port name and connection point
 * type. It reaches its component configuration through its parent. Equality and hashing combine
 * the parent with the port name, so matching port names under different components stay distinct.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentConnectionAcceptor;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Comparator;

@Internal
public class PortNode extends AbstractNode implements ComponentConnectionAcceptor, Searchable {

	private String portName;
	private ConnectionPoint point;

	public PortNode(String portName, ConnectionPoint point) {
		this(portName, point, null);
	}

	public PortNode(String portName, ConnectionPoint point, Comparator<? super Node> childrenComparator) {
		super(childrenComparator);

		this.portName = portName;
		this.point = point;
	}

	/**
	 * Returns null while the node is detached; a parent of any type other than
	 * ComponentConfigurationNode makes the cast throw ClassCastException.
	 */
	public ComponentConfiguration getComponentConfiguration() {
		return (parent == null) ? null : (((ComponentConfigurationNode) parent).getComponentConfiguration());
	}

	/**
	 * Returns port name.
	 * 
	 * @return port name.
	 */
	public String getPortName() {
		return portName;
	}

	/**
	 * Returns connection point.
	 * 
	 * @return connection point.
	 */
	public ConnectionPoint getConnectionPoint() {
		return point;
	}

	public Collection<String> getKeywords() {
		// ImmutableList.of requires both elements to be non-null, so the port name and connection
		// point type must be set.
		return ImmutableList.of(portName, point.getConnectionPointType().toString());
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof PortNode) && Objects.equal(parent, ((PortNode) obj).getParent())
				&& Objects.equal(portName, ((PortNode) obj).getPortName());
	}

	/**
	 * Changes whenever the parent link changes.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(parent, portName);
	}

	@Override
	public String toString() {
		return portName;
	}
}
