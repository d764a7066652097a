/*
 * Holds the state of one asynchronous docgen task. The task id, instruction id and ticket are
 * fixed at construction. The instruction and data source byte arrays start out null and are filled
 * in later through the setters.
 */
package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ExecutionContextImpl implements ExecutionContext {

    /**
     * This value is returned by getAsyncTaskId, even though the field name differs from the
     * interface getter.
     */
    protected Long taskId;

    protected Long instructionId;

    protected String docgenTicket;

    protected byte[] instruction;

    protected byte[] dataSource;

    public ExecutionContextImpl(Long taskId, Long instructionId, String docgenTicket) {
        this.taskId = taskId;
        this.instructionId = instructionId;
        this.docgenTicket = docgenTicket;
    }

    /**
     * {@inheritDoc}
     */
    public void setInstruction(byte[] instruction) {
        // Stores the caller's array itself, so later changes to that array show through
        // getInstruction.
        this.instruction = instruction;
    }

    /**
     * {@inheritDoc}
     */
    public void setDataSource(byte[] dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * {@inheritDoc}
     */
    public Long getAsyncTaskId() {
        return taskId;
    }

    /**
     * {@inheritDoc}
     */
    public Long getInstructionId() {
        return instructionId;
    }

    /**
     * {@inheritDoc}
     */
    public String getDocgenTicket() {
        return docgenTicket;
    }

    /**
     * {@inheritDoc}
     */
    public byte[] getInstruction() {
        return instruction;
    }

    /**
     * {@inheritDoc}
     */
    public byte[] getDataSource() {
        return dataSource;
    }

}
