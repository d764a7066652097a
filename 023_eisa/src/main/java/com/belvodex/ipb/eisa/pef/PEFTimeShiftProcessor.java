/*
 * Applies a phase by setting the remote clock to the phase's date-time, then tags the reporting
 * context with the phase counter and value.
 */
package com.belvodex.ipb.eisa.pef;

import com.belvodex.ipb.eisa.utils.TimeSetterUtil;
import com.belvodex.istf.metrics.ReportingContext;
import com.belvodex.istf.sync.RequestProcessor;
import com.belvodex.istf.sync.queue.SortedQueue;

import java.time.LocalDateTime;
import java.util.concurrent.locks.Condition;

public class PEFTimeShiftProcessor extends RequestProcessor<LocalDateTime, Boolean>{
    
    public PEFTimeShiftProcessor(Condition condition) {
        // Requests are kept in a SortedQueue and matched with LocalDateTime.isEqual. The processor
        // starts from the time TimeSetterUtil reports when it is built.
        super("timeshift", new SortedQueue<>(), TimeSetterUtil.getInstance().getCurrentTime(), condition, LocalDateTime::isEqual);
    }

    @Override
    protected Boolean process(LocalDateTime phaseDateTime) {
        TimeSetterUtil.getInstance().getTimeSetterClient().setDateTime(phaseDateTime);
        ReportingContext.get().addTag("timeshift_phase", String.format("Phase #%d: %s", performanceCounter, phaseDateTime));
        return true;
    }
}
