/*
 * Answers which fields make up a module's unique key. It asks the type finder for the module's
 * entity class and, by reflection, collects the names of fields annotated with UniqueKey.
 * getUniqueColumns first checks a per-instance map. On a miss it calls fillCache, which resolves
 * the class, walks it and its BaseEntity superclasses, stores the list and returns it.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.annotations.UniqueKey;
import com.belvodex.ipb.ead.common.services.ConfigurationEntityTypeFinder;
import com.belvodex.ipb.ead.common.services.UniqueKeyConfigurationReader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * not thread safe.
 */
@Internal
public class AnnotationUKConfReaderImpl implements UniqueKeyConfigurationReader {

    private ConfigurationEntityTypeFinder typeFinder;


    /**
     * Module-to-columns cache. Entries are never removed, so each module's columns are computed
     * once per instance, and later calls return the same list object.
     */
    private Map<IModuleName, List<String>> cachedConf = new HashMap<IModuleName, List<String>>();


    public ConfigurationEntityTypeFinder getTypeFinder() {
        return typeFinder;
    }

    @Required
    public void setTypeFinder(ConfigurationEntityTypeFinder typeFinder) {
        this.typeFinder = typeFinder;
    }

    @Override
    public List<String> getUniqueColumns(IModuleName moduleName) {
        List<String> columns = getFromCache(moduleName);
        // Only a missing entry counts as a miss; an empty list, meaning no annotated fields, is
        // cached and returned as it is.
        if(null != columns){
            return columns;
        }
        return fillCache(moduleName);
    }

    private List<String> fillCache(IModuleName moduleName) {
        Class<? extends BaseEntity> entityType = getTypeFinder().findEntityType(moduleName);

        List<String> columns = findByEntityType(entityType);
        cachedConf.put(moduleName, columns);
        return columns;
    }


    /**
     * The class's own annotated fields come first, then its superclass's, and so on upward. For
     * example, Child declaring b and extending Parent declaring a gives [b, a]. A name annotated
     * in both classes appears twice.
     */
    private List<String> findByEntityType(Class<? extends BaseEntity> entityType) {

        List<String> columns = new ArrayList<String>();
        columns.addAll(findNoInheritance(entityType));
        Class superClass = entityType.getSuperclass();
        // Recursion stops at the first ancestor that is not a BaseEntity subtype, so fields of
        // Object and of non-entity ancestors are never scanned.
        if (BaseEntity.class.isAssignableFrom(superClass)) {
            columns.addAll(findByEntityType(superClass));
        }
        return columns;
    }


    private Collection<? extends String> findNoInheritance(Class<? extends BaseEntity> entityType) {
        List<String> columns = new ArrayList<String>();
        // getDeclaredFields includes private fields but not inherited ones, which is why
        // findByEntityType recurses; the JDK does not fix the order of the returned fields.
        final Field[] declaredFields = entityType.getDeclaredFields();
        for(Field field: declaredFields){
            if(null != field.getAnnotation(UniqueKey.class)){
                columns.add(field.getName());
            }
        }
        return columns;
    }


    private List<String> getFromCache(IModuleName moduleName) {
        return cachedConf.get(moduleName);
    }
}
