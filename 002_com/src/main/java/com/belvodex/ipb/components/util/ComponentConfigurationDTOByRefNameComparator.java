/*
 * Sorts configuration DTOs by reference name, ignoring case.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;

import java.util.Comparator;

/**
 * Orders Component Configuration DTOs by reference name, ignoring case.
 *
 */
@Internal
public class ComponentConfigurationDTOByRefNameComparator implements Comparator<ComponentConfigurationDTO> {

    /**
     * A null reference name on either DTO throws NullPointerException.
     */
    @Override
    public int compare(ComponentConfigurationDTO cmp1, ComponentConfigurationDTO cmp2) {
	return cmp1.getReferenceName().compareToIgnoreCase(cmp2.getReferenceName());
    }

}
