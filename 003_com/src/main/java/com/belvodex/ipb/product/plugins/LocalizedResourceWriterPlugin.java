package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.dto.LocalizedResourceEntryDTO;

import java.util.List;
import java.util.Locale;

/**
 * Supplies localized entries for each entity configuration. Callers must treat both a null and an
 * empty result as nothing to write. The locales are passed already sorted.
 */
@CanExtend
public interface LocalizedResourceWriterPlugin extends ProductPluggable {

    /**
     * Method returns for given <code>entityConfiguration</code> list of localized entries
     * to be written to the localized resources file.
     * It's possible to provide <code>null</code> or empty list if there is no localized information in the product to be written.
     * @param entityConfiguration configuration of the entity to be written to the localized resources
     * @param locales collection of sorted locales
     * @return list of localized resource entries
     */
    List<LocalizedResourceEntryDTO> getEntriesToWrite(EntityConfiguration entityConfiguration, List<Locale> locales);
}
