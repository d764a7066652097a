package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ViewType;

import java.util.List;

/**
 * Creates view-model types responsible for handling UI
 * 
 * See documentation for {@link com.belvodex.ipb.components.viewmodel.ViewModelType}
 */
@CanInvoke
@CanExtend
public interface DurableViewModelProvider {
	/**
	 * Method to create view-models for UI
	 * 
	 * @param instance root instance for view-model creation
	 * @param dependencies instances that are dependent on root instance
	 * @param entityViewType type of transient view-model
	 * @return view-model object which is desired by UI
	 */
	Object createViewModel(ComponentInfo instance, List<ComponentInfo> dependencies, ViewType entityViewType);

	/**
	 * Method to update view-models for UI
	 * 
	 * @param model view-model instance to be updated
	 * @param instance root instance for view-model creation
	 * @param dependencies instances that are dependent on root instance
	 * @param nodeViewType type of transient view-model
	 * @return view-model object which is desired by UI
	 */
	Object updateViewModel(Object model, ComponentInfo instance, List<ComponentInfo> dependencies, ViewType nodeViewType);
}
