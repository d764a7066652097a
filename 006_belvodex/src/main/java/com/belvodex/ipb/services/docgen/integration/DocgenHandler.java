package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Callers must set the execution context before execute. execute may throw any exception.
 */
@CanInvoke
@CanExtend
public interface DocgenHandler {

    /**
     * Sets the context the request is executed with.
     * 
     * @param executionContext
     *            execution context.
     */
    void setExecutionContext(ExecutionContext executionContext);

    /**
     * Executes the request
     * 
     */
    void execute() throws Exception;

}
