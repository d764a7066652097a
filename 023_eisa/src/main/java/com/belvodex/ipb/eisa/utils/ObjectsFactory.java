/*
 * Calls a class's no-argument constructor by reflection. Thanks to setAccessible, the constructor
 * may be private or protected. Any reflection failure is wrapped in an IstfException that names
 * the class.
 */
package com.belvodex.ipb.eisa.utils;

import com.belvodex.istf.exceptions.IstfException;

/**
 * Creates objects of configured classes by their no-argument constructor.
 */
public final class ObjectsFactory {
    private ObjectsFactory() {
    }

    public static <T> T create(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IstfException("Cannot create an instance of " + type.getName(), e);
        }
    }
}
