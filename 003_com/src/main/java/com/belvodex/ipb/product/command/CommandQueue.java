package com.belvodex.ipb.product.command;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Holds modification commands and executes them in predefined order
 */
@Internal
public interface CommandQueue {
    /**
     * Add a {@link Command} to the queue
     *
     * @param command
     *            A command already in the queue will be ignored
     */
    void add(Command command);

    /**
     * Executes all modifications
     */
    void execute();

}
