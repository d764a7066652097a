/*
 * Gives static access to Spring beans. Each lookup builds a new SpringBeanLookup over the factory
 * from BeanFactoryAccess, and the internationalization bean is fetched by the name "i18n".
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.collect.ClassToInstanceMap;
import com.google.common.collect.MutableClassToInstanceMap;

/**
 * SpringBeanLookupUtil provides static methods to retrieve the beans from Spring container
 *
 */
@CanInvoke
public class SpringBeanLookupUtil {

    private static ClassToInstanceMap<Object> singletons = MutableClassToInstanceMap.create();

    protected SpringBeanLookupUtil() {
    }

    public static I18n getInternationalization() {
        return getBean("i18n", I18n.class);
    }

    private static <T> T getBean(String name, Class<T> type) {
        return serviceLookup().byName(name, type);
    }

    @SuppressWarnings("unused")
    private static <T> T getBean(Class<T> type) {
        // Type lookups are cached per class in the static map, so after the first lookup of a type
        // the factory is not asked again.
        T bean = singletons.getInstance(type);
        if (bean == null) {
            bean = serviceLookup().byType(type);
            singletons.putInstance(type, bean);
        }
        return bean;
    }

    private static ServiceLookup serviceLookup() {
        return SpringBeanLookup.within(BeanFactoryAccess.getBeanFactory());
    }

}
