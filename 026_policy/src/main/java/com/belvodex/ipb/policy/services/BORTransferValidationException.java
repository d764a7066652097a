/*
 * Validation exception that carries a BOR transfer reason and an optional message id. The reason's
 * toString becomes the code of both the ERROR-severity message and the error ResultStatus passed
 * to the parent, each paired with the localized text.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.policy.domain.PolicyBORTransferExceptionReason;

@Internal
public class BORTransferValidationException extends ValidationException {

    private static final long serialVersionUID = 2955525931916074192L;

    private PolicyBORTransferExceptionReason exceptionReasonCd;

    private String bamMessageId;

    /**
     * exceptionReasonCd must be non-null, because its toString is called while building the
     * parent's arguments and a null reason throws NullPointerException there.
     */
    public BORTransferValidationException(PolicyBORTransferExceptionReason exceptionReasonCd, String localizedMessage) {
        super(ResultStatus.createMessage(exceptionReasonCd.toString(),
                localizedMessage,
                Message.Severity.ERROR),
                ResultStatus.getInstanceWithErrorMessage(exceptionReasonCd.toString(), localizedMessage), null);
        this.exceptionReasonCd = exceptionReasonCd;
    }

    public BORTransferValidationException(PolicyBORTransferExceptionReason exceptionReasonCd, String localizedMessage, String bamMessageId) {
        // Chaining keeps message construction in one place; bamMessageId stays null when the
        // two-argument constructor is used.
        this(exceptionReasonCd, localizedMessage);
        this.bamMessageId = bamMessageId;    
    }

    public PolicyBORTransferExceptionReason getExceptionReasonCd() {
        return exceptionReasonCd;
    }

    public String getBamMessageId() {
        return bamMessageId;
    }

}
