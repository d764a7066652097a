/*
 * Acts as a Spring bean scope that stores its scoped instances in itself, as a HashMap. Each
 * instance is created on its first lookup, and destruction callbacks are kept apart in a
 * concurrent map. Clearing can come from clear(), or from updateViewId when the view id changes or
 * the request carries clearContext=true. A clear publishes PreDestroyViewMapEvent, runs and drops
 * each registered callback, empties the map, then publishes PostConstructViewMapEvent for the
 * current view root.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.faces.context.FacesContext;
import javax.faces.event.PostConstructViewMapEvent;
import javax.faces.event.PreDestroyViewMapEvent;
import javax.faces.event.SystemEvent;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.ObjectFactory;
import org.springframework.beans.factory.config.Scope;
import org.springframework.web.context.request.FacesRequestAttributes;

/**
 * The Class {@link ViewScope} implements simple view scope for spring webflows.
 */
@Internal
public class ViewScope extends HashMap<String, Object> implements Scope, InitializingBean {

    private static final long serialVersionUID = -6935893009838485897L;

    /** The callbacks. */
    private Map<String, Runnable> callbacks = new ConcurrentHashMap<String, Runnable>();

    /** The view id. */
    private String viewId;
    
    /* (non-Javadoc)
     * @see org.springframework.beans.factory.config.Scope#get(java.lang.String, org.springframework.beans.factory.ObjectFactory)
     */
    public synchronized Object get(String name, ObjectFactory<?> objectFactory) {
        // A stored null counts as absent, so the factory runs again for that name; the lock makes
        // the check and the put one step for callers of this method.
        Object instance = get(name);
        if (instance == null) {
            instance = objectFactory.getObject();
            put(name, instance);
        }
        return instance;
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.config.Scope#registerDestructionCallback(java.lang.String, java.lang.Runnable)
     */
    public void registerDestructionCallback(String name, Runnable runnable) {
        // A second registration under the same name replaces the first; callbacks run only when
        // the whole scope is cleared.
        callbacks.put(name, runnable);
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.config.Scope#resolveContextualObject(java.lang.String)
     */
    public Object resolveContextualObject(String name) {
        // Needs a current FacesContext, since the reference is resolved against the current
        // request's attributes.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        FacesRequestAttributes facesRequestAttributes = new FacesRequestAttributes(facesContext);
        return facesRequestAttributes.resolveReference(name);
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.config.Scope#getConversationId()
     */
    public String getConversationId() {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        FacesRequestAttributes facesRequestAttributes = new FacesRequestAttributes(facesContext);
        // With session "abc" and view "/orders.xhtml" the id is "abc-/orders.xhtml", so each view
        // in a session gets its own id.
        return facesRequestAttributes.getSessionId() + '-' + facesContext.getViewRoot().getViewId();
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.config.Scope#remove(java.lang.String)
     */
    public Object remove(String name) {
        // The callback is dropped without being run, and only if a value was stored under that
        // name.
        Object removed = super.remove(name);
        if (removed != null) {
            callbacks.remove(name);
        }
        return removed;
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Once Spring has set the properties, this announces a new view map; with no FacesContext
        // nothing is published.
        publishEvent(FacesContext.getCurrentInstance(), PostConstructViewMapEvent.class);
    }
    
    /* (non-Javadoc)
     * @see java.util.HashMap#clear()
     */
    @Override
    public void clear() {
        // Overridden so that any clear of the map also runs the callbacks and publishes the
        // lifecycle events.
        doClear(FacesContext.getCurrentInstance());
    }
    
    /**
     * Update view id.
     *
     * @param ctx the ctx
     * @param viewId the view id
     */
    public void updateViewId(FacesContext ctx, String viewId) {
        // Going from "/a.xhtml" to "/b.xhtml" clears the scope; on the first call the stored id is
        // null, so it clears only for clearContext=true.
        if (shouldClearContext(ctx, viewId)) {
            doClear(ctx);
        }
        // Assigned after the check so that the comparison uses the previous view id.
        this.viewId = viewId;
    }
    
    /**
     * Do clear.
     *
     * @param ctx the ctx
     */
    private void doClear(FacesContext ctx) {
        publishEvent(ctx, PreDestroyViewMapEvent.class);
        // Each callback is removed after it runs; if one throws, the rest stay registered and the
        // map is not emptied.
        Iterator<Map.Entry<String, Runnable>> i = callbacks.entrySet().iterator();
        while (i.hasNext()) {
            i.next().getValue().run();
            i.remove();
        }
        // Calls the superclass directly, because the overridden clear() would call doClear again
        // without end.
        super.clear();
        publishEvent(ctx, PostConstructViewMapEvent.class);
    }
    
    /**
     * Publish event.
     *
     * @param ctx the ctx
     * @param systemEventClass the system event class
     */
    private void publishEvent(FacesContext ctx, Class<? extends SystemEvent> systemEventClass) {
        if (ctx != null) {
            ctx.getApplication().publishEvent(ctx, systemEventClass, ctx.getViewRoot());
        }
    }
    
    /**
     * Should clear context.
     *
     * @param ctx the ctx
     * @param viewId the view id
     * @return true, if successful
     */
    private boolean shouldClearContext(FacesContext ctx, String viewId) {
        // ctx must not be null here, since its request parameters are read.
        boolean notSameView = this.viewId != null && !this.viewId.equals(viewId);
        // Boolean.valueOf is true only for "true" in any case; a missing parameter gives null and
        // so false.
        boolean clearContextRequest = Boolean.valueOf(ctx.getExternalContext().getRequestParameterMap().get("clearContext")); //$NON-NLS-1$
        return notSameView || clearContextRequest;
    }
}
