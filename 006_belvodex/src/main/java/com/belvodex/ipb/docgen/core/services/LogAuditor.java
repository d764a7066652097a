package com.belvodex.ipb.docgen.core.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.LogMessenger;

/**
 * Default Implementation of {@link Auditor} that logs messages in SLF4J instance.
 */
@Internal
@Deprecated
public class LogAuditor extends LogMessenger implements Auditor {

    /**
     * klass is passed straight to LogMessenger; this class adds no state.
     */
    public LogAuditor(Class<?> klass) {
        super(klass);
    }
}
