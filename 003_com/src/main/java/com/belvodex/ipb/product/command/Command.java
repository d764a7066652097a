package com.belvodex.ipb.product.command;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * A command encapsulates a modification to a product. Command should be
 * idempotent.
 */
@Internal
public interface Command {
    /**
     * Performs modification. It should be internally protected from repeatable
     * modifications
     */
    void execute();
}
