/*
 * Turns enum classes into localized labels for JSF. A bundle map is loaded per enum class, either
 * through its LocalizationBundle annotation or from a path derived from the class name. Entries
 * keyed by constant name then become select items or display strings. getEnumClass finds the enum
 * type behind a value binding so callers can feed it to the other methods.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.LocalizationBundle;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;

import org.springframework.core.annotation.AnnotationUtils;

@CanInvoke
public class EnumUtil {

    @Deprecated
    public static ResourceBundleLoader getResourceBundleLoader() {
        return BeanLookupUtil.getResourceBundleLoader();
    }

    /**
     * Builds one SelectItem per constant, in declaration order, with the constant as value and its
     * bundle entry as label; constants with no entry are left out, and a non-enum class throws
     * IllegalArgumentException.
     */
    public static Collection<SelectItem> getEnumItems(Class clazz) throws IOException {
        if (!clazz.isEnum()) {
            throw new IllegalArgumentException();
        }
        Object[] enumConstants = clazz.getEnumConstants();
        List<SelectItem> result = new ArrayList<SelectItem>();
        final Map<String, Object> bundle = loadEnumBundle(clazz);
        for (Object e : enumConstants) {
            Enum enumConstant = (Enum) e;
            Object value = bundle.get(enumConstant.name());
            if (value != null) {
                result.add(new SelectItem(enumConstant, value.toString()));
            }
        }
        return result;
    }

    /**
     * With the annotation, its value names the bundle, read for the current locale. Otherwise the
     * class name with dots turned into slashes (a.b.Color becomes a/b/Color) is tried under
     * META-INF/bundles/ first, then at the bare path if that throws MissingResourceException.
     */
    private static Map loadEnumBundle(Class<?> clazz) throws IOException {
        LocalizationBundle annotation = AnnotationUtils.findAnnotation(clazz, LocalizationBundle.class);
        if (annotation != null) {
            return BeanLookupUtil.getLocalizationProvider().getBundle(
                    annotation.value(),
                    BeanLookupUtil.getInternationalization().getLocale()
            );
        }
        final String bundleName = clazz.getName().replace('.', '/');
        try {
            return BeanLookupUtil.getResourceBundleLoader().loadAsMap("META-INF/bundles/" + bundleName, false);
        } catch (MissingResourceException e) {
            return BeanLookupUtil.getResourceBundleLoader().loadAsMap(bundleName, false);
        }
    }

    /**
     * Prefers the binding's declared type; when that is not an enum (for example Object), it uses
     * the runtime class of the current value, and returns null if neither is an enum.
     */
    public static Class getEnumClass(FacesContext ctx, ValueBinding vb) {
        Class clazz = vb.getType(ctx);
        if (clazz.isEnum()) {
            return clazz;
        } else {
            Object value = vb.getValue(ctx);
            if (value != null && value.getClass().isEnum()) {
                return value.getClass();
            }
        }
        return null;
    }

    public static String getEnumDisplayValue(Class clazz, String enumItemName, String defaultValue) {
        Map<String, Object> bundle = null;
        // A failed load leaves bundle null, so the default is returned instead of an exception; a
        // found value is cast to String.
        try {
            bundle = loadEnumBundle(clazz);
        } catch (IOException ignore) {
        }
        if (bundle != null && bundle.containsKey(enumItemName)) {
            return (String) bundle.get(enumItemName);
        } else {
            return defaultValue;
        }
    }
}
