/*
 * Declares an extension point through which a component plugin supplies localized resource entries
 * for one component configuration, read together with its owning entity configuration and a
 * requested locale.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.dto.LocalizedResourceEntryDTO;

import java.util.List;
import java.util.Locale;

/**
 * Custom plugin which provide collection of localized resources.
 * 
 */
@CanExtend
public interface LocalizedComponentPlugin extends ComponentPlugin {

	/**
	 * Returns the entries for the given locale as a list of resource entry DTOs, with the entity
	 * configuration passed alongside the component.
	 */
	public List<LocalizedResourceEntryDTO> getLocalizedResources(ComponentConfiguration componentConfiguration,
                                                                 EntityConfiguration entityConfiguration, Locale locale);

}
