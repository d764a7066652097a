package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.List;

/**
 * This interface defines contract for storage objects which can be used for storing and retrieving Component tree
 * Model Objects.
 * 
 * 
 */
@Internal
public interface ViewModelStorage {

	/**
	 * Returns stored model object by given key.
	 * 
	 * @param key
	 *            - key used for model object store.
	 * @return Stored model object.
	 */
	Object getViewModel(String key);

	/**
	 * Store model object for given root instance and dependencies for model object.
	 * 
	 * @param rootInstance
	 *            - model root component instance.
	 * @param value
	 *            - view model object.
	 * @param deps
	 *            - model dependencies.
	 */
	void storeViewModel(ComponentInfo rootInstance, Object value, List<ComponentInfo> deps);

	/**
	 * Checks if storage contains value by given key.
	 * 
	 * @param key
	 *            - key to check.
	 * @return Checking result, true if storage contains value by given key.
	 */
	boolean containsViewModel(String key);

	/**
	 * Removes stored view model by key
	 * 
	 * @param key
	 *            - key used for model object store.
	 */
	void purgeModelByUuid(String key);

	/**
	 * Removes stored assigned view models by instance uuid that is used as dependency.
	 * 
	 * @param key
	 *            - uuid of instance used as a dependency.
	 */
	void purgeByInstanceDependency(String key);

	/**
	 * Removes stored assigned view models by component name that is used as dependency.
	 * 
	 * @param key
	 *            - name of the component used as a dependency.
	 */
	void purgeByComponentDependency(String key);

	/**
	 * Removes all storage view models.
	 */
	void purgeAll();

}
