/*
 * Finds the product code for an intercepted method call by asking each held ProductResolver in
 * list order and wrapping the first non-null code in a BeanContext tagged with RESOLVER_CODE. The
 * list is filled by registerBeans with ConcreteInterfaceProductResolver beans and by
 * setExtraResolvers with any other resolvers, so the order of those two calls decides which
 * resolver is asked first.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductResolver;
import com.belvodex.ipb.base.util.BeanRegistry;
import com.belvodex.ipb.springframework.beans.AbstractBeanContextResolver;
import com.belvodex.ipb.springframework.beans.BeanContext;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Delegates call to extra {@code ProductResolver}s and {@code ConcreteInterfaceProductResolver}s.
 */
@Internal
public class DelegatingProductResolver extends AbstractBeanContextResolver implements BeanRegistry<ConcreteInterfaceProductResolver> {

    public static final String RESOLVER_CODE = "ProductCodeResolver";

    private LinkedList<ProductResolver> resolvers = new LinkedList<ProductResolver>();

    @Override
    public BeanContext getCurrentContext(MethodInvocation mInvocation) {

        for (ProductResolver resolver : resolvers) {
            String productCd = resolver.getCurrentProductCd(mInvocation.getMethod(), mInvocation.getArguments());
            if (productCd != null) {
                return new BeanContext(RESOLVER_CODE, productCd);
            }
        }

        // Null when the list is empty or every resolver returned null.
        return null;

    }


    @Override
    public void registerBeans(Map<String, ConcreteInterfaceProductResolver> beans) {
        for (ConcreteInterfaceProductResolver resolver : beans.values()) {
            resolvers.add(resolver);
        }
    }

    public void setExtraResolvers(Set<ProductResolver> extraResolvers) {
        // A null set is ignored and leaves the list unchanged.
        if (extraResolvers != null){
            resolvers.addAll(extraResolvers);
        }

    }
}
