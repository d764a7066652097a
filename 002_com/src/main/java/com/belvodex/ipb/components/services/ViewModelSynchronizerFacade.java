package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * ViewModelSynchronizer handling service which maps component hierarchy from business model to complementary component to {@param componentInfo} hierarchy in view model.
 *
 */
@Internal
public interface ViewModelSynchronizerFacade {
	/**
	 * Synchronizes view component instance currently pointed to by {@param componentContext} (all its children) and its business component (all its children).
	 * Both components instance hierarchies will be synchronized to contain the same instances.
	 * If there will be need to delete or insert data from view model - deleting / saving view model entities will be performed by setting synchronizeContext to {@link DataGatherContext}.
	 * @param dataGatherContext - data gather context which currently is pointing to view component instance which hierarchy should be synchronized
	 */
	void synchronize(ComponentContext dataGatherContext);

	/**
	 * Synchronizes view component instance currently pointed to by {@param componentContext} (all its children) and its business component (all its children).
	 * Both components instance hierarchies will be synchronized to contain the same instances.
	 * If there will be need to delete or insert data from view model - deleting / saving view model entities will be performed by setting synchronizeContext to {@link DataGatherContext}.
	 * @param viewModel - list of view beans being actual content of {@link DataGatherContext}
	 * @param componentInfo - business component instance which hierarchy should be synchronized
	 */
	void synchronize(Object viewModel, ComponentInfo componentInfo);

	/**
	 * Checks whether pointed calculation components contains instances with business components which are in sync
	 * @param componentContext - component context being checked
	 * @return {@literal true} if {@param dataGatherContext} contains instances with in sync calculation instances, otherwise {@literal false}
	 */
	boolean componentIsSynchronizable(ComponentContext componentContext);

	/**
	 * Checks whether pointed business components contains instances with calculation components which are in sync
	 *
	 * @param componentInfo - component being checked
	 * @return {@literal true} if {@param dataGatherContext} contains instances with in sync business instances, otherwise {@literal false}
	 */
	boolean componentIsSynchronizable(ComponentInfo componentInfo);

	/**
	 * Checks whether {@param component} is synchronizable or not
	 *
	 * @param component - component being checked
	 * @return {@literal true} if {@param component} is synchronizable or not {@literal false} otherwise
	 */
	boolean componentIsSynchronizable(Component component);
}
