package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentLoadInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;

/**
 * Facade handling saving and loading actions in Component CRUD view.
 */
@Internal
public interface ActionBarFacade {

    /**
     * Saves structure held by the given context.
     */
    void processSave(DataGatherContext context);

    /**
     * Loads structure.
     * <p>This method loads hierarchical structure representing Entity and initializes the data
     * (see {@link DataGatherContext}) used during manipulating with data.</p>
     * 
     * @param context the DataGatherContext
     * @param loadUIInfo load information, see {@link ComponentLoadInfo}
     * @param componentSubtreeRootInfo optional local root {@link ComponentInfo}
     */
    public void processLoad(DataGatherContext context, ComponentLoadInfo loadUIInfo, ComponentInfo componentSubtreeRootInfo);
    
    /**
     * Simple service method to get instance representation of a passed configuration.
     * 
     * @param cfg
     * @param context
     * @return
     */
    ComponentInfo createNewInstance(ComponentConfiguration cfg, DataGatherContext context);
    
    /**
     * This method has no contract description. It works on an existing instance in the same
     * DataGatherContext as createNewInstance. Callers should not assume the returned ComponentInfo
     * is the argument; the implementation decides which instance comes back.
     */
    ComponentInfo eliminate(ComponentInfo eliminatedKey, DataGatherContext context);
       
}
