package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.DataType;

import java.io.Serializable;

/**
 * Defines exportable attribute. Each exportable attribute associated with one of the components which is defined in policy model.
 *
 */


@CanExtend
@CanInvoke
public class ExportableAttribute implements Serializable {

	/**
	 * Fixed so serialized instances stay readable across builds; changing it makes previously
	 * serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 5707196886511149276L;

	/**
	 * Reference name of the component.
	 */
	protected String componentReferenceName;

	/**
	 * Name of the attribute exported throught policy.
	 */
	protected String attribute;

	/**
	 * Attribute configuration. May be missed if not provided from service.
	 */
    protected AttributeConfiguration attributeConfiguration;

	/**
	 * All fields start null; fill them through setters before use.
	 */
	public ExportableAttribute() {
	}

	/**
	 * Creates object with filled in component reference name and attribute name. Attribute configuration thereby left empty.
	 * @param componentReferenceName - component reference name
	 * @param attribute - attribute name
	 */
	public ExportableAttribute(String componentReferenceName, String attribute) {
		// Configuration stays null here, so getAttributeMetadata and getDataType return null until
		// setAttributeConfiguration is called.
		this.componentReferenceName = componentReferenceName;
		this.attribute = attribute;
	}

	/**
	 * Gets reference name of the component.
	 * @return reference name
	 */
	public String getComponentReferenceName() {
		return componentReferenceName;
	}

	/**
	 * Sets reference name of the component.
	 * @param componentReferenceName
	 */
	public void setComponentReferenceName(String componentReferenceName) {
		this.componentReferenceName = componentReferenceName;
	}

	/**
	 * Gets real name of the attribute.
	 * @return attribute name
	 */
	public String getAttribute() {
		return attribute;
	}

	/**
	 * Sets real name of the attribute.
	 * @param attribute
	 */
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	/**
	 * Gets attribute configuration.
	 * @return attribute configuration or null if not provided.
	 */
	public AttributeConfiguration getAttributeConfiguration() {
		return attributeConfiguration;
	}

	/**
	 * Sets attribute configuration for attribute.
	 * @param attributeConfiguration
	 */
	public void setAttributeConfiguration(AttributeConfiguration attributeConfiguration) {
		this.attributeConfiguration = attributeConfiguration;
	}

	/**
	 * Gets attribute metadata from the attribute configuration or null if attribute configuration not provided.
	 * @return attribute metadata
	 */
	public AttributeMetadata getAttributeMetadata() {
		// A missing configuration yields null rather than an exception, so callers must check the
		// result.
		return attributeConfiguration != null ? attributeConfiguration.getAttributeMetadata() : null;
	}

	/**
	 * Gets attribute data type from the attribute configuration or null if attribute configuration not provided.
	 * @return attribute data type
	 */
	public DataType getDataType() {
		// Goes through the getter, so a subclass overriding getAttributeMetadata also changes this
		// result; null if the configuration or its metadata is absent.
		AttributeMetadata attributeMetadata = getAttributeMetadata();
		return attributeMetadata != null ? attributeMetadata.getDataType() : null;
	}

}
