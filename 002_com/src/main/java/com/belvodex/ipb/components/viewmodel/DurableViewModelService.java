/*
 * Contract for getting a view model for an instance and its dependencies, given the
 * DurableViewModelProvider able to create or update it.
 */
package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ViewType;

import java.util.List;

@CanInvoke
public interface DurableViewModelService {

	Object getViewModel(DurableViewModelProvider provider, ComponentInfo instance, List<ComponentInfo> dependencies, ViewType nodeViewType);
	
}
