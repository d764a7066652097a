/*
 * Supplies MyFaces with a map from each annotation type to the classes that carry it. When the
 * application map holds a map under FACES_ANNOTATIONS_SC_ATTR, every class in it is resolved again
 * by name and a new map is built. Otherwise the default MyFaces scanning result is returned.
 */
package com.belvodex.ipb.jsf.injection;

import com.belvodex.ipb.base.annotations.Internal;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.faces.context.ExternalContext;

import org.apache.myfaces.config.annotation.DefaultAnnotationProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class MyFacesAnnotationProvider extends DefaultAnnotationProvider {

    private static final Logger LOG = LoggerFactory.getLogger(MyFacesAnnotationProvider.class);

    public static final String FACES_ANNOTATIONS_SC_ATTR = "org.jboss.as.jsf.FACES_ANNOTATIONS";

    @Override
    public Map<Class<? extends Annotation>, Set<Class<?>>> getAnnotatedClasses(ExternalContext externalCtx) {
        Map<Class<? extends Annotation>, Set<Class<?>>> jbossAnnotations = (Map<Class<? extends Annotation>, Set<Class<?>>>) externalCtx
            .getApplicationMap().get(FACES_ANNOTATIONS_SC_ATTR);
        if (jbossAnnotations == null) {
            return super.getAnnotatedClasses(externalCtx);
        }
        // Re-load the annotation and annotated classes by name so that they are resolved by this class loader.
        Map<Class<? extends Annotation>, Set<Class<?>>> map = new HashMap<Class<? extends Annotation>, Set<Class<?>>>();

        for (Map.Entry<Class<? extends Annotation>, Set<Class<?>>> e : jbossAnnotations.entrySet()) {
            try {
                // Class.forName resolves through the class loader of this class, so keys and
                // values in the returned map come from that loader rather than from whichever
                // loader built the attribute.
                Class<? extends Annotation> key = (Class<? extends Annotation>) Class.forName(e.getKey().getName());
                Set<Class<?>> value = new HashSet<Class<?>>();
                for (Class<?> c : e.getValue()) {
                    value.add(Class.forName(c.getName()));
                }
                map.put(key, value);
            } catch (ClassNotFoundException ex) {
                // An annotation or annotated class that fails to load drops its whole entry,
                // including classes already resolved for it, and the loop moves on to the next
                // entry.
                LOG.error("Failed to load class", ex);
            }
        }
        return map;
    }
}
