package com.belvodex.ipb.eisa.utils.batchjob.listener;

import com.belvodex.ipb.eisa.utils.batchjob.JobActions;
import com.belvodex.ipb.eisa.utils.batchjob.JobGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class dynamically creates proxy class for certain {@link JobActions} implementations and returns it to Batch Job flow
 */
public class JobListenerApplier {

    private static final Logger LOGGER = LoggerFactory.getLogger(JobListenerApplier.class);

    /**
     * Creates proxy class for certain {@link JobActions} implementations.
     *
     * @param jobActions certain JobAction class instance
     * @return dynamic proxy wrapping the given instance
     */
    public static JobActions apply(JobActions jobActions) {
        // The proxy implements only JobActions, so callers cannot cast it back to the concrete
        // class. JobActions must be visible from the context class loader, or
        // Proxy.newProxyInstance throws IllegalArgumentException.
        return (JobActions) Proxy.newProxyInstance(
                Thread.currentThread().getContextClassLoader(),
                new Class[]{JobActions.class},
                new JobActionsInvocationHandler(jobActions)
        );
    }

    /**
     * The invocation-handler associated with the proxy.
     * Invoke method basically defines implementation method calls and calls listener before and after executing jobActions method.
     *
     * In case the implementation of JobActions method needs to be changed, this InvocationHandler should be refactored
     */
    private static class JobActionsInvocationHandler implements InvocationHandler {

        private JobActions jobActionsImpl;

        private JobListener listener;

        /**
         * Invocation handler takes JobActions implementation and gets listener. For jobActionsImpl which doesn't implement listener field,
         * listener field is set to null.
         *
         * @param jobActions JobActions instance (or child)
         */
        public JobActionsInvocationHandler(JobActions jobActions) {
            this.jobActionsImpl = jobActions;
            // The listener is read once, here. Assigning the target's listener field later does
            // not reach this proxy.
            this.setJobListener();
        }

        /**
         * Gets jobActionsImpl listener field value.
         * If jobActionsImpl doesn't have listener field, NoSuchFieldException is thrown and
         * listener value stays null.
         * If IllegalAccessException is thrown - handler catches it and listener value stays null as well.
         */
        private void setJobListener() {
            try {
                // getDeclaredField searches only the target's own class. A listener field declared
                // in a superclass is not found, so the listener stays null.
                Field listenerField = jobActionsImpl.getClass().getDeclaredField("listener");
                // Required because the listener field may be private.
                listenerField.setAccessible(true);
                // The field must hold a JobListener or null. Any other type fails this cast with a
                // ClassCastException, which the catch below does not handle.
                listener = (JobListener) listenerField.get(jobActionsImpl);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                LOGGER.debug("Job preconditions are missing or haven't been set");
            }
        }

        /**
         * Processes a method invocation on a proxy instance and returns
         * the result. This method will be invoked on an invocation handler
         * when a method is invoked on a proxy instance that it is
         * associated with.
         * While invoking some methods some listener field applies
         * On methods which isn't implement listener, proxy makes default method invocation without listener calls
         *
         * @param proxy  proxy instance
         * @param method method
         * @param args   method arguments
         * @return result of invocation
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Intercepted methods take the JobGroup as their first argument; others go straight to the target.
            if (listener == null || args == null || !(args[0] instanceof JobGroup)) {
                // jobActionImp doesn't have a listener field. In this case method will be invoked without listener
                return invoke(method, args);
            }
            JobGroup jobGroup = (JobGroup) args[0];
            // Dispatch is by method name only, so all overloads of createJob or startJob get the
            // same callbacks. Any other method goes straight to the target.
            if (method.getName().equals("createJob")) {
                LOGGER.info("Before Job creation action has been started. Job group = {}. Listener instance =  {}.",
                        jobGroup.getGroupName(), listener.getClass().getSimpleName());
                listener.beforeJobCreation(jobGroup);
            }
            if (method.getName().equals("startJob")) {
                LOGGER.info("Before Job execution action has been started. Job group = {}. Listener instance =  {}.",
                        jobGroup.getGroupName(), listener.getClass().getSimpleName());
                listener.beforeJobExecution(jobGroup);
            }
            // The before-callback always runs before the target. If the target throws, the
            // after-callback is skipped and the exception propagates.
            Object result = invoke(method, args);
            if (method.getName().equals("createJob")) {
                LOGGER.info("After Job creation action has been started. Job group = {}. Listener instance =  {}.",
                        jobGroup.getGroupName(), listener.getClass().getSimpleName());
                listener.afterJobCreation(jobGroup);
            }
            if (method.getName().equals("startJob")) {
                LOGGER.info("After Job execution action has been started. Job group = {}. Listener instance =  {}.",
                        jobGroup.getGroupName(), listener.getClass().getSimpleName());
                listener.afterJobExecution(jobGroup);
            }
            return result;
        }

        /**
         * Simply invokes passed information
         *
         * @param method method
         * @param args   method arguments
         * @return result of invocation
         */
        private Object invoke(Method method, Object[] args) {
            try {
                return method.invoke(jobActionsImpl, args);
            } catch (IllegalAccessException | InvocationTargetException e) {
                LOGGER.error("Exception during job methods execution", e);
                // Rethrows the target's own exception instead of the reflection wrapper, so
                // callers see the original failure; anything else is wrapped.
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e);
            }
        }
    }
}
