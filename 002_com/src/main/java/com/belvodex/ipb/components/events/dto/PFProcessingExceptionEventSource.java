/*
 * Mutable holder pairing a ProcessingException with the DataGatherContext in which it was raised;
 * it serves as the source of PFProcessingExceptionEvent. Both values come from the constructor and
 * can be replaced later through setters. Any listener holding the same source object therefore
 * sees such replacements.
 */
package com.belvodex.ipb.components.events.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.components.domain.DataGatherContext;

@CanInvoke
public class PFProcessingExceptionEventSource {

    private ProcessingException processingException;

    private DataGatherContext dataGatherContext;

    public PFProcessingExceptionEventSource(ProcessingException processingException, DataGatherContext dataGatherContext) {
        this.processingException = processingException;
        this.dataGatherContext = dataGatherContext;
    }

    public DataGatherContext getDataGatherContext() {
        return dataGatherContext;
    }

    public void setDataGatherContext(DataGatherContext dataGatherContext) {
        this.dataGatherContext = dataGatherContext;
    }

    public ProcessingException getProcessingException() {
        return processingException;
    }

    public void setProcessingException(ProcessingException processingException) {
        this.processingException = processingException;
    }
}
