package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

/**
 * Interface for providing the default Entity Configuration.
 */
@CanExtend
public interface EntityConfigurationProvider extends ProductPluggable {

	/**
	 * Method which returns the default entity configuration.
	 * 
	 * @return default entity configuration
	 */
	public EntityConfiguration getDefaultEntityConfiguration();

}
