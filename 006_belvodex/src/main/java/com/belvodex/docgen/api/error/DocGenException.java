package com.belvodex.docgen.api.error;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Class represents an instance of an error
 */
@CanInvoke
@CanExtend
public class DocGenException extends Exception {
	/**
	 * DocGen Document context
	 */
	protected DocumentContext mDocumentContext;
	
	/**
	 * DocGen Package context
	 */
	protected PackageContext mPackageContext;
	
	/**
	 * Constructor with setting message and cause
	 * 
	 * @param msg the exception message
	 * @param cause the cause
	 * @param docContext the document context
	 * @param packContext the package context
	 * @see Exception#Exception(String, Throwable)
	 */
	public DocGenException(String msg, Throwable cause, PackageContext packContext, DocumentContext docContext) {
		// Message and cause go to Exception; both contexts are stored as given, with no null
		// check, so either getter may return null.
		super(msg, cause);
		// Handlers can read these contexts back to tell which package and document failed.
		mDocumentContext = docContext;
		mPackageContext = packContext;
	}
	
	/**
	 * Get DocGen Document context
	 * 
	 * @return Document context
	 */
	public DocumentContext getDocumentContext() {
		return mDocumentContext;
	}
	
	/**
	 * Get DocGen Package context
	 * 
	 * @return Package context
	 */
	public PackageContext getPackageContext() {
		return mPackageContext;
	}
}
