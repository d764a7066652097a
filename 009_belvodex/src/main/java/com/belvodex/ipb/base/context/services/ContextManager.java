package com.belvodex.ipb.base.context.services;

import com.belvodex.ipb.base.context.Context;

/**
 * Gives the current context of a type: the one its factory's store keeps, built by the factory the first time.
 */
public interface ContextManager {

    <T extends Context> T retrieve(Class<T> type);
}
