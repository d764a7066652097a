package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.EntityType;

import java.util.Collection;

/**
 * Use by conditions logic processed during diff process while archiving product.
 * 
 */
@CanInvoke
public interface ComparatorRegistry {

    /**
     * Return list of all available comparator names.
     * 
     * @return list of availables comparators names.
     */
    Collection<String> getAvailableNames();

    /**
     * Return list of comparator names for strategy.
     * 
     * @param entityType
     *            - entities type. Comparator will be used for.
     * @return list of availables comparators names for strategy
     */
    Collection<String> getAvailableNames(EntityType entityType);

}
