package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.WorkspaceConfiguration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The context path of a data gather: per component reference name, its instances and the one the
 * user is on (the active instance), which the data gather then shows.
 */
@Internal
public class ContextPathFacadeImpl implements ContextPathFacade {

	/**
	 * One entry per configured component, with its instances (all of them shown, none filtered
	 * out); the active instance stays active while it exists, else the first instance is active.
	 */
	@Override
	public void prepareContextPath(DataGatherContext context) {
		LinkedHashMap<String, ContextPathInfo> pathContext = new LinkedHashMap<String, ContextPathInfo>();
		for (ComponentConfiguration configuration : context.getEntityConfig().getComponentConfigurationsMap().values()) {
			ContextPathInfo info = new ContextPathInfo();
			info.setComponentConfig(configuration);
			Map<String, ComponentInfo> instances = context.getComponentAllInstances().get(configuration.getReferenceName());
			info.setRuntimeInstances(instances == null ? new LinkedHashMap<String, ComponentInfo>() : instances);
			info.getFilteredRuntimeInstances().putAll(info.getRuntimeInstances());
			info.getActiveRuntimeInstances().putAll(info.getRuntimeInstances());
			ContextPathInfo previous = context.getPathContext().get(configuration.getReferenceName());
			if (previous != null && info.getRuntimeInstances().containsKey(previous.getActiveRuntimeInstanceName())) {
				info.setActiveRuntimeInstanceName(previous.getActiveRuntimeInstanceName());
			} else if (!info.getRuntimeInstances().isEmpty()) {
				info.setActiveRuntimeInstanceName(info.getRuntimeInstances().keySet().iterator().next());
			}
			pathContext.put(configuration.getReferenceName(), info);
		}
		context.setPathContext(pathContext);
	}

	@Override
	public void reloadContextPath(Object instance, DataGatherContext ctx) {
		prepareContextPath(ctx);
		changeCurrentInstanceTo(instance, ctx);
	}

	/**
	 * The instance becomes the active one of its reference, in the context path and in the shown
	 * components of that reference.
	 */
	@Override
	public void changeCurrentInstanceTo(Object rootObject, DataGatherContext ctx) {
		if (!(rootObject instanceof ComponentInfo)) {
			return;
		}
		ComponentInfo instance = (ComponentInfo) rootObject;
		String referenceName = instance.getInstanceMetadata().getComponentInstanceName();
		if (ctx.getPathContext() != null && ctx.getPathContext().containsKey(referenceName)) {
			ctx.getPathContext().get(referenceName).setActiveRuntimeInstanceName(instance.getInstanceMetadata().getInstanceName());
		}
		ctx.getPathContextMemory().put(referenceName, instance.getInstanceMetadata().getInstanceName());
		if (ctx.getCurrentComponents() != null) {
			changeRuntimeInstance(ctx.getCurrentComponents(), referenceName, instance);
		}
	}

	private void changeRuntimeInstance(List<ComponentContext> contexts, String referenceName, ComponentInfo instance) {
		for (ComponentContext context : contexts) {
			if (referenceName.equals(context.getComponentConfig().getReferenceName())) {
				context.setRuntimeInstance(instance);
			}
			if (context.getInnerComponents() != null) {
				changeRuntimeInstance(context.getInnerComponents(), referenceName, instance);
			}
		}
	}

	@Override
	public LinkedHashMap<String, ContextPathInfo> prepareContextPath(EntityConfiguration currentRootObject,
			Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, LinkedHashMap<String, ContextPathInfo> contextPathInfosMap,
			List<ComponentContext> contextPathDeletedAndAddedInstances, WorkspaceConfiguration wsConfig,
			List<String> imposedComponentRefCodes, String componentRowId, Boolean showAllActiveAndPopulated) {
		throw new UnsupportedOperationException();
	}
}
