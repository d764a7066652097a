package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.PropertyConfiguration;

@Internal
/**
 * DTO, bearing metadata related to PropertyConfiguration
 * 
 * Property value can be evaluated or not, depending on property type 
 * or current EvaluationOptions
 * 
 * Property value is passed as is. If client intents to display the property value
 *  it should resolve the value considering it only as the default one, refining 
 *  it with data from believed instance if {@link PropertyConfiguration }is field alias
 */
public class PropertyMetadataDTO {
	
	private String name;
	
	private String value;
	
	private Boolean requiredInd;
	
	private DataType propertyType;
	
	/**
	 * Copies four values once, at construction, so later changes to the configuration are not
	 * reflected here. propertyConfiguration must not be null.
	 */
	public PropertyMetadataDTO(PropertyConfiguration propertyConfiguration){
		this.name = propertyConfiguration.getName();
		// The value is taken exactly as getValue returns it, without resolution. The class comment
		// says to treat it only as a default.
		this.value = propertyConfiguration.getValue(); 
		this.requiredInd = propertyConfiguration.getRequiredInd();
		this.propertyType = propertyConfiguration.getPropertyType();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Boolean getRequiredInd() {
		return requiredInd;
	}

	public void setRequiredInd(Boolean requiredInd) {
		this.requiredInd = requiredInd;
	}

	public DataType getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(DataType propertyType) {
		this.propertyType = propertyType;
	}
	
}
