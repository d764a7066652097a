/*
 * Gathers the localized resource entries of a whole entity configuration for one locale and
 * returns them as a single list of entry DTOs.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.dto.LocalizedResourceEntryDTO;

import java.util.List;
import java.util.Locale;

@CanInvoke
public interface ComponentLocalizationResolver {

	public List<LocalizedResourceEntryDTO> resolveLocalizedResources(EntityConfiguration entityConfiguration, Locale locale);

}
