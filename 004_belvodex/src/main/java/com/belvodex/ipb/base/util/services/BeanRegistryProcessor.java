/*
 * At context startup, finds every BeanRegistry bean in the Spring context, works out the element
 * type each one declares through its generic BeanRegistry interface, and hands it all context
 * beans of that type. setApplicationContext must run before start, which Spring guarantees for an
 * ApplicationContextAware bean, and the running flag reports the lifecycle state.
 */
package com.belvodex.ipb.base.util.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Log;
import com.belvodex.ipb.base.util.BeanRegistry;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.SmartLifecycle;

@Internal
public class BeanRegistryProcessor implements SmartLifecycle, ApplicationContextAware {

	private boolean running;

	private ApplicationContext applicationContext;

	@Log
	@SuppressWarnings("unchecked")
	public void start() {
		Map<String, BeanRegistry> beanRegistries = applicationContext.getBeansOfType(BeanRegistry.class);
		for (BeanRegistry br : beanRegistries.values()) {
			// For example, a registry class implementing BeanRegistry<Foo> receives a map of every
			// Foo bean in the context, keyed by bean name.
			br.registerBeans(applicationContext.getBeansOfType(findBeanRegistryType(br.getClass())));
		}
		running = true;
	}

	// Resolves the type argument of the BeanRegistry interface implemented by the class or one of its superclasses.
	private Class<?> findBeanRegistryType(Class<?> beanType) {
		Class<?> clazz = beanType;
		// Only interfaces declared directly on each class are checked; the loop climbs
		// superclasses until one no longer implements BeanRegistry, then throws.
		while (BeanRegistry.class.isAssignableFrom(clazz)) {
			for (Type t : clazz.getGenericInterfaces()) {
				if (t instanceof ParameterizedType) {
					ParameterizedType pt = (ParameterizedType) t;
					Type[] genericTypes = pt.getActualTypeArguments();
					if (BeanRegistry.class.equals(pt.getRawType()) && genericTypes.length == 1) {
						// A parameterized argument such as List<String> reduces to its raw class,
						// List.
						return (Class<?>) (genericTypes[0] instanceof ParameterizedType ?
							((ParameterizedType)genericTypes[0]).getRawType() : genericTypes[0]);
					}
				}
			}
			clazz = clazz.getSuperclass();
		}
		throw new BeanInitializationException("Failed to retrieve BeanRegistry interface type from " + beanType);
	}

	@Log
	public void stop() {
		running = false;
	}

	@Log
	public boolean isRunning() {
		return running;
	}

	@Log
	public int getPhase() {
		return 0;
	}

	@Log
	public boolean isAutoStartup() {
		return true;
	}

	@Log
	public void stop(Runnable callback) {
		stop();
		// The callback runs only after the running flag is cleared, telling Spring this bean has
		// finished stopping.
		callback.run();
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

}
