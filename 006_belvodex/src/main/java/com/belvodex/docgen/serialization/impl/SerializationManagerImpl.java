/*
 * Collects the bean names of Serializer beans from two Spring contexts, an application one given
 * to init and a private one given to load, and later hands each package to every one of them.
 * Beans are fetched by name from their own context each time a package is serialized. reset
 * empties both name sets and drops both contexts.
 */
package com.belvodex.docgen.serialization.impl;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.serialization.ISerializationManager;
import com.belvodex.docgen.api.serialization.Serializer;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.collect.Sets;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

@CanInvoke
@CanExtend
public class SerializationManagerImpl implements ISerializationManager {

    private static final Logger log                   = LoggerFactory.getLogger(SerializationManagerImpl.class);

    /**
     * Names accumulate across init calls until reset, while appContext keeps only the latest
     * context passed in.
     */
    private final Set<String>   appBeans              = Sets.newHashSet();
    private ApplicationContext  appContext;

    private final Set<String>   docgenBeans           = Sets.newHashSet();
    private ApplicationContext  docgenContext;

    @Override
    public void reset() {
        this.appBeans.clear();
        this.appContext = null;
        this.docgenBeans.clear();
        this.docgenContext = null;
    }

    @Override
    public void init(ApplicationContext appContext) {
        this.appContext = appContext;
        this.appBeans.addAll(appContext.getBeansOfType(Serializer.class).keySet());
        log.info("Docgen: loaded serializers: {}", this.appBeans);
    }

    @Override
    public void load(ApplicationContext docgenContext) {
        this.docgenContext = docgenContext;
        this.docgenBeans.addAll(docgenContext.getBeansOfType(Serializer.class).keySet());
        log.info("Docgen private context: loaded serializers: {}", this.docgenBeans);
    }

    @Override
    public void serializePackage(PackageContext packageContext) throws DocGenException {
        // Application serializers run before the private ones, and order within each set follows
        // HashSet iteration, which is not fixed. Before init or load a set is empty, so its null
        // context is never touched. An exception from one serializer stops the rest.
        for (String serializerBean : this.appBeans) {
            Serializer ser = this.appContext.getBean(serializerBean, Serializer.class);
            ser.serializePackage(packageContext);
        }

        for (String serializerBean : this.docgenBeans) {
            Serializer ser = this.docgenContext.getBean(serializerBean, Serializer.class);
            ser.serializePackage(packageContext);
        }
    }
}
