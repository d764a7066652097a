/*
 * Fails the call for any severity except warning, whatever the context; warnings get 3, which
 * ErrorInterceptor treats as returning the default result rather than retrying.
 */
package com.belvodex.docgen.error.impl;

import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.error.ErrorHandler;
import com.belvodex.docgen.api.error.ErrorHandlerContextEnum;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class PesimisticErrorHandler implements ErrorHandler {

    @Override
    public int handle(ErrorHandlerContextEnum aContext, String aSeverity, DocGenException aException) {
        if ("warning".equals(aSeverity) )
            return 3;
        else
            return 1;
    }

}
