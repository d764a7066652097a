package com.belvodex.docgen.core.impl;

import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.context.ApplicationContext;

/**
 * This interface provides necessary methods to access docgen spring specific application context.
 */
@CanInvoke
public interface DocgenAppContextAccess {

	ApplicationContext getDocgenAppContext();
	
	ApplicationContext getOnlyDocgenAppContext();
	
	/**
	 * Declared to throw DocGenException, so callers must handle a failed context load.
	 */
	void loadDocgenSpringContext() throws DocGenException;
	
}
