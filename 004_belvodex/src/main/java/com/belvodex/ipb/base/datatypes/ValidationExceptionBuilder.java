package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * This entity is intended to simplify the building of {@link ValidationException}.
 *
 */
@CanInvoke
public class ValidationExceptionBuilder extends ProcessingExceptionBuilder{
    
    /**
     * Sets exception message and default severity of the main message ({@link Message.Severity#ERROR})
     * 
     * @param message
     */
    public ValidationExceptionBuilder(String message){
        super(message);
    }

    /**
     * Sets exception message, cause and default severity of the main message ({@link Message.Severity#ERROR})
     * 
     * @param message
     * @param cause 
     */
    public ValidationExceptionBuilder(String message, Throwable cause){
        super(message, cause);
    }

    /**
     * Sets exception error code and message and default severity of the main message ({@link Message.Severity#ERROR})
     *
     * @param code
     * @param message
     */
    public ValidationExceptionBuilder(String code, String message) {
        super(code, message);
    }

    /**
     * Sets exception error code and message and default severity of the main message ({@link Message.Severity#ERROR})
     *
     * @param code
     * @param message
     * @param cause
     */
    public ValidationExceptionBuilder(String code, String message, Throwable cause) {
        super(code, message, cause);
    }

    /**
     * Making super.build() produce a ValidationException is what lets the cast in build() succeed.
     */
    @Override
    protected ValidationException createException(ResultStatus status, Message exceptionMessage, Throwable cause) {
        return new ValidationException(exceptionMessage, status, cause);
    }
    
    /**
     * These overrides keep call chains typed as ValidationExceptionBuilder. The casts hold because
     * each parent method returns this.
     */
    @Override
    public ValidationExceptionBuilder withMessage(String message){
        return (ValidationExceptionBuilder) super.withMessage(message);
    }
    
    @Override
    public ValidationExceptionBuilder withContext(String context){
        return (ValidationExceptionBuilder) super.withContext(context);
    }
    
    @Override
    public ValidationExceptionBuilder withSeverity(Message.Severity severity){
        return (ValidationExceptionBuilder) super.withSeverity(severity);
    }

    /**
     * Calls the typed withDetailedMessage(Message) of this class, so no cast is needed here.
     */
    @Override
    public ValidationExceptionBuilder withDetailedMessage(final String code, final String message, final Message.Severity severity){
        return withDetailedMessage(ResultStatus.createMessage(code, message, severity));
    }

    @Override
    public ValidationExceptionBuilder withDetailedErrorMessage(final String code, final String message){
        return withDetailedMessage(ResultStatus.createMessage(code, message, Message.Severity.ERROR));
    }

    @Override
    public ValidationExceptionBuilder withDetailedMessage(Message message){
        return (ValidationExceptionBuilder) super.withDetailedMessage(message);
    }
    
    @Override
    public ValidationExceptionBuilder withCause(Throwable cause){
        return (ValidationExceptionBuilder) super.withCause(cause);
    }

    /**
     * The cast holds only while createException returns a ValidationException. A subclass that
     * overrides it with another type makes this throw ClassCastException.
     */
    @Override
    public ValidationException build(){
        return (ValidationException) super.build();
    }
}
