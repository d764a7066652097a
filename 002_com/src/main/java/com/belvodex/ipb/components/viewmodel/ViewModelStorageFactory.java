package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

/**
 * Defines contract for retrieving {@link ViewModelStorage} and
 * {@link DependencyStorage} instances used in threads context.
 */
@Internal
public interface ViewModelStorageFactory {

	ViewModelStorage getCurrentStorage();

	/**
	 * Unlike createNewStorage, this returns only a flag; the thread's storage is then read through
	 * getCurrentStorage.
	 */
	boolean createNewLocalStorage(String componentName, Double componentVersion, RootEntityType rootEntityType, String instanceId);

	ViewModelStorage createNewStorage(String componentName, Double componentVersion, RootEntityType rootEntityType, String instanceId);

	/**
	 * Counterpart of createNewLocalStorage.
	 */
	void destroyLocalStorage();

	DependencyStorage getCurrentDependencyStorage();

}
