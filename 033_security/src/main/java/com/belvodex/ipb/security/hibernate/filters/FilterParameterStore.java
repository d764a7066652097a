package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This extension of <code>ConcurrentHashMap</code> keeps default filter parameters and one-shot overrides;
 * an override is removed by the first read of its key
 */
@CanInvoke
public class FilterParameterStore extends ConcurrentHashMap<String, Object> {
    private static final long serialVersionUID = 4276584192844368646L;

    /**
     * Holds one-shot values. The inherited map holds the defaults.
     */
    protected Map<String,Object> overrides = new ConcurrentHashMap<>();

    @Override
    public Object get(Object key) {
        // Removed while reading, so the next get returns the default again.
        Object override = overrides.remove(key);
        // ConcurrentHashMap rejects null values, so null here always means there is no override.
        if(override == null){
            return super.get(key);
        }
        return override;
    }

    @Override
    public Object put(String key, Object value) {
        // Writes an override, not a default. The remove consumes any pending override; only that
        // override is refilled, never the default, so a collection otherwise becomes a new list.
        return overrides.put(key, wrapCollections(overrides.remove(key), value));
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> m) {
        for(Map.Entry<? extends String, ? extends Object> e : m.entrySet()){
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public Object remove(Object key) {
        // remove and clear touch only overrides. Defaults and isEmpty() stay unchanged.
        return overrides.remove(key);
    }

    @Override
    public void clear() {
        overrides.clear();
    }

    public Object putAsDefault(String key, Object value){
        return super.put(key, wrapCollections(super.get(key), value));
    }

    /**
     * Refills an existing list in place (holding its lock) when a collection replaces it,
     * otherwise copies the new collection
     * @param oldValue current value
     * @param newValue value to store
     * @return value to be stored
     */
    protected Object wrapCollections(Object oldValue, Object newValue){

        // Example: old [A, B], new [C] gives the same old list, now holding [C]. A value that is
        // not a collection simply replaces the old one.
        if(newValue instanceof Collection){
            if(oldValue != null && oldValue instanceof List){
                List oldList;
                synchronized (oldValue) {
                    oldList = (List) oldValue;
                    List newItems = new ArrayList((Collection) newValue);
                    oldList.clear();
                    oldList.addAll(newItems);
                }
                return oldList;
            }
            return new ArrayList((Collection)newValue);
        }
        return newValue;
    }

}
