/*
 * Looks up components among the Component beans of the Spring application context, which Spring
 * supplies through setApplicationContext. Each query fetches the beans again and walks them in
 * order. A lookup by name and version returns the first match or null. A lookup by root entity
 * type also includes components that have no root entity type.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.ComponentSignature;

import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The components are the Component beans of the application context, one bean per component
 * name and version. Unknown names give null.
 */
@Internal
public class ComponentRepositoryImpl implements ComponentRepository, ApplicationContextAware {

	/**
	 * Set by Spring when the bean is created, because of ApplicationContextAware. Every lookup
	 * depends on it.
	 */
	private ApplicationContext applicationContext;

	@Override
	public Component getComponent(String code, double version) {
		// Linear scan. The version must equal the given double exactly, so 1.0 matches a component
		// at 1.0 but not one at 1.01.
		for (Component component : getComponents()) {
			if (component.getComponentName().equals(code) && component.getComponentVersion() == version) {
				return component;
			}
		}
		return null;
	}

	@Override
	public Component getComponent(ComponentSignature signature) {
		return getComponent(signature.getComponentName(), signature.getComponentVersion());
	}

	@Override
	public Set<Component> getComponents(RootEntityType rootEntityType) {
		Set<Component> result = new LinkedHashSet<Component>();
		for (Component component : getComponents()) {
			// A component with no root entity type is included for every type. When the argument
			// is null, only those untyped components match.
			if (component.getRootEntityType() == null || component.getRootEntityType() == rootEntityType) {
				result.add(component);
			}
		}
		return result;
	}

	@Override
	public Set<Component> getComponents() {
		// Builds a new set on every call, so later changes made by callers do not reach the
		// context.
		return new LinkedHashSet<Component>(applicationContext.getBeansOfType(Component.class).values());
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
