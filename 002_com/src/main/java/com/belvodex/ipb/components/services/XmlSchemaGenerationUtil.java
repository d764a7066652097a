package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class XmlSchemaGenerationUtil {

	private boolean legacySchemaGenerationEnabled;

	/**
	 * Returns reference name for provided {@link ComponentConfigurationDTO}
	 * 
	 * @param componentConfiguration -
	 * @return proper reference name depending on legacy schema generation is in use or not
	 * @see #setLegacySchemaGenerationEnabled(boolean)
	 */
	public String getComponentReferenceName(ComponentConfigurationDTO componentConfiguration) {
		// With the flag on, the component name serves as the reference name. With it off, the
		// configured reference name is returned as it is.
		return legacySchemaGenerationEnabled ? componentConfiguration.getComponentName() : componentConfiguration.getReferenceName();
	}

	/**
	 * Sets flag which defines whether legacy schema generation is enabled.<br/>
	 * If enabled, component names are used as reference names, otherwise the configured reference names are used.
	 * 
	 * @param enabled whether legacy schema generation is enabled
	 */
	@Required
	public void setLegacySchemaGenerationEnabled(boolean enabled) {
		this.legacySchemaGenerationEnabled = enabled;
	}
}
