package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ViewType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one view model per instance (by instance name) and view type: the provider creates it on
 * the first request and updates the kept one on each later request.
 */
@Internal
public class DurableViewModelServiceImpl implements DurableViewModelService {

	private final Map<String, Object> viewModels = new ConcurrentHashMap<String, Object>();

	@Override
	public synchronized Object getViewModel(DurableViewModelProvider provider, ComponentInfo instance, List<ComponentInfo> dependencies,
			ViewType nodeViewType) {
		String key = instance.getInstanceMetadata().getInstanceName() + "|" + nodeViewType;
		Object viewModel = viewModels.get(key);
		viewModel = viewModel == null ? provider.createViewModel(instance, dependencies, nodeViewType)
				: provider.updateViewModel(viewModel, instance, dependencies, nodeViewType);
		viewModels.put(key, viewModel);
		return viewModel;
	}
}
