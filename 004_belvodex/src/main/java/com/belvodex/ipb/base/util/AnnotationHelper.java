package com.belvodex.ipb.base.util;

import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.springframework.beans.BeanUtils;

/**
 * Finds the annotations of bean properties.
 */
public final class AnnotationHelper {

    private AnnotationHelper() {
    }

    /**
     * The annotation of the given type on the property of the class: on its getter (also when a superclass or an
     * interface declares it), else on the field; null when the property does not carry it.
     */
    public static <A extends Annotation> A checkAnnotation(Class<?> ownerClass, String property, Class<A> annotationType) {
        PropertyDescriptor descriptor = BeanUtils.getPropertyDescriptor(ownerClass, property);
        Method getter = descriptor == null ? null : descriptor.getReadMethod();
        if (getter != null) {
            A annotation = org.springframework.core.annotation.AnnotationUtils.findAnnotation(getter, annotationType);
            if (annotation != null) {
                return annotation;
            }
        }
        for (Class<?> c = ownerClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(property);
                return field.getAnnotation(annotationType);
            } catch (NoSuchFieldException e) {
                continue;
            }
        }
        return null;
    }
}
