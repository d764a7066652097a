package com.belvodex.ipb.base.changetracking.service;

import com.belvodex.ipb.aspects.changetracking.EntityPropertyChange;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * This service is used to match the set of property paths of changed entities with some property paths sample
 * 
 */
@CanInvoke
public interface ChangeMatchingService {

    /**
     * Matches set of property paths with some property paths sample
     * 
     * @param changes
     *            list of entity change descriptions
     * @return true if current set of entity changes matches some internal sample
     */
    boolean match(List<EntityPropertyChange> changes);

}
