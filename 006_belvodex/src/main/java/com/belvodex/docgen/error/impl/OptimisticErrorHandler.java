/*
 * Fails the call only for error severity in the core context; every other context or severity gets
 * 3, which ErrorInterceptor treats as returning the default result instead of retrying.
 */
package com.belvodex.docgen.error.impl;

import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.error.ErrorHandler;
import com.belvodex.docgen.api.error.ErrorHandlerContextEnum;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class OptimisticErrorHandler implements ErrorHandler {

    @Override
    public int handle(ErrorHandlerContextEnum aContext, String aSeverity, DocGenException aException) {
        if (ErrorHandlerContextEnum.CONTEXT_CORE == aContext && "error".equals(aSeverity))
            return 1;
        else
            return 3;
    }

}
