/*
 * Holds one component's data for the component XML report: scalar properties plus lists of ports
 * and attributes, filled through setters and read back through getters when JAXB marshals the
 * report. ComponentReportXMLRootDTO wraps a list of these under report, components, component.
 */
package com.belvodex.ipb.product.report.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.Lists;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@Internal
public class ComponentReportRenderedDTO {
	
	/**
	 * Every string field starts null, and JAXB leaves null properties out of the output, so unset
	 * values do not appear in the report.
	 */
	private String name, description, type, defaultTabLabel, rootEntityType, userCreated, classToInstantiate, databaseTable;
	private Double version;
	
	/**
	 * Both lists start empty and mutable, so callers can add ports or attributes through the
	 * getters without calling a setter first.
	 */
	private List<ComponentReportingPortDTO> ports = Lists.newArrayList();
	private List<ComponentReportingAttributeDTO> attributes = Lists.newArrayList();
	
	/**
	 * Only the name is written as an XML attribute; the other getter and setter pairs become child
	 * elements named after the property.
	 */
	@XmlAttribute	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Double getVersion() {
		return version;
	}	
	public void setVersion(Double version) {
		this.version = version;
	}
	public String getDescription() {
		return description;
	}	
	public void setDescription(String description) {
		this.description = description;
	}	
	public String getType() {
		return type;
	}	
	public void setType(String type) {
		this.type = type;
	}	
	public String getDefaultTabLabel() {
		return defaultTabLabel;
	}	
	public void setDefaultTabLabel(String defaultTabLabel) {
		this.defaultTabLabel = defaultTabLabel;
	}	
	public String getRootEntityType() {
		return rootEntityType;
	}	
	public void setRootEntityType(String rootEntityType) {
		this.rootEntityType = rootEntityType;
	}
	
	/**
	 * Each port is written as a port element inside a ports wrapper; setting the list to null
	 * drops the wrapper entirely.
	 */
	@XmlElementWrapper(name = "ports")
	@XmlElement(name = "port")
	public List<ComponentReportingPortDTO> getPorts() {
		return ports;
	}	
	public void setPorts(List<ComponentReportingPortDTO> ports) {
		this.ports = ports;
	}	
	
	@XmlElementWrapper(name = "attributes")
	@XmlElement(name = "attribute")
	public List<ComponentReportingAttributeDTO> getAttributes() {
		return attributes;
	}	
	public void setAttributes(List<ComponentReportingAttributeDTO> attributes) {
		this.attributes = attributes;
	}
	public String getUserCreated() {
		return userCreated;
	}
	public void setUserCreated(String userCreated) {
		this.userCreated = userCreated;
	}
	public String getClassToInstantiate() {
		return classToInstantiate;
	}
	public void setClassToInstantiate(String classToInstantiate) {
		this.classToInstantiate = classToInstantiate;
	}
	public String getDatabaseTable() {
		return databaseTable;
	}
	public void setDatabaseTable(String databaseTable) {
		this.databaseTable = databaseTable;
	}

	
}
