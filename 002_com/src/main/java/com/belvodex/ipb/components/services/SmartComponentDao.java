package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * Service responsible for saving component hierarchy (prevents cycle mapping in hbm mappings)
 *
 */
@Internal
public interface SmartComponentDao {
    /**
     * Saves component hierarchy
     *
     * @param componentInfo component instance whose hierarchy should be saved
     * @return newly saved component instance
     */
    ComponentInfo save(ComponentInfo componentInfo);

    /**
     * Updates component hierarchy (by updating DTOs, not the real persistent objects)
     *
     * @param componentInfo - component instance to be updated
     * @return newly saved component instance
     */
    ComponentInfo update(ComponentInfo componentInfo);

    /**
     * Deletes component hierarchy (by deleting DTOs, not the real persistent objects)
     *
     * @param componentInfo - component instance to be deleted
     */
    void delete(ComponentInfo componentInfo);

    /**
     * Loads component instance by id
     *
     * @param id - id of the component to be loaded
     * @return loaded component instance
     */
    ComponentInfo findById(Long id);

	
	/**
	 * The parameter type is Class<ComponentInfo>. Generics are invariant, so a Class object for a
	 * subclass of ComponentInfo does not compile here; only ComponentInfo.class fits.
	 */
	public void setPersistentClass(Class<ComponentInfo> persistentClass);

}
