package com.belvodex.ipb.base.context.services;

import com.belvodex.ipb.base.context.Context;

/**
 * Builds the contexts of one type, and names the store they are kept in.
 *
 * @param <T> the type of the contexts
 */
public interface ContextFactory<T extends Context> {

    T buildContext();

    Class<T> getContextType();

    ContextStore getStore();
}
