package com.belvodex.ipb.i18n;

import com.belvodex.ipb.base.annotations.LocalizationBundle;
import com.belvodex.ipb.base.annotations.Localized;
import com.belvodex.ipb.base.util.AnnotationHelper;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * Localizes bean properties marked {@link Localized}: the text comes from the bundle the annotation (or the
 * bean class's {@link LocalizationBundle}) names, under the property name (with the bundle's prefix).
 */
public class LocalizedAnnotationHelper {

    /**
     * The localized text of the property, formatted with the arguments; null when the property is not localized
     * or the bundle has no text for it.
     */
    public String localizeString(Object bean, String property, Locale locale, Object[] args) {
        ResourceBundle bundle = bundle(bean, property, locale);
        if (bundle == null) {
            return null;
        }
        String key = key(bean, property);
        if (!bundle.containsKey(key)) {
            return null;
        }
        String text = bundle.getString(key);
        return args == null || args.length == 0 ? text : new MessageFormat(text, locale).format(args);
    }

    /**
     * The map property with each value localized: the text under "property key.map key", else the value as it
     * is; null when the property is not localized.
     */
    public Map<Object, Object> localizeMap(Object bean, String property, Locale locale) {
        ResourceBundle bundle = bundle(bean, property, locale);
        if (bundle == null) {
            return null;
        }
        Map<?, ?> values = (Map<?, ?>) new BeanWrapperImpl(bean).getPropertyValue(property);
        if (values == null) {
            return null;
        }
        String key = key(bean, property);
        Map<Object, Object> result = new LinkedHashMap<Object, Object>();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String entryKey = key + "." + entry.getKey();
            result.put(entry.getKey(), bundle.containsKey(entryKey) ? bundle.getString(entryKey) : entry.getValue());
        }
        return result;
    }

    private ResourceBundle bundle(Object bean, String property, Locale locale) {
        Localized localized = AnnotationHelper.checkAnnotation(bean.getClass(), property, Localized.class);
        if (localized == null) {
            return null;
        }
        String bundleName = localized.bundleName();
        if (bundleName.isEmpty()) {
            LocalizationBundle classBundle = AnnotationUtils.findAnnotation(bean.getClass(), LocalizationBundle.class);
            if (classBundle == null) {
                return null;
            }
            bundleName = classBundle.value();
        }
        try {
            return ResourceBundle.getBundle(bundleName, locale);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    private String key(Object bean, String property) {
        Localized localized = AnnotationHelper.checkAnnotation(bean.getClass(), property, Localized.class);
        LocalizationBundle classBundle = AnnotationUtils.findAnnotation(bean.getClass(), LocalizationBundle.class);
        String prefix = classBundle == null ? "" : classBundle.propertyPrefix();
        return prefix + (localized.propertyName().isEmpty() ? property : localized.propertyName());
    }
}
