package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.changetracking.graph.IFilter;
import com.belvodex.ipb.base.changetracking.graph.IXPathTranslator;

/**
 * Every method takes the observed object as its only handle; there is no separate listener token,
 * so the same instance must be passed to start, pause, resume, stop and isActive.
 */
@CanInvoke
public interface PropertyChangeListenerManager {

    /**
     * Enable listener for specified graph Listener enabled permanently For example to enable for object X call
     * start(X,null,null) Listener enabled for period of callback execution For example SetterCallback for object states
     * that own listener and passed to some other listener and when start(X,states[]) is called then X listener enabled
     * for time of execution
     */
    void start(final Object objectToObserve, IFilter[] filters, IXPathTranslator translator);

    /**
     * Enable listener for specified graph Listener enabled permanently For example to enable for object X call
     * start(X,null,null) Listener enabled for period of callback execution For example SetterCallback for object states
     * that own listener and passed to some other listener and when start(X,states[]) is called then X listener enabled
     * for time of execution
     */
    void start(final Object objectToObserve);

    /**
     * disable listener for specified graph it is not necessary to call this method, cleanup will be done automatically.
     */
    void stop(final Object objectToObserve);

    /**
     * Pause listener. Used when bean is detached from it's parent.
     */
    void pause(final Object objectToObserve);

    /**
     * Resume listener. Used when bean is attached to parent.
     */
    void resume(final Object objectToObserve);

    /**
     * Indicates if listener for specified graph active.
     *
     * @param objectToObserve
     *
     * @return true if active
     */
    boolean isActive(final Object objectToObserve);

}
