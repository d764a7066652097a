package com.belvodex.docgen.api.error;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * 
 * This error should be thrown when DocGen documents generation failed 
 *
 */@CanInvoke
 @CanExtend
public class DocGenFailedException extends DocGenException {
	/**
	 * Contructs exception for message, cause, package and document context
	 * @param msg
	 * @param cause
	 * @param packContext
	 * @param docContext
	 */
	public DocGenFailedException(String msg, Throwable cause, PackageContext packContext, DocumentContext docContext) {
		super(msg, cause, packContext, docContext);
	}	
	
	/**
	 * Constructs new DocGenFailed exception from DocGenException
	 * @param cause - an DocGenException to wrap
	 */
	public DocGenFailedException(DocGenException cause) {
		// Copies the message, cause and contexts of the given exception instead of wrapping it, so
		// that exception itself is not in the cause chain. A null argument throws
		// NullPointerException.
		super(cause.getMessage(), cause.getCause(), cause.getPackageContext(), cause.getDocumentContext());
	}
}
