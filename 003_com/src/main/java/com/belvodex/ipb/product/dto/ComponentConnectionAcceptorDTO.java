/*
 * Carries a component configuration, a port name and a connection point as a plain value that
 * implements ComponentConnectionAcceptor. It can be built whole through the three-argument
 * constructor, or built empty and filled through setters. Equality and hashing use all three
 * fields, so instances can serve as set members or map keys.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentConnectionAcceptor;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.google.common.base.Objects;

@Internal
public class ComponentConnectionAcceptorDTO implements ComponentConnectionAcceptor {

    private ComponentConfiguration componentConfiguration;
    private String portName;
    private ConnectionPoint connectionPoint;

    public ComponentConnectionAcceptorDTO(ComponentConfiguration componentConfiguration, String portName, ConnectionPoint connectionPoint) {
        this.componentConfiguration = componentConfiguration;
        this.portName = portName;
        this.connectionPoint = connectionPoint;
    }

    public ComponentConnectionAcceptorDTO() {
    }

    @Override
    public ComponentConfiguration getComponentConfiguration() {
        return componentConfiguration;
    }

    public void setComponentConfiguration(ComponentConfiguration componentConfiguration) {
        this.componentConfiguration = componentConfiguration;
    }

    @Override
    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    @Override
    public ConnectionPoint getConnectionPoint() {
        return connectionPoint;
    }

    public void setConnectionPoint(ConnectionPoint connectionPoint) {
        this.connectionPoint = connectionPoint;
    }

    /**
     * Two acceptors are equal only when they have the same concrete class and all three fields
     * match by Guava's null-tolerant Objects.equal, so a subclass instance never equals a
     * base-class instance holding the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ComponentConnectionAcceptorDTO that = (ComponentConnectionAcceptorDTO) o;
        return Objects.equal(componentConfiguration, that.componentConfiguration) && Objects.equal(portName, that.portName) && Objects.equal(connectionPoint, that.connectionPoint);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes;
     * changing any field through a setter after the object is put in a hash-based collection
     * changes its hash, and lookups there no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(componentConfiguration, portName, connectionPoint);
    }
}
