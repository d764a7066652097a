/*
 * Maps each task name to the name of the AsyncTaskAdaptor bean that handles it. The map is built
 * from the adaptor beans passed to registerBeans, and each adaptor is fetched from the Spring
 * context on lookup. Building clears the map, skips adaptors that declare no task names, and keeps
 * the first bean seen for a task name, logging later duplicates. The application context must be
 * injected before getAdaptor is called.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.async.tasks.AsyncTaskAdaptor;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.BeanRegistry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.Ordered;

/**
 * Holds AsyncTaskAdaptor bean names grouped by supported task names.
 * 
 */
@CanInvoke
public class TaskAdaptorRegistry implements ApplicationContextAware, BeanRegistry<AsyncTaskAdaptor>, Ordered {

    /**
     * Returned by getOrder as this registry's Spring ordering value.
     */
    public static final int START_ORDER = 0;

    private static final Logger LOG = LoggerFactory.getLogger(TaskAdaptorRegistry.class);

    /**
     * The bean name used by the deprecated static lookup.
     */
    private static final String ASYNC_TASKS_ADAPTOR_REGISTRY = "asyncTasksAdaptorRegistry";

    // map containing adaptor bean names by task names: TaskName -> beanName
    private final Map<String, String> adaptorBeans = new ConcurrentHashMap<String, String>();

    private ApplicationContext appContext;

    /**
     * The context argument is ignored; the registry comes from the global BeanFactoryAccess
     * lookup, and an error is logged on every call.
     */
    @Deprecated
    public static TaskAdaptorRegistry getRegistry(ApplicationContext context) {
        LOG.error("Please do not call TaskAdptorRegistry.getRegistry method, it will be removed soon. Please wire it as asyncTasksAdaptorRegistry bean from Spring.");
        return (TaskAdaptorRegistry)BeanFactoryAccess.getBean(ASYNC_TASKS_ADAPTOR_REGISTRY);
    }

    @Override
    public void registerBeans(Map<String, AsyncTaskAdaptor> beans) {
        buildTaskAdaptorRegistry(beans);
    }

    protected void buildTaskAdaptorRegistry(Map<String, AsyncTaskAdaptor> adaptors) {
        // A rebuild replaces the whole map instead of adding to it, so calling registerBeans again
        // drops earlier registrations.
        adaptorBeans.clear();
        for (Map.Entry<String, AsyncTaskAdaptor> entry : adaptors.entrySet()) {
            String beanName = entry.getKey();
            AsyncTaskAdaptor adaptor = entry.getValue();
            List<String> taskNames = adaptor.getSupportedTaskNames();
            // An adaptor with a null or empty list is skipped with a warning and can never be
            // returned.
            if (taskNames == null || taskNames.isEmpty()) {
                LOG.warn("Warning, adaptor[{}={}] does not provide any handled task names (getSupportedTaskNames() is empty)", beanName, adaptor);
                continue;
            }
            for (String taskName : taskNames) {
                // The first bean wins. If beans A and then B both list "export", "export" maps to
                // A and B is skipped for that name only, so B's other task names still register.
                // Which bean is first depends on the iteration order of the passed map.
                if (adaptorBeans.containsKey(taskName)) {
                    LOG.error("ERROR, duplicate adaptor definition found for task["
                            + taskName + "], conflicting beans: [" + adaptorBeans.get(taskName) + "] and bean ["
                            + beanName + "=" + adaptor + "], second definition(" + beanName + ") is skipped");
                    continue;
                }
                adaptorBeans.put(taskName, beanName);
            }
        }
        // initialization ends
        LOG.info("AsyncTaskAdaptor registry has been created. Adapters registered: {}", adaptors.size());
    }

    /**
     * Returns TaskAdaptor instance, which provides support for specified task.
     * Uses adaptorBean map (which is constructed from all adaptor beans
     * provided by factory) to lookup beanName which can deliver task handling.
     * 
     * @param taskName
     *            task name (abstract descriptor of task action)
     * @return adaptor which provides support for taskName or null if not found
     */
    public AsyncTaskAdaptor getAdaptor(String taskName) {
        // A null task name throws here, because ConcurrentHashMap rejects null keys.
        String adaptorBeanName = adaptorBeans.get(taskName);
        // An unknown task name gives a null bean name, and isEmpty also covers null, so the method
        // returns null.
        if (!StringUtils.isEmpty(adaptorBeanName)) {
            // Fails with a null pointer if the context was never injected, and with a Spring
            // exception if the bean no longer exists or is not an AsyncTaskAdaptor.
            return appContext.getBean(adaptorBeanName, AsyncTaskAdaptor.class);
        }
        return null;
    }

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        this.appContext = context;
    }

    @Override
    public int getOrder() {
        return START_ORDER;
    }

}
