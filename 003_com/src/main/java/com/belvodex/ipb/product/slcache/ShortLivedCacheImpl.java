package com.belvodex.ipb.product.slcache;

import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.context.FacesContext;

import org.springframework.webflow.execution.RequestContext;
import org.springframework.webflow.execution.RequestContextHolder;

/**
 * Concept of short lived cache: in some cases we have things in application context that needs to be used only during current conversation, but not for all
 * application. Example: creation of new product version. 1. We added new indexes or rules, then save product. When we open edit page again, indexes and rules added
 * in previous step should be accessible, but they should be unsupported by component. 2. Next, we click "Create new version" and during process of creation we have
 * unsupported (stored in app, no in component) indexes and rules, but don't want them to be copied to new product version. Short lived cache allows simply store
 * objects that needs to be used only during some User Actions Intervals ("measured" by Flow Scope of current conversation) and during finishing current
 * conversation, Objects will be cleared automatically.
 *
 */
@Internal
public class ShortLivedCacheImpl implements ShortLivedCache {

    /**
     * Raw types, so any key and value type is accepted.
     */
    private FlowCache flowCache;

    @Override
    public void put(Object key, Object value) {
        // With no active flow, the value is dropped without any error.
        if (flowScopeExists()) {
            flowCache.put(key, value);
        }
    }

    @Override
    public Object get(Object key) {
        // Returns null when there is no flow, the same result as a missing key.
        if (flowScopeExists()) return flowCache.get(key);
        else {
            return null;
        }
    }

    public void setFlowCache(FlowCache flowCache) {
        this.flowCache = flowCache;
    }

    /**
     * A flow scope needs both a current JSF context and a current Web Flow request context.
     */
    private boolean flowScopeExists() {
        FacesContext faces = FacesContext.getCurrentInstance();
        if (faces == null) return false;
        RequestContext webflow = RequestContextHolder.getRequestContext();
        return webflow != null;
    }
}
