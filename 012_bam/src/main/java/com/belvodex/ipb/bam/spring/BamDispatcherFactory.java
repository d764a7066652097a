/*
 * Creates a BAM event dispatcher from a configured class name and hands it the event processors
 * that are registered as beans. Spring must call afterPropertiesSet before registerBeans, because
 * registerBeans passes the processors to the dispatcher that afterPropertiesSet creates; until
 * then the dispatcher is null.
 */
package com.belvodex.ipb.bam.spring;

import com.belvodex.bam2.EventDispatcher;
import com.belvodex.bam2.EventProcessor;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanRegistry;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanInstantiationException;
import org.springframework.beans.factory.InitializingBean;

@Internal
public class BamDispatcherFactory implements BeanRegistry<EventProcessor>, InitializingBean {

	private Logger log = LoggerFactory.getLogger(BamDispatcherFactory.class);

	private EventDispatcher dispatcher;
	private String dClassName;

	public EventDispatcher getDispatcher() {
		return dispatcher;
	}

	public String getDispatcherClassName() {
		return dClassName;
	}

	public void setDispatcherClassName(String dcn) {
		dClassName = dcn;
	}
	
	@Override
	public void afterPropertiesSet() throws Exception {
		// A missing class name fails bean initialization at once, before any class loading is
		// tried.
		if (dClassName == null) {
			throw new NullPointerException(
					"Event Dispatcher property is not set. Cannot load event processors");
		}
		try {
			// The class must implement EventDispatcher and have an accessible no-argument
			// constructor. Any failure here, including a class that cannot be found, is logged and
			// rethrown as BeanInstantiationException.
			Class<? extends EventDispatcher> dc = Class.forName(dClassName)
					.asSubclass(EventDispatcher.class);
			dispatcher = dc.newInstance();
		}
		catch (Throwable t) {
			String msg = MessageFormat.format("Failed to create EventDispatcher instance from {0}", dClassName);
			log.error(msg, t);
			throw new BeanInstantiationException(BamDispatcherFactory.class, msg, t);
		}
	}

	@Override
	public void registerBeans(Map<String, EventProcessor> processorDefs) {
        // On a null or empty map setProcessors is never called, so this registry gives the
        // dispatcher nothing.
        if (processorDefs == null || processorDefs.size() == 0) {
            log.warn("No event processors specified. BAM events won't be processed!");
            return;
        }
        List<EventProcessor> processors = new ArrayList<EventProcessor>();
        for (Map.Entry<?,?> entry : processorDefs.entrySet()) {
        	Object p = entry.getValue();
			log.info(MessageFormat.format(
				"Adding event processor {0} of type {1}", entry.getKey(), p
					.getClass().getName()));
			// Map keys serve only for logging. Values are added in the map's iteration order, and
			// each one must be an EventProcessor or the cast throws.
			processors.add((EventProcessor) p);
		}
		dispatcher.setProcessors(processors);
	}
}
