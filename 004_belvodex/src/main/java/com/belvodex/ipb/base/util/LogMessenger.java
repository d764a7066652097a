package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanExtend;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link Messenger} that writes to the SLF4J logger of the given class.
 */
@CanExtend
public class LogMessenger implements Messenger {

    protected final Logger log;

    public LogMessenger(Class<?> klass) {
        this.log = LoggerFactory.getLogger(klass);
    }

}
