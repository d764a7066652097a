/*
 * Implements a view-only component that has no data of its own and presents a parent component's
 * attributes and instance instead. Attributes come from the configuration named by the component's
 * connection ref name, copied under their original names. injectDependencies stores the dependency
 * list on the ViewOnlyComponentInfo, and getViewModel returns the first entry as the model, so
 * injection must precede it. Display label and summary are computed by the superclass against the
 * instance's parent instance.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentLoadInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.ViewOnlyComponentInfo;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.dto.ComponentInstanceDisplayInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.Assert;

@CanExtend
@CanInvoke
public class SmartViewOnlyComponent extends SmartComponent implements com.belvodex.ipb.components.domain.ViewOnlyComponent {

	
	public SmartViewOnlyComponent() {
	}

	public SmartViewOnlyComponent(Class<?> classToInstantiate) {
		super(classToInstantiate);
	}

	
	/**
	 * Returns an empty map when no configuration matches the connection ref name or it has no
	 * attributes. Otherwise each metadata is passed to a new AttributeMetadata under the same key,
	 * without the ref-name prefixing the multi-view variant applies.
	 */
	@Override
	public Map<String, AttributeMetadata> getParentComponentAttributes(
			ComponentConfiguration componentConfiguration,
			EntityConfiguration entityConfiguration) {
		Map<String, AttributeMetadata> resultMap = new HashMap<String, AttributeMetadata>();
		String connectionRefName = componentConfiguration.getConnectionRefName();
		Map<String, AttributeConfiguration> attributeCfgMap = null;
		ComponentConfiguration cfg = entityConfiguration.getComponentConfigurationByReferenceName(connectionRefName);
		if (cfg != null){
			attributeCfgMap = cfg.getAttributeConfiguration();
		}
		if (attributeCfgMap != null && !attributeCfgMap.isEmpty()){
			for (Map.Entry<String,AttributeConfiguration> attributeEntry : attributeCfgMap.entrySet()){
				resultMap.put(attributeEntry.getKey(), new AttributeMetadata(attributeEntry.getValue().getAttributeMetadata())); 
			}
		}
		return resultMap;
	}
	
    /**
     * Only element 0 of the injected dependencies is used, and any further entries are ignored.
     * The error message is built before the checks, so its metadata getters run even when the
     * assertions pass.
     */
    @Override
    public Object getViewModel(ComponentInfo runtimeInstance, List<ComponentInfo> dependencies, ViewType viewType){
    	checkViewOnlyInstance(runtimeInstance);
    	
    	ViewOnlyComponentInfo univPersEntityInstance = (ViewOnlyComponentInfo)runtimeInstance;
    	
    	String errorMsg = "Instance "+ runtimeInstance.getInstanceMetadata().getInstanceName() + " of " 
				+ runtimeInstance.getInstanceMetadata().getProducerComponentName() + " " 
				+ runtimeInstance.getInstanceMetadata().getProducerComponentVersion() 
				+ " must have dependencies with parent instance";
		
		Assert.notNull(univPersEntityInstance.getDependencies(),errorMsg);
		Assert.notEmpty(univPersEntityInstance.getDependencies(),errorMsg);
			
		return univPersEntityInstance.getDependencies().get(0); // the parent instance
    }
    
    
    /**
     * The list is stored as given, and a null or empty list is accepted here. getViewModel would
     * then fail its assertions.
     */
    @Override
    public void injectDependencies(ComponentInfo runtimeInstance, List<ComponentInfo> dependencies){
    	checkViewOnlyInstance(runtimeInstance);
    	
    	ViewOnlyComponentInfo univPersEntityInstance = (ViewOnlyComponentInfo)runtimeInstance;
    	
    	univPersEntityInstance.setDependencies(dependencies);
    }
    
    /**
     * Nothing is loaded. The result is a new ViewOnlyComponentInfo carrying only the given
     * instance's metadata, with dependencies set later by injectDependencies.
     */
    @Override
	public ComponentInfo load(ComponentLoadInfo componentLoadInfo, ComponentInfo instanceToBeLoaded) {
		ViewOnlyComponentInfo universalUnpersistentEntity = new ViewOnlyComponentInfo();
		universalUnpersistentEntity.setInstanceMetadata(instanceToBeLoaded.getInstanceMetadata());
		return universalUnpersistentEntity;
	}
    
    /**
     * Rebuilds the display info with the parent instance in place of this one. The configuration,
     * expression context and entity configuration are kept, so the label is evaluated against the
     * parent's data.
     */
    @Override
	public String getInstanceDisplayLabel(ComponentInstanceDisplayInfo runtimeInstanceDisplayInfo) {
		ComponentInfo parentInstance = checkViewOnlyInstance(runtimeInstanceDisplayInfo.getComponentInstance()).getParentInstance();
		return super.getInstanceDisplayLabel(new ComponentInstanceDisplayInfo(runtimeInstanceDisplayInfo.getComponentConfiguration(),
																			parentInstance, 
																			runtimeInstanceDisplayInfo.getExpressionContext(), 
																			runtimeInstanceDisplayInfo.getEntityConfiguration()));
	}
	
	/**
	 * Same substitution as the label, so the summary is evaluated against the parent's data.
	 */
	@Override
	public String getInstanceSummary(ComponentInstanceDisplayInfo runtimeInstanceDisplayInfo) {
		ComponentInfo parentInstance = checkViewOnlyInstance(runtimeInstanceDisplayInfo.getComponentInstance()).getParentInstance();
		return super.getInstanceSummary(new ComponentInstanceDisplayInfo(runtimeInstanceDisplayInfo.getComponentConfiguration(),
																			parentInstance, 
																			runtimeInstanceDisplayInfo.getExpressionContext(), 
																			runtimeInstanceDisplayInfo.getEntityConfiguration()));
	}

	/**
	 * Asserts the type and returns the cast instance. The message is concatenated before the
	 * check, so a null componentInfo throws NullPointerException rather than the assertion's
	 * exception.
	 */
	private ViewOnlyComponentInfo checkViewOnlyInstance(ComponentInfo componentInfo) {
		Assert.isTrue((componentInfo instanceof ViewOnlyComponentInfo),
												"Instance "+ componentInfo.getInstanceMetadata().getInstanceName() + " of " 
												+ componentInfo.getInstanceMetadata().getProducerComponentName() + " " 
												+ componentInfo.getInstanceMetadata().getProducerComponentVersion() 
												+ " must be of class " + ViewOnlyComponentInfo.class.getName());
		return (ViewOnlyComponentInfo) componentInfo;
	}
}
