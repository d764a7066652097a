package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentManager;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.OptionalQuestionAnswer;
import com.belvodex.ipb.components.domain.UIEvent;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.services.ContextPathFacade;
import com.belvodex.ipb.components.services.ProductFactory;
import com.belvodex.ipb.components.services.ProductFactoryFacade;
import com.belvodex.ipb.components.services.ProductFactoryUIEventHandler;
import com.belvodex.ipb.product.services.ProductRepository;
import com.belvodex.ipb.product.services.impl.OptionalQuestionProcessor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * The data gather as the views and the components' listeners reach it: flow variable "pfViewApi"
 * of the data gather flow. addInstanceAction adds an instance of the reference set by
 * setModifyReferenceName. The services are looked up by bean name, as the flow scope is
 * serialized.
 */
@CanInvoke
public class PFViewApi implements Serializable {

	private static final long serialVersionUID = 1L;

	private DataGatherContext dataGather = new DataGatherContext();
	private String modifyReferenceName;

	/**
	 * Starts a data gather on the entry point configuration of the product: its root instance,
	 * the required instances (min instances above 0) and the managers below it, each shown with
	 * its view model. An unknown product leaves the data gather empty, with a message; without a
	 * version the default one is taken.
	 */
	public void startDataGather(String productCd, Double productVersion) {
		dataGather = new DataGatherContext();
		double version = productVersion == null ? ProductRepository.DEFAULT_PRODUCT_VERSION : productVersion;
		EntityConfiguration entity = bean("productRepository", ProductRepository.class).findEntryPointEntityConfiguration(productCd, version);
		if (entity == null) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
					bean("pfMessageProvider", MessageProvider.class).getMessage("pfdg00001", new Object[] {productCd, version}), null));
			return;
		}
		ComponentConfiguration root = bean("productFactory", ProductFactory.class).resolveRootComponent(entity);
		dataGather.setEntityConfig(entity);
		dataGather.setRootComponentRefName(root.getReferenceName());
		dataGather.setComponentAllInstances(new LinkedHashMap<String, LinkedHashMap<String, ComponentInfo>>());
		dataGather.setCurrentComponents(new ArrayList<ComponentContext>());
		instantiate(root, null);
		buildViewModels();
		bean("contextPathFacade", ContextPathFacade.class).prepareContextPath(dataGather);
	}

	private void instantiate(ComponentConfiguration configuration, ComponentInfo parent) {
		Component component = bean("componentRepository", ComponentRepository.class).getComponent(configuration.getComponentName(),
				configuration.getComponentVersion());
		ComponentInfo instance = bean("productFactoryFacade", ProductFactoryFacade.class).instantiateComponent(dataGather.getEntityConfig(),
				parent, configuration.getReferenceName(), true);
		if (!dataGather.getComponentAllInstances().containsKey(configuration.getReferenceName())) {
			dataGather.getComponentAllInstances().put(configuration.getReferenceName(), new LinkedHashMap<String, ComponentInfo>());
		}
		dataGather.getComponentAllInstances().get(configuration.getReferenceName()).put(instance.getInstanceMetadata().getInstanceName(), instance);
		ComponentContext context = new ComponentContext();
		context.setComponentConfig(configuration);
		context.setComponent(component);
		context.setRuntimeInstance(instance);
		context.setInnerComponents(new ArrayList<ComponentContext>());
		dataGather.getCurrentComponents().add(context);
		for (ComponentConfiguration child : dataGather.getEntityConfig().getComponentConfigurationsMap().values()) {
			Component childComponent = bean("componentRepository", ComponentRepository.class).getComponent(child.getComponentName(),
					child.getComponentVersion());
			if (configuration.getReferenceName().equals(child.getConnectionRefName())
					&& (childComponent instanceof ComponentManager || child.getMinInstances() != null && child.getMinInstances() > 0)) {
				instantiate(child, instance);
			}
		}
	}

	private void buildViewModels() {
		for (ComponentContext context : dataGather.getCurrentComponents()) {
			context.setViewModel(viewModel(context));
		}
	}

	/**
	 * A manager manages the instances below the instance it is connected to.
	 */
	private Object viewModel(ComponentContext context) {
		ComponentInfo instance = (ComponentInfo) context.getRuntimeInstance();
		Map<String, LinkedHashMap<String, ComponentInfo>> instances = dataGather.getComponentAllInstances();
		if (!(context.getComponent() instanceof ComponentManager)) {
			return bean("productFactory", ProductFactory.class).getViewModel(instance, dataGather.getEntityConfig(), instances);
		}
		ComponentInfo parent = dataGather.findInstance(instance.getInstanceMetadata().getConnectedToInstanceName());
		context.getComponent().injectDependencies(instance, Collections.singletonList(parent));
		List<ComponentInfo> managed = ((ComponentManager) context.getComponent()).resolveManageableComponentsAsDependencies(instance,
				context.getComponentConfig(), dataGather.getEntityConfig(), instances);
		return context.getComponent().getViewModel(instance, managed, ViewType.dataGather);
	}

	/**
	 * Answers the optional question of the reference ("add this component?"): with a Yes by
	 * default the instance is added, and the managers show it; a reference that already has an
	 * active instance answers Yes and adds none.
	 */
	public OptionalQuestionAnswer answerOptionalQuestion(String referenceName) {
		ComponentContext context = new ComponentContext();
		context.setComponentConfig(dataGather.getEntityConfig().getComponentConfigurationByReferenceName(referenceName));
		ContextPathInfo path = dataGather.getPathContext().get(referenceName);
		context.setRuntimeInstance(path == null ? null : path.getActiveRuntimeInstance());
		OptionalQuestionAnswer answer = bean("optionalQuestionProcessor", OptionalQuestionProcessor.class).answerForContext(context, dataGather);
		buildViewModels();
		return answer;
	}

	/**
	 * The answer the optional question of the reference has: None until it is answered, then the
	 * processor's (Yes while the reference has an active instance), which adds no instance then.
	 */
	public OptionalQuestionAnswer currentOptionalQuestionAnswer(String referenceName) {
		ComponentContext context = new ComponentContext();
		context.setComponentConfig(dataGather.getEntityConfig().getComponentConfigurationByReferenceName(referenceName));
		if (dataGather.getOptionalQuestionMap().get(context) == null) {
			return OptionalQuestionAnswer.None;
		}
		ContextPathInfo path = dataGather.getPathContext().get(referenceName);
		context.setRuntimeInstance(path == null ? null : path.getActiveRuntimeInstance());
		return bean("optionalQuestionProcessor", OptionalQuestionProcessor.class).answerForContext(context, dataGather);
	}

	private static <T> T bean(String name, Class<T> type) {
		return type.cast(BeanFactoryAccess.getBean(name));
	}

	public DataGatherContext getDataGather() {
		return dataGather;
	}

	public void setDataGather(DataGatherContext dataGather) {
		this.dataGather = dataGather;
	}

	public String getModifyReferenceName() {
		return modifyReferenceName;
	}

	public void setModifyReferenceName(String modifyReferenceName) {
		this.modifyReferenceName = modifyReferenceName;
	}

	public void addInstanceAction() {
		bean("productFactoryUIEventHandler", ProductFactoryUIEventHandler.class)
				.processEvent(new UIEvent(UIEvent.CREATE_NEW, modifyReferenceName), dataGather);
	}
}
