/*
 * Runs a stored BeanShell script against a package context and returns its result as that
 * package's entity collection. The script is fixed at construction and evaluated afresh on each
 * call, with a new evaluator each time.
 */
package com.belvodex.docgen.core.impl;

import com.belvodex.docgen.api.core.DocumentContextEntityExtractor;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.transformations.impl.BeanShellEvaluator;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

/**
 * Uses beanshell expression to extract a collection of entities relevant to the package context.
 */
@CanInvoke
@CanExtend
public class BeanShellDocumentContextEntityExtractor implements DocumentContextEntityExtractor {

	private String bshScript;
	
	public BeanShellDocumentContextEntityExtractor(String script) {
		bshScript = script;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<Object> extractDocumentContextEntities(PackageContext pack) throws DocGenException {
		BeanShellEvaluator bsh = new BeanShellEvaluator(pack, null);
		Object res = bsh.eval(bshScript);
		// A null result or any non-Collection value, such as a single entity, is rejected with a
		// DocGenException carrying the package context rather than wrapped.
		if(res instanceof Collection<?>) {
			return (Collection<Object>) res;
		}
		throw new DocGenException("Result of BeanShell extractDocumentContextEntities extraction is not of type Collection", null, 
				pack, null);
	}

}
