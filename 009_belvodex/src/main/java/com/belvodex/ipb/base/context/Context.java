package com.belvodex.ipb.base.context;

/**
 * A piece of state of the current user's work (such as the brand worked for, or the look of the screens) that
 * the {@link com.belvodex.ipb.base.context.services.ContextManager} gives by its type.
 */
public interface Context {
}
