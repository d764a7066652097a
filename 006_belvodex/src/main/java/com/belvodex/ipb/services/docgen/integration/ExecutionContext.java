package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * The generic async method execution context.
 * Encapsulates the async task state, not the associated business entity.
 */
@CanInvoke
@CanExtend
public interface ExecutionContext {

    /**
     * Returns the asynchronous task id.
     * @return async task id.
     */
    Long getAsyncTaskId();

    /**
     * Returns the instruction id.
     * @return instruction id.
     */
    Long getInstructionId();

    /**
     * Returns the docgen ticket.
     * @return the docgen ticket.
     */
    String getDocgenTicket();

    /**
     * Returns the docgen instruction.
     * @return the instruction.
     */
    byte[] getInstruction();

    /**
     * Sets the instruction.
     * @param instruction instruction to set.
     */
    void setInstruction(byte[] instruction);

    /**
     * Returns the Data Source for the instruction.
     * @return the data source.
     */
    byte[] getDataSource();

    /**
     * Sets the data source.
     * @param dataSource data source to set.
     */
    void setDataSource(byte[] dataSource);

}
