/*
 * Declares how a SmartComponent is built from a class, its value fields and function expressions,
 * and how it is serialized as a Spring XML bean.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.SmartComponent;

import java.util.List;
import java.util.Set;

@Internal
public interface ComponentMetaDataGenerator {

    public abstract SmartComponent createComponentFromClass(Class<?> componentClass, Set<String> dataClassValueFields,
            List<String> possibleFunctionExpressions);

    public abstract String serializeAsSpringXmlBean(SmartComponent component);

}
