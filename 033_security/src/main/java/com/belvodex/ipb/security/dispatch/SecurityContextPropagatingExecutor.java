/*
 * Wraps another TaskExecutor so each submitted task runs with the Authentication that was current
 * on the submitting thread. execute reads that Authentication at submission time. The wrapping
 * Runnable installs it in the worker thread's security context, runs the task, and then restores
 * whatever Authentication the worker held before, even when the task throws.
 */
package com.belvodex.ipb.security.dispatch;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.core.task.TaskExecutor;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The decorator to support security context propagating by the underlying task executor.
 */
@Internal
public class SecurityContextPropagatingExecutor implements TaskExecutor {
    private final TaskExecutor underlying;

    /**
     * Constructor
     *
     * @param underlying the underlying executor
     */
    public SecurityContextPropagatingExecutor(TaskExecutor underlying) {
        this.underlying = underlying;
    }

    @Override
    public void execute(final Runnable task) {
        // This is read on the caller's thread before hand-off, because reading it inside run()
        // would see the worker thread's context instead.
        final Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        underlying.execute(new Runnable() {
            @Override
            public void run() {
                final Authentication previous = SecurityContextHolder.getContext().getAuthentication();
                SecurityContextHolder.getContext().setAuthentication(auth);
                try {
                    task.run();
                } finally {
                    // Restoring in finally keeps a reused worker thread from carrying this
                    // caller's Authentication into the next unrelated task.
                    SecurityContextHolder.getContext().setAuthentication(previous);
                }
            }
        });
    }
}
