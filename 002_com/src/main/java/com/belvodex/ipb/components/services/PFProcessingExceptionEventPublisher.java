/*
 * Declares a single publishing operation that pairs a ProcessingException with a data-gather
 * context.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.components.domain.DataGatherContext;

@Internal
public interface PFProcessingExceptionEventPublisher {

    void publishPFProcessingExceptionEvent(ProcessingException e, DataGatherContext context);

}
