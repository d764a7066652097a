package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.application.FacesMessage;
import javax.faces.convert.ConverterException;

/**
 * Subclass of ConverterException that can carry a "cause" exception, so the
 * application developer gets the real exception stack trace and can trace
 * back where and why the conversion failed.
 *
 */
@CanInvoke
public class VerboseConverterException extends ConverterException {
	/**
	 * Fixed so instances serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = 1186480006578L;
    public VerboseConverterException() {
        super();
    }

    public VerboseConverterException(FacesMessage msg, Throwable t) {
        // The message is kept for display; its detail becomes the exception message.
        super(msg,t);
    }

    public VerboseConverterException(FacesMessage msg) {
        // As above, the message is kept.
        super(msg);
    }

    public VerboseConverterException(String msg, Throwable t) {
        super(msg,t);
    }

    public VerboseConverterException(String msg) {
        super(msg);
    }

    public VerboseConverterException(Throwable t) {
        super(t);
    }
}
