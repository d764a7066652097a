/*
 * Gathers the set of product model interface types by reflection. When the class loads, it
 * collects the return type of every method EntityFactory declares, adds ProductDescriptor and Term
 * by hand, and stores the result as an unmodifiable set. The overload that takes a
 * ProductDescriptorFactory builds a new, modifiable set each time it is called. That set has the
 * EntityFactory return types plus the return types of the methods declared on the factory's
 * runtime class.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.Internal;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Internal
public class FactoryInfo {

    /**
     * Set once in the static block below; the wrapper makes add and remove calls on it throw
     * UnsupportedOperationException.
     */
    public static Set<Class> PRODUCT_MODEL_INTERFACES;

    static {
        Set<Class> models = new HashSet<>();
        gatherEntityInterfaces(models);
        models.add(ProductDescriptor.class);
        models.add(Term.class);
        PRODUCT_MODEL_INTERFACES = Collections.unmodifiableSet(models);
    }

    /**
     * Reads only the methods declared directly on EntityFactory. Overloads that share a return
     * type add it once, since the target is a set.
     */
    private static void gatherEntityInterfaces(Set<Class> classes) {
        for (Method method : EntityFactory.class.getDeclaredMethods()) {
            classes.add(method.getReturnType());
        }
    }

    public static Set<Class> getProductModelInterfaces() {
        return PRODUCT_MODEL_INTERFACES;
    }

    /**
     * Gives each caller a separate set that it may change. Unlike the static set, it gains
     * ProductDescriptor and Term only if the factory's runtime class declares methods that return
     * them.
     */
    public static Set<Class> getProductModelInterfaces(ProductDescriptorFactory factory) {
        Set<Class> models = new HashSet<>();
        gatherEntityInterfaces(models);
        for (Method method : factory.getClass().getDeclaredMethods()) {
            models.add(method.getReturnType());
        }
        return models;
    }

}
