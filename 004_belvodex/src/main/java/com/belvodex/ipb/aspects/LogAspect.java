package com.belvodex.ipb.aspects;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trace logging of the woven accessors: the entry (with arguments) and the exit of each join point, at debug
 * level of the logger named after the declaring class.
 */
public class LogAspect {

    private static final LogAspect INSTANCE = new LogAspect();

    public static LogAspect aspectOf() {
        return INSTANCE;
    }

    /** Before advice: logs the entry of the join point. */
    public void ajc$before$com_belvodex_ipb_aspects_LogAspect$1$e2534559(JoinPoint point) {
        Logger log = logger(point);
        if (log.isDebugEnabled()) {
            log.debug("> {} {}", point.getSignature().toShortString(), Arrays.toString(point.getArgs()));
        }
    }

    /** After advice: logs the exit of the join point. */
    public void ajc$after$com_belvodex_ipb_aspects_LogAspect$2$e2534559(JoinPoint point) {
        Logger log = logger(point);
        if (log.isDebugEnabled()) {
            log.debug("< {}", point.getSignature().toShortString());
        }
    }

    private static Logger logger(JoinPoint point) {
        return LoggerFactory.getLogger(point.getSignature().getDeclaringTypeName());
    }
}
