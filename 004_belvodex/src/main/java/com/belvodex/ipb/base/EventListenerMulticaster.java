/*
 * Dispatches application events to the listeners Spring resolves for them, one after another. A
 * listener that implements EventListenerConfiguration is first filtered by supportsEvent. With
 * asyncOnTxCommit it is handed to an executor, and only after commit when transaction
 * synchronization is active.
 */
package com.belvodex.ipb.base;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.SimpleApplicationEventMulticaster;
import org.springframework.core.ResolvableType;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * The application event multicaster: a listener that is an {@link EventListenerConfiguration} gets
 * only the events it supports, and with {@link EventDeliveryMethod#asyncOnTxCommit} gets them on
 * another thread after the publishing transaction commits (at once when none is active).
 */
@Internal
public class EventListenerMulticaster extends SimpleApplicationEventMulticaster {

    /**
     * The default pool adds threads as needed and reuses idle ones; setAsyncExecutor replaces it.
     */
    private Executor asyncExecutor = Executors.newCachedThreadPool();

    @Override
    public void multicastEvent(final ApplicationEvent event, ResolvableType eventType) {
        // Without an explicit type, the event's runtime class decides which listeners match.
        ResolvableType type = eventType != null ? eventType : ResolvableType.forInstance(event);
        for (final ApplicationListener<?> listener : getApplicationListeners(event, type)) {
            if (!(listener instanceof EventListenerConfiguration)) {
                // Plain listeners run on the publishing thread, even when a task executor is
                // configured on the parent class.
                invokeListener(listener, event);
                continue;
            }
            EventListenerConfiguration config = (EventListenerConfiguration) listener;
            Class<?> sourceType = event.getSource() == null ? null : event.getSource().getClass();
            if (!config.supportsEvent(event.getClass(), sourceType)) {
                continue;
            }
            if (config.eventDeliveryMethod() != EventDeliveryMethod.asyncOnTxCommit) {
                invokeListener(listener, event);
            } else if (TransactionSynchronizationManager.isSynchronizationActive()) {
                // afterCommit runs only when the transaction commits, so after a rollback this
                // listener never gets the event.
                TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                    @Override
                    public void afterCommit() {
                        invokeAsync(listener, event);
                    }
                });
            } else {
                invokeAsync(listener, event);
            }
        }
    }

    protected void invokeAsync(final ApplicationListener<?> listener, final ApplicationEvent event) {
        asyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on an executor thread after the publisher has moved on. invokeListener
                // passes a failure to the error handler if one is set; otherwise the failure ends
                // that task only.
                invokeListener(listener, event);
            }
        });
    }

    public void setAsyncExecutor(Executor asyncExecutor) {
        this.asyncExecutor = asyncExecutor;
    }

}
