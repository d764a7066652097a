package com.belvodex.ipb.base.lookups.impl;

import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.base.lookups.PropertyLookupResolver;
import com.belvodex.ipb.base.util.AnnotationHelper;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The lookup context of a property from its {@code @Lookup}: the lookup name, the definition class (code value
 * lookups when none is named) and the provider and binder beans it names.
 */
public class PropertyLookupResolverImpl implements PropertyLookupResolver, ApplicationContextAware {

    private ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /** The lookup context, or null when the property is no lookup. */
    @Override
    public LookupContext resolveLookupContext(Class<?> ownerClass, String property) {
        Lookup lookup = AnnotationHelper.checkAnnotation(ownerClass, property, Lookup.class);
        if (lookup == null) {
            return null;
        }
        LookupContext context = new LookupContext();
        context.setLookupName(lookup.value());
        context.setOwnerClass(ownerClass);
        context.setLookupDefinitionClass(lookup.definition() == Lookup.DEFAULT.class ? CodeValueLookup.class : lookup.definition());
        context.setProvider(applicationContext.getBean(lookup.provider(), LookupProvider.class));
        context.setBinder(applicationContext.getBean(lookup.binder(), LookupBinder.class));
        return context;
    }
}
