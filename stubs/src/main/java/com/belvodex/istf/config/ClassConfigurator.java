// Replacement (stand-in) for the outside istf test framework's ClassConfigurator: overrides the @Configurable fields
// of a class (static fields) or of an object (its fields and static fields) from the run's settings (PropertyProvider).
// Key: "<fully qualified or simple class name>[.<configuration name>].<field>". The value is converted to the field's
// type (String, numbers, boolean, String[], List, Map "k=v,...", Class, By/ByT "xpath=…|id=…|css=…", controls built from
// a By); any other type takes the name of a class to instantiate.
package com.belvodex.istf.config;

import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.ByT;
import org.openqa.selenium.By;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClassConfigurator {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Configurable {
        boolean byClassName() default false;
    }

    private final Class<?> type;
    private final Object target;

    public ClassConfigurator(Class<?> type) {
        this.type = type;
        this.target = null;
    }

    public ClassConfigurator(Object target) {
        this.type = target.getClass();
        this.target = target;
    }

    public Object applyConfiguration() {
        return applyConfiguration(null);
    }

    public Object applyConfiguration(String configurationName) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean isStatic = Modifier.isStatic(field.getModifiers());
                if (field.isAnnotationPresent(Configurable.class) && (isStatic || target != null)) {
                    String value = lookUp(c, configurationName, field.getName());
                    if (value != null) {
                        set(field, isStatic ? null : target, value);
                    }
                }
            }
        }
        return target;
    }

    private static String lookUp(Class<?> c, String configurationName, String fieldName) {
        String suffix = (configurationName == null ? "" : "." + configurationName) + "." + fieldName;
        String value = PropertyProvider.getProperty(c.getName() + suffix);
        return value != null ? value : PropertyProvider.getProperty(c.getSimpleName() + suffix);
    }

    private static void set(Field field, Object owner, String value) {
        try {
            field.setAccessible(true);
            field.set(owner, convert(field.getType(), value));
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IstfException(String.format("Cannot configure field %s with '%s'", field, value), e);
        }
    }

    static Object convert(Class<?> t, String value) throws ReflectiveOperationException {
        if (t == String.class) {
            return value;
        }
        if (t == int.class || t == Integer.class) {
            return Integer.valueOf(value.trim());
        }
        if (t == long.class || t == Long.class) {
            return Long.valueOf(value.trim());
        }
        if (t == boolean.class || t == Boolean.class) {
            return Boolean.valueOf(value.trim());
        }
        if (t == String[].class) {
            return value.split("\\s*,\\s*");
        }
        if (t.isAssignableFrom(java.util.ArrayList.class)) {
            return new java.util.ArrayList<>(Arrays.asList(value.split("\\s*,\\s*")));
        }
        if (t.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String pair : value.split("\\s*,\\s*")) {
                String[] kv = pair.split("=", 2);
                map.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            return map;
        }
        if (t == Class.class) {
            return Class.forName(value.trim());
        }
        if (t == ByT.class) {
            return ByT.parse(value);
        }
        if (t == By.class) {
            return ByT.parse(value).format();
        }
        try {
            return t.getConstructor(By.class).newInstance(ByT.parse(value).format());
        } catch (NoSuchMethodException e) {
            return Class.forName(value.trim()).getDeclaredConstructor().newInstance();
        }
    }
}
