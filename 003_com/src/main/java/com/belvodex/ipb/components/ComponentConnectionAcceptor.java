/*
 * Gives read access to three values describing one end of a component connection: its component
 * configuration, port name and connection point.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public interface ComponentConnectionAcceptor {

	ComponentConfiguration getComponentConfiguration();

	String getPortName();

	ConnectionPoint getConnectionPoint();

}
