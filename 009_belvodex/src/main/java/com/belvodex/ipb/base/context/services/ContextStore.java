package com.belvodex.ipb.base.context.services;

import com.belvodex.ipb.base.context.Context;

/**
 * Keeps contexts by their type, for the scope the store stands for.
 */
public interface ContextStore {

    <T extends Context> T get(Class<T> type);

    void put(Class<? extends Context> type, Context context);
}
