/*
 * Resolves module names to entity class names using properties files loaded once when the class
 * initializes, and derives a JPA entity's schema name from its @Entity name or, failing that, its
 * simple class name. getSchemaName(IModuleName) chains these steps: property lookup, then class
 * loading, then reading the annotation. Other helpers read a bean property, or its getter, by name
 * through JavaBeans introspection. A private helper deep-copies objects by serializing and
 * deserializing them.
 */
package com.belvodex.ipb.ead.common.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IModuleName;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.persistence.Entity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ReflectionUtils;

@CanInvoke
public class EADCommonUtil {

    private static final Logger log = LoggerFactory.getLogger(EADCommonUtil.class);

    private static final String ENTITY_CONFIG_PATH = "META-INF/com/belvodex/ipb/admin/export/config/exportEntityConfig.properties";
    private static final Properties entityConfigProperties = new Properties();

    public static final String UNIQUE_KEY_HASH_COLUMN = "UniqueKeyHashColumn";

    static {
        Enumeration<URL> ec = null;
        try {
            // getResources returns every matching file on the classpath, so several jars can each
            // add entries. putAll lets a key found in more than one file keep the value from the
            // last file enumerated.
            ec = Thread.currentThread().getContextClassLoader().getResources(ENTITY_CONFIG_PATH);

            while (ec.hasMoreElements()) {
                InputStream in = null;
                try {
                    in = ec.nextElement().openStream();
                    Properties p = new Properties();

                    p.load(in);

                    entityConfigProperties.putAll(p);
                } finally {
                    // Closing in finally releases each stream even when load fails partway through
                    // a file.
                    if (in != null) {
                        in.close();
                    }
                }
            }
        } catch (IOException e) {
            // Thrown from a static initializer, this surfaces as ExceptionInInitializerError, and
            // the class cannot be used afterwards.
            throw new RuntimeException("Failed to load entity class config properties for EAD.", e);
        }
    }

    protected EADCommonUtil() {

    }

    public static String getEntityClassName(IModuleName moduleName) {
        // Returns null when the module's textName is not a key in any loaded file.
        return entityConfigProperties.getProperty(moduleName.textName());
    }

    public static Object retrieveFieldValue(String fieldName, Object o) throws IntrospectionException {

        // Bean info includes inherited getters. A name such as "localId" matches getLocalId, and
        // null is returned when no property has that name.
        PropertyDescriptor[] descriptors = Introspector.getBeanInfo(o.getClass()).getPropertyDescriptors();
        for (PropertyDescriptor descriptor : descriptors) {
            if (descriptor.getName().equals(fieldName)) {
                return ReflectionUtils.invokeMethod(descriptor.getReadMethod(), o);
            }
        }
        return null;
    }

    public static Method getReadMethod(String fieldName, Object o) throws IntrospectionException {

        // Uses the same lookup as retrieveFieldValue but returns the getter without invoking it,
        // or null when no property matches.
        PropertyDescriptor[] descriptors = Introspector.getBeanInfo(o.getClass()).getPropertyDescriptors();
        for (PropertyDescriptor descriptor : descriptors) {
            if (descriptor.getName().equals(fieldName)) {
                return descriptor.getReadMethod();
            }
        }
        return null;
    }

    public static String getSchemaName(Class<? extends BaseEntity> entityClass) {
        Entity annotation = entityClass.getAnnotation(Entity.class);
        String annotatedSchemaName = annotation.name();
        // An @Entity with no name falls back to the simple name; for example,
        // UniqueKeyMappingEntity yields "UniqueKeyMappingEntity".
        return "".equals(annotatedSchemaName) ? entityClass.getSimpleName() : annotatedSchemaName;
    }

    public static String getSchemaName(IModuleName moduleName) {
        try {
            return getSchemaName((Class<? extends BaseEntity>) Class.forName(getEntityClassName(moduleName)));
        } catch (ClassNotFoundException e) {
            // A configured class name that cannot be loaded is logged and reported to the caller
            // as a null schema name.
            log.error("Failed to get abstract schema type.", e);
            return null;
        }
    }

    // Deep copy through a serialization round trip
    private static Object makeDeepCopy(Serializable rootNode) {
        Object deepObjCopy = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(rootNode);
            out.flush();
            out.close();

            // Reads back from the bytes just written, so the copy shares no objects with the
            // original. Every object reachable from rootNode must be serializable, and transient
            // fields come back with default values.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            deepObjCopy = in.readObject();
            in.close();

        } catch (Exception e) {
            throw new RuntimeException("Object cloning failed for:" + rootNode, e);
        }

        return deepObjCopy;
    }

}
