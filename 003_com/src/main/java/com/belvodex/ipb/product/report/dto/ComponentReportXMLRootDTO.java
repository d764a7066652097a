/*
 * Forms the root report element of the component report, holding the rendered components that JAXB
 * writes as report, components, component.
 */
package com.belvodex.ipb.product.report.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * We use this class to build XML structure for componets report. 
 */

@Internal
@XmlRootElement(name = "report")
public class ComponentReportXMLRootDTO {

	private List<ComponentReportRenderedDTO> components;	
	
	/**
	 * JAXB needs this no-argument constructor to build the object when unmarshalling; components
	 * stays null until set.
	 */
	public ComponentReportXMLRootDTO() {
		super();
	}
	public ComponentReportXMLRootDTO(List<ComponentReportRenderedDTO> components) {
		this.components = components;
	}	
	
	
	@XmlElementWrapper(name = "components")
	@XmlElement(name = "component")
	public List<ComponentReportRenderedDTO> getComponents() {
		return components;
	}
	public void setComponents(List<ComponentReportRenderedDTO> components) {
		this.components = components;
	}	
}
