package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.ComponentPluginType;
import com.belvodex.ipb.components.domain.Component;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.Collection;
import java.util.HashSet;

import org.springframework.util.CollectionUtils;

/**
 * DTO describing plugin registered for component, contains plugin type and its key
 */
@CanInvoke
public class ComponentPluginDescriptor {
	
	/**
	 * Plugin type
	 */
	private ComponentPluginType type;
	
	/**
	 * Plugin key.
	 * Could be key of {@link ComponentPluginConfiguration} item for {@link ComponentPluginType#CONFIGURATION} type plugins 
	 * or bean name from registry for {@link ComponentPluginType#JAVA_CODE_EXTENSION}
	 */
	private String key;
	
	public ComponentPluginDescriptor() {
		super();
	}

	public ComponentPluginDescriptor(ComponentPluginType type, String key) {
		super();
		this.type = type;
		this.key = key;
	}
	
	public ComponentPluginType getType() {
		return type;
	}

	public void setType(ComponentPluginType type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Get predicate to filter descriptors by plugin type
	 * @param type required plugin type
	 * @return {@link Predicate}
	 */
	static public Predicate<ComponentPluginDescriptor> getDescriptorWithType(final ComponentPluginType type) {
	    return new Predicate<ComponentPluginDescriptor>() {
			@Override
			public boolean apply(ComponentPluginDescriptor input) {
				// A descriptor with a null type throws NullPointerException here. A null type
				// argument never matches a non-null type.
				return input.getType().equals(type);
			}
		};
	}
	
	/**
	 * Get plugin keys for specific plugin type, registered 
	 * for component
	 * 
	 * @param component component whose plugin descriptors are searched
	 * @param componentPluginType required plugin type
	 * @return set of keys, which represent plugins, registered for component
	 */
	static public Collection<String> resolvePluginKeysForComponent(Component component, ComponentPluginType componentPluginType) {
	    
	    // This is a set, so a key registered twice for the same type appears once, and
	    // registration order is not kept.
	    Collection<String> keys = new HashSet<>();
	    	    
		// A null or empty descriptor collection yields an empty set, never null. The component
		// itself must not be null.
		if(CollectionUtils.isEmpty(component.getPluginDescriptors())) {
			return keys;
		}
		
		// Collections2.filter returns a live filtered view rather than a copy. It is read straight
		// into keys below.
		Collection<ComponentPluginDescriptor> descriptors 
			= Collections2.filter(component.getPluginDescriptors(), getDescriptorWithType(componentPluginType));
		
		for (ComponentPluginDescriptor descriptor : descriptors) {			
		    // A descriptor with a null key puts null into the result.
		    keys.add(descriptor.key);		    
		}
				
		return keys;
	}
}
