/*
 * Embeddable metadata kept with a component entity: the instance name, the producing component's
 * name and version, and the name of the instance it is connected to. Values come from the setters
 * or the two-argument constructor, and the only logic is the version default in its getter.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
@CanInvoke
public class ComponentInstanceMetadata implements Serializable {

	private String componentInstanceName;
	
	private String producerComponentName;
	
	/**
	 * Boxed so that an unset version stays null rather than becoming 0.0.
	 */
	private Double producerComponentVersion;
	
	private String connectedToInstanceName;
	
	private String instanceName;
	
	public ComponentInstanceMetadata() {}
	
	public ComponentInstanceMetadata(String producerComponentName, double producerComponentVersion) {
		this();
		this.producerComponentName = producerComponentName;
		this.producerComponentVersion = producerComponentVersion;
	}
	
	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getConnectedToInstanceName() {
		return connectedToInstanceName;
	}
	
	public void setConnectedToInstanceName(String connectedToInstanceName) {
		this.connectedToInstanceName = connectedToInstanceName;
	}
	
	public String getComponentInstanceName() {
		return componentInstanceName;
	}
	
	public void setComponentInstanceName(String componentInstanceName) {
		this.componentInstanceName = componentInstanceName;
	}
	
	public String getProducerComponentName() {
		return producerComponentName;
	}
	
	public void setProducerComponentName(String producerComponentName) {
		this.producerComponentName = producerComponentName;
	}
	
	/** 
	 * Returns version of producer component (component configuration)
	 */
	public double getProducerComponentVersion() {
		// Null means no version was ever set and is reported as -1.0, so callers can tell it apart
		// from a real 0.0 version; for example, an instance built with the no-arg constructor
		// returns -1.0.
		if (producerComponentVersion == null) {
			return -1.0;
		}
		return producerComponentVersion;
	}
	
	public void setProducerComponentVersion(double producerComponentVersion) {
		this.producerComponentVersion = producerComponentVersion;
	}

}
