// Replacement (stand-in) for the outside istf test framework's RequestProcessor: gathers the requests of parallel
// threads for a while, then processes the earliest once for all of them (e.g. one clock shift per phase).
// Callers hold the lock that the condition belongs to.
package com.belvodex.istf.sync;

import com.belvodex.istf.sync.queue.SortedQueue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.function.BiPredicate;

public abstract class RequestProcessor<T, R> {
    protected int performanceCounter;
    private final String name;
    private final SortedQueue<T> queue;
    private final Condition condition;
    private final BiPredicate<T, T> same;
    private T current;

    public RequestProcessor(String name, SortedQueue<T> queue, T initial, Condition condition, BiPredicate<T, T> same) {
        this.name = name;
        this.queue = queue;
        this.current = initial;
        this.condition = condition;
        this.same = same;
    }

    protected abstract R process(T value);

    public T getCurrent() {
        return current;
    }

    /** Queues the value, waits up to timeoutMs for other requests, processes the earliest; true when the value is current. */
    public boolean request(T value, long timeoutMs) throws InterruptedException {
        if (current != null && same.test(current, value)) {
            return false;
        }
        queue.add(value);
        condition.await(timeoutMs, TimeUnit.MILLISECONDS);
        T next = queue.poll();
        if (next != null && (current == null || !same.test(current, next))) {
            process(next);
            performanceCounter++;
            current = next;
            condition.signalAll();
        }
        return same.test(current, value);
    }

    @Override
    public String toString() {
        return name + " #" + performanceCounter + ": " + current;
    }
}
