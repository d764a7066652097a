// Replacement (stand-in) for the outside istf test framework's SortedQueue: requests in their natural order.
package com.belvodex.istf.sync.queue;

import java.util.PriorityQueue;

public class SortedQueue<T> {
    private final PriorityQueue<T> queue = new PriorityQueue<>();

    public void add(T value) {
        queue.add(value);
    }

    public T peek() {
        return queue.peek();
    }

    public T poll() {
        return queue.poll();
    }
}
